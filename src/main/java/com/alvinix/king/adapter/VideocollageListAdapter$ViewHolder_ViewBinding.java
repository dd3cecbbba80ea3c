/*
 * Binds the collage thumbnail and frame layout of a VideocollageListAdapter row by id and type,
 * and clears them on unbind. Because the holder reference is cleared before the fields, a second
 * unbind throws rather than running again.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class VideocollageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideocollageListAdapter.ViewHolder target;

  @UiThread
  public VideocollageListAdapter$ViewHolder_ViewBinding(VideocollageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or mistyped view fails here, and the error message names the field.
    target.iv_collage = Utils.findRequiredViewAsType(source, R.id.iv_collage, "field 'iv_collage'", ImageView.class);
    target.ll_fram = Utils.findRequiredViewAsType(source, R.id.ll_fram, "field 'll_fram'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideocollageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_collage = null;
    target.ll_fram = null;
  }
}
