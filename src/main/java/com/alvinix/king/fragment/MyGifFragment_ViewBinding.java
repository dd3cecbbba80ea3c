/*
 * Assigns MyGifFragment's gv_video and tv_no_video from the inflated layout and nulls both on
 * unbind. Each required lookup throws if its view is missing or has the wrong type.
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

public class MyGifFragment_ViewBinding implements Unbinder {
  private MyGifFragment target;

  @UiThread
  public MyGifFragment_ViewBinding(MyGifFragment target, View source) {
    this.target = target;

    target.gv_video = Utils.findRequiredViewAsType(source, R.id.gv_video, "field 'gv_video'", GridView.class);
    target.tv_no_video = Utils.findRequiredViewAsType(source, R.id.tv_no_video, "field 'tv_no_video'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGifFragment target = this.target;
    // target is cleared on the first call, so unbinding twice throws rather than nulling fields on
    // a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_video = null;
    target.tv_no_video = null;
  }
}
