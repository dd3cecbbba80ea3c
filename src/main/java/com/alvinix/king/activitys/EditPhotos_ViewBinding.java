/*
 * Connects the EditPhotos screen to its layout through ButterKnife's Unbinder contract: the
 * constructor looks up each required view, stores it in the activity's fields and wires click
 * handlers, and unbind() undoes all of it. Lookups go through ButterKnife's Utils, which throws if
 * a required id is missing or the view has the wrong type, naming the field or method from the
 * description string. The binding keeps its own references to every clickable view so that
 * unbind() can later detach the listeners. Binding must happen once the activity's views exist,
 * and unbind() may run only once per instance.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.sticker.StickerView;
import com.alvinix.king.widget.MyButton;
import com.alvinix.king.widget.MyEditText;
import com.alvinix.king.widget.MyTextView;
import com.alvinix.king.widget.TouchImageView1;

/**
 * Holds two kinds of state: the bound activity, and the views that carry click listeners; views
 * bound only as fields are not kept here because unbind() reaches them through the activity.
 */
public class EditPhotos_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses a null value to detect that the
   * bindings were already cleared.
   */
  private EditPhotos target;

  /**
   * One field per clickable view, kept only so unbind() can remove the listener; a view with both
   * a field and a handler is stored both here and on the activity.
   */
  private View smileClick;
  private View foodClick;
  private View animalClick;
  private View txtStyleClick;
  private View nextClick;
  private View blurClick;
  private View smile1Click;
  private View textClick;
  private View toolClick;
  private View fullScreenClick;
  private View smallScreenClick;
  private View rotateLeftClick;
  private View rotateRightClick;
  private View flipVerticalClick;
  private View flipHorizontalClick;
  private View okClick;
  private View txtEditCloseClick;
  private View colorPickerClick;
  private View backClick;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window; the window needs its content in place before this runs.
   */
  @UiThread
  public EditPhotos_ViewBinding(EditPhotos target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view so the same lookups can run against a view other than the window;
   * the anonymous listeners read the final target parameter rather than the field, so they keep
   * working after the field is cleared.
   */
  @UiThread
  public EditPhotos_ViewBinding(final EditPhotos target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts in one call; a missing id or wrong class throws
    // with the quoted field name, and any fields assigned before the failure stay set on the
    // activity.
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'stickerView'", StickerView.class);
    target.rv_stickers = Utils.findRequiredViewAsType(source, R.id.rv_stickers, "field 'rv_stickers'", RecyclerView.class);
    target.rv_style = Utils.findRequiredViewAsType(source, R.id.rv_style, "field 'rv_style'", RecyclerView.class);
    target.rv_text_templet = Utils.findRequiredViewAsType(source, R.id.rv_text_templet, "field 'rv_text_templet'", RecyclerView.class);
    target.ll_emoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'll_emoji'", LinearLayout.class);
    target.ll_tools = Utils.findRequiredViewAsType(source, R.id.ll_tools, "field 'll_tools'", LinearLayout.class);
    target.ll_blur = Utils.findRequiredViewAsType(source, R.id.ll_blur, "field 'll_blur'", LinearLayout.class);
    target.ll_text_edit = Utils.findRequiredViewAsType(source, R.id.ll_text_edit, "field 'll_text_edit'", LinearLayout.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", TouchImageView1.class);
    // For views that need both a field and a click handler, the view is fetched once and then cast
    // separately, so the same instance is reused for the field, the listener and the stored
    // reference.
    view = Utils.findRequiredView(source, R.id.iv_smile, "field 'iv_smile' and method 'onClickSmile'");
    target.iv_smile = Utils.castView(view, R.id.iv_smile, "field 'iv_smile'", ImageView.class);
    smileClick = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap invokes the
    // activity handler only once; the clicked view passed as p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmile();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_food, "field 'iv_food' and method 'onClickFood'");
    target.iv_food = Utils.castView(view, R.id.iv_food, "field 'iv_food'", ImageView.class);
    foodClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFood();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_animal, "field 'iv_animal' and method 'onClickAnimal'");
    target.iv_animal = Utils.castView(view, R.id.iv_animal, "field 'iv_animal'", ImageView.class);
    animalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnimal();
      }
    });
    // Field name and id differ here: bgImage is filled from R.id.iv_blurimg, so renaming either
    // side must keep this pairing.
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.iv_blurimg, "field 'bgImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_txt_style, "field 'iv_txt_style' and method 'onClickStyle'");
    target.iv_txt_style = Utils.castView(view, R.id.iv_txt_style, "field 'iv_txt_style'", ImageView.class);
    txtStyleClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStyle();
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.sb_text_size = Utils.findRequiredViewAsType(source, R.id.sb_text_size, "field 'sb_text_size'", SeekBar.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'bt_next' and method 'onClickNext'");
    target.bt_next = Utils.castView(view, R.id.bt_next, "field 'bt_next'", MyButton.class);
    nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    // Another name mismatch: tv_blur_percent is bound to the view with id R.id.tv_blur.
    target.tv_blur_percent = Utils.findRequiredViewAsType(source, R.id.tv_blur, "field 'tv_blur_percent'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_blur, "field 'iv_blur' and method 'onClickBlurEffect'");
    target.iv_blur = Utils.castView(view, R.id.iv_blur, "field 'iv_blur'", ImageView.class);
    blurClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlurEffect();
      }
    });
    // The handler is called by its exact declared name onClcikAddStickerBtn; renaming the activity
    // method requires changing this call too.
    view = Utils.findRequiredView(source, R.id.iv_smile1, "field 'iv_smile1' and method 'onClcikAddStickerBtn'");
    target.iv_smile1 = Utils.castView(view, R.id.iv_smile1, "field 'iv_smile1'", ImageView.class);
    smile1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcikAddStickerBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text, "field 'iv_text' and method 'onClickAddText'");
    target.iv_text = Utils.castView(view, R.id.iv_text, "field 'iv_text'", ImageView.class);
    textClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddText();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool, "field 'iv_tool' and method 'onClickTools'");
    target.iv_tool = Utils.castView(view, R.id.iv_tool, "field 'iv_tool'", ImageView.class);
    toolClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTools();
      }
    });
    target.fl_adplaceholder = Utils.findRequiredViewAsType(source, R.id.fl_adplaceholder, "field 'fl_adplaceholder'", FrameLayout.class);
    // From here on the views have no activity field, only a handler, so findRequiredView's result
    // is not cast and is held solely in the binding for later listener removal.
    view = Utils.findRequiredView(source, R.id.iv_fullscreen, "method 'onClickFullScreen'");
    fullScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFullScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_smallscreen, "method 'onClickSmallScreen'");
    smallScreenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmallScreen();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rotateleft, "method 'onClickRotateLeft'");
    rotateLeftClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotateLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rotateright, "method 'onClickRotateRight'");
    rotateRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRotateRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flipvertical, "method 'onClickFlipVertical'");
    flipVerticalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFlipVertical();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fliphoriz, "method 'onClickFliphorizontal'");
    flipHorizontalClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFliphorizontal();
      }
    });
    // The view with id R.id.iv_ok triggers onClickEditText, so the confirm icon and the text-edit
    // handler are linked only through this line.
    view = Utils.findRequiredView(source, R.id.iv_ok, "method 'onClickEditText'");
    okClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditText();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_txt_edit_close, "method 'onClickTextEditClose'");
    txtEditCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextEditClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_picker, "method 'onClickColorPicker'");
    colorPickerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColorPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    backClick = view;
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
    EditPhotos target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work, using the local copy, so the guard above trips on any
    // later call even if clearing below is interrupted.
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding views after unbind; code
    // in the activity that reads these fields afterwards will see null.
    target.stickerView = null;
    target.rv_stickers = null;
    target.rv_style = null;
    target.rv_text_templet = null;
    target.ll_emoji = null;
    target.ll_tools = null;
    target.ll_blur = null;
    target.ll_text_edit = null;
    target.iv_photo = null;
    target.iv_smile = null;
    target.iv_food = null;
    target.iv_animal = null;
    target.bgImage = null;
    target.iv_txt_style = null;
    target.seekBar = null;
    target.sb_text_size = null;
    target.et_text = null;
    target.bt_next = null;
    target.tv_blur_percent = null;
    target.iv_blur = null;
    target.iv_smile1 = null;
    target.iv_text = null;
    target.iv_tool = null;
    target.fl_adplaceholder = null;

    // Each stored view gets its listener removed before the reference is dropped, because the
    // listener captures the activity and would otherwise keep it reachable from the view.
    smileClick.setOnClickListener(null);
    smileClick = null;
    foodClick.setOnClickListener(null);
    foodClick = null;
    animalClick.setOnClickListener(null);
    animalClick = null;
    txtStyleClick.setOnClickListener(null);
    txtStyleClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
    blurClick.setOnClickListener(null);
    blurClick = null;
    smile1Click.setOnClickListener(null);
    smile1Click = null;
    textClick.setOnClickListener(null);
    textClick = null;
    toolClick.setOnClickListener(null);
    toolClick = null;
    fullScreenClick.setOnClickListener(null);
    fullScreenClick = null;
    smallScreenClick.setOnClickListener(null);
    smallScreenClick = null;
    rotateLeftClick.setOnClickListener(null);
    rotateLeftClick = null;
    rotateRightClick.setOnClickListener(null);
    rotateRightClick = null;
    flipVerticalClick.setOnClickListener(null);
    flipVerticalClick = null;
    flipHorizontalClick.setOnClickListener(null);
    flipHorizontalClick = null;
    okClick.setOnClickListener(null);
    okClick = null;
    txtEditCloseClick.setOnClickListener(null);
    txtEditCloseClick = null;
    colorPickerClick.setOnClickListener(null);
    colorPickerClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
