/*
 * Connects a VideoCollageRatioAdapter.MyViewHolder to its ratio label and row container. The
 * constructor finds tv_ratio as a MyTextView and ll_ratio as a LinearLayout by id, and unbind sets
 * both to null. A second unbind throws, because the target has already been cleared.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;

public class VideoCollageRatioAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VideoCollageRatioAdapter.MyViewHolder target;

  @UiThread
  public VideoCollageRatioAdapter$MyViewHolder_ViewBinding(
      VideoCollageRatioAdapter.MyViewHolder target, View source) {
    this.target = target;

    // The layout's tv_ratio must be a MyTextView for this typed lookup to succeed.
    target.tv_ratio = Utils.findRequiredViewAsType(source, R.id.tv_ratio, "field 'tv_ratio'", MyTextView.class);
    target.ll_ratio = Utils.findRequiredViewAsType(source, R.id.ll_ratio, "field 'll_ratio'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCollageRatioAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_ratio = null;
    target.ll_ratio = null;
  }
}
