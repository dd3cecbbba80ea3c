/*
 * Wires the video editing screen's layout into VideoEdittingActivity. Each constructor looks up
 * views by resource id inside a root view, stores them into the activity's fields, and attaches
 * click listeners that forward to activity methods. Binding happens once, at construction, and
 * unbind later reverses it by nulling every field it set and detaching every listener it attached.
 * Construction needs the activity's layout to be inflated already, and unbind may run only once.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.sticker.StickerView;
import com.alvinix.king.widget.MyEditText;
import com.alvinix.king.widget.MyTextView;

/**
 * Implements Unbinder so the activity can hold this object and release all of these bindings
 * through a single unbind call.
 */
public class VideoEdittingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose handlers are called. It becomes null after unbind,
   * which is how a second unbind is detected.
   */
  private VideoEdittingActivity target;

  /**
   * view1 through view18 each keep one view that received a click listener, in the order the
   * listeners are attached below. view8 to view18 belong to views the activity has no field for,
   * so these are the only references unbind has to them.
   */
  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  private View view14;

  private View view15;

  private View view16;

  private View view17;

  private View view18;

  /**
   * Binds against the window's decor view, so every id is searched across the whole window. The
   * activity's content view must already be set, or the required lookups throw.
   */
  @UiThread
  public VideoEdittingActivity_ViewBinding(VideoEdittingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent from source or the view has another type, and
   * the quoted description names the field or method involved. A layout change that drops or
   * retypes a view therefore fails here instead of showing up later as a null field.
   */
  @UiThread
  public VideoEdittingActivity_ViewBinding(final VideoEdittingActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener: it is found once, optionally cast into an
    // activity field, saved into its viewN field, and then given its listener.
    View view;
    // Field-only bindings use findRequiredViewAsType, which looks up and casts in one step; no
    // listener is attached to these views here.
    target.rl_video_root = Utils.findRequiredViewAsType(source, R.id.rl_video_root, "field 'rl_video_root'", RelativeLayout.class);
    target.txv_video = Utils.findRequiredViewAsType(source, R.id.txv_video, "field 'txv_video'", TextureView.class);
    target.iv_blur_img = Utils.findRequiredViewAsType(source, R.id.iv_blur_img, "field 'iv_blur_img'", ImageView.class);
    target.tv_blur = Utils.findRequiredViewAsType(source, R.id.tv_blur, "field 'tv_blur'", MyTextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
    target.rv_stickers = Utils.findRequiredViewAsType(source, R.id.rv_stickers, "field 'rv_stickers'", RecyclerView.class);
    target.rv_style = Utils.findRequiredViewAsType(source, R.id.rv_style, "field 'rv_style'", RecyclerView.class);
    target.rv_text_templet = Utils.findRequiredViewAsType(source, R.id.rv_text_templet, "field 'rv_text_templet'", RecyclerView.class);
    target.ll_emoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'll_emoji'", LinearLayout.class);
    target.ll_blur = Utils.findRequiredViewAsType(source, R.id.ll_blur, "field 'll_blur'", LinearLayout.class);
    target.ll_text_edit = Utils.findRequiredViewAsType(source, R.id.ll_text_edit, "field 'll_text_edit'", LinearLayout.class);
    // For views that are both fields and click targets, findRequiredView fetches the untyped view
    // and castView then types it. The same instance is therefore stored in the field and receives
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_smile, "field 'iv_smile' and method 'onClickSmile'");
    target.iv_smile = Utils.castView(view, R.id.iv_smile, "field 'iv_smile'", ImageView.class);
    view1 = view;
    // DebouncingOnClickListener drops a click that arrives right after another until the main
    // thread re-enables clicks, so a fast double tap calls onClickSmile once. The anonymous
    // listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmile();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_food, "field 'iv_food' and method 'onClickFood'");
    target.iv_food = Utils.castView(view, R.id.iv_food, "field 'iv_food'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFood();
      }
    });
    // This click forwards to the activity's method named onClick, not to a category-specific
    // handler like the two above.
    view = Utils.findRequiredView(source, R.id.iv_animal, "field 'iv_animal' and method 'onClick'");
    target.iv_animal = Utils.castView(view, R.id.iv_animal, "field 'iv_animal'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_txt_style, "field 'iv_txt_style' and method 'onClickStyle'");
    target.iv_txt_style = Utils.castView(view, R.id.iv_txt_style, "field 'iv_txt_style'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStyle();
      }
    });
    target.sb_text_size = Utils.findRequiredViewAsType(source, R.id.sb_text_size, "field 'sb_text_size'", SeekBar.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", MyEditText.class);
    target.iv_blur = Utils.findRequiredViewAsType(source, R.id.iv_blur, "field 'iv_blur'", ImageView.class);
    target.iv_video_bg = Utils.findRequiredViewAsType(source, R.id.iv_video_bg, "field 'iv_video_bg'", ImageView.class);
    target.iv_add_sticker = Utils.findRequiredViewAsType(source, R.id.iv_add_sticker, "field 'iv_add_sticker'", ImageView.class);
    target.iv_add_music = Utils.findRequiredViewAsType(source, R.id.iv_add_music, "field 'iv_add_music'", ImageView.class);
    target.iv_add_text = Utils.findRequiredViewAsType(source, R.id.iv_add_text, "field 'iv_add_text'", ImageView.class);
    target.ll_vidoe_bg = Utils.findRequiredViewAsType(source, R.id.ll_vidoe_bg, "field 'll_vidoe_bg'", LinearLayout.class);
    target.rv_video_bg = Utils.findRequiredViewAsType(source, R.id.rv_video_bg, "field 'rv_video_bg'", RecyclerView.class);
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", MyTextView.class);
    // The play, add and delete music controls each bind a field and a click handler. iv_add goes
    // to onClickAddMusic, which is a separate method from onClickAddmusic used by ll_add_music1
    // further down, because Java method names are case sensitive.
    view = Utils.findRequiredView(source, R.id.iv_music_play, "field 'iv_music_play' and method 'onClickMusicplay'");
    target.iv_music_play = Utils.castView(view, R.id.iv_music_play, "field 'iv_music_play'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusicplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClickAddMusic'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddMusic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_delete, "field 'iv_music_delete' and method 'onClickMusicDelete'");
    target.iv_music_delete = Utils.castView(view, R.id.iv_music_delete, "field 'iv_music_delete'", ImageView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusicDelete();
      }
    });
    target.ll_add_music = Utils.findRequiredViewAsType(source, R.id.ll_add_music, "field 'll_add_music'", LinearLayout.class);
    target.rl_contain = Utils.findRequiredViewAsType(source, R.id.rl_contain, "field 'rl_contain'", RelativeLayout.class);
    target.tv_blur1 = Utils.findRequiredViewAsType(source, R.id.tv_blur1, "field 'tv_blur1'", MyTextView.class);
    target.tv_video_bg = Utils.findRequiredViewAsType(source, R.id.tv_video_bg, "field 'tv_video_bg'", MyTextView.class);
    target.tv_add_sticker = Utils.findRequiredViewAsType(source, R.id.tv_add_sticker, "field 'tv_add_sticker'", MyTextView.class);
    target.tv_add_music = Utils.findRequiredViewAsType(source, R.id.tv_add_music, "field 'tv_add_music'", MyTextView.class);
    target.tv_add_text = Utils.findRequiredViewAsType(source, R.id.tv_add_text, "field 'tv_add_text'", MyTextView.class);
    // From here on the views are listener-only: the activity gets no field for them, the
    // description string names only the method, and viewN is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickNext'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blur1, "method 'onClickBlurEffect'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlurEffect();
      }
    });
    // ll_video_bg forwards to onClcikAddStickerBtn, while ll_add_sticker below forwards to
    // onClickAddSticker, so the two containers reach different activity methods.
    view = Utils.findRequiredView(source, R.id.ll_video_bg, "method 'onClcikAddStickerBtn'");
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClcikAddStickerBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_sticker, "method 'onClickAddSticker'");
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddSticker();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClickPhoto'");
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_music1, "method 'onClickAddmusic'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddmusic();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_text, "method 'onClickAddText'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddText();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_txt_edit_close, "method 'onClickTextEditClose'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextEditClose();
      }
    });
    // iv_ok forwards to onClickEditText and the preceding iv_txt_edit_close to
    // onClickTextEditClose; neither has a matching activity field.
    view = Utils.findRequiredView(source, R.id.iv_ok, "method 'onClickEditText'");
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditText();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_picker, "method 'onClickColorPicker'");
    view18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColorPicker();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets this.target be cleared first while the activity's fields stay
    // reachable through the local.
    VideoEdittingActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields are nulled, so the check above already sees null if unbind is
    // entered again.
    this.target = null;

    // Nulls all 36 fields set in the constructor, so the activity no longer holds these views
    // after unbind.
    target.rl_video_root = null;
    target.txv_video = null;
    target.iv_blur_img = null;
    target.tv_blur = null;
    target.seekBar = null;
    target.stickerView = null;
    target.rv_stickers = null;
    target.rv_style = null;
    target.rv_text_templet = null;
    target.ll_emoji = null;
    target.ll_blur = null;
    target.ll_text_edit = null;
    target.iv_smile = null;
    target.iv_food = null;
    target.iv_animal = null;
    target.iv_txt_style = null;
    target.sb_text_size = null;
    target.et_text = null;
    target.iv_blur = null;
    target.iv_video_bg = null;
    target.iv_add_sticker = null;
    target.iv_add_music = null;
    target.iv_add_text = null;
    target.ll_vidoe_bg = null;
    target.rv_video_bg = null;
    target.tv_music_name = null;
    target.iv_music_play = null;
    target.iv_add = null;
    target.iv_music_delete = null;
    target.ll_add_music = null;
    target.rl_contain = null;
    target.tv_blur1 = null;
    target.tv_video_bg = null;
    target.tv_add_sticker = null;
    target.tv_add_music = null;
    target.tv_add_text = null;

    // Each listener captured target, so removing it from its view and then dropping the view
    // reference leaves no link from this object or its listeners back to the activity. None of the
    // 18 can be null here, because the constructor would have thrown had any lookup failed.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;
  }
}
