/*
 * Binds VideoToMp3cutterActivity's video view and play button to the layout and routes play,
 * convert and back clicks to its methods through debouncing listeners. iv_play is both a field and
 * a click target, so the found view is cast into the field and also kept for unbind. unbind clears
 * the two fields and detaches all three listeners; calling it twice throws IllegalStateException.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class VideoToMp3cutterActivity_ViewBinding implements Unbinder {
  private VideoToMp3cutterActivity target;

  private View view2131296460;

  private View view2131296317;

  private View view2131296419;

  @UiThread
  public VideoToMp3cutterActivity_ViewBinding(VideoToMp3cutterActivity target) {
    // Uses the decor view as the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoToMp3cutterActivity_ViewBinding(final VideoToMp3cutterActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClickPlayVideo'");
    // castView checks that the found view is an ImageView before assigning it to the field.
    target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_convert, "method 'onClickConvert'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConvert();
      }
    });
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
    VideoToMp3cutterActivity target = this.target;
    // Guards against a second unbind, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.iv_play = null;

    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296317.setOnClickListener(null);
    view2131296317 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
