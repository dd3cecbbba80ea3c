/*
 * Binds MusicListActivity's views. It fetches the required recycler, title text, play icon, apply
 * button, player row and ad placeholder by id, casting each to its declared type, and attaches
 * debounced click handlers for play, apply, trim and back. The four clicked views are kept in
 * fields so that unbind can remove their listeners, and unbind also sets every bound activity
 * field back to null.
 */
package com.alvinix.king.activitys;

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

public class MusicListActivity_ViewBinding implements Unbinder {
  private MusicListActivity target;

  private View view2131296460;

  private View view2131296311;

  private View view2131296327;

  private View view2131296419;

  @UiThread
  public MusicListActivity_ViewBinding(MusicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicListActivity_ViewBinding(final MusicListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_music = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rv_music'", RecyclerView.class);
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", MyTextView.class);
    // iv_play is both a field and a click target, so the view is found once and then cast
    // separately; a missing id or a wrong type fails here with an exception carrying the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClickPlay'");
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    view2131296460 = view;
    // The debouncing listener ignores repeat taps that arrive before the first tap has been
    // handled, so onClickPlay is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlay();
      }
    });
    // bt_apply follows the same pattern as iv_play: one lookup serves both the field and the
    // onClickApply handler.
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'bt_apply' and method 'onClickApply'");
    target.bt_apply = Utils.castView(view, R.id.bt_apply, "field 'bt_apply'", MyButton.class);
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
    target.rl_play_music = Utils.findRequiredViewAsType(source, R.id.rl_play_music, "field 'rl_play_music'", RelativeLayout.class);
    target.fl_adplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder'", FrameLayout.class);
    // bt_trim and iv_back have no activity field; only a listener is bound, so unbind has no field
    // of the activity to clear for them.
    view = Utils.findRequiredView(source, R.id.bt_trim, "method 'onclickTrim'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickTrim();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclickBack'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicListActivity target = this.target;
    // Calling unbind twice throws, because target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_music = null;
    target.tv_music_name = null;
    target.iv_play = null;
    target.bt_apply = null;
    target.rl_play_music = null;
    target.fl_adplaceholder = null;

    // Detaching each listener means the views no longer hold the activity through the anonymous
    // listeners once unbind returns.
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296311.setOnClickListener(null);
    view2131296311 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
