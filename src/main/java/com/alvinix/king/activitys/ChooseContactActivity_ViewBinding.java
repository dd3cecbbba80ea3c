/*
 * Binds ChooseContactActivity's search field to its view in the layout and clears it again in
 * unbind(). The one-argument constructor searches the window's decor view, so the content view
 * must already be set. unbind() may run only once, because a second call finds no target and
 * throws.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyEditText;

public class ChooseContactActivity_ViewBinding implements Unbinder {
    private ChooseContactActivity target;

    @UiThread
    public ChooseContactActivity_ViewBinding(ChooseContactActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseContactActivity_ViewBinding(ChooseContactActivity target, View source) {
        this.target = target;

        target.et_search_filter = Utils.findRequiredViewAsType(source, R.id.et_search_filter, "field 'et_search_filter'", MyEditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ChooseContactActivity target = this.target;
        // The target is copied into a local before the field is nulled, so the lines below can
        // still reach the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search_filter = null;
    }
}
