/*
 * Binds VideoCutActivity's trimmer view and routes its back button to onClickBack, with unbind
 * undoing both; the same once-only unbind rule applies.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.videoTrimmer1.interfaces.widget.VideoTrimmerView;

public class VideoCutActivity_ViewBinding implements Unbinder {
  private VideoCutActivity target;

  private View view2131296419;

  @UiThread
  public VideoCutActivity_ViewBinding(VideoCutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCutActivity_ViewBinding(final VideoCutActivity target, View source) {
    this.target = target;

    View view;
    // The field mVideoTrimmer is bound to the time_line id, so the field name does not match the
    // layout id.
    target.mVideoTrimmer = Utils.findRequiredViewAsType(source, R.id.time_line, "field 'mVideoTrimmer'", VideoTrimmerView.class);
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
    VideoCutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoTrimmer = null;

    // Removing the listener releases the captured activity held by the back-button view.
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
