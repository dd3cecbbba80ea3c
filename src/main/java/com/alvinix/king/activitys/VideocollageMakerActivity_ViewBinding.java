/*
 * Binds VideocollageMakerActivity's VideoView and wires save and back clicks to onClickSave and
 * onClickBack through debouncing listeners. unbind reverses this once and throws if called again.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class VideocollageMakerActivity_ViewBinding implements Unbinder {
  private VideocollageMakerActivity target;

  private View view2131296326;

  private View view2131296419;

  @UiThread
  public VideocollageMakerActivity_ViewBinding(VideocollageMakerActivity target) {
    // Binds against the decor view, so setContentView has to have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideocollageMakerActivity_ViewBinding(final VideocollageMakerActivity target, View source) {
    this.target = target;

    View view;
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onClickSave'");
    view2131296326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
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
    VideocollageMakerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the released target.
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
