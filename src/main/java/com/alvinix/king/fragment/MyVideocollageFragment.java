/*
 * Shows a grid of the videos that the media store lists under the Constant.VIDEOS_COLLAGE folder,
 * newest first. onCreateView binds the views, takes the activity as context, and calls
 * getVideoFiles. That method queries external video media and turns each row into a videoDetalis
 * with name, path, formatted size and an mm:ss duration. A non-empty list goes to a
 * ProjectVideoListAdapter on the GridView; an empty one hides the grid and shows the no-video
 * text. The list is rebuilt each time the view is created.
 */
package com.alvinix.king.fragment;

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

public class MyVideocollageFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    Context context;
    /**
     * Filled by getVideoFiles in onCreateView, and this same list is handed to the adapter.
     */
    ArrayList<videoDetalis> videoFiles;
    @BindView(R.id.gv_video)
    GridView gv_video;
    @BindView(R.id.tv_no_video)
    MyTextView tv_no_video;

    public MyVideocollageFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument bundle so that onCreate can read them back, also after
     * the framework recreates the fragment.
     */
    public static MyVideocollageFragment newInstance(String param1, String param2) {
        MyVideocollageFragment fragment = new MyVideocollageFragment();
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
        View view = inflater.inflate(R.layout.fragment_my_videocollage, container, false);
        ButterKnife.bind(this, view);
        // context must be set before getVideoFiles runs, because that method uses it for the
        // content resolver.
        context = getActivity();

        videoFiles = getVideoFiles();
        if (videoFiles.size() > 0) {
            ProjectVideoListAdapter videoListAdapter = new ProjectVideoListAdapter(context, videoFiles, true);
            gv_video.setAdapter(videoListAdapter);
        } else {
            // With no videos the grid never gets an adapter; it is hidden and the message is shown
            // instead.
            gv_video.setVisibility(View.GONE);
            tv_no_video.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Forwards the uri only when a listener is set; onDetach clears it.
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

    /**
     * Walks the cursor row by row, so the returned list keeps the DATE_ADDED descending order. A
     * null cursor or no matching rows gives an empty list.
     */
    public ArrayList<videoDetalis> getVideoFiles() {
        ArrayList<videoDetalis> videoFiles = new ArrayList<>();

        Uri uri = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        // LIKE 'prefix/%' matches every path below the collage folder, including files in its
        // subfolders, because % also matches slashes.
        String selection = MediaStore.Images.Media.DATA + " LIKE '" + Constant.VIDEOS_COLLAGE + "/%'";
        Log.e("selection", "=====>>>" + selection);

        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};


        // Sorted by DATE_ADDED descending; the path filter is the only selection and no selection
        // arguments are passed.
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        Log.e("cursor size", "===>>>>" + (cursor != null ? cursor.getCount() : 0));
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    videoDetalis allVideoModel = new videoDetalis();
                    allVideoModel.videoName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    allVideoModel.videopath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    // projection[3] is the SIZE column, so reordering the projection changes what
                    // is read here.
                    allVideoModel.videoSize = Utils.getVideoSize(cursor.getLong(cursor.getColumnIndex(projection[3])));

                    String time = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));

                    Integer timeStr = null;
                    if (time != null) {
                        timeStr = Integer.parseInt(time);
                    } else {
                        // No duration in the media store, read it from the file. A file that can't
                        // be opened has 0, shown as "00:00".
                        timeStr = Utils.getDuration(context, allVideoModel.videopath);
                    }
                    try {
                        // Worked example: a duration of 125000 ms gives 125 s, then minutes 2 and
                        // seconds 125 - 120 = 5, formatted as "02:05". %02d only pads, so 6000000
                        // ms shows as "100:00".
                        long timeInSeconds = timeStr / 1000;
                        long minutes, seconds;

                        minutes = timeInSeconds / 60;
                        timeInSeconds = timeInSeconds - (minutes * 60);
                        seconds = timeInSeconds;
                        String min = "";
                        if (seconds < 10) {
                            min = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
                        } else {
                            min = String.format("%02d", minutes) + ":" + String.format("%02d", seconds);
                        }
                        allVideoModel.videotime = min;
                    } catch (NumberFormatException ne) {
                        allVideoModel.videotime = time;
                    }

                    videoFiles.add(allVideoModel);

                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        Log.e("videoList", "====>>" + videoFiles.size());
        return videoFiles;
    }
}
