/*
 * Binds CutterMainActivity's back button, ad placeholder frame and AdView, and wires the back
 * button to onClickBack; unbind() undoes all of it. The back button's view is kept here so its
 * listener can be removed later. unbind() throws if called a second time, since the first call
 * clears the target.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.alvinix.king.R;

public class CutterMainActivity_ViewBinding implements Unbinder {
    private CutterMainActivity target;

    private View backButtonView;

    @UiThread
    public CutterMainActivity_ViewBinding(CutterMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CutterMainActivity_ViewBinding(final CutterMainActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the iv_back field and the click handler, so the listener sits on
        // the same view the activity holds.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClickBack'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
        target.fl_adplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder'", FrameLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CutterMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back = null;
        target.fl_adplaceholder = null;
        target.adView = null;

        // Removing the listener drops the anonymous class's reference to the activity captured in
        // the constructor.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
