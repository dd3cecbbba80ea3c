/*
 * Connects ShareVideo's fields and click handlers to views found under a source view, and undoes
 * that link in unbind. The constructor looks up each required view and casts it into the target's
 * field. For each clickable view it keeps the view in a field of its own and installs a listener
 * that calls the matching ShareVideo method. unbind nulls the target's fields and then detaches
 * each stored listener.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyButton;

public class ShareVideo_ViewBinding implements Unbinder {
  private ShareVideo target;

  private View view2131296484;

  private View view2131296388;

  private View view2131296329;

  private View view2131296446;

  private View view2131296419;

  @UiThread
  public ShareVideo_ViewBinding(ShareVideo target) {
    // The one-argument form searches the activity window's decor view, so every ID must exist in
    // the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareVideo_ViewBinding(final ShareVideo target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the ID is absent; the string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onClickVideo'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    view2131296484 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on iv_video doesn't
    // launch two viewers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'fl_share' and method 'onClickShare'");
    target.fl_share = Utils.castView(view, R.id.fl_share, "field 'fl_share'", FrameLayout.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_whatup, "field 'bt_whatup' and method 'onClickWhatup'");
    target.bt_whatup = Utils.castView(view, R.id.bt_whatup, "field 'bt_whatup'", MyButton.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWhatup();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "field 'iv_home' and method 'onClickHome'");
    target.iv_home = Utils.castView(view, R.id.iv_home, "field 'iv_home'", ImageView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    // Views without click handlers are only looked up and cast, so no view field is kept for them.
    // frameLayout gets fl_adplaceholder1 and fl_adplaceholder1 gets fl_adplaceholder, as
    // ShareVideo's @BindView IDs declare.
    target.iv_play_btn = Utils.findRequiredViewAsType(source, R.id.iv_play_btn, "field 'iv_play_btn'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder1, "field 'frameLayout'", FrameLayout.class);
    target.fl_adplaceholder1 = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder1'", FrameLayout.class);
    // iv_back has no field in ShareVideo, so only its click handler is wired, and the view is kept
    // just so it can be detached later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareVideo target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_video = null;
    target.fl_share = null;
    target.bt_whatup = null;
    target.iv_home = null;
    target.iv_play_btn = null;
    target.frameLayout = null;
    target.fl_adplaceholder1 = null;

    // Listeners are cleared on the views stored at bind time, since their anonymous listeners hold
    // a reference to the activity.
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
