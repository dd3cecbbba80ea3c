/*
 * Lists the device's video folders and opens one folder's videos on tap. onCreateView reuses the
 * static CutterMainActivity.al_video list when it already has entries; otherwise it runs
 * GetAllVideoAsyn. That task queries external video media off the main thread and groups rows by
 * bucket display name into model_Video entries. In onPostExecute it stores the result in that
 * static list and shows it through a VideoFolderListAdapter. The adapter calls onClickVideoFolder
 * with a folder index, which replaces the R.id.fragm container with a VideoListFragment that reads
 * the same static list by that index.
 */
package com.alvinix.king.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.activitys.CutterMainActivity;
import com.alvinix.king.adapter.VideoFolderListAdapter;
import com.alvinix.king.models.model_Video;
import com.alvinix.king.models.videoDetalis;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyTextView;

import java.util.ArrayList;

/**
 * Uses the framework android.app.Fragment, the same base as VideoListFragment, so openFragment can
 * place it through getFragmentManager.
 */
public class VideoFolderListFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Page flag from newInstance, passed on unchanged to each VideoListFragment opened from here.
     */
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;

    Context context;
    @BindView(R.id.rv_video)
    RecyclerView rv_video;
    @BindView(R.id.tv_loading)
    MyTextView tv_loading;

    public VideoFolderListFragment() {

    }

    public static VideoFolderListFragment newInstance(String param1) {
        VideoFolderListFragment fragment = new VideoFolderListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Only ARG_PARAM1 is read, because newInstance stores no second argument.
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_folder_list, container, false);
        ButterKnife.bind(this, view);
        // context is the hosting activity; the background task and the adapter both use it.
        context = getActivity();
        rv_video.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // A non-empty shared list means the media scan already ran, so the list is shown without a
        // new query; an empty one starts the scan.
        if (CutterMainActivity.al_video.size() != 0) {
            tv_loading.setVisibility(View.GONE);
            VideoFolderListAdapter videoFolderListAdapter = new VideoFolderListAdapter(context, CutterMainActivity.al_video, this);
            rv_video.setAdapter(videoFolderListAdapter);
            rv_video.setVisibility(View.VISIBLE);
        } else {
            // The task's result is applied in onPostExecute; until then rv_video has no adapter
            // and tv_loading stays visible.
            new GetAllVideoAsyn().execute();
        }
        return view;
    }

    public void onClickVideoFolder(int folderPos) {
        new VideoListFragment();
        // folderPos must index CutterMainActivity.al_video, the list the adapter was built from,
        // and mParam1 becomes the next fragment's page flag.
        openFragment(VideoListFragment.newInstance(folderPos, mParam1));
    }

    public void openFragment(final Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Replacing the container and adding the transaction to the back stack lets Back return to
        // this folder list.
        transaction.replace(R.id.fragm, fragment);
        transaction.addToBackStack(fragment.toString());
        transaction.commit();
    }

    /**
     * Groups videos by folder the same way as GetAllVideoAsyn.doInBackground, but on the calling
     * thread, without sorting and without reading durations.
     */
    private ArrayList<model_Video> getAllVideos() {
        ArrayList<String> folder = new ArrayList<>();
        ArrayList<model_Video> folderlst = new ArrayList<>();

        String[] strFiles = {MediaStore.Images.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE};

        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, strFiles, null, null, null);

        int data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int bucket_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        int videoName = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
        int nameCoulmn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
        try {
            cursor.moveToFirst();
            boolean isfolderfind = false;
            int pos = 0;
            do {
                model_Video video_album_detail = new model_Video();

                String path_file = cursor.getString(data);
                String str_videoName = cursor.getString(videoName);


                folder.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));

                // Look for an existing entry for this video's folder
                for (int j = 0; j < folderlst.size(); j++) {
                    String PathNamenew = folderlst.get(j).str_folder;
                    String str_folder_name = cursor.getString(bucket_name);
                    // Linear search by bucket name. After the loop isfolderfind is true only if a
                    // match broke out, since each mismatch resets it to false.
                    if (TextUtils.equals(PathNamenew, str_folder_name)) {
                        pos = j;
                        isfolderfind = true;
                        break;
                    } else {
                        isfolderfind = false;
                    }
                }
                // A known folder gets its list copied into a new list with this video appended,
                // and the new list replaces the old one.
                if (isfolderfind) {
                    ArrayList<videoDetalis> temp = new ArrayList<>();
                    videoDetalis video = new videoDetalis();
                    temp.addAll(folderlst.get(pos).al_imagepath);
                    Log.e("111111 Folder", str_videoName);
                    video.videopath = path_file;
                    video.videoName = str_videoName;
                    // strFiles[3] is the SIZE column; Utils.getVideoSize formats the byte count.
                    video.videoSize = Utils.getVideoSize(cursor.getLong(cursor.getColumnIndex(strFiles[3])));
                    Log.e("file size MB/Kb ","========>>>>"+video.videoSize);
                    temp.add(video);
                    folderlst.get(pos).al_imagepath = temp;

                } else {
                    Log.e("222222 Folder", str_videoName);
                    ArrayList<videoDetalis> temp = new ArrayList<>();
                    videoDetalis video = new videoDetalis();
                    // A new folder entry takes the bucket name and starts with this video as its
                    // only item.
                    video_album_detail.str_folder = cursor.getString(bucket_name);
                    video.videopath = path_file;
                    video.videoName = str_videoName;
                    video.videoSize = Utils.getVideoSize(cursor.getLong(cursor.getColumnIndex(strFiles[3])));
                    temp.add(video);
                    video_album_detail.al_imagepath = temp;
                    folderlst.add(video_album_detail);
                }

            } while (cursor.moveToNext());
            cursor.close();
            // Logging only; the returned list is not changed.
            for (int i = 0; i < folderlst.size(); i++) {
                Log.e("FOLDER======", folderlst.get(i).str_folder);
                for (int j = 0; j < folderlst.get(i).al_imagepath.size(); j++) {
                    Log.e("FILE=======", folderlst.get(i).al_imagepath.get(j).videopath);
                }
            }
            return folderlst;
        } catch (Exception e) {
            // Any exception during the scan ends it, including reading from a cursor with no rows;
            // the cursor is closed and the folders gathered so far are returned.
            e.printStackTrace();
            cursor.close();
            return folderlst;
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

    /**
     * Inner class so it can reach the fragment's context and views. doInBackground runs on a
     * worker thread, and onPostExecute runs on the main thread, where the views are touched.
     */
    public class GetAllVideoAsyn extends AsyncTask<Void, Void, ArrayList<model_Video>> {
        @Override
        protected ArrayList<model_Video> doInBackground(Void... voids) {
            ArrayList<String> folder = new ArrayList<>();
            ArrayList<model_Video> folderlst = new ArrayList<>();

            String[] strFiles = {MediaStore.Images.Media.DATA,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DISPLAY_NAME,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION};

            // Newest first by DATE_ADDED, so folders appear in the order of their newest video and
            // the videos inside a folder are newest first.
            Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, strFiles, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");

            int data = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            int bucket_name = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
            int videoName = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
            int nameCoulmn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE);
            // DURATION is copied into videotime as the raw string, without the mm:ss formatting
            // that MyVideocollageFragment applies.
            int time = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION);

            try {
                cursor.moveToFirst();
                boolean isfolderfind = false;
                int pos = 0;
                // Example: rows from buckets Camera, Download, Camera give two entries, Camera
                // with two videos and Download with one, in order of first appearance.
                do {
                    model_Video video_album_detail = new model_Video();

                    String path_file = cursor.getString(data);
                    String str_videoName = cursor.getString(videoName);


                    folder.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));

                    // Look for an existing entry for this video's folder
                    for (int j = 0; j < folderlst.size(); j++) {
                        String PathNamenew = folderlst.get(j).str_folder;
                        String str_folder_name = cursor.getString(bucket_name);
                        if (TextUtils.equals(PathNamenew, str_folder_name)) {
                            pos = j;
                            isfolderfind = true;
                            break;
                        } else {
                            isfolderfind = false;
                        }
                    }
                    if (isfolderfind) {
                        ArrayList<videoDetalis> temp = new ArrayList<>();
                        videoDetalis video = new videoDetalis();
                        // Guards against an entry whose list is still null before copying it.
                        if (folderlst.get(pos).al_imagepath != null) {
                            temp.addAll(folderlst.get(pos).al_imagepath);
                        }
                        video.videopath = path_file;
                        video.videoName = str_videoName;
                        video.videoSize = Utils.getVideoSize(cursor.getLong(cursor.getColumnIndex(strFiles[3])));
                        // Both branches fill the same fields, so videos in new and existing
                        // folders get identical records.
                        video.videotime = cursor.getString(time);
                        temp.add(video);
                        folderlst.get(pos).al_imagepath = temp;

                    } else {
                        ArrayList<videoDetalis> temp = new ArrayList<>();
                        videoDetalis video = new videoDetalis();
                        video_album_detail.str_folder = cursor.getString(bucket_name);
                        video.videopath = path_file;
                        video.videoName = str_videoName;
                        video.videoSize = Utils.getVideoSize(cursor.getLong(cursor.getColumnIndex(strFiles[3])));
                        video.videotime = cursor.getString(time);
                        temp.add(video);
                        video_album_detail.al_imagepath = temp;
                        folderlst.add(video_album_detail);
                    }

                } while (cursor.moveToNext());
                cursor.close();
                // Drops entries whose video list is null before the list is returned.
                for (int i = 0; i < folderlst.size(); i++) {
                    if (folderlst.get(i).al_imagepath == null) {
                        Log.e("FOLDER======", folderlst.get(i).str_folder);
                        folderlst.remove(i);
                    }
                }
                return folderlst;
            } catch (Exception e) {
                // As in getAllVideos, an exception ends the scan and whatever was grouped so far
                // is returned.
                e.printStackTrace();
                cursor.close();
                return folderlst;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<model_Video> model_videos) {
            super.onPostExecute(model_videos);
            // Publishing to the static list lets later views of this fragment, and
            // VideoListFragment, use it without a new scan.
            CutterMainActivity.al_video = model_videos;
            // Hides the loading text, then shows the folders with this fragment as the click
            // target.
            tv_loading.setVisibility(View.GONE);
            VideoFolderListAdapter videoFolderListAdapter = new VideoFolderListAdapter(context, CutterMainActivity.al_video, VideoFolderListFragment.this);
            rv_video.setAdapter(videoFolderListAdapter);
            rv_video.setVisibility(View.VISIBLE);
        }
    }
}
