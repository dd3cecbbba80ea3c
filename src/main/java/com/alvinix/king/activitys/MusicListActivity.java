/*
 * A standalone music picker screen whose controls all act on musicDetailBeen, the chosen song.
 * Play toggles a MediaPlayer, apply returns the song as JSON, trim opens MusicEditActivity, and
 * back closes the screen. When nothing is chosen, play and trim show Constant.MUSIC_ERRO and apply
 * shows its own message.
 */
package com.alvinix.king.activitys;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvinix.king.R;
import com.alvinix.king.models.MusicDetailBeen;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.widget.MyButton;
import com.alvinix.king.widget.MyTextView;
import com.google.gson.Gson;

/**
 * The music picker as a screen of its own, with MusicListFragment's controls: play, apply, trim
 * and back. Its list has no adapter that can report a tap to a screen, so no song gets chosen and
 * the controls ask for one.
 */
public class MusicListActivity extends AppCompatActivity {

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
     * The selected song. Every button handler checks it for null before using it.
     */
    MusicDetailBeen musicDetailBeen;
    MediaPlayer mediaPlayer;
    /**
     * Despite its name, ispause is true while music plays. A tap with it set pauses the player and
     * shows the play icon.
     */
    boolean ispause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_list);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_play)
    public void onClickPlay() {
        if (musicDetailBeen != null) {
            if (ispause) {
                iv_play.setImageResource(R.drawable.ic_white_play);
                ispause = false;
                mediaPlayer.pause();
            } else {
                iv_play.setImageResource(R.drawable.ic_pause);
                ispause = true;
                mediaPlayer.start();
            }
        } else {
            Toast.makeText(this, "" + Constant.MUSIC_ERRO, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.bt_apply)
    public void onClickApply() {
        if (musicDetailBeen != null) {
            // The launching intent is reused as the result, so the caller gets its own extras back
            // along with "music".
            Intent output = getIntent();
            // The song is sent as Gson JSON, which the caller parses back into MusicDetailBeen.
            output.putExtra("music", new Gson().toJson(musicDetailBeen));
            setResult(RESULT_OK, output);
            finish();
        } else {
            Toast.makeText(this, "please Select Music", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.bt_trim)
    public void onclickTrim() {
        if (musicDetailBeen != null) {
            Intent intent = new Intent(this, MusicEditActivity.class);
            intent.putExtra("file_path", musicDetailBeen.musicPath);
            intent.putExtra("name", musicDetailBeen.title);
            // The "add_music" flag sends MusicEditActivity down its editor path, so it returns the
            // trimmed file's path instead of saving to the cutter folder.
            intent.putExtra(Constant.PAGE_FLAG, "add_music");
            startActivityForResult(intent, 201);
        } else {
            Toast.makeText(this, "" + Constant.MUSIC_ERRO, Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.iv_back)
    public void onclickBack() {
        finish();
    }
}
