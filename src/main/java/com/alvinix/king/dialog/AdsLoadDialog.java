/*
 * A loading dialog with a transparent window that the user cannot cancel, so it closes only when
 * code calls hideDialog or dismiss.
 */
package com.alvinix.king.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.alvinix.king.R;

public class AdsLoadDialog extends Dialog {

    public AdsLoadDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.dialog_ads_load);
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        this.setCancelable(false);
    }

    public void hideDialog() {
        // Skipping dismiss when the dialog is not showing means a second hideDialog call does
        // nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void showDialog() {
        show();
    }
}
