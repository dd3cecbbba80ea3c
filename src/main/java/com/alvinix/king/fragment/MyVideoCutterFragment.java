/*
 * Shows the MediaStore videos whose path lies under Constant.CUT_VIDEO_PATH in a GridView, newest
 * first, or a no-data label when there are none. onCreateView binds the views, sets context and
 * then calls getVideoFiles, which needs that context for its query. Each row becomes a
 * videoDetalis with name, path, display size and a mm:ss duration.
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MyVideoCutterFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyVideoCutterFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Host activity, set in onCreateView before getVideoFiles reaches the content resolver through
     * it.
     */
    Context context;
    /**
     * Rows loaded on each onCreateView; an empty list switches the screen to tv_no_data.
     */
    ArrayList<videoDetalis> videoFiles;

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    @BindView(R.id.gv_video)
    GridView gv_video;

    @BindView(R.id.tv_no_data)
    MyTextView tv_no_data;

    public MyVideoCutterFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MyVideoCutterFragment.
     */
    public static MyVideoCutterFragment newInstance(String param1, String param2) {
        MyVideoCutterFragment fragment = new MyVideoCutterFragment();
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
        View view = inflater.inflate(R.layout.fragment_my_video_cutter, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        videoFiles = getVideoFiles();
        // An empty result hides the grid and shows tv_no_data, with no adapter set.
        if(videoFiles.size() > 0){
            ProjectVideoListAdapter adapter= new ProjectVideoListAdapter(context,videoFiles);
            gv_video.setAdapter(adapter);
        }
        else {
            gv_video.setVisibility(View.GONE);
            tv_no_data.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Returns an empty list, never null, when the cursor is null or has no rows.
     */
    public ArrayList<videoDetalis> getVideoFiles() {
        ArrayList<videoDetalis> videoList = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // The trailing /% matches only paths inside the folder, not sibling names that merely
        // share its prefix.
        String selection = MediaStore.Video.Media.DATA + " LIKE" + " '" + Constant.CUT_VIDEO_PATH +"/%'";
        Log.e("selection", "=====>>>" + selection);
        // Only these five columns are fetched; projection[3] is SIZE, which is read below by
        // index.
        String[] projection = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION
        };


        // DATE_ADDED DESC puts the newest videos first.
        Cursor cursor = resolver.query(uri, projection, selection, null, MediaStore.Video.Media.DATE_ADDED + " DESC");

        Log.e("cursor size", "===>>>>" + (cursor != null ? cursor.getCount() : 0));

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {

                    videoDetalis videoDetailBeen = new videoDetalis();
                    videoDetailBeen.videoName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    videoDetailBeen.videopath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                    // Utils.getVideoSize turns the byte count into display text.
                    videoDetailBeen.videoSize = Utils.getVideoSize(cursor.getLong(cursor.getColumnIndex(projection[3])));


                    String sDuration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    // A null duration becomes 0 and is shown as 00:00.
                    Integer duration = sDuration != null ? Integer.parseInt(sDuration) : 0;

                    try {
                        long millis = duration;
                        // Example: 3725000 ms gives 3725 s, minute 62 and second 5, so the text is
                        // 62:05. Both branches pad each field to at least two digits and never
                        // fold minutes into hours.
                        long second = (millis / 1000);
                        long minute = second / 60;
                        second = second % 60;
                        if (second < 10) {
                            videoDetailBeen.videotime = String.format("%02d", minute) + ":" + String.format("%02d", second);
                        } else {
                            videoDetailBeen.videotime = String.format("%02d", minute) + ":" + String.format("%02d", second);
                        }
                    } catch (NumberFormatException e) {
                        videoDetailBeen.videotime = sDuration;
                    }

                    videoList.add(videoDetailBeen);
                } while (cursor.moveToNext());
            }
            // Every non-null cursor is closed after its rows are read.
            cursor.close();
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
