/*
 * Binds MainActivity's views and click handlers by resource id: the constructor looks up each
 * required view, stores it in the activity's fields, and attaches debouncing listeners that call
 * onClickDown, onClickNext, onClickBack and onClcikClear. The four clickable views are kept so
 * unbind can detach their listeners before nulling the activity's fields. unbind works once; a
 * second call throws.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.alvinix.king.R;
import com.alvinix.king.widget.DNDGridView;
import com.alvinix.king.widget.MyTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivDownView;

  private View btNextView;

  private View ivBackView;

  private View btClearView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_select_image_count = Utils.findRequiredViewAsType(source, R.id.tv_select_image_count, "field 'tv_select_image_count'", MyTextView.class);
    target.rl_select_image = Utils.findRequiredViewAsType(source, R.id.rl_select_image, "field 'rl_select_image'", RelativeLayout.class);
    target.id_dndgridview = Utils.findRequiredViewAsType(source, R.id.id_dndgridview, "field 'id_dndgridview'", DNDGridView.class);
    // iv_down is both a field and a click target, so it is fetched once untyped, then cast for the
    // field and kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'iv_down' and method 'onClickDown'");
    target.iv_down = Utils.castView(view, R.id.iv_down, "field 'iv_down'", ImageView.class);
    ivDownView = view;
    // DebouncingOnClickListener filters repeat clicks that arrive in quick succession, so a double
    // tap does not start two tray animations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDown();
      }
    });
    target.tv_drag_hint = Utils.findRequiredViewAsType(source, R.id.tv_drag_hint, "field 'tv_drag_hint'", MyTextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // bt_next has no field in the activity; only the view is kept, so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickNext'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'onClcikClear'");
    btClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcikClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes any later unbind hit the exception above instead of
    // running again.
    this.target = null;

    target.tv_select_image_count = null;
    target.rl_select_image = null;
    target.id_dndgridview = null;
    target.iv_down = null;
    target.tv_drag_hint = null;
    target.adView = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // classes.
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btClearView.setOnClickListener(null);
    btClearView = null;
  }
}
