/*
 * Lists every entry directly inside the APP_VIDEO_EDIT_FOLDER folder under external storage in a
 * GridView, or shows tv_no_video when nothing is found. getVideoFiles reads the file system rather
 * than the MediaStore, so entries appear whether or not the media scanner has indexed them. Each
 * entry's duration comes from the media itself.
 */
package com.alvinix.king.fragment;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.adapter.ProjectVideoListAdapter;
import com.alvinix.king.models.videoDetalis;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyTextView;

import java.io.File;
import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyVideoEditFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyVideoEditFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Host activity, assigned before getVideoFiles passes it to Utils.getDuration.
     */
    Context context;
    ArrayList<videoDetalis> videoFiles;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    @BindView(R.id.gv_video)
    GridView gv_video;

    @BindView(R.id.tv_no_video)
    MyTextView tv_no_video;

    public MyVideoEditFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyVideoEditFragment.
     */
    public static MyVideoEditFragment newInstance(String param1, String param2) {
        MyVideoEditFragment fragment = new MyVideoEditFragment();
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
        View view = inflater.inflate(R.layout.fragment_my_video_edit, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        videoFiles = getVideoFiles();
        // An empty list hides the grid and shows tv_no_video, with no adapter set.
        if (videoFiles.size() > 0) {
            ProjectVideoListAdapter adapter = new ProjectVideoListAdapter(context, videoFiles, true);
            gv_video.setAdapter(adapter);
        } else {
            gv_video.setVisibility(View.GONE);
            tv_no_video.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Builds one videoDetalis for each entry listFiles returns, in listFiles order, which the
     * platform does not sort. Subfolders are included like files.
     */
    public ArrayList<videoDetalis> getVideoFiles() {
        ArrayList<videoDetalis> videoList = new ArrayList<>();

        // The folder constant is appended straight onto the storage root path, so it must begin
        // with a separator.
        File videoEditFolder = new File(Environment.getExternalStorageDirectory() + Constant.APP_VIDEO_EDIT_FOLDER);
        File[] files = videoEditFolder.listFiles();
        // listFiles returns null when the folder is missing or is not a directory, and the list
        // then stays empty.
        if (files != null) {
            Log.e("video_edit file size", "===>>>>" + files.length);
            for (int i = 0; i < files.length; i++) {
                videoDetalis video = new videoDetalis();
                video.videoName = files[i].getName();
                video.videopath = files[i].getAbsolutePath();
                // The length in milliseconds, read from the media itself.
                String len = String.valueOf(Utils.getDuration(context, video.videopath));
                Integer time = 0;
                if (len != null) {
                    time = Integer.parseInt(len);
                } else {
                    MediaPlayer mp = MediaPlayer.create(context, Uri.fromFile(new File(video.videopath)));
                    if (mp != null) {
                        time = mp.getDuration();
                    }
                }

                try {

                    long millis = time;
                    // Example: 65000 ms gives 65 s, minute 1 and second 5, so the text is 01:05;
                    // both branches pad each field to two digits.
                    long second = (millis / 1000);
                    long minute = second / 60;
                    second = second % 60;
                    if (second < 10) {
                        video.videotime = String.format("%02d", minute) + ":" + String.format("%02d", second);
                    } else {
                        video.videotime = String.format("%02d", minute) + ":" + String.format("%02d", second);
                    }

                } catch (NumberFormatException e) {
                    video.videotime = len;
                }

                // Every entry is added, whatever its duration turned out to be.
                videoList.add(video);
            }

        }
        Log.e("videoList", "====>>" + videoList.size());


        return videoList;
    }

    public void onButtonPressed(Uri uri) {
        // Forwards only when a listener is set; onDetach clears it.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback for interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
