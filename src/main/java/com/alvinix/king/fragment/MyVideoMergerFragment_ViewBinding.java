/*
 * Wires MyVideoMergerFragment's gv_video and tv_no_data to views in the inflated layout, looking
 * each up by id and casting it to the field's type. unbind nulls both fields and the stored
 * target, so it must be called only once: a second call finds target null and throws
 * IllegalStateException.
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

public class MyVideoMergerFragment_ViewBinding implements Unbinder {
  private MyVideoMergerFragment target;

  @UiThread
  public MyVideoMergerFragment_ViewBinding(MyVideoMergerFragment target, View source) {
    this.target = target;

    target.gv_video = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gv_video'", GridView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoMergerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_video = null;
    target.tv_no_data = null;
  }
}
