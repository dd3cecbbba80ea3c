/*
 * Lists the audio files that the media store indexes under Constant.AUDIO_PATH and lets the user
 * play one or set it as a ringtone. onCreateView builds the list with getAudio and gives a
 * MyProjectMusicListAdapter an onMyMusicClick callback. A music tap opens playExtractAudio, and a
 * ringtone tap opens openSetRingtone once the app may write system settings. Without that
 * permission the path is kept in ringtonePath and the system settings page is opened, and
 * onActivityResult reopens the ringtone dialog with that path if permission was granted. Picking a
 * contact starts ChooseContactActivity, whose result is only logged.
 */
package com.alvinix.king.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.activitys.ChooseContactActivity;
import com.alvinix.king.adapter.MyProjectMusicListAdapter;
import com.alvinix.king.interfaces.onMyMusicClick;
import com.alvinix.king.models.MusicDetailBeen;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyButton;
import com.alvinix.king.widget.MyTextView;
import com.alvinix.king.widget.VisualizerView;

import java.util.ArrayList;

public class MyVideoToMp3Fragment extends Fragment {

    /**
     * Bound in onCreateView by ButterKnife.bind and null before it.
     */
    @BindView(R.id.rv_video_mp3)
    RecyclerView rv_video_mp3;

    @BindView(R.id.tv_no_video)
    MyTextView tv_no_video;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    Context context;

    private String mParam1;
    private String mParam2;

    /**
     * Audio rows from getAudio, read once per view creation.
     */
    ArrayList<MusicDetailBeen> musicList;

    private OnFragmentInteractionListener mListener;

    /**
     * Built in onCreateView after context is set, because both callbacks use context.
     */
    onMyMusicClick myMusicClick;
    /**
     * Path waiting on the write-settings permission, read back in onActivityResult after the user
     * returns from the settings page.
     */
    String ringtonePath;
    /**
     * Distinct request codes let onActivityResult tell the contact picker's result from the
     * settings page's result.
     */
    int REQUEST_CODE_CHOOSE_CONTACT = 1;
    int REQUEST_CODE_OPEN_SETTING = 300;

    public MyVideoToMp3Fragment() {
        // Required empty public constructor
    }

    public static MyVideoToMp3Fragment newInstance(String param1, String param2) {
        MyVideoToMp3Fragment fragment = new MyVideoToMp3Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_video_to_mp3, container, false);
        ButterKnife.bind(this, view);

        context = getActivity();

        // A RecyclerView lays out nothing without a layout manager, so one is set before any
        // adapter is attached.
        rv_video_mp3.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        musicList = getAudio();

