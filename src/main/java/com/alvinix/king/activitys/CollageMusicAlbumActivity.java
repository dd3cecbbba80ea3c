/*
 * Shows the device's albums in a grid; picking one fills a list with that album's songs, and the
 * list's adapter calls back onMusicClick or onTrimClick with the chosen song. One MediaPlayer,
 * made on the first pick and reset for each later one, loops the current song. AudioTrimmer drives
 * the waveform, markers and trim playback inside the trim panel. The current song and the isTrim
 * flag are shared between these paths: every new pick clears the flag and only a finished trim
 * sets it, so Apply returns the song as JSON along with whether it is a trimmed copy.
 */
package com.alvinix.king.activitys;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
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
import com.alvinix.king.adapter.CollageMusicListAdapter;
import com.alvinix.king.models.AlbumBeen;
import com.alvinix.king.models.MusicDetailBeen;
import com.alvinix.king.utils.AlbumLoader;
import com.alvinix.king.utils.AudioTrimmer;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MarkerView;
import com.alvinix.king.widget.MyEditText;
import com.alvinix.king.widget.MyTextView;
import com.alvinix.king.widget.WaveformView;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Picks the collage's music: albums, then an album's songs, which play as they are tapped. The
 * trim panel cuts a part of the chosen song; Apply hands the song, or its trimmed part, back.
 */
public class CollageMusicAlbumActivity extends AppCompatActivity {

    @BindView(R.id.gv_album)
    GridView gv_album;
    @BindView(R.id.rl_music_list)
    RelativeLayout rl_music_list;
    @BindView(R.id.rv_music)
    RecyclerView rv_music;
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

    /**
     * Null until a song is picked; play, trim and apply show the error toast while it is null.
     */
    MusicDetailBeen musicDetailBeen;
    /**
     * True only while the selected song is the output of the last trim.
     */
    boolean isTrim;
    /**
     * Made on the first pick and reused for every later one.
     */
    MediaPlayer mediaPlayer;
    AudioTrimmer audioTrimmer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_music_album);
        ButterKnife.bind(this);

        // The trimmer takes the bound views, so it has to be built after ButterKnife.bind.
        audioTrimmer = new AudioTrimmer(this, mWaveformView, mStartMarker, mEndMarker, mStartText, mEndText,
                markStartButton, markEndButton, mRewindButton, mPlayButton, mFfwdButton);
        rv_music.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Loaded once; the click handler indexes this same list by grid position, which is why it
        // is final and captured.
        final List<AlbumBeen> albums = AlbumLoader.getAllAlbums(this);
        gv_album.setAdapter(new AlbumAdapter1(this, albums));
        gv_album.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This activity is passed in as the callback, so the rows can reach onMusicClick
                // and onTrimClick.
                rv_music.setAdapter(new CollageMusicListAdapter(CollageMusicAlbumActivity.this,
                        AlbumLoader.getSongsForAlbum(CollageMusicAlbumActivity.this, albums.get(position).id), CollageMusicAlbumActivity.this));
                gv_album.setVisibility(View.GONE);
                rl_music_list.setVisibility(View.VISIBLE);
            }
        });
        tv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioTrimmer.clear();
            }
        });
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeTrim();
            }
        });
        tv_trim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the output file from the trim folder on external storage, the song's
                // title and the .mp3 extension.
                final File dest = Utils.getUniqueFile(Environment.getExternalStorageDirectory() + Constant.TRIM_AUDIO_FOLDER,
                        musicDetailBeen.title, ".mp3");
                audioTrimmer.trim(dest, new Runnable() {
                    @Override
                    public void run() {
                        MusicDetailBeen trimmed = new MusicDetailBeen();
                        trimmed.title = musicDetailBeen.title;
                        trimmed.musicPath = dest.getAbsolutePath();
                        // The duration comes from audioTrimmer.getPartTime, not from the source
                        // song.
                        trimmed.duration = audioTrimmer.getPartTime();
                        // onMusicClick sets isTrim to false, so the flag has to be set after this
                        // call, not before.
                        onMusicClick(trimmed);
                        isTrim = true;
                        closeTrim();
                    }
                });
            }
        });
    }

    /** Selects the song and plays it in a loop. */
    public void onMusicClick(MusicDetailBeen musicDetailBeen) {
        this.musicDetailBeen = musicDetailBeen;
        isTrim = false;
        tv_music_name.setText(musicDetailBeen.title);
        ll_play_music.setVisibility(View.VISIBLE);
        // reset puts the existing player back to idle so a new data source can be set.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        } else {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.setDataSource(musicDetailBeen.musicPath);
            // prepare is synchronous and blocks the UI thread until the file is ready. An
            // IOException leaves the player unstarted and the icon unchanged.
            mediaPlayer.prepare();
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
            iv_play.setImageResource(R.drawable.ic_pause);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Selects the song and opens the trim panel for it. */
    public void onTrimClick(MusicDetailBeen musicDetailBeen) {
        // onMusicClick starts playback; onclickTrim then pauses it, because it is playing.
        onMusicClick(musicDetailBeen);
        onclickTrim();
    }

    @OnClick(R.id.iv_play)
    public void onClickPlay() {
        if (musicDetailBeen == null) {
            Toast.makeText(this, Constant.MUSIC_ERRO, Toast.LENGTH_SHORT).show();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            iv_play.setImageResource(R.drawable.ic_white_play);
        } else {
            mediaPlayer.start();
            iv_play.setImageResource(R.drawable.ic_pause);
        }
    }

    @OnClick(R.id.bt_trim)
    public void onclickTrim() {
        if (musicDetailBeen == null) {
            Toast.makeText(this, Constant.MUSIC_ERRO, Toast.LENGTH_SHORT).show();
            return;
        }
        if (mediaPlayer.isPlaying()) {
            // Pausing through onClickPlay keeps the play icon in step with the player.
            onClickPlay();
        }
        tv_select_music.setText(musicDetailBeen.title);
        ll_trim_music.setVisibility(View.VISIBLE);
        // The trimmer reloads the selected song each time the panel opens.
        audioTrimmer.load(musicDetailBeen.musicPath);
    }

    private void closeTrim() {
        // Trim playback stops before the panel is hidden.
        audioTrimmer.pause();
        ll_trim_music.setVisibility(View.GONE);
    }

    @OnClick(R.id.bt_apply)
    public void onClickApply() {
        if (musicDetailBeen == null) {
            Toast.makeText(this, Constant.MUSIC_ERRO, Toast.LENGTH_SHORT).show();
            return;
        }
        // The launching intent is reused, so its own extras go back with the song JSON and the
        // trim flag.
        Intent output = getIntent();
        output.putExtra("music", new Gson().toJson(musicDetailBeen));
        output.putExtra("isTrim", isTrim);
        setResult(RESULT_OK, output);
        finish();
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        onBackPressed();
    }

    /** Back closes the trim panel, then the song list, then the screen. */
    @Override
    public void onBackPressed() {
        // Checked from the innermost view outwards, so each press closes only one layer.
        if (ll_trim_music.getVisibility() == View.VISIBLE) {
            closeTrim();
        } else if (rl_music_list.getVisibility() == View.VISIBLE) {
            rl_music_list.setVisibility(View.GONE);
            gv_album.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses through onClickPlay so the icon shows play again; the song does not restart by
        // itself on return.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            onClickPlay();
        }
        audioTrimmer.pause();
    }
}
