/*
 * Connects UserFinalSelectedImages to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields and gives the clickable views debouncing listeners that
 * call the matching activity methods. unbind reverses this, clearing the activity's fields and
 * removing every listener, and may be called only once.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.DNDGridView;
import com.alvinix.king.widget.MyTextView;

public class UserFinalSelectedImages_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UserFinalSelectedImages target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View rlHintView;
  private View llSwipView;
  private View llDeleteView;
  private View btNextView;
  private View ivBackView;

  @UiThread
  public UserFinalSelectedImages_ViewBinding(UserFinalSelectedImages target) {
    // Binds against the window's decor view, so any view in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFinalSelectedImages_ViewBinding(final UserFinalSelectedImages target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted description into the message.
    target.id_dndgridview = Utils.findRequiredViewAsType(source, R.id.id_dndgridview, "field 'id_dndgridview'", DNDGridView.class);
    target.iv_swipe = Utils.findRequiredViewAsType(source, R.id.iv_swipe, "field 'iv_swipe'", ImageView.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_swipe = Utils.findRequiredViewAsType(source, R.id.tv_swipe, "field 'tv_swipe'", MyTextView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", MyTextView.class);
    target.fl_adplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder'", FrameLayout.class);
    target.iv_swipe_hint = Utils.findRequiredViewAsType(source, R.id.iv_swipe_hint, "field 'iv_swipe_hint'", ImageView.class);
    // rl_hint is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.rl_hint, "field 'rl_hint' and method 'onClickSwipeHint'");
    target.rl_hint = Utils.castView(view, R.id.rl_hint, "field 'rl_hint'", RelativeLayout.class);
    rlHintView = view;
    // The debouncing listener ignores a second click that comes before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwipeHint();
      }
    });
    // ll_swip is only a click target and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.ll_swip, "method 'onClickSwipe'");
    llSwipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwipe();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClickDelete'");
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickNext'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onclickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFinalSelectedImages target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_dndgridview = null;
    target.iv_swipe = null;
    target.iv_delete = null;
    target.tv_swipe = null;
    target.tv_delete = null;
    target.fl_adplaceholder = null;
    target.iv_swipe_hint = null;
    target.rl_hint = null;

    // Removing the listeners means the views no longer call into the activity after unbind.
    rlHintView.setOnClickListener(null);
    rlHintView = null;
    llSwipView.setOnClickListener(null);
    llSwipView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
