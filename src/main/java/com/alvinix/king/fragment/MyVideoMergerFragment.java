/*
 * Lists, newest first in a grid, the videos that the media store indexes under
 * Constant.MARGE_VIDEO_PATH, or shows a no-data message when none match. onCreateView binds the
 * views, keeps the host activity as context and then calls getVideoFiles. getVideoFiles uses that
 * context for the content resolver and, for rows with no stored duration, for Utils.getDuration on
 * the file path. Each row becomes a videoDetalis with name, path, display size and an mm:ss time,
 * which ProjectVideoListAdapter renders. onButtonPressed reaches a host listener only while
 * mListener is non-null, and onDetach clears it.
 */
package com.alvinix.king.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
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

import java.util.ArrayList;

public class MyVideoMergerFragment extends Fragment {

    /**
     * Filled through MyVideoMergerFragment_ViewBinding when ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.gv_video)
    GridView gv_video;

    @BindView(R.id.tv_no_data)
    MyTextView tv_no_data;

    /**
     * Result of the latest getVideoFiles call.
     */
    ArrayList<videoDetalis> videoFiles;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Assigned in onCreateView, and getVideoFiles reads it, so getVideoFiles must run after that
     * assignment.
     */
    Context context;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public MyVideoMergerFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings go in an argument Bundle so they survive the system recreating the fragment
     * with the empty constructor.
     */
    public static MyVideoMergerFragment newInstance(String param1, String param2) {
        MyVideoMergerFragment fragment = new MyVideoMergerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both strings remain null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_video_merger, container, false);
        // Until this call, gv_video and tv_no_data are null.
        ButterKnife.bind(this, view);

        context = getActivity();

        videoFiles = getVideoFiles();

        // An empty result hides the grid, shows tv_no_data and sets no adapter.
        if (videoFiles.size() > 0) {
            ProjectVideoListAdapter projectVideoListAdapter = new ProjectVideoListAdapter(context, videoFiles);
            gv_video.setAdapter(projectVideoListAdapter);
        }else{
            gv_video.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        }

        return view;
    }

    public ArrayList<videoDetalis> getVideoFiles() {
        ArrayList<videoDetalis> videoList = new ArrayList();
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Unlike MyVideoFragment, Constant.MARGE_VIDEO_PATH is used as the whole prefix with no
        // storage root added in front, and the slash plus % match files in that folder or below
        // it.
        String selection = MediaStore.Images.Media.DATA + " LIKE '" + Constant.MARGE_VIDEO_PATH + "/%'";
        Log.e("selection", "=====>>>" + selection);
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};
        // DATE_ADDED DESC orders the newest video first.
        Cursor cursor = cr.query(uri, projection, selection, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        Log.e("cursor size", "===>>>>" + (cursor != null ? cursor.getCount() : 0));
        if (cursor != null && cursor.moveToFirst()) {
            do {
                videoDetalis vd = new videoDetalis();
                vd.videoName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                vd.videopath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                // projection[3] is SIZE in bytes, formatted for display by Utils.getVideoSize.
                long videoSize = cursor.getLong(cursor.getColumnIndex(projection[3]));
                vd.videoSize = Utils.getVideoSize(videoSize);
                String videoTime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                Integer duration;
                // A missing media-store duration is taken from Utils.getDuration for the file path
                // instead of defaulting to zero.
                if (videoTime != null) {
                    duration = Integer.parseInt(videoTime);
                } else {
                    duration = Utils.getDuration(context, vd.videopath);
                }
                try {
                    // Milliseconds become mm:ss: 61000 gives 61 seconds, minute 1 and second 1,
                    // shown as 01:01.
                    long seconds = duration / 1000;
                    long minute = seconds / 60;
                    seconds = seconds % 60;
                    if (seconds < 10) {
                        vd.videotime = String.format("%02d", minute) + ":" + String.format("%02d", seconds);
                    } else {
                        vd.videotime = String.format("%02d", minute) + ":" + String.format("%02d", seconds);
                    }
                } catch (NumberFormatException e) {
                    vd.videotime = videoTime;
                }
                videoList.add(vd);
            } while (cursor.moveToNext());
        }
        // A null cursor from the query is skipped; any other cursor is closed whether or not it
        // held rows.
        if (cursor != null)
            cursor.close();
        Log.e("videoList", "====>>" + videoList.size());

        return videoList;
    }


    /**
     * Forwards the Uri only when a host listener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference once the fragment detaches.
        mListener = null;
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
