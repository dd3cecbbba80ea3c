/*
 * Builds a video collage with FFmpeg from an intent that carries a JSON layout, a collage frame
 * image, an optional music file and a play mode. onCreate reads the extras, loads the FFmpeg
 * binary and starts saveCollageByFfmpeg. That task shows a progress dialog, sets the progress
 * maximum and builds one of two filter_complex commands. In one, all clips play at once; in the
 * other, each clip starts after the ones before it. When the first FFmpeg pass succeeds with music
 * set, a second pass adds the music. afterCollageGenrate then removes intermediate files, lets the
 * user close the dialog and start looping playback, and registers the final file in MediaStore.
 */
package com.alvinix.king.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvinix.king.R;
import com.alvinix.king.dialog.AdsLoadDialog;
import com.alvinix.king.models.CollageListBeen;
import com.alvinix.king.models.VideoCollageBeen1;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyTextView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

/**
 * Fields are shared between the FFmpeg callbacks, the background task and the dialog.
 * saveCollageByFfmpeg must create the dialog views before any FFmpeg callback touches them.
 */
public class VideocollageMakerActivity extends AppCompatActivity {
    String TAG = "Sample Video maker";
    @BindView(R.id.videoView)
    VideoView videoView;
    Context context;

    boolean isOpenHome;
    AdsLoadDialog adsLoadDialog;
    /**
     * Parsed from the JSON extra. Entry 0 of ratiodetailBeens1 supplies clip URLs, durations,
     * scale sizes and crop offsets. Entry selectratio supplies the tile width, height and overlay
     * margins.
     */
    VideoCollageBeen1.CollageRatioListBeen1 collageListBeen;
    CollageListBeen Crop_x = new CollageListBeen();

    /**
     * Final output that is played and registered. It equals createFilePath when there is no music,
     * and the music pass's output otherwise.
     */
    String vidoepath; //Video output path

    ProgressDialog dialog;

    ProgressBar pb_load;

    MyTextView dialog_title;
    Dialog saveVideoDiaog;

    String videopathone;
    String videopaththree;
    String collagePath;
    /**
     * Output of the first FFmpeg pass. When music is added it becomes an intermediate file that
     * afterCollageGenrate deletes.
     */
    String createFilePath;
    String collageImgpath;
    /**
     * The background input is scaled to 540 wide by this height, and it also selects
     * videoScaleWidth and videoScaleheight in onCreate.
     */
    int image_scale_height = 540;
    int selectratio = 0;
    int videoScaleheight = 500;
    int videoScaleWidth = 500;
    /**
     * Maximum for pb_load. It is set in doInBackground before any command runs, and onStart of
     * each pass applies it.
     */
    int msec;
    /**
     * Sum of all clip durations in seconds. It is used as the length of the looped background in
     * sequential mode.
     */
    int totalTime = 0;
    int v1 = 0, v2 = 0, v3 = 0, v4 = 0;
    /**
     * isVideoDelete is true only after a successful first pass with music, which marks
     * createFilePath for deletion. isTrim comes from the intent and also allows deleting the music
     * file.
     */
    boolean isVideoDelete = false, isTrim = false;
    /**
     * A null value means no music pass runs and the first pass's output is final.
     */
    String musicpath;

