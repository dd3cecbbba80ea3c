/*
 * Lists the songs of one album and lets the user preview a chosen song with a single reused
 * MediaPlayer. The chosen song can then be returned to the host activity as JSON or opened in
 * MusicEditActivity for trimming. newInstance packs the album id and a mode flag, and onCreate
 * reads them back. onCreateView builds a MusicListAdapter that receives this fragment, so taps
 * come back through onMusicClick or onTrimClick. Those methods set musicDetailBeen and the player.
 * The play, apply and trim handlers all require musicDetailBeen to be non-null. onPause pauses
 * playback and onDestroy releases the player.
 */
package com.alvinix.king.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.alvinix.king.R;
import com.alvinix.king.activitys.MusicEditActivity;
import com.alvinix.king.adapter.MusicListAdapter;
import com.alvinix.king.dialog.AdsLoadDialog;
import com.alvinix.king.models.MusicDetailBeen;
import com.alvinix.king.utils.AlbumLoader;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.widget.MyButton;
import com.alvinix.king.widget.MyTextView;

import java.io.IOException;
import java.util.ArrayList;

public class MusicListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.rv_music)
    RecyclerView rv_music;
    @BindView(R.id.tv_music_name)
    MyTextView tv_music_name;
    @BindView(R.id.iv_play)
    ImageView iv_play;
    @BindView(R.id.bt_apply)
    MyButton bt_apply;
    @BindView(R.id.rl_play_music)
    RelativeLayout rl_play_music;
    @BindView(R.id.fl_adplaceholder)
    FrameLayout fl_adplaceholder;
    /**
     * Created on the first song selection, reset for each later one, and released and nulled in
     * onDestroy.
     */
    MediaPlayer mediaPlayer;
    Context context;
    MusicListAdapter musicListAdapter;
    /**
     * Current selection. It is null until a song is chosen and is set back to null when preparing
     * it throws IOException, so the button handlers treat it as "nothing selected".
     */
    MusicDetailBeen musicDetailBeen;
    /**
     * True while audio is playing and the pause icon is shown; false when stopped or paused.
     */
    boolean ispause = false;
    private long albumID;
    String flag = "add_music";
    private OnFragmentInteractionListener mListener;
    Handler adsHandler = new Handler();
    Runnable adsRunnable;
    AdsLoadDialog adsLoadDialog;

    public MusicListFragment() {
        // Required empty public constructor
    }

    public static MusicListFragment newInstance(long param1, String param2) {
        MusicListFragment fragment = new MusicListFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            albumID = getArguments().getLong(ARG_PARAM1);
            flag = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_music_list, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        adsLoadDialog = new AdsLoadDialog(context);
        rv_music.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        setUpAlbumSongs();
        // In the PAGE_CUT_AUDIO mode (case-insensitive) the apply button is hidden, leaving
        // trimming as the only way forward.
        if (flag.equalsIgnoreCase(Constant.PAGE_CUT_AUDIO)) {
            bt_apply.setVisibility(View.GONE);
        }
        return view;
    }

    private void setUpAlbumSongs() {
        // Songs for albumID are loaded synchronously here, unlike the album grid, which uses a
        // background task.
        ArrayList<MusicDetailBeen> arrayList = AlbumLoader.getSongsForAlbum(getActivity(), albumID);
        musicListAdapter = new MusicListAdapter(context, arrayList, this);
        rv_music.setAdapter(musicListAdapter);
    }


    private void showInterstitial() {
        // Opens the editor after the ad load delay.
        adsHandler.postDelayed(adsRunnable = new Runnable() {
            @Override
            public void run() {
                openMusicEditActivity();
            }
        }, Constant.ADS_LOAD_TIME);
    }


    @OnClick(R.id.iv_play)
    public void onClickPlay() {
        // Example: right after onMusicClick, ispause is true, so the first tap pauses and shows
        // the play icon, and the second tap resumes. Without a selection only a toast is shown.
        if (musicDetailBeen != null) {
            if (ispause) {
                iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_play));
                ispause = false;
                mediaPlayer.pause();
            } else {
                iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
                ispause = true;
                mediaPlayer.start();
            }
        } else {
            Toast.makeText(context, "" + Constant.MUSIC_ERRO, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.bt_apply)
    public void onClickApply() {
        if (musicDetailBeen != null) {
            // The activity's own launching intent is reused as the result, with the selected song
            // added as JSON under "music". The caller receives it with RESULT_OK when the activity
            // finishes.
            Intent output = getActivity().getIntent();
            output.putExtra("music", new Gson().toJson(musicDetailBeen));
            getActivity().setResult(Activity.RESULT_OK, output);
            getActivity().finish();
        } else {
            Toast.makeText(context, "please Select Music", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.bt_trim)
    public void onclickTrim() {
        if (musicDetailBeen != null) {
            // Preview is paused and the icon reset so audio does not keep playing behind the
            // editor.
            if (mediaPlayer != null) {
                iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_play));
                ispause = false;
                mediaPlayer.pause();
            }
            openMusicEditTrim();
        } else {
            Toast.makeText(context, "" + Constant.MUSIC_ERRO, Toast.LENGTH_SHORT).show();
        }
    }

    public void openMusicEditTrim() {
        // The dialog is shown and then hidden again inside openMusicEditActivity just before the
        // editor starts.
        adsLoadDialog.showDialog();
        openMusicEditActivity();
    }

    /**
     * Requires musicDetailBeen to be non-null, because its path and title are read without a
     * check. The editor is started through the activity with request code 201, so the result goes
     * to the activity's onActivityResult, not this fragment's.
     */
    public void openMusicEditActivity() {
        Log.e("music path", "====>>>>" + musicDetailBeen.musicPath);
        Intent intent = new Intent(context, MusicEditActivity.class);
        intent.putExtra("was_get_content_intent", false);
        intent.putExtra("file_path", musicDetailBeen.musicPath);
        intent.putExtra("name", musicDetailBeen.title);
        intent.putExtra(Constant.PAGE_FLAG, flag);
        adsLoadDialog.hideDialog();
        getActivity().startActivityForResult(intent, 201);
    }

    /**
     * Called by the adapter when a song is tapped. One MediaPlayer is reused: reset returns it to
     * idle so setDataSource is allowed again. A song that can't be played is not kept as the
     * selection.
     */
    public void onMusicClick(MusicDetailBeen musicDetailBeen) {
        this.musicDetailBeen = musicDetailBeen;
        tv_music_name.setText(musicDetailBeen.title);
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        } else {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.setDataSource(musicDetailBeen.musicPath);
            mediaPlayer.prepare(); // might take long! (for buffering, etc)
            // Looping keeps the preview repeating until the user pauses it or picks another song.
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
            // Marks the player as playing, to match the pause icon just set.
            ispause = true;
        } catch (IOException e) {
            e.printStackTrace();
            this.musicDetailBeen = null;
        }
    }

    /**
     * Prepares the song the same way as onMusicClick, but without looping and without touching the
     * icon or ispause, then calls onclickTrim. onclickTrim pauses the player at once and opens the
     * editor. If prepare throws, musicDetailBeen becomes null, so onclickTrim shows the error
     * toast instead.
     */
    public void onTrimClick(MusicDetailBeen musicDetailBeen) {
        this.musicDetailBeen = musicDetailBeen;
        tv_music_name.setText(musicDetailBeen.title);
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        } else {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.setDataSource(musicDetailBeen.musicPath);
            mediaPlayer.prepare(); // might take long! (for buffering, etc)
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            this.musicDetailBeen = null;
        }
        onclickTrim();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("fragment", "=================>>>>>>>>>>");
    }

    /**
     * Preview stops when the fragment leaves the foreground. The player is paused, and released
     * when the fragment is destroyed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            iv_play.setImageDrawable(getResources().getDrawable(R.drawable.ic_white_play));
            ispause = false;
            mediaPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release frees the player's native resources. Nulling it makes the mediaPlayer != null
        // checks skip it afterwards.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Forwards the Uri only while a listener is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
