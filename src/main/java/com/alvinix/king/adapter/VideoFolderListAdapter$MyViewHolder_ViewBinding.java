/*
 * Connects a VideoFolderListAdapter.MyViewHolder to its folder name label and clickable root
 * layout. The constructor finds tv_folder_name as a MyTextView and ll_root as a RelativeLayout by
 * id, and unbind sets both to null. Calling unbind again throws IllegalStateException.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;

public class VideoFolderListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private VideoFolderListAdapter.MyViewHolder target;

  @UiThread
  public VideoFolderListAdapter$MyViewHolder_ViewBinding(VideoFolderListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_folder_name = Utils.findRequiredViewAsType(source, R.id.tv_folder_name, "field 'tv_folder_name'", MyTextView.class);
    // ll_root must be a RelativeLayout in the row layout, because the holder declares that type.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFolderListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_folder_name = null;
    target.ll_root = null;
  }
}
