/*
 * Fills the video row holder's thumbnail, duration text and checkbox from the row view by id, and
 * nulls them on unbind. Each lookup throws if its id is absent or of another type. A second unbind
 * throws IllegalStateException, because the stored target is cleared on the first.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;

public class MargeVideoListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MargeVideoListAdapter.MyViewHolder target;

  @UiThread
  public MargeVideoListAdapter$MyViewHolder_ViewBinding(MargeVideoListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", MyTextView.class);
    target.chb_select = Utils.findRequiredViewAsType(source, R.id.chb_select, "field 'chb_select'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MargeVideoListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_video = null;
    target.tv_time = null;
    target.chb_select = null;
  }
}
