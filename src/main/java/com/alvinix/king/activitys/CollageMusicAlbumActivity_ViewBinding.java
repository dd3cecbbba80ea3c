/*
 * Connects CollageMusicAlbumActivity to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also attaches click listeners that forward to the
 * activity's onClickPlay, onClickApply, onclickTrim and onClickBack handlers. The four views that
 * carry listeners are kept in this class so unbind() can detach them, and unbind() then nulls
 * every bound field. Construction needs the layout already set, and unbind() may run only once.
 */
package com.alvinix.king.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvinix.king.R;
import com.alvinix.king.widget.MarkerView;
import com.alvinix.king.widget.MyEditText;
import com.alvinix.king.widget.MyTextView;
import com.alvinix.king.widget.WaveformView;

public class CollageMusicAlbumActivity_ViewBinding implements Unbinder {
    private CollageMusicAlbumActivity target;

    /**
     * These views hold this binding's click listeners and are kept only so unbind() can remove
     * them. Three of them have no matching field in the activity, so this class holds the only
     * reference to them.
     */
    private View playButtonView;
    private View applyButtonView;
    private View trimButtonView;
    private View backButtonView;

    @UiThread
    public CollageMusicAlbumActivity_ViewBinding(CollageMusicAlbumActivity target) {
        // Searches the whole window decor view, so the activity's content view must be set before
        // this runs, or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollageMusicAlbumActivity_ViewBinding(final CollageMusicAlbumActivity target, View source) {
        this.target = target;

        // Reused for each view that gets a listener, because that view reference is needed again
        // after the lookup.
        View view;
        target.gv_album = Utils.findRequiredViewAsType(source, R.id.gv_album, "field 'gv_album'", GridView.class);
        target.rl_music_list = Utils.findRequiredViewAsType(source, R.id.rl_music_list, "field 'rl_music_list'", RelativeLayout.class);
        target.rv_music = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rv_music'", RecyclerView.class);
        target.ll_play_music = Utils.findRequiredViewAsType(source, R.id.ll_play_music, "field 'll_play_music'", LinearLayout.class);
        target.tv_music_name = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'tv_music_name'", MyTextView.class);
        // iv_play is both a field and a click target, so it is found once as a plain View, then
        // cast for the field, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'onClickPlay'");
        target.iv_play = Utils.castView(view, R.id.iv_play, "field 'iv_play'", ImageView.class);
        playButtonView = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a fast double tap reaches onClickPlay once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlay();
            }
        });
        target.ll_trim_music = Utils.findRequiredViewAsType(source, R.id.ll_trim_music, "field 'll_trim_music'", LinearLayout.class);
        target.iv_down = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
        target.tv_select_music = Utils.findRequiredViewAsType(source, R.id.tv_select_music, "field 'tv_select_music'", MyTextView.class);
        // Here the field names differ from the ids: iv_minius fills mRewindButton and iv_pluse
        // fills mFfwdButton. The description string uses the field name, which is what a lookup
        // error would report.
        target.mRewindButton = Utils.findRequiredViewAsType(source, R.id.iv_minius, "field 'mRewindButton'", ImageView.class);
        target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.iv_trim_play, "field 'mPlayButton'", ImageView.class);
        target.mFfwdButton = Utils.findRequiredViewAsType(source, R.id.iv_pluse, "field 'mFfwdButton'", ImageView.class);
        target.tv_clear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tv_clear'", MyTextView.class);
        target.tv_trim = Utils.findRequiredViewAsType(source, R.id.tv_trim, "field 'tv_trim'", MyTextView.class);
        target.mWaveformView = Utils.findRequiredViewAsType(source, R.id.waveform, "field 'mWaveformView'", WaveformView.class);
        target.mStartMarker = Utils.findRequiredViewAsType(source, R.id.startmarker, "field 'mStartMarker'", MarkerView.class);
        target.mEndMarker = Utils.findRequiredViewAsType(source, R.id.endmarker, "field 'mEndMarker'", MarkerView.class);
        target.mStartText = Utils.findRequiredViewAsType(source, R.id.starttext, "field 'mStartText'", MyEditText.class);
        target.mEndText = Utils.findRequiredViewAsType(source, R.id.endtext, "field 'mEndText'", MyEditText.class);
        target.markStartButton = Utils.findRequiredViewAsType(source, R.id.mark_start, "field 'markStartButton'", TextView.class);
        target.markEndButton = Utils.findRequiredViewAsType(source, R.id.mark_end, "field 'markEndButton'", TextView.class);
        // bt_apply, bt_trim and iv_back bind only a handler and no activity field, so the found
        // view is kept solely in this class's matching field.
        view = Utils.findRequiredView(source, R.id.bt_apply, "method 'onClickApply'");
        applyButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickApply();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_trim, "method 'onclickTrim'");
        trimButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclickTrim();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CollageMusicAlbumActivity target = this.target;
        // A second unbind() ends here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are released, so the binding counts as unbound even if a later
        // line throws.
        this.target = null;

        target.gv_album = null;
        target.rl_music_list = null;
        target.rv_music = null;
        target.ll_play_music = null;
        target.tv_music_name = null;
        target.iv_play = null;
        target.ll_trim_music = null;
        target.iv_down = null;
        target.tv_select_music = null;
        target.mRewindButton = null;
        target.mPlayButton = null;
        target.mFfwdButton = null;
        target.tv_clear = null;
        target.tv_trim = null;
        target.mWaveformView = null;
        target.mStartMarker = null;
        target.mEndMarker = null;
        target.mStartText = null;
        target.mEndText = null;
        target.markStartButton = null;
        target.markEndButton = null;

        // The anonymous listeners capture the activity, so removing them stops the views from
        // keeping the activity reachable.
        playButtonView.setOnClickListener(null);
        playButtonView = null;
        applyButtonView.setOnClickListener(null);
        applyButtonView = null;
        trimButtonView.setOnClickListener(null);
        trimButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
