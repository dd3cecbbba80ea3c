/*
 * Connects AllPhotoLoad's gridView field to the gv_folder view of an inflated layout, and unbind
 * clears that field later. A second unbind throws IllegalStateException because the first call
 * nulls the target reference.
 */
package com.alvinix.king.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class AllPhotoLoad_ViewBinding implements Unbinder {
  private AllPhotoLoad target;

  @UiThread
  public AllPhotoLoad_ViewBinding(AllPhotoLoad target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_folder, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllPhotoLoad target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
