/*
 * Connects a MyProjectMusicListAdapter row holder to six child views of its row and later releases
 * them. The constructor fetches each view by id, checks it against the expected class, two of them
 * MyTextView, and assigns it to the matching holder field. unbind nulls the same six fields and
 * the stored target, and throws if the target is already cleared, so it runs at most once per
 * instance.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;

public class MyProjectMusicListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyProjectMusicListAdapter.MyViewHolder target;

  @UiThread
  public MyProjectMusicListAdapter$MyViewHolder_ViewBinding(
      MyProjectMusicListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Lookup throws, naming the quoted field, when the id is missing or the view is not a
    // MyTextView, so the row layout must use that widget for both text views.
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", MyTextView.class);
    target.tv_music_time = Utils.findRequiredViewAsType(source, R.id.tv_music_time, "field 'tv_music_time'", MyTextView.class);
    target.rl_music = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rl_music'", RelativeLayout.class);
    target.iv_ringtone = Utils.findRequiredViewAsType(source, R.id.iv_ringtone, "field 'iv_ringtone'", ImageView.class);
    target.iv_share = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'iv_share'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProjectMusicListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_music_name = null;
    target.tv_music_time = null;
    target.rl_music = null;
    target.iv_ringtone = null;
    target.iv_share = null;
    target.iv_delete = null;
  }
}
