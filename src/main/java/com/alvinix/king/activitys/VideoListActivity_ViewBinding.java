/*
 * Connects VideoListActivity's annotated view fields and click methods to the views in its layout.
 * The one-argument constructor uses the window's decor view as the root. The two-argument
 * constructor looks up each required view, throwing if one is missing, and attaches debouncing
 * click listeners for clear, next and back that call into the target. unbind nulls the target's
 * view fields and detaches the three listeners, and it throws IllegalStateException if called a
 * second time.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.alvinix.king.R;

public class VideoListActivity_ViewBinding implements Unbinder {
  private VideoListActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view2131296315;

  private View view2131296457;

  private View view2131296419;

  @UiThread
  public VideoListActivity_ViewBinding(VideoListActivity target) {
    // Binds against the decor view, so the content view has to be set first or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoListActivity_ViewBinding(final VideoListActivity target, View source) {
    this.target = target;

    View view;
    target.rv_marge_video = Utils.findRequiredViewAsType(source, R.id.rv_marge_video, "field 'rv_marge_video'", RecyclerView.class);
    target.rv_select_video = Utils.findRequiredViewAsType(source, R.id.rv_select_video, "field 'rv_select_video'", RecyclerView.class);
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", TextView.class);
    target.tv_select_vide_count = Utils.findRequiredViewAsType(source, R.id.tv_select_vide_count, "field 'tv_select_vide_count'", TextView.class);
    target.fl_adplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder'", FrameLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'onClickClear'");
    view2131296315 = view;
    // The debouncing listener drops a click that arrives in the same burst as the previous one, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onclickNext'");
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickNext();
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
    VideoListActivity target = this.target;
    // target is nulled on the first call, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_marge_video = null;
    target.rv_select_video = null;
    target.tv_loading = null;
    target.tv_select_vide_count = null;
    target.fl_adplaceholder = null;
    target.adView = null;

    view2131296315.setOnClickListener(null);
    view2131296315 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
