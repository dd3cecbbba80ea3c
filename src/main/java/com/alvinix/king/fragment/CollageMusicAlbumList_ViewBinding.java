/*
 * Wires the views of an inflated layout into the fields of a CollageMusicAlbumList and sends
 * clicks on the bt_trim view to its onclickTrim method. The constructor looks up each view by id.
 * Utils fails with an exception naming the field when a view is missing or has another type.
 * unbind reverses this: it nulls every bound field, removes the click listener and marks the
 * binding as used, so a second call throws.
 */
package com.alvinix.king.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MarkerView;
import com.alvinix.king.widget.MyEditText;
import com.alvinix.king.widget.MyTextView;
import com.alvinix.king.widget.WaveformView;

public class CollageMusicAlbumList_ViewBinding implements Unbinder {
  private CollageMusicAlbumList target;

  /**
   * Kept only so that unbind can detach the click listener, because the target has no field for
   * this view.
   */
  private View btTrimView;

  @UiThread
  public CollageMusicAlbumList_ViewBinding(final CollageMusicAlbumList target, View source) {
    this.target = target;

    // A reused temporary for views that carry a click handler instead of a field.
    View view;
    target.gv_album = Utils.findRequiredViewAsType(source, R.id.gv_album, "field 'gv_album'", GridView.class);
    target.rl_music_list = Utils.findRequiredViewAsType(source, R.id.rl_music_list, "field 'rl_music_list'", RelativeLayout.class);
    target.rv_music = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rv_music'", RecyclerView.class);
    target.ll_play_music = Utils.findRequiredViewAsType(source, R.id.ll_play_music, "field 'll_play_music'", LinearLayout.class);
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", MyTextView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.ll_trim_music = Utils.findRequiredViewAsType(source, R.id.ll_trim_music, "field 'll_trim_music'", LinearLayout.class);
    target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    target.tv_select_music = Utils.findRequiredViewAsType(source, R.id.tv_select_music, "field 'tv_select_music'", MyTextView.class);
    // Field names and layout ids differ here: the rewind, play and forward buttons come from
    // iv_minius, iv_trim_play and iv_pluse.
    target.mRewindButton = Utils.findRequiredViewAsType(source, R.id.iv_minius, "field 'mRewindButton'", ImageView.class);
    target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.iv_trim_play, "field 'mPlayButton'", ImageView.class);
    target.mFfwdButton = Utils.findRequiredViewAsType(source, R.id.iv_pluse, "field 'mFfwdButton'", ImageView.class);
    target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", MyTextView.class);
    target.tv_trim = Utils.findRequiredViewAsType(source, R.id.tv_trim, "field 'tv_trim'", MyTextView.class);
    target.mWaveformView = Utils.findRequiredViewAsType(source, R.id.waveform, "field 'mWaveformView'", WaveformView.class);
    target.mStartMarker = Utils.findRequiredViewAsType(source, R.id.startmarker, "field 'mStartMarker'", MarkerView.class);
    target.mEndMarker = Utils.findRequiredViewAsType(source, R.id.endmarker, "field 'mEndMarker'", MarkerView.class);
    target.mStartText = Utils.findRequiredViewAsType(source, R.id.starttext, "field 'mStartText'", MyEditText.class);
    target.mEndText = Utils.findRequiredViewAsType(source, R.id.endtext, "field 'mEndText'", MyEditText.class);
    target.markStartButton = Utils.findRequiredViewAsType(source, R.id.mark_start, "field 'markStartButton'", TextView.class);
    target.markEndButton = Utils.findRequiredViewAsType(source, R.id.mark_end, "field 'markEndButton'", TextView.class);
    // Looked up without a type check because only setOnClickListener is needed; the description
    // names the method for the error message.
    view = Utils.findRequiredView(source, R.id.bt_trim, "method 'onclickTrim'");
    btTrimView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap does not run onclickTrim twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, not this.target, which unbind sets to null.
        target.onclickTrim();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local so the target's fields can still be cleared after this.target
    // is nulled.
    CollageMusicAlbumList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind call hit the exception above.
    this.target = null;

    target.gv_album = null;
    target.rl_music_list = null;
    target.rv_music = null;
    target.ll_play_music = null;
    target.tv_music_name = null;
    target.iv_play = null;
    target.ll_trim_music = null;
    target.iv_down = null;
    target.tv_select_music = null;
    target.mRewindButton = null;
    target.mPlayButton = null;
    target.mFfwdButton = null;
    target.tv_clear = null;
    target.tv_trim = null;
    target.mWaveformView = null;
    target.mStartMarker = null;
    target.mEndMarker = null;
    target.mStartText = null;
    target.mEndText = null;
    target.markStartButton = null;
    target.markEndButton = null;

    // Removing the listener stops the view from holding the anonymous listener and, through it,
    // the target.
    btTrimView.setOnClickListener(null);
    btTrimView = null;
  }
}
