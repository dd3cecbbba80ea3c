/*
 * Connects the FirstLoadActivity home screen to its layout through ButterKnife's Unbinder
 * contract: the constructor finds each required view, fills the activity's fields and attaches
 * click handlers, and unbind() reverses this. Several handlers are reached from two different
 * views, for example onClickNewVideo from both ll_new_video and iv_new_video, and each such view
 * gets its own listener and its own stored reference. A missing id or wrong view type makes
 * construction throw, and unbind() may run only once.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;

/**
 * State is the bound activity plus one reference per clickable view, used solely so unbind() can
 * remove listeners.
 */
public class FirstLoadActivity_ViewBinding implements Unbinder {
  private FirstLoadActivity target;

  /**
   * Fields come in pairs for shared handlers: newVideoLlClick and newVideoIvClick both lead to
   * onClickNewVideo, and mp3CutterClick with mp3ConvtClick both lead to onClickVideoMp3Convt.
   */
  private View newVideoLlClick;
  private View mp3CutterClick;
  private View newVideoIvClick;
  private View collageConvtClick;
  private View mp3ConvtClick;
  private View myLibClick;
  private View moreClick;
  private View videoEditClick;
  private View videoCollageClick;
  private View videoCutClick;
  private View videoMargeClick;
  private View musicCutClick;
  private View shareClick;
  private View rateusClick;

  /**
   * Searches the whole window via the decor view, so the activity's content view must already be
   * set when this is called.
   */
  @UiThread
  public FirstLoadActivity_ViewBinding(FirstLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The listeners capture the final target parameter, so they still call into the activity after
   * the target field is cleared, until unbind() detaches them.
   */
  @UiThread
  public FirstLoadActivity_ViewBinding(final FirstLoadActivity target, View source) {
    this.target = target;

    View view;
    // The layout row ll_new_video is both stored as a RelativeLayout field and made clickable; a
    // cast failure throws with the quoted field and method names.
    view = Utils.findRequiredView(source, R.id.ll_new_video, "field 'll_new_video' and method 'onClickNewVideo'");
    target.ll_new_video = Utils.castView(view, R.id.ll_new_video, "field 'll_new_video'", RelativeLayout.class);
    newVideoLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewVideo();
      }
    });
    // The view with id rl_mp3_cutter runs onClickVideoMp3Convt rather than a cutter handler, and
    // shares that handler with iv_video_mp3_convt below.
    view = Utils.findRequiredView(source, R.id.rl_mp3_cutter, "field 'rl_mp3_cutter' and method 'onClickVideoMp3Convt'");
    target.rl_mp3_cutter = Utils.castView(view, R.id.rl_mp3_cutter, "field 'rl_mp3_cutter'", RelativeLayout.class);
    mp3CutterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoMp3Convt();
      }
    });
    // Field-only bindings like this get no listener and no stored reference, so unbind() only
    // nulls the activity field.
    target.iv_video_edit = Utils.findRequiredViewAsType(source, R.id.iv_video_edit, "field 'iv_video_edit'", ImageView.class);
    // Second view for onClickNewVideo; each tap on either view is debounced independently, since
    // they have separate listener instances.
    view = Utils.findRequiredView(source, R.id.iv_new_video, "field 'iv_new_video' and method 'onClickNewVideo'");
    target.iv_new_video = Utils.castView(view, R.id.iv_new_video, "field 'iv_new_video'", ImageView.class);
    newVideoIvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNewVideo();
      }
    });
    // iv_video_collage_convt and rl_video_collage both run onClickVideoCollage.
    view = Utils.findRequiredView(source, R.id.iv_video_collage_convt, "field 'iv_video_collage_convt' and method 'onClickVideoCollage'");
    target.iv_video_collage_convt = Utils.castView(view, R.id.iv_video_collage_convt, "field 'iv_video_collage_convt'", ImageView.class);
    collageConvtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoCollage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_mp3_convt, "field 'iv_video_mp3_convt' and method 'onClickVideoMp3Convt'");
    target.iv_video_mp3_convt = Utils.castView(view, R.id.iv_video_mp3_convt, "field 'iv_video_mp3_convt'", ImageView.class);
    mp3ConvtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoMp3Convt();
      }
    });
    target.iv_video_cut = Utils.findRequiredViewAsType(source, R.id.iv_video_cut, "field 'iv_video_cut'", ImageView.class);
    target.iv_video_marge = Utils.findRequiredViewAsType(source, R.id.iv_video_marge, "field 'iv_video_marge'", ImageView.class);
    target.iv_music_cut = Utils.findRequiredViewAsType(source, R.id.iv_music_cut, "field 'iv_music_cut'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_lib, "field 'iv_my_lib' and method 'onClickMyProject'");
    target.iv_my_lib = Utils.castView(view, R.id.iv_my_lib, "field 'iv_my_lib'", ImageView.class);
    myLibClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMyProject();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onClickMore'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    moreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    target.fl_adplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder'", FrameLayout.class);
    // Views from here on have handlers but no activity field, so the raw View from
    // findRequiredView is kept only in this binding.
    view = Utils.findRequiredView(source, R.id.ll_video_edit, "method 'onClickVideoEdit'");
    videoEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_collage, "method 'onClickVideoCollage'");
    videoCollageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoCollage();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_cut, "method 'onClickVideoCutter'");
    videoCutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoCutter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video_marge, "method 'onClickVideoMarge'");
    videoMargeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoMarge();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_music_cut, "method 'onClickMusiCut'");
    musicCutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusiCut();
      }
    });
    // The handler is called by its exact declared name onClcikShare, so renaming it in the
    // activity means changing this call as well.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onClcikShare'");
    shareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcikShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rateus, "method 'onClickRateus'");
    rateusClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRateus();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstLoadActivity target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_new_video = null;
    target.rl_mp3_cutter = null;
    target.iv_video_edit = null;
    target.iv_new_video = null;
    target.iv_video_collage_convt = null;
    target.iv_video_mp3_convt = null;
    target.iv_video_cut = null;
    target.iv_video_marge = null;
    target.iv_music_cut = null;
    target.iv_my_lib = null;
    target.iv_more = null;
    target.fl_adplaceholder = null;

    // Listeners are removed before dropping each reference because each one captures the activity,
    // which would otherwise stay reachable from the view.
    newVideoLlClick.setOnClickListener(null);
    newVideoLlClick = null;
    mp3CutterClick.setOnClickListener(null);
    mp3CutterClick = null;
    newVideoIvClick.setOnClickListener(null);
    newVideoIvClick = null;
    collageConvtClick.setOnClickListener(null);
    collageConvtClick = null;
    mp3ConvtClick.setOnClickListener(null);
    mp3ConvtClick = null;
    myLibClick.setOnClickListener(null);
    myLibClick = null;
    moreClick.setOnClickListener(null);
    moreClick = null;
    videoEditClick.setOnClickListener(null);
    videoEditClick = null;
    videoCollageClick.setOnClickListener(null);
    videoCollageClick = null;
    videoCutClick.setOnClickListener(null);
    videoCutClick = null;
    videoMargeClick.setOnClickListener(null);
    videoMargeClick = null;
    musicCutClick.setOnClickListener(null);
    musicCutClick = null;
    shareClick.setOnClickListener(null);
    shareClick = null;
    rateusClick.setOnClickListener(null);
    rateusClick = null;
  }
}
