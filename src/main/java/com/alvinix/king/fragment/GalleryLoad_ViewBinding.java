/*
 * Fills GalleryLoad's gv_folder field from the gv_folder view of an inflated layout and fails if
 * that view is missing. unbind nulls both the field and the target reference, so a second unbind
 * throws IllegalStateException.
 */
package com.alvinix.king.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class GalleryLoad_ViewBinding implements Unbinder {
  private GalleryLoad target;

  @UiThread
  public GalleryLoad_ViewBinding(GalleryLoad target, View source) {
    this.target = target;

    target.gv_folder = Utils.findRequiredViewAsType(source, R.id.gv_folder, "field 'gv_folder'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryLoad target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_folder = null;
  }
}
