/*
 * Shows the images of one gallery folder in a grid. newInstance stores the folder index in the
 * arguments, and onCreate reads it back into int_position. onCreateView then binds the grid and
 * passes int_position, together with the shared MainActivity.al_images list, to a GridViewAdapter.
 * The adapter is kept in a public static field, so other classes can reach the adapter of the most
 * recently created view.
 */
package com.alvinix.king.fragment;

import android.app.Fragment;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.activitys.MainActivity;
import com.alvinix.king.adapter.GridViewAdapter;

public class AllPhotoLoad extends Fragment {
    @BindView(R.id.gv_folder)
    GridView gridView;
    private static final String ARG_PARAM2 = "param2";
    private String mParam2;
    public static GridViewAdapter adapter;
    Context mContext;
    /**
     * Index of the folder within MainActivity.al_images; it stays 0 when the fragment was created
     * without arguments.
     */
    private int int_position = 0;
    private static final String ARG_VALUE = "value";
    private OnFragmentInteractionListener mListener;
    public static AllPhotoLoad newInstance(int value) {
        AllPhotoLoad fragment = new AllPhotoLoad();
        Bundle args = new Bundle();
        args.putInt(ARG_VALUE, value);
        fragment.setArguments(args);
        return fragment;
    }

    public AllPhotoLoad() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int_position = getArguments().getInt(ARG_VALUE);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
      View view=   inflater.inflate(R.layout.fragment_gallery_load, container, false);
        // ButterKnife.bind fills gridView from the inflated view, so it must come before
        // gridView.setAdapter below.
        ButterKnife.bind(this,view);
        // init has to run before the adapter is built because it sets mContext, which the adapter
        // receives.
        init();
        adapter = new GridViewAdapter(mContext, MainActivity.al_images, int_position);
        gridView.setAdapter(adapter);

        return view;
    }

    private void init() {
        mContext = getActivity();
    }

    public void fun() {
        Log.e("111111111","=======>>>>>");
    }


    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps onButtonPressed from calling into an activity the fragment
        // has left.
        mListener = null;
    }
}
