/*
 * Binds PhotosActivity's only view: it looks up the required gv_folder grid in the given root and
 * stores it in the activity's gridView field, and unbind sets that field back to null. No click
 * listeners are bound, so unbind has none to remove.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class PhotosActivity_ViewBinding implements Unbinder {
  private PhotosActivity target;

  @UiThread
  public PhotosActivity_ViewBinding(PhotosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotosActivity_ViewBinding(PhotosActivity target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_folder, "field 'gridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotosActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
  }
}
