/*
 * Connects VideoFolderListFragment to its layout. The RecyclerView and the loading MyTextView are
 * found by id in the source view and stored in the fragment's fields, and unbind nulls both.
 */
package com.alvinix.king.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;

public class VideoFolderListFragment_ViewBinding implements Unbinder {
  private VideoFolderListFragment target;

  @UiThread
  public VideoFolderListFragment_ViewBinding(VideoFolderListFragment target, View source) {
    this.target = target;

    target.rv_video = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rv_video'", RecyclerView.class);
    // Throws at bind time if tv_loading is absent or is not a MyTextView.
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFolderListFragment target = this.target;
    // Only the first unbind succeeds, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_video = null;
    target.tv_loading = null;
  }
}
