/*
 * Shows a music album grid inside a fragment, using the same layout as the collage music screen.
 * onCreateView inflates the layout, binds its views with ButterKnife, and fills the grid from
 * AlbumLoader. The trim button only shows Constant.MUSIC_ERRO as a toast. All other bound views
 * stay as the layout inflates them.
 */
package com.alvinix.king.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvinix.king.R;
import com.alvinix.king.adapter.AlbumAdapter1;
import com.alvinix.king.utils.AlbumLoader;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.widget.MarkerView;
import com.alvinix.king.widget.MyEditText;
import com.alvinix.king.widget.MyTextView;
import com.alvinix.king.widget.WaveformView;

/**
 * The collage music picker as a fragment, on the same views as CollageMusicAlbumActivity: the
 * albums show, but the song list adapter reports to that activity alone, so no song gets chosen
 * here and trim asks for one.
 */
public class CollageMusicAlbumList extends Fragment {

    /**
     * Each binding needs its id in activity_collage_music_album. With a required ButterKnife
     * binding, a missing view makes bind fail instead of leaving the field null.
     */
    @BindView(R.id.gv_album)
    GridView gv_album;
    @BindView(R.id.rl_music_list)
    RelativeLayout rl_music_list;
    @BindView(R.id.rv_music)
    android.support.v7.widget.RecyclerView rv_music;
    @BindView(R.id.ll_play_music)
    LinearLayout ll_play_music;
    @BindView(R.id.tv_music_name)
    MyTextView tv_music_name;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.ll_trim_music)
    LinearLayout ll_trim_music;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.tv_select_music)
    MyTextView tv_select_music;
    @BindView(R.id.iv_minius)
    ImageView mRewindButton;
    @BindView(R.id.iv_trim_play)
    ImageView mPlayButton;
    @BindView(R.id.iv_pluse)
    ImageView mFfwdButton;
    @BindView(R.id.tv_clear)
    MyTextView tv_clear;
    @BindView(R.id.tv_trim)
    MyTextView tv_trim;
    @BindView(R.id.waveform)
    WaveformView mWaveformView;
    @BindView(R.id.startmarker)
    MarkerView mStartMarker;
    @BindView(R.id.endmarker)
    MarkerView mEndMarker;
    @BindView(R.id.starttext)
    MyEditText mStartText;
    @BindView(R.id.endtext)
    MyEditText mEndText;
    @BindView(R.id.mark_start)
    TextView markStartButton;
    @BindView(R.id.mark_end)
    TextView markEndButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_collage_music_album, container, false);
        // Fields are null until this call, so it must come before gv_album is used on the next
        // line.
        ButterKnife.bind(this, view);
        // getActivity() is the adapter's and loader's context here; the fragment is attached while
        // onCreateView runs.
        gv_album.setAdapter(new AlbumAdapter1(getActivity(), AlbumLoader.getAllAlbums(getActivity())));
        return view;
    }

    /**
     * Bound by id through ButterKnife. The handler lives as long as the view bound above.
     */
    @OnClick(R.id.bt_trim)
    public void onclickTrim() {
        Toast.makeText(getActivity(), Constant.MUSIC_ERRO, Toast.LENGTH_SHORT).show();
    }
}
