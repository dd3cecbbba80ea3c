/*
 * Connects a VideoBgListAdapter.ViewHolder to its single ImageView. The constructor finds iv_emoji
 * by id and stores it in the holder, and unbind clears it. A second unbind throws, because the
 * target is already null.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class VideoBgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoBgListAdapter.ViewHolder target;

  @UiThread
  public VideoBgListAdapter$ViewHolder_ViewBinding(VideoBgListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain iv_emoji as an ImageView, or creating the holder fails.
    target.iv_emoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'iv_emoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoBgListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_emoji = null;
  }
}
