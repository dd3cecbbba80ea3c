/*
 * Lists the files in the app's GIF folder under external storage in a grid. When the folder is
 * empty or cannot be listed, the grid is hidden and the no-data text is shown.
 */
package com.alvinix.king.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.adapter.ProjectGifListAdapter;
import com.alvinix.king.utils.Constant;
import com.alvinix.king.widget.MyTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The GIFs in the app's GIF folder, or the no-data text when there are none.
 */
public class MyGifFragment extends Fragment {

    @BindView(R.id.gv_video)
    GridView gv_video;
    @BindView(R.id.tv_no_video)
    MyTextView tv_no_video;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_video, container, false);
        ButterKnife.bind(this, view);
        // listFiles returns null when the folder is missing, is not a directory, or cannot be
        // read. Its order is not defined, so the grid shows files in whatever order the file
        // system gives.
        File[] files = new File(Environment.getExternalStorageDirectory() + Constant.APP_GIF_FOLDER).listFiles();
        if (files != null && files.length > 0) {
            // The files are copied into a growable ArrayList rather than passed as the fixed-size
            // view Arrays.asList returns.
            gv_video.setAdapter(new ProjectGifListAdapter(getActivity(), new ArrayList<>(Arrays.asList(files))));
        } else {
            gv_video.setVisibility(View.GONE);
            tv_no_video.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
