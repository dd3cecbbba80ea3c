/*
 * Shows the device's music albums in a grid and opens a song list for the album the user picks.
 * newInstance stores a mode string in the arguments, and onCreate copies it into flag.
 * onCreateView binds the grid, starts loadAlbums and installs the click listener. loadAlbums fills
 * alMusicAlbum and builds the adapter off the main thread, then attaches the adapter on the main
 * thread. A grid tap or an adapter callback passes the album id and flag to MusicListFragment,
 * which replaces this fragment in the R.id.fragm container.
 */
package com.alvinix.king.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.adapter.AlbumAdapter;
import com.alvinix.king.models.AlbumBeen;
import com.alvinix.king.utils.AlbumLoader;

import java.util.ArrayList;
import java.util.List;

public class MusicAlbumList extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.gv_album)
    GridView gv_album;
    Context context;
    AlbumAdapter mAdapter;
    List<AlbumBeen> alMusicAlbum;
    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public MusicAlbumList() {
        // Required empty public constructor
    }

    /**
     * Mode string used when the fragment has no arguments. It is passed unchanged to every song
     * list opened from here.
     */
    String flag = "add_music";

    public static MusicAlbumList newInstance(String param1) {
        MusicAlbumList fragment = new MusicAlbumList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only set when the fragment was created through newInstance, which puts the mode under
        // ARG_PARAM1.
        if (getArguments() != null) {
            flag = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_music_album_list, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        // Loading starts before the listener is set. The grid stays empty until onPostExecute
        // attaches the adapter.
        new loadAlbums().execute("");
        gv_album.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position i indexes alMusicAlbum. That is the same list handed to the
                // adapter, so grid position and list index match.
                openFragment(new MusicListFragment().newInstance(alMusicAlbum.get(i).id, flag));
            }
        });
        return view;
    }

    /**
     * Opens the song list from an album id given directly rather than by grid position. The
     * adapter is built with this fragment, so it can call this method. Like the grid listener, it
     * forwards flag.
     */
    public void onClickAlbum(long albumid) {
        openFragment(new MusicListFragment().newInstance(albumid, flag));
    }

    /**
     * Replaces whatever is in R.id.fragm and records the change on the back stack under the new
     * fragment's toString(). Pressing Back then pops the song list and brings the album grid back.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragm, fragment);
        transaction.addToBackStack(fragment.toString());
        transaction.commit();
    }

    /**
     * Forwards the Uri only while a listener is set. onDetach clears the listener, so a detached
     * host is never called.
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
     * doInBackground runs on a worker thread, and onPostExecute runs on the main thread. That is
     * why the adapter is only attached to the grid in onPostExecute. The "Executed" result only
     * signals completion and is ignored.
     */
    private class loadAlbums extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... strings) {
            if (getActivity() != null) {
                alMusicAlbum = new ArrayList<>();
            }
            alMusicAlbum = AlbumLoader.getAllAlbums(getActivity());
            mAdapter = new AlbumAdapter(context, alMusicAlbum, MusicAlbumList.this);
            return "Executed";
        }

        @Override
        protected void onPostExecute(String s) {
            gv_album.setAdapter(mAdapter);
        }
    }
}
