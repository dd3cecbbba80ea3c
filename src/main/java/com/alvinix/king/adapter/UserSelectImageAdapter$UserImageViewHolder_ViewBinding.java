/*
 * Connects a UserImageViewHolder to the two widgets in its row. The constructor finds each view by
 * id in the given root view and stores it in the holder's field, and unbind sets those fields back
 * to null. A binding can be cleared only once, because a second unbind finds no target and throws.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.alvinix.king.R;

public class UserSelectImageAdapter$UserImageViewHolder_ViewBinding implements Unbinder {
  private UserSelectImageAdapter.UserImageViewHolder target;

  @UiThread
  public UserSelectImageAdapter$UserImageViewHolder_ViewBinding(UserSelectImageAdapter.UserImageViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a RoundedImageView, so
    // the row layout must provide both views.
    target.iv_select_image = Utils.findRequiredViewAsType(source, R.id.iv_select_image, "field 'iv_select_image'", RoundedImageView.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSelectImageAdapter.UserImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_select_image = null;
    target.iv_clear = null;
  }
}
