/*
 * Wires MargeVideoActivity the same way: required views go into its fields by resource id, and the
 * back, next and clear views get debouncing listeners that call onClickBack, onClickNext and
 * onClickClear. unbind detaches those listeners and nulls the fields, and throws if it is called a
 * second time.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;

public class MargeVideoActivity_ViewBinding implements Unbinder {
  private MargeVideoActivity target;

  private View ivBackView;

  private View ivNextView;

  private View btClearView;

  @UiThread
  public MargeVideoActivity_ViewBinding(MargeVideoActivity target) {
    // Lookups start at the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MargeVideoActivity_ViewBinding(final MargeVideoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another type,
    // naming the field from the quoted text.
    target.rv_marge_video = Utils.findRequiredViewAsType(source, R.id.rv_marge_video, "field 'rv_marge_video'", RecyclerView.class);
    target.tv_loading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tv_loading'", MyTextView.class);
    target.tv_select_vide_count = Utils.findRequiredViewAsType(source, R.id.tv_select_vide_count, "field 'tv_select_vide_count'", MyTextView.class);
    target.rv_select_video = Utils.findRequiredViewAsType(source, R.id.rv_select_video, "field 'rv_select_video'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    // The three clickable views have no fields in the activity; each is kept here only so unbind
    // can take its listener off.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClickNext'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clear, "method 'onClickClear'");
    btClearView = view;
    // Repeat clicks in quick succession are filtered, so onClickClear runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClear();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MargeVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a repeated unbind throw at the check above.
    this.target = null;

    target.rv_marge_video = null;
    target.tv_loading = null;
    target.tv_select_vide_count = null;
    target.rv_select_video = null;
    target.adView = null;

    // Listeners are detached so the views stop referencing the activity through these anonymous
    // classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    btClearView.setOnClickListener(null);
    btClearView = null;
  }
}
