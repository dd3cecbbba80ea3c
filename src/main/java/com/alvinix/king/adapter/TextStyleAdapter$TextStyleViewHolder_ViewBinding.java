/*
 * Binds the TextStyleAdapter.TextStyleViewHolder tv_style field to the R.id.tv_style MyTextView of
 * a row, and clears it again on unbind.
 */
package com.alvinix.king.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MyTextView;

public class TextStyleAdapter$TextStyleViewHolder_ViewBinding implements Unbinder {
  private TextStyleAdapter.TextStyleViewHolder target;

  @UiThread
  public TextStyleAdapter$TextStyleViewHolder_ViewBinding(TextStyleAdapter.TextStyleViewHolder target,
      View source) {
    this.target = target;

    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", MyTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextStyleAdapter.TextStyleViewHolder target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws instead of
    // touching a holder that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_style = null;
  }
}
