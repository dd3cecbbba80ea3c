/*
 * Wires a MusicListAdapter row holder to its row's views and later releases them. The constructor
 * looks up four child views by id, checks each against the expected class and stores it in the
 * holder's matching field. unbind nulls those same fields and the stored target, and throws if the
 * target was already cleared, so it succeeds at most once per instance.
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

public class MusicListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MusicListAdapter.MyViewHolder target;

  @UiThread
  public MusicListAdapter$MyViewHolder_ViewBinding(MusicListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another class, so a layout without these ids cannot leave the holder half
    // filled.
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", TextView.class);
    target.tv_music_time = Utils.findRequiredViewAsType(source, R.id.tv_music_time, "field 'tv_music_time'", TextView.class);
    target.rl_music = Utils.findRequiredViewAsType(source, R.id.rl_music, "field 'rl_music'", RelativeLayout.class);
    target.iv_trim = Utils.findRequiredViewAsType(source, R.id.iv_trim, "field 'iv_trim'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_music_name = null;
    target.tv_music_time = null;
    target.rl_music = null;
    target.iv_trim = null;
  }
}
