/*
 * Binds the StickerListAdapter.StickerImageViewHolder iv_emoji field to the R.id.iv_emoji view of
 * a row, and clears it again on unbind.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class StickerListAdapter$StickerImageViewHolder_ViewBinding implements Unbinder {
  private StickerListAdapter.StickerImageViewHolder target;

  @UiThread
  public StickerListAdapter$StickerImageViewHolder_ViewBinding(
      StickerListAdapter.StickerImageViewHolder target, View source) {
    this.target = target;

    target.iv_emoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'iv_emoji'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StickerListAdapter.StickerImageViewHolder target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws instead of
    // touching a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_emoji = null;
  }
}
