/*
 * Shows the videos of one folder from the shared CutterMainActivity.al_video list in a
 * three-column grid, and opens an editing screen for the video the user picks. newInstance stores
 * the folder index and a page flag; onCreate reads them back, and onCreateView hands that folder's
 * al_imagepath to a VideoListAdapter with a select listener. On selection the path and time are
 * kept in fields and the loading dialog is shown. loadNextActivity then starts either
 * VideoCutActivity or VideoToMp3cutterActivity depending on the flag, hiding the dialog first.
 */
package com.alvinix.king.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.activitys.CutterMainActivity;
import com.alvinix.king.activitys.VideoCutActivity;
import com.alvinix.king.activitys.VideoToMp3cutterActivity;
import com.alvinix.king.adapter.VideoListAdapter;
import com.alvinix.king.dialog.AdsLoadDialog;
import com.alvinix.king.utils.Constant;

public class VideoListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Index into CutterMainActivity.al_video; that list must already hold this folder when the
     * view is created, since onCreateView reads it directly.
     */
    private int folderPos;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    Context context;
    @BindView(R.id.rv_video_list)
    RecyclerView rv_video_list;
    AdsLoadDialog adsLoadDialog;
    /**
     * Set by the select listener just before loadNextActivity reads them.
     */
    String selectvideoPath, selectvideoTime;
    Handler adsHandler = new Handler();
    Runnable adsRunnable;
    VideoListAdapter.onSelectVideoListener selectVideoListener;
    /**
     * Page flag from the arguments; it decides which screen loadNextActivity opens.
     */
    private String pageFlag;

    /**
     * Passes the folder index as an int and the flag as a string; VideoFolderListFragment supplies
     * its own mParam1 as the flag.
     */
    public static VideoListFragment newInstance(int folderPos, String flag) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, folderPos);
        args.putString(ARG_PARAM2, flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            folderPos = getArguments().getInt(ARG_PARAM1);
            pageFlag = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_list, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        adsLoadDialog = new AdsLoadDialog(context);
        rv_video_list.setLayoutManager(new GridLayoutManager(context, 3));

        // The selection is saved to fields first because loadNextActivity takes no parameters and
        // reads them from there.
        selectVideoListener = new VideoListAdapter.onSelectVideoListener() {
            @Override
            public void onSelect(String folderName, String videoPath, String videoTime) {
                selectvideoPath = videoPath;
                selectvideoTime = videoTime;
                adsLoadDialog.showDialog();
                loadNextActivity();
            }
        };

        VideoListAdapter videoListAdapter = new VideoListAdapter(context, CutterMainActivity.al_video.get(folderPos).al_imagepath, pageFlag, selectVideoListener);
        rv_video_list.setAdapter(videoListAdapter);

        return view;
    }

    private void showInterstitial() {
        adsHandler.postDelayed(adsRunnable = new Runnable() {
            @Override
            public void run() {
            }
        }, Constant.ADS_LOAD_TIME);
    }

    public void loadNextActivity() {
        Log.e("loadNextActivity", "====>>>>>");
        // A case-insensitive match with Constant.PAGE_CUT_VIDEO opens the cutter with path and
        // time; any other flag opens the MP3 screen with the path alone.
        if (pageFlag.equalsIgnoreCase(Constant.PAGE_CUT_VIDEO)) {
            try {
                Intent inVideoCutActivity = new Intent(context, VideoCutActivity.class);
                inVideoCutActivity.putExtra(Constant.VIDEO_PATH, selectvideoPath);
                inVideoCutActivity.putExtra(Constant.VIDEO_TIME, selectvideoTime);
                // The dialog shown on selection is hidden before the next screen starts.
                adsLoadDialog.hideDialog();
                startActivity(inVideoCutActivity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent inVideoToMp3cutterActivity = new Intent(context, VideoToMp3cutterActivity.class);
            inVideoToMp3cutterActivity.putExtra(Constant.VIDEO_PATH, selectvideoPath);
            adsLoadDialog.hideDialog();
            startActivity(inVideoToMp3cutterActivity);
        }
    }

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
}
