/*
 * Routes each home tile to its screen. Audio extraction and video cutting both open the cutter
 * screen with a different page flag, and collage and video edit both open the video list. Merging,
 * music cutting and My projects each have their own screen. Share, rate and more-apps buttons hand
 * off to other apps. Every handler only starts an activity and keeps no state, so the order of
 * clicks does not matter.
 */
package com.alvinix.king.activitys;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvinix.king.R;
import com.alvinix.king.utils.Constant;

/**
 * Home screen: one entry per job. Screens that finish a job come back here with "loadmyvideo"
 * set, and the user is taken on to My projects at the tab given by PAGER_TYPE.
 */
public class FirstLoadActivity extends AppCompatActivity {

    @BindView(R.id.ll_new_video)
    RelativeLayout ll_new_video;
    @BindView(R.id.rl_mp3_cutter)
    RelativeLayout rl_mp3_cutter;
    @BindView(R.id.iv_video_edit)
    ImageView iv_video_edit;
    @BindView(R.id.iv_new_video)
    ImageView iv_new_video;
    @BindView(R.id.iv_video_collage_convt)
    ImageView iv_video_collage_convt;
    @BindView(R.id.iv_video_mp3_convt)
    ImageView iv_video_mp3_convt;
    @BindView(R.id.iv_video_cut)
    ImageView iv_video_cut;
    @BindView(R.id.iv_video_marge)
    ImageView iv_video_marge;
    @BindView(R.id.iv_music_cut)
    ImageView iv_music_cut;
    @BindView(R.id.iv_my_lib)
    ImageView iv_my_lib;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.fl_adplaceholder)
    FrameLayout fl_adplaceholder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_load);
        ButterKnife.bind(this);

        // A screen that finished a job sends the user on to My projects, at that job's tab.
        if (getIntent().getBooleanExtra("loadmyvideo", false)) {
            // Opened on top of this screen, so going back from My projects returns here.
            Intent intent = new Intent(this, MyProjectVideoListActivity.class);
            // Forwards the tab index, or 0 when the extra is absent.
            intent.putExtra(Constant.PAGER_TYPE, getIntent().getIntExtra(Constant.PAGER_TYPE, 0));
            startActivity(intent);
        }
    }

    /**
     * The tile and its icon open the same screen; the other handlers that take several ids work
     * the same way.
     */
    @OnClick({R.id.ll_new_video, R.id.iv_new_video})
    public void onClickNewVideo() {
        startActivity(new Intent(this, MainActivity.class));
    }

    @OnClick({R.id.rl_mp3_cutter, R.id.iv_video_mp3_convt})
    public void onClickVideoMp3Convt() {
        // The cutter screen is shared, and PAGE_FLAG tells it which job to run, as PAGE_CUT_VIDEO
        // does below.
        startActivity(new Intent(this, CutterMainActivity.class).putExtra(Constant.PAGE_FLAG, Constant.PAGE_EXTRACT_AUDIO));
    }

    @OnClick({R.id.iv_video_collage_convt, R.id.rl_video_collage})
    public void onClickVideoCollage() {
        startActivity(new Intent(this, VideoListActivity.class));
    }

    @OnClick(R.id.iv_my_lib)
    public void onClickMyProject() {
        startActivity(new Intent(this, MyProjectVideoListActivity.class));
    }

    @OnClick(R.id.ll_video_edit)
    public void onClickVideoEdit() {
        // Same screen as the collage entry, differing only by the isVideoEdit extra.
        startActivity(new Intent(this, VideoListActivity.class).putExtra("isVideoEdit", true));
    }

    @OnClick(R.id.rl_video_cut)
    public void onClickVideoCutter() {
        startActivity(new Intent(this, CutterMainActivity.class).putExtra(Constant.PAGE_FLAG, Constant.PAGE_CUT_VIDEO));
    }

    @OnClick(R.id.ll_video_marge)
    public void onClickVideoMarge() {
        startActivity(new Intent(this, MargeVideoActivity.class));
    }

    @OnClick(R.id.ll_music_cut)
    public void onClickMusiCut() {
        // PAGE_CUT_AUDIO tells the album screen to run the music-cutting job.
        startActivity(new Intent(this, MusicAlbumActivity.class).putExtra(Constant.PAGE_FLAG, Constant.PAGE_CUT_AUDIO));
    }

    @OnClick(R.id.iv_share)
    public void onClcikShare() {
        // Sends plain text through the system chooser, with the app's name as the subject.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, Constant.TELL_YOUR_FRIEND_LINK);
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    @OnClick(R.id.iv_rateus)
    public void onClickRateus() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    @OnClick(R.id.iv_more)
    public void onClickMore() {
        // Opens MORE_APP_LINK in whichever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.MORE_APP_LINK)));
    }
}
