/*
 * Binds MyProjectVideoListActivity's views. It finds the required ViewPager and TabLayout in the
 * root view, assigns them to the activity's vp_my_project and tab fields, and sends debounced
 * clicks on iv_back to onClickBack. The arrow is held in view2131296419 so that unbind can detach
 * its listener after clearing both fields.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class MyProjectVideoListActivity_ViewBinding implements Unbinder {
  private MyProjectVideoListActivity target;

  private View view2131296419;

  @UiThread
  public MyProjectVideoListActivity_ViewBinding(MyProjectVideoListActivity target) {
    // The window's decor view is used as the search root, so this form only works once the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProjectVideoListActivity_ViewBinding(final MyProjectVideoListActivity target,
      View source) {
    this.target = target;

    View view;
    target.vp_my_project = Utils.findRequiredViewAsType(source, R.id.vp_my_project, "field 'vp_my_project'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectVideoListActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp_my_project = null;
    target.tab = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
