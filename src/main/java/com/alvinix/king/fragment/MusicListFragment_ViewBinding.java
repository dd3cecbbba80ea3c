/*
 * Finds MusicListFragment's views in the inflated layout and assigns them to its fields. Clicks on
 * the play, apply and trim views are routed to onClickPlay, onClickApply and onclickTrim. The
 * clicked views are kept in fields so unbind can remove their listeners, and unbind also nulls the
 * fragment's view fields.
 */
package com.alvinix.king.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyButton;
import com.alvinix.king.widget.MyTextView;

public class MusicListFragment_ViewBinding implements Unbinder {
  private MusicListFragment target;

  private View playView;

  private View applyView;

  private View trimView;

  @UiThread
  public MusicListFragment_ViewBinding(final MusicListFragment target, View source) {
    this.target = target;

    target.rv_music = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rv_music'", RecyclerView.class);
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", MyTextView.class);
    View view;
    // The same view serves as a field and as a click target, so it is looked up once, then cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClickPlay'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    playView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished handling
    // the current one, which stops a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'bt_apply' and method 'onClickApply'");
    target.bt_apply = Utils.castView(view, R.id.bt_apply, "field 'bt_apply'", MyButton.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
    target.rl_play_music = Utils.findRequiredViewAsType(source, R.id.rl_play_music, "field 'rl_play_music'", RelativeLayout.class);
    target.fl_adplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder'", FrameLayout.class);
    // bt_trim has only a click method and no field, so it is kept here just for unbind and never
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.bt_trim, "method 'onclickTrim'");
    trimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTrim();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_music = null;
    target.tv_music_name = null;
    target.iv_play = null;
    target.bt_apply = null;
    target.rl_play_music = null;
    target.fl_adplaceholder = null;

    // Removing the listeners drops the anonymous classes' references to the fragment held by these
    // views.
    playView.setOnClickListener(null);
    playView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    trimView.setOnClickListener(null);
    trimView = null;
  }
}
