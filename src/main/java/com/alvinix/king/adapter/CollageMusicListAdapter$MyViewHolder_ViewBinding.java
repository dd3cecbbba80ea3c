/*
 * Binds and releases the four child views of a CollageMusicListAdapter row holder. The constructor
 * looks up each view by id in the row and checks its class, failing at once if one is missing or
 * of the wrong type. unbind nulls those same holder fields and may run only once per binding.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class CollageMusicListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CollageMusicListAdapter.MyViewHolder target;

  @UiThread
  public CollageMusicListAdapter$MyViewHolder_ViewBinding(CollageMusicListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    target.tv_music_time = Utils.findRequiredViewAsType(source, R.id.tv_music_time, "field 'tv_music_time'", TextView.class);
    target.rl_music = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rl_music'", RelativeLayout.class);
    target.iv_trim = Utils.findRequiredViewAsType(source, R.id.iv_trim, "field 'iv_trim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageMusicListAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_music_name = null;
    target.tv_music_time = null;
    target.rl_music = null;
    target.iv_trim = null;
  }
}
