/*
 * Connects UserFinalSelectedVideos to its layout. It fills five view fields and routes four
 * debounced clicks (delete, swipe, back and merge) to the activity. unbind clears the fields and
 * listeners and may be called only once.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.DNDGridView;
import com.alvinix.king.widget.MyTextView;

public class UserFinalSelectedVideos_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second call then throws.
   */
  private UserFinalSelectedVideos target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View llDeleteView;
  private View llSwipView;
  private View ivBackView;
  private View btMergeView;

  @UiThread
  public UserFinalSelectedVideos_ViewBinding(UserFinalSelectedVideos target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFinalSelectedVideos_ViewBinding(final UserFinalSelectedVideos target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type.
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.tv_delete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tv_delete'", MyTextView.class);
    target.id_dndgridview = Utils.findRequiredViewAsType(source, R.id.id_dndgridview, "field 'id_dndgridview'", DNDGridView.class);
    target.iv_swipe = Utils.findRequiredViewAsType(source, R.id.iv_swipe, "field 'iv_swipe'", ImageView.class);
    target.tv_swipe = Utils.findRequiredViewAsType(source, R.id.tv_swipe, "field 'tv_swipe'", MyTextView.class);
    // The delete, swipe, back and merge views are click targets only, with no activity field.
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onClickDelete'");
    llDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_swip, "method 'onClickSwipe'");
    llSwipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSwipe();
      }
    });
    // This back button calls onClickBack.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Merge forwards to onClickMerge.
    view = Utils.findRequiredView(source, R.id.bt_merge, "method 'onClickMerge'");
    btMergeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMerge();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFinalSelectedVideos target = this.target;
    // The target is checked and set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_delete = null;
    target.tv_delete = null;
    target.id_dndgridview = null;
    target.iv_swipe = null;
    target.tv_swipe = null;

    // Removing the listeners stops the views from calling into the activity after unbind.
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;
    llSwipView.setOnClickListener(null);
    llSwipView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btMergeView.setOnClickListener(null);
    btMergeView = null;
  }
}
