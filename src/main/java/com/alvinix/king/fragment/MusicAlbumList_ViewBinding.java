/*
 * Assigns MusicAlbumList's gv_album from the inflated layout and clears it on unbind.
 * findRequiredViewAsType throws if the view is missing or is not a GridView.
 */
package com.alvinix.king.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;

public class MusicAlbumList_ViewBinding implements Unbinder {
  private MusicAlbumList target;

  @UiThread
  public MusicAlbumList_ViewBinding(MusicAlbumList target, View source) {
    this.target = target;

    target.gv_album = Utils.findRequiredViewAsType(source, R.id.gv_album, "field 'gv_album'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicAlbumList target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_album = null;
  }
}