    ImageView iv_close_dialog;
    private FFmpeg ffmpeg;
    /**
     * True (the default) makes all clips play together through createCmd2. False plays them one
     * after another through createOneByOneCmd1.
     */
    boolean isplayall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videocollage_maker);
        ButterKnife.bind(this);
        context = this;
        adsLoadDialog = new AdsLoadDialog(VideocollageMakerActivity.this);
        try {
            String collageListBeen1 = getIntent().getStringExtra("collageListBeen");
            musicpath = getIntent().getStringExtra("musicpath");
            image_scale_height = getIntent().getIntExtra("image_scale_height", 540);
            selectratio = getIntent().getIntExtra("selectratiopos", 0);
            isplayall = getIntent().getBooleanExtra("isplayall", true);
            Log.e("musicpath", "======>>>>" + musicpath);

            // Worked values: a height of 300 gives 270x270, 540 gives 500x536, and 450 gives
            // 500x500. Exactly 400 or 500 falls to the 500x500 branch.
            if (image_scale_height < 400) {
                videoScaleWidth = 270;
                videoScaleheight = 270;
            } else if (image_scale_height > 500) {
                videoScaleheight = 536;
                videoScaleWidth = 500;
            } else {
                videoScaleWidth = 500;
                videoScaleheight = 500;
            }
            Log.e("selectratio", "====>>>>" + selectratio);
            Gson gson = new Gson();
            // Gson needs the TypeToken to deserialize the extra into the nested
            // CollageRatioListBeen1 type.
            collageListBeen = gson.fromJson(collageListBeen1, new TypeToken<VideoCollageBeen1.CollageRatioListBeen1>() {
            }.getType());
            collagePath = getIntent().getStringExtra("collagePath");
            isTrim = getIntent().getBooleanExtra("isTrim", false);
            Log.e("collagePath", "====>>>>" + collagePath);

            // This must run before the task starts, because both exec methods call ffmpeg.execute
            // on the field it assigns.
            loadFFMpegBinary();

            videopathone = "/storage/emulated/0/MYMP3CUTTER/Cut_Video/My_cut_video.mp4";
            videopaththree = "/storage/emulated/0/MYMP3CUTTER/Cut_Video/My_cut_video1.mp4";
            // Any exception while reading the extras or parsing is only printed, so the task may
            // not start and the activity stays open without a dialog.
            new saveCollageByFfmpeg().execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Play-all command. Every clip is scaled, cropped and overlaid on the scaled background at its
     * margin, with the frame image on top. Audio is dropped, and the result goes to a new numbered
     * file.
     */
    private void createCmd2() {

        File file = new File(Environment.getExternalStorageDirectory() + Constant.APP_VIDEO_COLLAGE_FOLDER);
        if (!file.exists())
            file.mkdirs();
        File dest = new File(file, Constant.VIDEO_COLLAGE_NAME + Constant.VIDEO_EXTN);

        // Picks the first unused name: base name plus extension, then the base name with 1, 2, and
        // so on inserted before the extension. Existing collages are never overwritten.
        int fileNo = 0;
        while (dest.exists()) {
            fileNo++;
            dest = new File(file, Constant.VIDEO_COLLAGE_NAME + fileNo + Constant.VIDEO_EXTN);
        }
        Log.d(TAG, "createCmd2: " + dest.getAbsolutePath());
        createFilePath = dest.getAbsolutePath();
        ArrayList<String> cmdDynamic = new ArrayList<>();
        StringBuilder scaleValue = new StringBuilder();

        cmdDynamic.add("-i");
        cmdDynamic.add(Constant.VIDEO_COLLAGE_BG);
        Log.e("collageListBeen.imageurl", "======>>>>>" + collageListBeen.imageurl);
        // Input order matters for the stream labels below: input 0 is the background, inputs 1 to
        // SqureNum are the clips, and input SqureNum+1 is the frame image. With SqureNum 2 that is
        // bg, clip0, clip1, image.
        for (int b = 0; b < collageListBeen.SqureNum + 1; b++) {
            if (b == collageListBeen.SqureNum) {
                cmdDynamic.add("-i");
                cmdDynamic.add(collageListBeen.imageurl);
                collageImgpath = collageListBeen.imageurl;
            } else {
                cmdDynamic.add("-i");
                cmdDynamic.add(collageListBeen.ratiodetailBeens1.get(0).detailBeens.get(b).videourl);
            }
        }

        cmdDynamic.add("-filter_complex");
        // The background is labelled [base] so the overlay chain can start from it.
        scaleValue.append("[" + 0 + ":" + "v" + "]" + "scale=" + "540:" + image_scale_height + "[base];");
        for (int b = 0; b < collageListBeen.SqureNum + 1; b++) {

            if (b == collageListBeen.SqureNum) {
                // scale=-1:-1 keeps the frame image's own size, so it has to match the 540-wide
                // canvas to line up at 0:0.
                scaleValue.append("[" + (b + 1) + ":" + "v" + "]" + "scale=" + "-1" + ":" + "-1" + "[" + (b + 1) + "];");
            } else {
                int videoview_w = collageListBeen.ratiodetailBeens1.get(0).detailBeens.get(b).Videoscale_W;
                int videoview_h = collageListBeen.ratiodetailBeens1.get(0).detailBeens.get(b).Videoscale_H;
                int crop_x = collageListBeen.ratiodetailBeens1.get(0).detailBeens.get(b).crop_X;
                int crop_y = collageListBeen.ratiodetailBeens1.get(0).detailBeens.get(b).crop_Y;

                // The scale size and crop offsets come from layout entry 0, while the crop width
                // and height come from entry selectratio. Each processed clip is labelled with its
                // input number, such as [1] or [2].
                scaleValue.append("[" + (b + 1) + ":" + "v" + "]" + "scale=" + videoview_w + ":" + videoview_h + "," + "crop=" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).width + ":" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).height + ":" + crop_x + ":" + crop_y + "[" + (b + 1) + "];");
            }
        }

        // Chains overlays. With SqureNum 2 this gives
        // [base][1]overlay=l0:t0[o0];[o0][2]overlay=l1:t1[o1];[o1][3]overlay=0:0, so each clip
        // lands on the previous result.
        String Overlay = "[base]";
        for (int b = 0; b < collageListBeen.SqureNum + 1; b++) {
            if (b == collageListBeen.SqureNum) {
                // The last overlay has no output label, so FFmpeg takes it as the graph's output
                // stream.
                scaleValue.append(Overlay + "[" + (b + 1) + "]" + "overlay=" + "0:" + 0);
            } else {
                scaleValue.append(Overlay + "[" + (b + 1) + "]" + "overlay=" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).leftMarg + ":" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).topMarg + "[o" + b + "];");
                Overlay = "[o" + b + "]";
            }
        }
        cmdDynamic.add(scaleValue.toString());
        // -an writes no audio; any music is added by the second pass.
        cmdDynamic.add("-an");
        cmdDynamic.add(createFilePath);
        vidoepath = createFilePath;
        Log.e("daynamic cmd", "========>>>>>>" + cmdDynamic.toString());
        String[] command = new String[cmdDynamic.size()];
        command = cmdDynamic.toArray(command);
        Log.e("daynamic cmd11111", "========>>>>>>" + command[0]);
        execFFmpegBinary(command);
    }

    /**
     * Sequential command. The background image loops for the summed clip length, and each clip is
     * delayed by the total duration of the clips before it. The output is encoded as H.264 in
     * yuv420p.
     */
    private void createOneByOneCmd1() {

        File file = new File(Environment.getExternalStorageDirectory() + Constant.APP_VIDEO_COLLAGE_FOLDER);
        if (!file.exists())
            file.mkdirs();
        File dest = new File(file, Constant.VIDEO_COLLAGE_NAME + Constant.VIDEO_EXTN);

        int fileNo = 0;
        while (dest.exists()) {
            fileNo++;
            dest = new File(file, Constant.VIDEO_COLLAGE_NAME + fileNo + Constant.VIDEO_EXTN);
        }
        Log.d(TAG, "startTrim: dest: " + dest.getAbsolutePath());
        createFilePath = dest.getAbsolutePath();
        // Reset before summing, so a second call does not add to an old total.
        totalTime = 0;
        for (int i = 0; i < collageListBeen.ratiodetailBeens1.get(0).detailBeens.size(); i++) {
            // videoDuration is "mm:ss": "00:15" gives 15 and "01:30" gives 90.
            int time = Utils.getSeconds(collageListBeen.ratiodetailBeens1.get(0).detailBeens.get(i).videoDuration);
            totalTime = totalTime + time;
        }
        Log.e("totalTime", "=" + totalTime);
        ArrayList<String> cmdDynamic = new ArrayList<>();
        StringBuilder scaleValue = new StringBuilder();

        // -loop 1 with -t repeats the background image input for totalTime seconds, which sets the
        // length of the whole video. For clips of 00:10, 00:05 and 00:08 that is 23 seconds.
        cmdDynamic.add("-loop");
        cmdDynamic.add("1");
        cmdDynamic.add("-t");
        cmdDynamic.add("" + totalTime);
        cmdDynamic.add("-i");
        cmdDynamic.add(Constant.VIDEO_COLLAGE_BG);
        Log.e("collageListBeen.imageurl", "======>>>>>" + collageListBeen.imageurl);
        for (int b = 0; b < collageListBeen.SqureNum + 1; b++) {
            if (b == collageListBeen.SqureNum) {
                cmdDynamic.add("-i");
                cmdDynamic.add(collageListBeen.imageurl);
                collageImgpath = collageListBeen.imageurl;
            } else {
                cmdDynamic.add("-i");
                cmdDynamic.add(collageListBeen.ratiodetailBeens1.get(0).detailBeens.get(b).videourl);
            }
        }

        cmdDynamic.add("-filter_complex");
        scaleValue.append("[" + 0 + ":" + "v" + "]" + "scale=" + "540:" + image_scale_height + "[base];");
        // Each clip starts after the previous ones have played
        int setPtsTime = 0;
        // For the durations 10, 5 and 8, setPtsTime becomes 0 for clip 0, 10 for clip 1 and 15 for
        // clip 2, because each later clip adds the previous clip's length.
        for (int b = 0; b < collageListBeen.SqureNum + 1; b++) {

            if (b == collageListBeen.SqureNum) {
                scaleValue.append("[" + (b + 1) + ":" + "v" + "]" + "scale=" + "-1" + ":" + "-1" + "[" + (b + 1) + "];");
            } else if (b == 0) {
                // A tile taller than videoScaleheight is scaled to the tile's own height instead.
                // This first-clip branch adds no setpts or fps. A crop without x:y is centred by
                // FFmpeg.
                if (collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).height > videoScaleheight) {
                    scaleValue.append("[" + (b + 1) + ":" + "v" + "]" + "scale=" + videoScaleWidth + ":" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).height + "," + "crop=" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).width + ":" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).height + "[" + (b + 1) + "];");
                } else {
                    scaleValue.append("[" + (b + 1) + ":" + "v" + "]" + "scale=" + videoScaleWidth + ":" + videoScaleheight + "," + "crop=" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).width + ":" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).height + ",setpts=" + "'if(eq(N,0),PTS,PTS+" + setPtsTime + "/TB)',fps=" + Constant.FRAME_PER_SEC + "[" + (b + 1) + "];");
                }
            } else {
                // Adds the previous clip's duration, so clip b starts when clip b-1 ends.
                int time = Utils.getSeconds(collageListBeen.ratiodetailBeens1.get(0).detailBeens.get(b - 1).videoDuration);
                setPtsTime = setPtsTime + time;
                if (collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).height > videoScaleheight) {
                    // if(eq(N,0),PTS,PTS+X/TB) keeps the first frame's timestamp and shifts every
                    // later frame by X seconds. The fps filter then fills the gap, so the clip
                    // stays hidden until its turn.
                    scaleValue.append("[" + (b + 1) + ":" + "v" + "]" + "scale=" + videoScaleWidth + ":" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).height + "," + "crop=" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).width + ":" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).height + ",setpts=" + "'if(eq(N,0),PTS,PTS+" + setPtsTime + "/TB)',fps=" + Constant.FRAME_PER_SEC + "[" + (b + 1) + "];");
                } else {
                    scaleValue.append("[" + (b + 1) + ":" + "v" + "]" + "scale=" + videoScaleWidth + ":" + videoScaleheight + "," + "crop=" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).width + ":" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).height + ",setpts=" + "'if(eq(N,0),PTS,PTS+" + setPtsTime + "/TB)',fps=" + Constant.FRAME_PER_SEC + "[" + (b + 1) + "];");
                }
            }
        }

        String Overlay = "[base]";
        for (int b = 0; b < collageListBeen.SqureNum + 1; b++) {
            if (b == collageListBeen.SqureNum) {
                scaleValue.append(Overlay + "[" + (b + 1) + "]" + "overlay=" + "0:" + 0);
            } else {
                scaleValue.append(Overlay + "[" + (b + 1) + "]" + "overlay=" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).leftMarg + ":" + collageListBeen.ratiodetailBeens1.get(selectratio).detailBeens.get(b).topMarg + "[o" + b + "];");
                Overlay = "[o" + b + "]";
            }
        }
        cmdDynamic.add(scaleValue.toString());
        // Re-encodes with libx264 in yuv420p, a pixel format most players accept.
        cmdDynamic.add("-c:v");
        cmdDynamic.add("libx264");
        cmdDynamic.add("-pix_fmt");
        cmdDynamic.add("yuv420p");
        cmdDynamic.add(createFilePath);
        vidoepath = createFilePath;
        Log.e("daynamic cmd", "========>>>>>>" + cmdDynamic.toString());
        String[] command = new String[cmdDynamic.size()];
        command = cmdDynamic.toArray(command);
        Log.e("daynamic cmd11111", "========>>>>>>" + command[0]);
        execFFmpegBinary(command);
    }

    /**
     * Second pass. It muxes the first pass's video at createFilePath with the music into another
     * new numbered file.
     */
    private void createVideoWithMusic() {
        File file = new File(Environment.getExternalStorageDirectory() + Constant.APP_VIDEO_COLLAGE_FOLDER);
        if (!file.exists())
            file.mkdirs();

        File dest = new File(file, Constant.VIDEO_COLLAGE_NAME + Constant.VIDEO_EXTN);

        int fileNo = 0;
        while (dest.exists()) {
            fileNo++;
            dest = new File(file, Constant.VIDEO_COLLAGE_NAME + fileNo + Constant.VIDEO_EXTN);
        }

        // Only vidoepath moves to the new file; createFilePath still names the silent intermediate
        // that afterCollageGenrate deletes.
        vidoepath = dest.getAbsolutePath();

        // -stream_loop -1 repeats the music input without end, and -shortest then cuts the audio at
        // the video's end. -c:v copy keeps the video stream without re-encoding.
        String[] command = new String[]{"-i", createFilePath, "-stream_loop", "-1", "-i", musicpath, "-map", "0:v", "-map", "1:a", "-c:v", "copy", "-c:a", "aac", "-b:a", "256k", "-shortest", dest.getAbsolutePath()};
        // Uses the second handler, whose success goes straight to afterCollageGenrate instead of
        // starting another music pass.
        execFFmpegBinary1(command);
    }


    @OnClick(R.id.tv_save)
    public void onClickSave() {
        executeCutVideoCommand(videopathone, videopaththree);
    }

    /**
     * Pauses playback, then shows the ad dialog while moving to FirstLoadActivity. The system back
     * button comes here too.
     */
    @OnClick(R.id.iv_back)
    public void onClickBack() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        isOpenHome = false;
        adsLoadDialog.showDialog();
        LoadNextActivity();
    }

    /**
     * Opens FirstLoadActivity with loadmyvideo set and page type 0, then finishes this screen so
     * it is not kept on the back stack.
     */
    public void LoadNextActivity() {
        Intent nextScreen = new Intent(VideocollageMakerActivity.this, FirstLoadActivity.class);
        nextScreen.putExtra("loadmyvideo", true);
        nextScreen.putExtra(Constant.PAGER_TYPE, 0);
        // FLAG_ACTIVITY_CLEAR_TOP reuses an existing FirstLoadActivity in the task and removes the
        // activities above it.
        nextScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nextScreen);
        adsLoadDialog.hideDialog();
        finish();
    }

    /* Ffmpeg methods*/
    private void executeCutVideoCommand(String startMs, String endMs) {

        Log.e("111111111", "===========>>>>>>");
        String[] complexCommand = {"-i", "/storage/emulated/0/Snapcial Video Maker/Snapcial Videos/Movie_Video34.mp4", "-filter_complex", "[0:v]scale=-1:304", "-an", "/storage/emulated/0/Movies/demooo2.mp4"};
        Log.e("cmddddd", "=====>>>>" + Arrays.toString(complexCommand));
        execFFmpegBinary(complexCommand);
    }

    /**
     * Runs a first-pass command. ffmpeg.execute reports through the handler, which updates the
     * dialog and chains to the music pass or to finishing.
     */
    private void execFFmpegBinary(final String[] command) {
        try {
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {

                @Override
                public void onFailure(String s) {
                    Log.d(TAG, "FAILED with output : " + s);

                    // On failure the dialog is closed, so the user gets the toast and no preview.
                    saveVideoDiaog.dismiss();
                    Toast.makeText(context,
                            "Video not merge.Please Add Same Formate Videos",
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String s) {
                    Log.d(TAG, "SUCCESS with output : " + s);
                    // With music, the silent output is marked for deletion and the music pass
                    // starts.
                    if (musicpath != null) {
                        isVideoDelete = true;
                        createVideoWithMusic();
                    } else {
                        // Without music, the first output is final and is loaded into the
                        // VideoView right away.
                        isVideoDelete = false;
                        videoView.setVisibility(View.VISIBLE);
                        videoView.setVideoPath(vidoepath);
                        afterCollageGenrate();
                    }


                }

                @Override
                public void onProgress(String s) {
                    Log.d(TAG, "progress : " + s);

                    // Turn the "time=" value of the ffmpeg output into milliseconds
                    int startIndex = s.indexOf("time=");
                    // Progress lines carry "time=HH:MM:SS.xx bitrate", and the text between the
                    // two markers is the elapsed encode time.
                    int endIndex = s.indexOf(" bitrate");
                    if (startIndex != -1 && endIndex != -1) {
                        String out = s.substring(startIndex + 5, endIndex);
                        if (out != "") {
                            try {
                                // The time is parsed as a time of day on 1970-01-01 in UTC, so
                                // getTime returns the elapsed milliseconds. That is the scale the
                                // bar uses against msec.
                                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date date = f.parse("1970-01-01 " + out);
                                pb_load.setProgress((int) date.getTime());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onStart() {
                    Log.d(TAG, "Started command : ffmpeg " + command);
                    // Sets the bar's maximum from msec, which doInBackground computed before the
                    // command was built.
                    pb_load.setMax(msec);
                }

                @Override
                public void onFinish() {
                    Log.d(TAG, "Finished command : ffmpeg " + command);
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
            Log.e("FFmpegCommandAlreadyRunningException", "=====>>>>" + e.getMessage());
        }
    }

    /**
     * Music pass handler. It matches the first one, except that onStart retitles the dialog and
     * success always finishes the collage.
     */
    private void execFFmpegBinary1(final String[] command) {
        try {
            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {

                @Override
                public void onFailure(String s) {
                    Log.d(TAG, "FAILED with output : " + s);

                    saveVideoDiaog.dismiss();
                    Toast.makeText(context,
                            "Video not merge.Please Add Same Formate Videos",
                            Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(String s) {

                    Log.d(TAG, "with music SUCCESS with output : " + s);
                    videoView.setVisibility(View.VISIBLE);
                    videoView.setVideoPath(vidoepath);
                    afterCollageGenrate();

                }

                @Override
                public void onProgress(String s) {
                    Log.d(TAG, "progress : " + s);

                    int startIndex = s.indexOf("time=");
                    int endIndex = s.indexOf(" bitrate");
                    if (startIndex != -1 && endIndex != -1) {
                        String out = s.substring(startIndex + 5, endIndex);
                        if (out != "") {
                            try {
                                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                                Date date = f.parse("1970-01-01 " + out);
                                pb_load.setProgress((int) date.getTime());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }

                @Override
                public void onStart() {
                    Log.d(TAG, "Started command : ffmpeg " + command);
                    // The bar is reset to 0 because it is still full from the first pass.
                    dialog_title.setText("Add Music in Your collage");
                    pb_load.setProgress(0);
                    pb_load.setMax(msec);
                }

                @Override
                public void onFinish() {
                    Log.d(TAG, "Finished command : ffmpeg " + command);
                }
            });
        } catch (FFmpegCommandAlreadyRunningException e) {
        }
    }

    /**
     * Finishes a successful collage. It removes intermediate files, turns the progress dialog into
     * a closable preview, and adds the output to MediaStore so galleries can find it.
     */
    public void afterCollageGenrate() {
        File file = new File(createFilePath);
        // Both are full paths; musicpath is null when the collage has no music.
        File collage_file = new File(collageImgpath);
        File trimAudio_file = musicpath != null ? new File(musicpath) : null;

        // The silent first-pass file is deleted only when a music version replaced it.
        if (isVideoDelete) {
            if (file.exists()) {
                file.delete();
                Log.e("isVideoDelete", "=====>>>>>");
            }

            if (isTrim) {
                // trimAudio_file cannot be null here, because isVideoDelete is set only on the
                // branch where musicpath is not null.
                trimAudio_file.delete();
                Log.e("isTrim", "=====>>>>> yes");
            }
        }

        // The frame image is deleted on every successful finish, with or without music.
        if (collage_file.exists()) {
            collage_file.delete();
            Log.e("Collage_file", "=====>>>>>delete");
        }
        pb_load.setVisibility(View.GONE);
        iv_close_dialog.setVisibility(View.VISIBLE);

        // Playback loops once the video is prepared.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {

                mp.setLooping(true);
            }
        });

        // Closing the dialog is the only way to dismiss it after success. It also starts the
        // preview.
        iv_close_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveVideoDiaog.dismiss();

                videoView.start();
            }
        });

        // Registers vidoepath with its title, MIME type and a duration taken from
        // Utils.getDuration.
        ContentValues content = new ContentValues(3);
        content.put(MediaStore.Video.VideoColumns.TITLE, "movie_video_audio2");
        content.put(MediaStore.Video.VideoColumns.MIME_TYPE, "video/*");
        content.put(MediaStore.Video.VideoColumns.DATA, vidoepath);
        int file_duration = Utils.getDuration(context, vidoepath);
        content.put(MediaStore.Video.VideoColumns.DURATION, file_duration);
        Uri newUri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content);
        // The scan broadcast asks the media scanner to refresh the newly inserted entry.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri));

    }

    /**
     * Gets the FFmpeg singleton once and asks it to load its binary. If the device is unsupported,
     * a dialog closes the activity.
     */
    private void loadFFMpegBinary() {
        try {
            // The instance is created only when the field is still null, so repeated calls reuse
            // it.
            if (ffmpeg == null) {
                Log.d(TAG, "ffmpeg : era nulo");
                ffmpeg = FFmpeg.getInstance(this);
            }
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {

                @Override
                public void onFailure() {
                    // A failed binary load shows the same blocking dialog as an unsupported
                    // device.
                    showUnsupportedExceptionDialog();
                }

                @Override
                public void onSuccess() {
                    Log.d(TAG, "ffmpeg : correct Loaded");
                }
            });
        } catch (FFmpegNotSupportedException e) {
            showUnsupportedExceptionDialog();
        } catch (Exception e) {
            Log.d(TAG, "EXception no controlada : " + e);
        }
    }

    /**
     * Shows a dialog that cannot be cancelled; its OK button finishes the activity.
     */
    private void showUnsupportedExceptionDialog() {
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Not Supported")
                .setMessage("Device Not Supported")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                VideocollageMakerActivity.this.finish();
                            }
                        }).create().show();

    }

    @Override
    public void onBackPressed() {
        // Routes the system back button through onClickBack, so leaving always goes through
        // LoadNextActivity.
        onClickBack();
    }

    /**
     * Prepares the progress dialog and the FFmpeg command off the main thread. It picks the
     * command by isplayall.
     */
    private class saveCollageByFfmpeg extends AsyncTask<Void, Void, Void> {

        /**
         * The constructor runs where the task is created (onCreate), so the dialog and its views
         * exist before onPreExecute shows them.
         */
        public saveCollageByFfmpeg() {
            saveVideoDiaog = new Dialog(context);
            saveVideoDiaog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            saveVideoDiaog.setContentView(R.layout.dialog_save_video);
            saveVideoDiaog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            iv_close_dialog = saveVideoDiaog.findViewById(R.id.iv_close_dialog);

            dialog_title = saveVideoDiaog.findViewById(R.id.tv_title);
            dialog_title.setText("Save Your collage");

            pb_load = saveVideoDiaog.findViewById(R.id.pb_load);
            pb_load.setIndeterminate(false);
            // The dialog cannot be cancelled or closed by touch, so it stays up until a failure
            // dismisses it or the close button appears after success.
            saveVideoDiaog.setCancelable(false);
            saveVideoDiaog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics displaymetrics = new DisplayMetrics();
            display.getMetrics(displaymetrics);
            // Makes the dialog as wide as the screen with height fitting its content.
            saveVideoDiaog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            saveVideoDiaog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            int longest = 0;
            // In play-all mode the clips run at the same time, so the progress maximum is the
            // length of the longest clip's file.
            if (isplayall) {
                // In play-all mode the progress maximum is the length of the longest clip.
                msec = 0;
                for (int i = 0; i < collageListBeen.ratiodetailBeens1.get(0).detailBeens.size(); i++) {
                    int time = Utils.getSeconds(collageListBeen.ratiodetailBeens1.get(0).detailBeens.get(i).videoDuration);
                    // A strict greater-than keeps the earliest clip on ties: for durations 10, 25
                    // and 25, longest ends at index 1.
                    if (time > Utils.getSeconds(collageListBeen.ratiodetailBeens1.get(0).detailBeens.get(longest).videoDuration)) {
                        longest = i;
                    }
                }
                // Measures the selected clip's file with Utils.getDuration; the mm:ss text is used
                // only to choose the clip.
                msec = Utils.getDuration(context, collageListBeen.ratiodetailBeens1.get(0).detailBeens.get(longest).videourl);
                createCmd2();
            } else {
                msec = 0;
                // In sequential mode the clips play one after another, so the progress maximum is
                // the sum of every clip's measured duration.
                for (int i = 0; i < collageListBeen.ratiodetailBeens1.get(0).detailBeens.size(); i++) {
                    msec = msec + Utils.getDuration(context, collageListBeen.ratiodetailBeens1.get(0).detailBeens.get(i).videourl);
                }

                // Builds and starts the sequential command; its callbacks later update the dialog
                // created above.
                createOneByOneCmd1();
            }
            return null;

        }
    }

}
