/*
 * Lists, newest first in a grid, the videos that the media store indexes under the app's video
 * folder on external storage, or shows a no-video message when none match. onCreateView binds the
 * views, keeps the host activity as context and then calls getVideoFiles, which needs that context
 * to reach the content resolver. getVideoFiles turns each row's name, path, size and duration into
 * a videoDetalis item, and a ProjectVideoListAdapter renders the list. onButtonPressed passes a
 * Uri to a host listener only while mListener is non-null, and onDetach clears it.
 */
package com.alvinix.king.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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

public class MyVideoFragment extends Fragment {

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.gv_video)
    GridView gv_video;

    @BindView(R.id.tv_no_video)
    MyTextView tv_no_video;


    /**
     * Holds the result of the latest getVideoFiles call and is replaced each time the view is
     * created.
     */
    ArrayList<videoDetalis> videoFiles;
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set in onCreateView just before getVideoFiles runs, so getVideoFiles must not be called
     * before that assignment.
     */
    Context context;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public MyVideoFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the values in an argument Bundle rather than constructor fields, so they come back when
     * the system recreates the fragment through the empty constructor.
     */
    public static MyVideoFragment newInstance(String param1, String param2) {
        MyVideoFragment fragment = new MyVideoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built with the plain constructor has no arguments, and both strings then stay
        // null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_video, container, false);
        // Must come before any use of gv_video or tv_no_video.
        ButterKnife.bind(this, view);

        context = getActivity();

        // The media-store query runs synchronously on the main thread each time the view is
        // created.
        videoFiles = getVideoFiles();

        // With no matches the grid is hidden and the message shown, and no adapter is set.
        if (videoFiles.size() > 0) {
            ProjectVideoListAdapter projectVideoListAdapter = new ProjectVideoListAdapter(context, videoFiles);
            gv_video.setAdapter(projectVideoListAdapter);
        } else {
            gv_video.setVisibility(View.GONE);
            tv_no_video.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public ArrayList<videoDetalis> getVideoFiles() {
        ArrayList<videoDetalis> videoFiles = new ArrayList<>();
        ArrayList<videoDetalis> videoList = new ArrayList();
        ContentResolver cr = context.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The LIKE pattern keeps rows whose path starts with the external storage root plus
        // Constant.APP_VIDEO_FOLDER and a slash, and the trailing % also lets in files in
        // subfolders.
        String selection = MediaStore.Images.Media.DATA + " LIKE '" + Environment.getExternalStorageDirectory().toString() + Constant.APP_VIDEO_FOLDER + "/%'";
        Log.e("selection", "=====>>>" + selection);
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DURATION};

        // DATE_ADDED DESC puts the most recently added video first.
        Cursor cursor = cr.query(uri, projection, selection, null, MediaStore.Video.Media.DATE_ADDED + " DESC");
        Log.e("cursor size", "===>>>>" + (cursor != null ? cursor.getCount() : 0));
        // moveToFirst returns false on an empty result, so no row is read and an empty list comes
        // back.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                videoDetalis vd = new videoDetalis();
                vd.videoName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                vd.videopath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                // projection[3] is the SIZE column, a byte count that Utils.getVideoSize turns
                // into display text.
                long videoSize = cursor.getLong(cursor.getColumnIndex(projection[3]));
                vd.videoSize = Utils.getVideoSize(videoSize);
                String videoTime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                Integer duration;
                // A null duration counts as zero and is shown as 00:00.
                if (videoTime != null) {
                    duration = Integer.parseInt(videoTime);
                } else {
                    duration = 00;
                }
                try {
                    // Duration is in milliseconds: 125000 gives 125 seconds, minute 2 and second
                    // 5, shown as 02:05, and minutes above 99 print in full, so 7500000 gives
                    // 125:00.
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
                videoFiles.add(vd);
            } while (cursor.moveToNext());
        }
        // A null cursor from the query is skipped; any other cursor is closed whether or not it
        // had rows.
        if (cursor != null)
            cursor.close();
        Log.e("videoList", "====>>" + videoFiles.size());

        return videoFiles;
    }

    /**
     * Reaches the host only when a listener has been set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment holds no reference to the host after detaching.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
