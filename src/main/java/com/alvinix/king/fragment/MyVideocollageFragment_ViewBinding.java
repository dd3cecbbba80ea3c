/*
 * Connects MyVideocollageFragment to its layout. It finds the GridView and the empty-state
 * MyTextView by id in the source view, stores them in the fragment's fields, and clears them on
 * unbind.
 */
package com.alvinix.king.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;

public class MyVideocollageFragment_ViewBinding implements Unbinder {
  private MyVideocollageFragment target;

  @UiThread
  public MyVideocollageFragment_ViewBinding(MyVideocollageFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout lacks gv_video or that view is not a GridView.
    target.gv_video = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gv_video'", GridView.class);
    target.tv_no_video = Utils.findRequiredViewAsType(source, R.id.tv_no_video, "field 'tv_no_video'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideocollageFragment target = this.target;
    // The target is nulled before the fields, so any later unbind call on this object throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_video = null;
    target.tv_no_video = null;
  }
}
