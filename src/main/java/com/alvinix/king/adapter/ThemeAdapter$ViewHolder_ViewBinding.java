/*
 * Binds the fl_theme, iv_theme and iv_image fields of ThemeAdapter.ViewHolder to the matching
 * views of a row, and clears all three on unbind.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class ThemeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThemeAdapter.ViewHolder target;

  @UiThread
  public ThemeAdapter$ViewHolder_ViewBinding(ThemeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails, through findRequiredViewAsType, if the id is missing from the row or has
    // a different view type.
    target.fl_theme = Utils.findRequiredViewAsType(source, R.id.fl_theme, "field 'fl_theme'", FrameLayout.class);
    target.iv_theme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'iv_theme'", ImageView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeAdapter.ViewHolder target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_theme = null;
    target.iv_theme = null;
    target.iv_image = null;
  }
}
