/*
 * Connects a UserVideoViewHolder to the thumbnail and clear button in its row. The constructor
 * looks up both ImageViews by id in the row view and stores them in the holder, and unbind sets
 * them to null again. Calling unbind a second time throws, because the target has already been
 * cleared.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class UserSelectVideoAdapter$UserVideoViewHolder_ViewBinding implements Unbinder {
  private UserSelectVideoAdapter.UserVideoViewHolder target;

  @UiThread
  public UserSelectVideoAdapter$UserVideoViewHolder_ViewBinding(
      UserSelectVideoAdapter.UserVideoViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row layout as ImageViews, or the lookup fails when the holder is
    // created.
    target.iv_select_image = Utils.findRequiredViewAsType(source, R.id.iv_select_image, "field 'iv_select_image'", ImageView.class);
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSelectVideoAdapter.UserVideoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_select_image = null;
    target.iv_clear = null;
  }
}
