/*
 * Fills MyVideoCutterFragment's grid and label fields from an inflated view and clears them in
 * unbind. findRequiredViewAsType throws if either id is missing or has the wrong type. A second
 * unbind finds target already null and throws.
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

public class MyVideoCutterFragment_ViewBinding implements Unbinder {
  private MyVideoCutterFragment target;

  @UiThread
  public MyVideoCutterFragment_ViewBinding(MyVideoCutterFragment target, View source) {
    this.target = target;

    target.gv_video = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gv_video'", GridView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoCutterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_video = null;
    target.tv_no_data = null;
  }
}
