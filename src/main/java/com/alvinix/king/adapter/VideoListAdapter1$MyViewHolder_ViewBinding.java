/*
 * Looks up the thumbnail, duration text and selection overlay of a VideoListAdapter1 row by id and
 * stores them in the holder; unbind releases them again. The holder reference is cleared before
 * the fields, so calling unbind twice throws instead of clearing a second time.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;

public class VideoListAdapter1$MyViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter1.MyViewHolder target;

  @UiThread
  public VideoListAdapter1$MyViewHolder_ViewBinding(VideoListAdapter1.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view has another type, and the message
    // names the field.
    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", PorterShapeImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", MyTextView.class);
    target.rl_select_imgbg = Utils.findRequiredViewAsType(source, R.id.rl_select_imgbg, "field 'rl_select_imgbg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter1.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_video = null;
    target.tv_time = null;
    target.rl_select_imgbg = null;
  }
}
