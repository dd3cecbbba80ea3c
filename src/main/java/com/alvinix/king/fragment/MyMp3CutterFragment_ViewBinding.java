/*
 * Fills MyMp3CutterFragment's two @BindView fields from an inflated view and clears them in
 * unbind. findRequiredViewAsType throws when a view id is missing or of another type. unbind works
 * once: a second call finds target null and throws.
 */
package com.alvinix.king.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;

public class MyMp3CutterFragment_ViewBinding implements Unbinder {
  private MyMp3CutterFragment target;

  @UiThread
  public MyMp3CutterFragment_ViewBinding(MyMp3CutterFragment target, View source) {
    this.target = target;

    target.rv_mp3_cutter = Utils.findRequiredViewAsType(source, R.id.rv_mp3_cutter, "field 'rv_mp3_cutter'", RecyclerView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMp3CutterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_mp3_cutter = null;
    target.tv_no_data = null;
  }
}
