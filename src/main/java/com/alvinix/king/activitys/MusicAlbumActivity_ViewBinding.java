/*
 * Connects MusicAlbumActivity to its layout. The constructor looks up the required adView and
 * iv_back views in the given root, assigns the ad view to the activity's field and routes
 * debounced back-arrow clicks to onClickBack. The arrow is kept in view2131296419 so that unbind
 * can detach its listener.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.alvinix.king.R;

public class MusicAlbumActivity_ViewBinding implements Unbinder {
  private MusicAlbumActivity target;

  private View view2131296419;

  @UiThread
  public MusicAlbumActivity_ViewBinding(MusicAlbumActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicAlbumActivity_ViewBinding(final MusicAlbumActivity target, View source) {
    this.target = target;

    View view;
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicAlbumActivity target = this.target;
    // unbind works only once; target is cleared on the first call, so a second call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView = null;

    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
