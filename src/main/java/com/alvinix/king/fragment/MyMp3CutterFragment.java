/*
 * Lists the audio files in the MediaStore whose stored path starts with Constant.MUSIC_CUTTER_PATH
 * in a vertical RecyclerView, or shows a no-data label when none match. Taps from the list arrive
 * through an onMyMusicClick callback built in onCreateView. A music tap plays the file in a dialog
 * with a live waveform. A ringtone tap opens a dialog offering a default or per-contact ringtone;
 * on API 23 and above without write-settings access, it instead keeps the path in ringtonePath and
 * opens the system settings screen, and onActivityResult sets the ringtone once access is granted.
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyMp3CutterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyMp3CutterFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance and onCreate to carry the two string arguments.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Host activity, assigned in onCreateView; getAudio, the click callback and both dialogs read
     * it, so it is null until the view is created.
     */
    Context context;
    /**
     * Rows loaded on each onCreateView; an empty list switches the screen to tv_no_data.
     */
    ArrayList<MusicDetailBeen> musicList;
    onMyMusicClick myMusicClick;
    /**
     * Path held across the write-settings round trip so onActivityResult can apply it; written
     * only when access is missing.
     */
    String ringtonePath;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    /**
     * Request code for the contact picker started from the ringtone dialog, distinct from 300,
     * which is the settings request code.
     */
    int REQUEST_CODE_CHOOSE_CONTACT = 1;

    /**
     * Filled by ButterKnife.bind in onCreateView, so it is null before the view exists.
     */
    @BindView(R.id.rv_mp3_cutter)
    RecyclerView rv_mp3_cutter;

    @BindView(R.id.tv_no_data)
    MyTextView tv_no_data;
    public MyMp3CutterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyMp3CutterFragment.
     */
    public static MyMp3CutterFragment newInstance(String param1, String param2) {
        // Arguments travel in a Bundle so the framework can recreate the fragment with the same
        // values through the empty constructor.
        MyMp3CutterFragment fragment = new MyMp3CutterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor, and both
        // params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_mp3_cutter, container, false);
        // Binding must come before any use of rv_mp3_cutter or tv_no_data below.
        ButterKnife.bind(this, view);
        // context has to be set before getAudio, which reaches the content resolver through it.
        context = getActivity();
        musicList = getAudio();

        myMusicClick = new onMyMusicClick() {
            @Override
            public void onMusicClick(String filePath) {
                playExtractAudio(filePath);
            }

            @Override
            public void onRingToneClick(String ringtonePath) {
                // Below API 23 the write-settings access is granted at install, so the flag stays
                // true.
                boolean permission = true;
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    // canWrite reports whether the user has let this app modify system settings;
                    // the call exists only from API 23.
                    permission = Settings.System.canWrite(context);
                }
               Log.e("permission","====>>>"+permission);
                if (permission) {
                    /*** Do stuff with granted permission**/
                    openSetRingtone(ringtonePath);

                } else {
                    // Stored on the fragment rather than the callback because the settings result
                    // arrives later, in onActivityResult.
                    MyMp3CutterFragment.this.ringtonePath = ringtonePath;
                    // permission can only be false on API 23 and above, so this branch is reached
                    // only there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        // 300 is the request code that onActivityResult checks for.
                        startActivityForResult(intent, 300);
                    }
                }
            }
        };

        rv_mp3_cutter.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));

        // With no matching files, the list is hidden, the label is shown, and no adapter is set.
        if(musicList.size() > 0){
            MyProjectMusicListAdapter adapter= new MyProjectMusicListAdapter(context,musicList,myMusicClick);
            rv_mp3_cutter.setAdapter(adapter);
        }
        else {
            rv_mp3_cutter.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Shows a title-less, cancelable dialog with three actions for the given path: close, set it
     * as the default ringtone through Utils.setRingTone, or open ChooseContactActivity with the
     * path as ACTION_EDIT data. Each action dismisses the dialog first.
     */
    private void openSetRingtone(String path) {

        final Dialog ringtonedialog = new Dialog(context);
        ringtonedialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ringtonedialog.setCancelable(true);
        ringtonedialog.setContentView(R.layout.dialog_ringtoneset);

        ImageView ivClose = ringtonedialog.findViewById(R.id.iv_close);
        MyButton btnDefault = ringtonedialog.findViewById(R.id.bt_default);
        MyButton btnContact = ringtonedialog.findViewById(R.id.bt_contact);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ringtonedialog.dismiss();
            }
        });

        btnDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ringtonedialog.dismiss();
                Utils.setRingTone(context,path);

            }
        });

        btnContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The dialog is dismissed before the launch, so a failing launch still closes
                    // it and only logs.
                    ringtonedialog.dismiss();
                    Uri uri = Uri.parse(path);
                    Intent intent = new Intent(Intent.ACTION_EDIT, uri);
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
     * Plays the file in a dialog with a waveform visualizer and a play/pause toggle. Playback
     * stops only when the dialog is cancelled. A file that can't be played opens no dialog.
     */
    public void playExtractAudio(String filePath) {

        // This is a one-element array so the listeners below can flip the flag, since a captured
        // local must stay effectively final. It starts true because playback begins before the
        // dialog shows.
        boolean[] isPlaying = {true};
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_extract_audio_play);

        final ImageView iv_play = dialog.findViewById(R.id.iv_play);
        final VisualizerView vis_view = dialog.findViewById(R.id.vis_view);

        // While this activity is in front, the hardware volume keys adjust the music stream.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        final MediaPlayer mMediaPlayer = new MediaPlayer();

        try {
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            // Released here because the cancel listener that frees the player is not attached yet.
            mMediaPlayer.release();
            Toast.makeText(context, Constant.PLAY_ERRO, Toast.LENGTH_SHORT).show();
            return;
        }

        // The visualizer attaches to this player's audio session, so it captures only this
        // player's output.
        final Visualizer visualizer = new Visualizer(mMediaPlayer.getAudioSessionId());

        // getCaptureSizeRange returns {min, max}; index 1 picks the largest capture size.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);

        // Only waveform data is requested (the trailing booleans are waveform true and FFT false),
        // at half the maximum capture rate, so onFftDataCapture gets no calls.
        visualizer.setDataCaptureListener(new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] vizBytes,
                                              int samplingRate) {
                vis_view.updateVisualizer(vizBytes);
            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] bytes, int i) {

            }
        }, Visualizer.getMaxCaptureRate() / 2, true, false);

        // Capture begins only once the visualizer is enabled; the listener receives nothing before
        // this.
        visualizer.setEnabled(true);

        // On completion, the button shows the play icon and the flag is cleared, so the next tap
        // takes the start branch.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
                isPlaying[0] = false;
                try {
                    mMediaPlayer.setDataSource(filePath);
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

                // A tap while playing pauses and shows the play icon; any other tap starts
                // playback and shows the pause icon.
                if (isPlaying[0]) {
                    mMediaPlayer.pause();
                    isPlaying[0] = false;
                    iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_play));
                } else {
                    mMediaPlayer.start();
                    isPlaying[0] = true;
                    iv_play.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_pause));
                }
            }
        });

        // setCancelable(true) means the back key or an outside tap cancels the dialog. This is the
        // only place the player is paused and released, with its visualizer.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                mMediaPlayer.pause();
                // The visualizer is released before the player whose session it is attached to.
                visualizer.release();
                mMediaPlayer.release();
            }
        });
        dialog.show();
    }

    /**
     * Queries external MediaStore audio whose DATA path begins with Constant.MUSIC_CUTTER_PATH,
     * using a SQL LIKE prefix match with a trailing %. Each row becomes a MusicDetailBeen with
     * title, path and an m:ss duration. A null cursor or no rows gives an empty list, never null.
     */
    private ArrayList<MusicDetailBeen> getAudio() {

        ArrayList<MusicDetailBeen> musicList = new ArrayList<>();
        musicList = new ArrayList<>();

        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Audio.Media.DATA + " LIKE" + " '" + Constant.MUSIC_CUTTER_PATH + "%'";
        Log.e("selection", "=====>>>" + selection);
        // A null projection returns every column, and a null sort order leaves row order to the
        // provider.
        Cursor cur = cr.query(uri, null, selection, null, null);

        Log.e("cursor size", "===>>>>" + (cur != null ? cur.getCount() : 0));
        if (cur != null) {
            if (cur.moveToFirst()) {
                do {
                    MusicDetailBeen music = new MusicDetailBeen();
                    music.title = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.TITLE));
                    music.musicPath = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.DATA));
                    // Read as a string so that a null column can be told apart from zero.
                    String sduration = cur.getString(cur.getColumnIndex(MediaStore.Audio.Media.DURATION));
                    Log.e("duration", "======>>>>" + sduration);
                    if (sduration != null) {
                        try {
                            // Example: 125000 ms gives 125 s, minutes 2 and seconds 5, so the text
                            // is 2:05; minutes are not padded and can exceed 59.
                            long millseconds = Long.valueOf(sduration);
                            long seconds = millseconds / 1000;
                            long minutes = seconds / 60;
                            seconds = seconds % 60;

                            // A single-digit second gets a leading zero, so 2:5 becomes 2:05.
                            if (seconds < 10) {
                                music.duration = String.valueOf(minutes) + ':' + "0" + String.valueOf(seconds);
                            } else {
                                music.duration = String.valueOf(minutes) + ':' + String.valueOf(seconds);
                            }

                        } catch (NumberFormatException e) {
                            // A value that is not a whole number is shown as stored.
                            music.duration = sduration;
                        }
                    } else {
                        // A missing duration is shown as 0.
                        music.duration = "0";
                    }

                    musicList.add(music);
                } while (cur.moveToNext());
            }
            // Every non-null cursor is closed once its rows are read.
            cur.close();
        }

        Log.e("musicList", "====>>" + musicList.size());

        return musicList;
    }

    /**
     * Forwards to mListener only when one is set; onDetach clears it.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    /**
     * The lint suppression covers canWrite, an API 23 call. Request 300 is started only on API 23
     * and above, and the && leaves canWrite unevaluated for other codes.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The ringtone is set only if access was actually granted on the settings screen; coming
        // back without granting does nothing.
        if (requestCode == 300 && Settings.System.canWrite(context)) {
            Log.d("TAG", "CODE_WRITE_SETTINGS_PERMISSION success");
            Utils.setRingTone(context,ringtonePath);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener stops callbacks to a host the fragment is no longer attached to.
        mListener = null;
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
