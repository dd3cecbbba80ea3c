/*
 * Looks up the template row's text view and container layout by id and stores them on the holder;
 * unbind clears both again. The constructor must run on the UI thread before the holder's fields
 * are read.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;

public class EditTextTempletAdapter$TextTempletViewHolder_ViewBinding implements Unbinder {
  private EditTextTempletAdapter.TextTempletViewHolder target;

  @UiThread
  public EditTextTempletAdapter$TextTempletViewHolder_ViewBinding(
      EditTextTempletAdapter.TextTempletViewHolder target, View source) {
    this.target = target;

    target.tv_templet = Utils.findRequiredViewAsType(source, R.id.tv_templet, "field 'tv_templet'", MyTextView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTextTempletAdapter.TextTempletViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently nulling fields of a
    // holder that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_templet = null;
    target.rl_main = null;
  }
}
