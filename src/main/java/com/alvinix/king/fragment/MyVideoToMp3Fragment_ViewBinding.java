/*
 * Connects MyVideoToMp3Fragment to its layout. It looks up the RecyclerView and the empty-state
 * MyTextView by id in the source view, stores them in the fragment's fields, and clears them again
 * on unbind.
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

public class MyVideoToMp3Fragment_ViewBinding implements Unbinder {
  private MyVideoToMp3Fragment target;

  @UiThread
  public MyVideoToMp3Fragment_ViewBinding(MyVideoToMp3Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no rv_video_mp3 or it is not a RecyclerView,
    // so a layout change fails at bind time rather than later.
    target.rv_video_mp3 = Utils.findRequiredViewAsType(source, R.id.rv_video_mp3, "field 'rv_video_mp3'", RecyclerView.class);
    target.tv_no_video = Utils.findRequiredViewAsType(source, R.id.tv_no_video, "field 'tv_no_video'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoToMp3Fragment target = this.target;
    // Nulling target first means each binding can be unbound once; any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_video_mp3 = null;
    target.tv_no_video = null;
  }
}