        myMusicClick = new onMyMusicClick() {
            @Override
            public void onMusicClick(String musicPath) {
                playExtractAudio(musicPath);
            }

            @Override
            public void onRingToneClick(String filePath) {
                boolean permission;
                // Settings.System.canWrite exists only from API 23, hence the version check.
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    permission = Settings.System.canWrite(context);
                }
                else {
                    // Below API 23 that access is granted at install.
                    permission = true;
                }
                Log.e("permission","====>>>"+permission);
                if (permission) {
                    openSetRingtone(filePath);
                }
                else {
                    // Saved before leaving for the settings page, because the path is not carried
                    // in the intent.
                    ringtonePath = filePath;
                    if (android.os.Build.VERSION.SDK_INT >= 23) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        // The package: data URI opens the write-settings page for this app itself.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        // Called on the fragment so the result comes back to this fragment's
                        // onActivityResult.
                        startActivityForResult(intent, REQUEST_CODE_OPEN_SETTING);
                    }
                }
            }
        };

        if (musicList.size() > 0) {
            // Only a non-empty list gets an adapter; an empty one hides the list and shows
            // tv_no_video.
            MyProjectMusicListAdapter myProjectMusicListAdapter = new MyProjectMusicListAdapter(context, musicList,myMusicClick);
            rv_video_mp3.setAdapter(myProjectMusicListAdapter);
        } else {
            rv_video_mp3.setVisibility(View.GONE);
            tv_no_video.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Shows a dialog with three actions for the file: close, set it as the default ringtone
     * through Utils.setRingTone, or pick a contact for it.
     */
    private void openSetRingtone(final String path) {
        final Dialog ringtonedialog = new Dialog(context);
        ringtonedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ringtonedialog.setCancelable(true);
        ringtonedialog.setContentView(R.layout.dialog_ringtoneset);

        ImageView iv_close = ringtonedialog.findViewById(R.id.iv_close);
        MyButton bt_default = ringtonedialog.findViewById(R.id.bt_default);
        MyButton bt_contact = ringtonedialog.findViewById(R.id.bt_contact);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ringtonedialog.dismiss();
            }
        });
        bt_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ringtonedialog.dismiss();
                Utils.setRingTone(context, path);
            }
        });
        bt_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ringtonedialog.dismiss();
                    Uri uri = Uri.parse(path);
                    // The file path becomes the intent's data URI, and setClass makes the intent
                    // explicit, so ChooseContactActivity is the one started whatever the action
                    // string says.
                    Intent intent = new Intent("android.intent.action.EDIT", uri);
                    intent.setClass(context, ChooseContactActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_CHOOSE_CONTACT);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Ringdroid", "Couldn't open Choose Contact window");
                }
            }
        });
        ringtonedialog.show();

    }

    /**
     * Plays the file in a dialog with a live waveform. The icon toggles between pause and play. A
     * file that can't be played opens no dialog.
     */
    public void playExtractAudio(final String playPath) {
        // A one-element array lets the anonymous listeners below change the play state, since
        // captured locals must be effectively final.
        final boolean[] is_play = {true};
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_extract_audio_play);
        final ImageView iv_play = dialog.findViewById(R.id.iv_play);
        final VisualizerView vis_view = dialog.findViewById(R.id.vis_view);

        // While the activity is in front, the hardware volume keys adjust the music stream.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);


        final MediaPlayer mMediaPlayer = new MediaPlayer();
        // A file that fails to load or prepare has its player released before the early return, so
        // no player is left behind.
        try {
            mMediaPlayer.setDataSource(playPath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            mMediaPlayer.release();
            Toast.makeText(context, Constant.PLAY_ERRO, Toast.LENGTH_SHORT).show();
            return;
        }
        // The visualizer attaches to the player's audio session, so it is created only after the
        // player has been prepared.
        final Visualizer visualizer = new Visualizer(mMediaPlayer.getAudioSessionId());
        // getCaptureSizeRange returns a minimum and maximum, and index 1 picks the largest capture
        // size.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        // Waveform capture is on and FFT capture off, at half the maximum rate, so only
        // onWaveFormDataCapture feeds the view.
        visualizer.setDataCaptureListener(
                new Visualizer.OnDataCaptureListener() {
                    public void onWaveFormDataCapture(Visualizer visualizer,
                                                      byte[] bytes, int samplingRate) {
                        vis_view.updateVisualizer(bytes);
                    }

                    public void onFftDataCapture(Visualizer visualizer,
                                                 byte[] bytes, int samplingRate) {
                    }
                }, Visualizer.getMaxCaptureRate() / 2, true, false);
        visualizer.setEnabled(true);

        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // On completion the icon and is_play return to the stopped state, so the next tap
                // on the icon takes the start branch.
                iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
                is_play[0] = false;
                try {
                    mMediaPlayer.setDataSource(playPath);
                    mMediaPlayer.prepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mMediaPlayer.start();

        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // is_play is true while the audio plays, so a tap pauses it and shows the play
                // icon; otherwise the tap resumes playback and shows the pause icon.
                if (is_play[0]) {
                    mMediaPlayer.pause();
                    is_play[0] = false;
                    iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
                } else {
                    mMediaPlayer.start();
                    is_play[0] = true;
                    iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause));
                }
            }
        });

        // Cancelling the dialog, by back or by tapping outside, stops the player by pausing and
        // releasing it, with its visualizer.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mMediaPlayer.pause();
                visualizer.release();
                mMediaPlayer.release();
            }
        });

        dialog.show();
    }

    /**
     * Queries with a null projection, which returns every column, and passes no sort order.
     */
    private ArrayList<MusicDetailBeen> getAudio() {
        ArrayList<MusicDetailBeen> tempContentList = new ArrayList();

        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // The LIKE pattern keeps only files whose path starts with Constant.AUDIO_PATH followed by
        // a slash, including files in subfolders.
        final String selection = MediaStore.Images.Media.DATA + " LIKE '" + Constant.AUDIO_PATH + "/%'";
        Log.e("selection", "=====>>>" + selection);
        Cursor cursor = cr.query(uri, null, selection, null, null);
        Log.e("cursor size", "===>>>>" + (cursor != null ? cursor.getCount() : 0));
        // A null or empty cursor leaves the list empty, which makes onCreateView show the no-video
        // message.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                MusicDetailBeen musicdate = new MusicDetailBeen();
                musicdate.title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
                musicdate.musicPath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
                String audioDuration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));

                Log.e("duration", "======>>>>" + audioDuration);
                String duration="";
                if(audioDuration!=null){
                    try {
                        // The duration is in milliseconds, and a non-numeric value lands in the
                        // catch and is shown unchanged. Minutes are not padded, seconds
                        // are: 65000 ms gives "1:05" and 600000 ms gives "10:00".
                        long seconds = Long.valueOf(audioDuration) / 1000;
                        long minute = seconds / 60;
                        seconds = seconds % 60;
                        if (seconds < 10) {
                            duration = String.valueOf(minute)+":0" + String.valueOf(seconds);
                        } else {
                            duration = String.valueOf(minute) + ":" + String.valueOf(seconds);
                        }
                    } catch (NumberFormatException e) {
                        duration = audioDuration;
                    }
                }else{
                    // A missing duration is shown as the plain string 0.
                    duration = "0";
                }
                musicdate.duration = duration;
                tempContentList.add(musicdate);
            } while (cursor.moveToNext());
        }
        // A null cursor from the query is skipped; any other cursor is closed whether or not it
        // held rows.
        if (cursor != null)
            cursor.close();
        Log.e("musicList", "====>>" + tempContentList.size());

        return tempContentList;
    }

    /**
     * Reaches the host only when mListener is set, and onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The && tests the request code first, so canWrite runs only for the settings request, which
     * is sent only on API 23 and above.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // If the user comes back without granting the permission, nothing happens and ringtonePath
        // keeps the old path.
        if (requestCode == REQUEST_CODE_OPEN_SETTING && Settings.System.canWrite(context)) {
            Log.d("TAG", "CODE_WRITE_SETTINGS_PERMISSION success");
            openSetRingtone(ringtonePath);
        }else if (requestCode == REQUEST_CODE_CHOOSE_CONTACT) {
            // The contact picker's result is only logged here.
            Log.e("set rington to contact","====>>>>true");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no host reference outlives the attachment.
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
