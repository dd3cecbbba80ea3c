/*
 * Assigns DemoActivity's two VideoView fields from the layout and nulls them in unbind(). The
 * one-argument constructor searches the window decor view, so the content view must be set first.
 * A missing id makes the constructor fail with an error naming the field.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class DemoActivity_ViewBinding implements Unbinder {
    private DemoActivity target;

    @UiThread
    public DemoActivity_ViewBinding(DemoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DemoActivity_ViewBinding(DemoActivity target, View source) {
        this.target = target;

        target.vv_one = Utils.findRequiredViewAsType(source, R.id.vv_one, "field 'vv_one'", VideoView.class);
        target.vv_two = Utils.findRequiredViewAsType(source, R.id.vv_two, "field 'vv_two'", VideoView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DemoActivity target = this.target;
        // Guards against a double unbind, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vv_one = null;
        target.vv_two = null;
    }
}
