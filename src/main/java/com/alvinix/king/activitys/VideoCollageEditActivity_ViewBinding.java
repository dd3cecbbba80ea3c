/*
 * Looks up the views of a VideoCollageEditActivity layout, stores them in the activity's fields
 * and routes their clicks to the activity's handler methods. The constructor does all lookups and
 * listener wiring in one pass on the UI thread. unbind reverses it: it clears the activity's view
 * fields, detaches every listener and drops the kept click views. Construction has to come after
 * the activity's content view is in place, because each lookup is required and fails when its id
 * is absent. unbind may run only once per instance.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.alvinix.king.R;
import com.alvinix.king.sticker.StickerView;
import com.alvinix.king.widget.MyTextView;

public class VideoCollageEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set in the constructor and nulled first in unbind, so a null here marks
   * the bindings as already cleared.
   */
  private VideoCollageEditActivity target;

  /**
   * Each view field of this kind holds one view that got a click listener in the constructor, so
   * unbind can remove that listener; some of these views are also stored in a target field, others
   * only here.
   */
  private View view2131296444;

  private View view2131296454;

  private View view2131296411;

  private View view2131296453;

  private View view2131296473;

  private View view2131296416;

  private View view2131296443;

  private View view2131296512;

  private View view2131296505;

  private View view2131296732;

  private View view2131296733;

  private View view2131296731;

  private View view2131296503;

  private View view2131296509;

  private View view2131296504;

  private View view2131296429;

  private View view2131296458;

  private View view2131296483;

  private View view2131296482;

  private View view2131296534;

  private View view2131296525;

  private View view2131296502;

  private View view2131296322;

  private View view2131296419;

  /**
   * Binds against the window's decor view, so lookups search the whole window hierarchy; the
   * window must already hold the inflated layout.
   */
  @UiThread
  public VideoCollageEditActivity_ViewBinding(VideoCollageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException, and the quoted description names the field or method involved, so a
   * layout change shows up at bind time rather than as a later null.
   */
  @UiThread
  public VideoCollageEditActivity_ViewBinding(final VideoCollageEditActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs a click listener; it is copied into its
    // own field before being reassigned.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call, so a view whose class does
    // not match the field type fails here.
    target.iv_collage_fram = Utils.findRequiredViewAsType(source, R.id.iv_collage_fram, "field 'iv_collage_fram'", ImageView.class);
    target.iv_aspect_ratio = Utils.findRequiredViewAsType(source, R.id.iv_aspect_ratio, "field 'iv_aspect_ratio'", ImageView.class);
    target.iv_play_odrder = Utils.findRequiredViewAsType(source, R.id.iv_play_odrder, "field 'iv_play_odrder'", ImageView.class);
    target.iv_swipe = Utils.findRequiredViewAsType(source, R.id.iv_swipe, "field 'iv_swipe'", ImageView.class);
    target.iv_add_sticker = Utils.findRequiredViewAsType(source, R.id.iv_add_sticker, "field 'iv_add_sticker'", ImageView.class);
    target.iv_add_music = Utils.findRequiredViewAsType(source, R.id.iv_add_music, "field 'iv_add_music'", ImageView.class);
    target.iv_add_text = Utils.findRequiredViewAsType(source, R.id.iv_add_text, "field 'iv_add_text'", ImageView.class);
    // Views that are both a field and a click target are looked up once with findRequiredView and
    // then cast with castView, which lets the error text mention both the field and the handler.
    view = Utils.findRequiredView(source, R.id.iv_fram_color_picker, "field 'iv_fram_color_picker' and method 'onClickColor'");
    target.iv_fram_color_picker = Utils.castView(view, R.id.iv_fram_color_picker, "field 'iv_fram_color_picker'", ImageView.class);
    // Kept so unbind can clear this listener even after target.iv_fram_color_picker has been
    // nulled.
    view2131296444 = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a fast double tap calls onClickColor only once; the handler takes no arguments, so the
    // clicked view p0 is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColor();
      }
    });
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.sticker_view = Utils.findRequiredViewAsType(source, R.id.sticker_view, "field 'sticker_view'", StickerView.class);
    target.rv_stickers = Utils.findRequiredViewAsType(source, R.id.rv_stickers, "field 'rv_stickers'", RecyclerView.class);
    target.rv_ratio = Utils.findRequiredViewAsType(source, R.id.rv_ratio, "field 'rv_ratio'", RecyclerView.class);
    target.ll_ratio = Utils.findRequiredViewAsType(source, R.id.ll_ratio, "field 'll_ratio'", LinearLayout.class);
    target.ll_emoji = Utils.findRequiredViewAsType(source, R.id.ll_emoji, "field 'll_emoji'", LinearLayout.class);
    target.ll_text_edit = Utils.findRequiredViewAsType(source, R.id.ll_text_edit, "field 'll_text_edit'", LinearLayout.class);
    target.ll_swipe_hint = Utils.findRequiredViewAsType(source, R.id.ll_swipe_hint, "field 'll_swipe_hint'", LinearLayout.class);
    target.rv_style = Utils.findRequiredViewAsType(source, R.id.rv_style, "field 'rv_style'", RecyclerView.class);
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.sb_text_size = Utils.findRequiredViewAsType(source, R.id.sb_text_size, "field 'sb_text_size'", SeekBar.class);
    target.rv_frame = Utils.findRequiredViewAsType(source, R.id.rv_frame, "field 'rv_frame'", RecyclerView.class);
    target.ll_add_music = Utils.findRequiredViewAsType(source, R.id.ll_add_music, "field 'll_add_music'", LinearLayout.class);
    // tv_music_name and the other tv_ fields are typed as the app's MyTextView, so the layout must
    // use that class for those ids.
    target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", MyTextView.class);
    // The play, add, delete and sticker-category icons below follow the same find, cast, store,
    // listen pattern, each calling its own no-argument handler.
    view = Utils.findRequiredView(source, R.id.iv_music_play, "field 'iv_music_play' and method 'onClickMusicplay'");
    target.iv_music_play = Utils.castView(view, R.id.iv_music_play, "field 'iv_music_play'", ImageView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusicplay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClickAddMusic'");
    target.iv_add = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddMusic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_music_delete, "field 'iv_music_delete' and method 'onClickMusicDelete'");
    target.iv_music_delete = Utils.castView(view, R.id.iv_music_delete, "field 'iv_music_delete'", ImageView.class);
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusicDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_smile, "field 'iv_smile' and method 'onClickSmile'");
    target.iv_smile = Utils.castView(view, R.id.iv_smile, "field 'iv_smile'", ImageView.class);
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSmile();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_animal, "field 'iv_animal' and method 'onClickAnimal'");
    target.iv_animal = Utils.castView(view, R.id.iv_animal, "field 'iv_animal'", ImageView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAnimal();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_food, "field 'iv_food' and method 'onClickFood'");
    target.iv_food = Utils.castView(view, R.id.iv_food, "field 'iv_food'", ImageView.class);
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFood();
      }
    });
    target.sb_border = Utils.findRequiredViewAsType(source, R.id.sb_border, "field 'sb_border'", SeekBar.class);
    // v_canvas uses findRequiredView with no cast, so any View subclass at that id is accepted.
    target.v_canvas = Utils.findRequiredView(source, R.id.v_canvas, "field 'v_canvas'");
    target.ll_border = Utils.findRequiredViewAsType(source, R.id.ll_border, "field 'll_border'", LinearLayout.class);
    target.iv_border = Utils.findRequiredViewAsType(source, R.id.iv_border, "field 'iv_border'", ImageView.class);
    target.csb_border = Utils.findRequiredViewAsType(source, R.id.csb_border, "field 'csb_border'", ColorSeekBar.class);
    target.csb_text_color = Utils.findRequiredViewAsType(source, R.id.csb_text_color, "field 'csb_text_color'", ColorSeekBar.class);
    target.ll_text_color_picker = Utils.findRequiredViewAsType(source, R.id.ll_text_color_picker, "field 'll_text_color_picker'", LinearLayout.class);
    target.tv_collage_fram = Utils.findRequiredViewAsType(source, R.id.tv_collage_fram, "field 'tv_collage_fram'", MyTextView.class);
    target.tv_aspect_ratio = Utils.findRequiredViewAsType(source, R.id.tv_aspect_ratio, "field 'tv_aspect_ratio'", MyTextView.class);
    target.tv_play_odrder = Utils.findRequiredViewAsType(source, R.id.tv_play_odrder, "field 'tv_play_odrder'", MyTextView.class);
    target.tv_swipe = Utils.findRequiredViewAsType(source, R.id.tv_swipe, "field 'tv_swipe'", MyTextView.class);
    target.tv_add_sticker = Utils.findRequiredViewAsType(source, R.id.tv_add_sticker, "field 'tv_add_sticker'", MyTextView.class);
    target.tv_border = Utils.findRequiredViewAsType(source, R.id.tv_border, "field 'tv_border'", MyTextView.class);
    target.tv_add_music = Utils.findRequiredViewAsType(source, R.id.tv_add_music, "field 'tv_add_music'", MyTextView.class);
    target.tv_add_text = Utils.findRequiredViewAsType(source, R.id.tv_add_text, "field 'tv_add_text'", MyTextView.class);
    // From here on the click targets get no activity field; the only reference to each is the view
    // field used by unbind.
    view = Utils.findRequiredView(source, R.id.ll_collage_fram, "method 'onClickCollageFram'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCollageFram();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aspect_ratio, "method 'onClickAspectRatioMenu'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAspectRatioMenu();
      }
    });
    // The three ratio views share onClickRatio; castParam casts the clicked view p0 to MyTextView
    // so the handler can tell which ratio was tapped, and throws if that view is not a MyTextView.
    view = Utils.findRequiredView(source, R.id.tv_ratio1_1, "method 'onClickRatio'");
    view2131296732 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRatio(Utils.castParam(p0, "doClick", 0, "onClickRatio", 0, MyTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ratio4_5, "method 'onClickRatio'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRatio(Utils.castParam(p0, "doClick", 0, "onClickRatio", 0, MyTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ratio16_9, "method 'onClickRatio'");
    view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRatio(Utils.castParam(p0, "doClick", 0, "onClickRatio", 0, MyTextView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_sticker, "method 'onClickSticker'");
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSticker();
      }
    });
    // The click target ll_border1 is a different id from the ll_border field bound above, so
    // tapping it does not go through the ll_border view.
    view = Utils.findRequiredView(source, R.id.ll_border1, "method 'onclickBorder'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickBorder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_text, "method 'onClickAddText'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddText();
      }
    });
    // iv_color_picker has no field, unlike iv_fram_color_picker, and calls a separate handler,
    // onClickColorPicker.
    view = Utils.findRequiredView(source, R.id.iv_color_picker, "method 'onClickColorPicker'");
    view2131296429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColorPicker();
      }
    });
    // The view iv_ok calls onClickEditText, so the handler name does not follow the view id.
    view = Utils.findRequiredView(source, R.id.iv_ok, "method 'onClickEditText'");
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditText();
      }
    });
    // iv_txt_style goes to onClickStyle1 while the style list rv_style is bound as a field above
    // without a listener.
    view = Utils.findRequiredView(source, R.id.iv_txt_style, "method 'onClickStyle1'");
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStyle1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_txt_edit_close, "method 'onClickTextEditClose'");
    view2131296482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextEditClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_swipe, "method 'onclickSwipe'");
    view2131296534 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickSwipe();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_odrder, "method 'onPlayOrder'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayOrder();
      }
    });
    // ll_add_music1 is the click target for onClickMusic, separate from the ll_add_music field and
    // from iv_add, which calls onClickAddMusic.
    view = Utils.findRequiredView(source, R.id.ll_add_music1, "method 'onClickMusic'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMusic();
      }
    });
    // bt_next and iv_back are the last listeners wired; like all the others they call the activity
    // directly through the captured final target.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickNext'");
    view2131296322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext();
      }
    });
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
    VideoCollageEditActivity target = this.target;
    // A second call finds target already null and throws instead of failing later on the nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field reset so that, once unbind has started, the instance counts as
    // unbound.
    this.target = null;

    // After this point any activity code that reads these view fields gets null, so handlers or
    // callbacks still running after unbind must check before using them.
    target.iv_collage_fram = null;
    target.iv_aspect_ratio = null;
    target.iv_play_odrder = null;
    target.iv_swipe = null;
    target.iv_add_sticker = null;
    target.iv_add_music = null;
    target.iv_add_text = null;
    target.iv_fram_color_picker = null;
    target.rl_main = null;
    target.sticker_view = null;
    target.rv_stickers = null;
    target.rv_ratio = null;
    target.ll_ratio = null;
    target.ll_emoji = null;
    target.ll_text_edit = null;
    target.ll_swipe_hint = null;
    target.rv_style = null;
    target.et_text = null;
    target.sb_text_size = null;
    target.rv_frame = null;
    target.ll_add_music = null;
    target.tv_music_name = null;
    target.iv_music_play = null;
    target.iv_add = null;
    target.iv_music_delete = null;
    target.iv_smile = null;
    target.iv_animal = null;
    target.iv_food = null;
    target.sb_border = null;
    target.v_canvas = null;
    target.ll_border = null;
    target.iv_border = null;
    target.csb_border = null;
    target.csb_text_color = null;
    target.ll_text_color_picker = null;
    target.tv_collage_fram = null;
    target.tv_aspect_ratio = null;
    target.tv_play_odrder = null;
    target.tv_swipe = null;
    target.tv_add_sticker = null;
    target.tv_border = null;
    target.tv_add_music = null;
    target.tv_add_text = null;

    // Each anonymous listener captures the final target, so detaching it cuts the view's reference
    // back to the activity; nulling the view field then releases the view from this object.
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296732.setOnClickListener(null);
    view2131296732 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296534.setOnClickListener(null);
    view2131296534 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296322.setOnClickListener(null);
    view2131296322 = null;
    view2131296419.setOnClickListener(null);
    // After the last pair, this instance holds no view or activity references; the same object
    // cannot be bound again.
    view2131296419 = null;
  }
}
