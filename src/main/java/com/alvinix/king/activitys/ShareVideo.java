/*
 * Shows a preview of a saved video or GIF whose path and kind arrive in the launching intent, and
 * lets the user open, share or leave it. onCreate loads the preview with Glide and attaches one
 * listener to a shared click animation. The two share controls set click_btn and start that
 * animation, and the listener's start callback reads click_btn to choose the kind of send. Home,
 * back and the system back key all go through LoadNextActivity, and isOpenHome decides which
 * extras FirstLoadActivity receives.
 */
package com.alvinix.king.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.alvinix.king.R;
import com.alvinix.king.dialog.AdsLoadDialog;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.widget.MyButton;

import java.io.File;

public class ShareVideo extends AppCompatActivity {

    @BindView(R.id.iv_video)
    ImageView iv_video;

    @BindView(R.id.fl_share)
    FrameLayout fl_share;

    @BindView(R.id.bt_whatup)
    MyButton bt_whatup;

    @BindView(R.id.iv_home)
    ImageView iv_home;

    @BindView(R.id.iv_play_btn)
    ImageView iv_play_btn;

    @BindView(R.id.fl_adplaceholder1)
    FrameLayout frameLayout;

    @BindView(R.id.fl_adplaceholder)
    FrameLayout fl_adplaceholder1;

    Context context;
    String video_path;
    Animation animation;

    /**
     * Set to 1 by onClickShare and to 2 by onClickWhatup just before each starts the animation, so
     * the listener knows which control fired. Only those two methods here start it, so the initial
     * 0 is never seen.
     */
    int click_btn = 0;
    AdsLoadDialog adsLoadDialog;
    boolean isVideo = false;
    private int cachedHeight;
    private boolean isFullscreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_video);
        ButterKnife.bind(this);
        context = this;
        adsLoadDialog = new AdsLoadDialog(context);
        video_path = getIntent().getStringExtra("video_Path");
        // A missing isVideo extra counts as a video, so the play overlay stays visible and tapping
        // the preview opens a viewer.
        isVideo = getIntent().getBooleanExtra("isVideo", true);
        animation = AnimationUtils.loadAnimation(ShareVideo.this, R.anim.btn_click_effect);
        Log.e("share file path..", "======>>>>" + video_path);

        // Allow file:// URIs to be passed to other apps
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // An empty VmPolicy replaces the current one and drops the file URI exposure
                // check, so the Uri.fromFile streams sent to other apps below don't throw on
                // Android N and later.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            } catch (Exception e) {

                e.printStackTrace();
            }
        }
        if (isVideo) {
            Glide.with(ShareVideo.this).load("file://" + video_path).into(iv_video);
        } else {
            Glide.with(ShareVideo.this).load("file://" + video_path).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv_video);
            iv_play_btn.setVisibility(View.GONE);
        }

        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Sharing fires when the click effect starts, not after it ends. For 1, a plain
                // chooser gets only the file; for 2, the share link is added as text and
                // setPackage limits it to one app. The MIME type is video/avi for videos and
                // image/gif otherwise.
                if (click_btn == 1) {
                    if (isVideo) {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("video/avi");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(video_path)));
                        startActivity(Intent.createChooser(share, "Share Video"));
                    } else {
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/gif");
                        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(video_path)));
                        startActivity(Intent.createChooser(share, "Share GIF"));
                    }

                } else {
                    if (isVideo) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/avi");
                        Uri videoURI = Uri.fromFile(new File(video_path));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, Constant.TELL_YOUR_FRIEND_LINK);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                        shareIntent.setPackage("com.whatsapp");
                        startActivity(Intent.createChooser(shareIntent, "Share Video"));
                    } else {

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("image/gif");
                        Uri videoURI = Uri.fromFile(new File(video_path));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, Constant.TELL_YOUR_FRIEND_LINK);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                        shareIntent.setPackage("com.whatsapp");
                        startActivity(Intent.createChooser(shareIntent, "Share GIF"));
                    }
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @OnClick(R.id.iv_video)
    public void onClickVideo() {
        // Only videos open an external viewer; tapping a GIF preview does nothing.
        if (isVideo) {
            Uri videoURI = Uri.fromFile(new File(video_path));
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(videoURI, "video/avi");
            startActivity(Intent.createChooser(intent, "Choose an application to open with:"));
        }
    }

    @OnClick(R.id.fl_share)
    public void onClickShare() {
        click_btn = 1;
        fl_share.startAnimation(animation);
    }

    @OnClick(R.id.bt_whatup)
    public void onClickWhatup() {
        click_btn = 2;
        bt_whatup.startAnimation(animation);
    }

    /**
     * Set by the home (true) and back (false) handlers before LoadNextActivity reads it.
     */
    boolean isOpenHome = false;

    @OnClick(R.id.iv_home)
    public void onClickHome() {
        isOpenHome = true;
        adsLoadDialog.showDialog();
        LoadNextActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful PICK_VIDEO result is only logged; the returned data is not used.
        if (resultCode == RESULT_OK) {
            if (requestCode == PICK_VIDEO) {
                Log.i("True..........", "data.getData()==>>" + data.getData());
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        isOpenHome = false;
        adsLoadDialog.showDialog();
        LoadNextActivity();
    }

    private final static int PICK_VIDEO = 1;

    public void LoadNextActivity() {
        // The shared image list is emptied first, so it holds no entries when the next screen
        // starts.
        MainActivity.al_images.clear();
        Intent intent = new Intent(ShareVideo.this, FirstLoadActivity.class);
        // Example: backing out of a GIF share sends loadmyvideo=true and PAGER_TYPE=6, backing out
        // of a video sends PAGER_TYPE=2, and home sends only loadmyvideo=false.
        if (isOpenHome) {
            intent.putExtra("loadmyvideo", false);
        } else {
            intent.putExtra("loadmyvideo", true);
            if (isVideo) {
                intent.putExtra(Constant.PAGER_TYPE, 2);
            } else {
                intent.putExtra(Constant.PAGER_TYPE, 6);
            }
        }
        // CLEAR_TOP reuses an existing FirstLoadActivity in the task and drops the activities
        // above it, and finish() removes this screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The dialog shown by the click handler is hidden here before the new activity starts.
        adsLoadDialog.hideDialog();
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the on-screen back control, returning to the
        // video list.
        onClickBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
