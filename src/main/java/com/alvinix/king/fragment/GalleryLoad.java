/*
 * Shows the device's images grouped into folders in a grid and opens a folder's photo grid on tap.
 * The grouped data lives in the shared static list MainActivity.al_images. onCreateView reuses
 * that list when it already holds folders; otherwise fn_imagespath rebuilds it from MediaStore and
 * sets the adapter. A tap replaces the container R.id.fragm with an AllPhotoLoad for the tapped
 * position and adds the change to the back stack. A permission result for request code 100 also
 * triggers a rebuild.
 */
package com.alvinix.king.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.activitys.MainActivity;
import com.alvinix.king.adapter.Adapter_PhotosFolder;
import com.alvinix.king.models.ImageDetalis;
import com.alvinix.king.models.Model_images;

import java.util.ArrayList;

public class GalleryLoad extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set for each cursor row in fn_imagespath to whether that row's folder is already in the
     * list.
     */
    boolean boolean_folder;
    @BindView(R.id.gv_folder)
    GridView gv_folder;
    Adapter_PhotosFolder obj_adapter;

    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    /**
     * The request code matched in onRequestPermissionsResult; other codes are ignored there.
     */
    private static final int REQUEST_PERMISSIONS = 100;
    Context mContext;
    public static GalleryLoad newInstance(String param1, String param2) {
        GalleryLoad fragment = new GalleryLoad();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    public GalleryLoad() {
        // Required empty public constructor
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
        View rootView = inflater.inflate(R.layout.fragment_gallery_load, container, false);
        ButterKnife.bind(this,rootView);
        init();
        // A non-empty shared list is reused as it is, without querying MediaStore again.
        if(MainActivity.al_images.size()>0){
            obj_adapter = new Adapter_PhotosFolder(mContext, MainActivity.al_images);
            gv_folder.setAdapter(obj_adapter);
        }else {

            fn_imagespath();

        }
        gv_folder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is passed as the folder index, which AllPhotoLoad later hands to
                // GridViewAdapter together with the same shared list.
                openFragment(new AllPhotoLoad().newInstance(position));
            }
        });

        return rootView;
    }

    private void init() {
        mContext = getActivity();
    }


    // Groups all gallery images by their bucket folder
    public ArrayList<Model_images> fn_imagespath() {
        // Clearing first means a rebuild replaces the previous grouping instead of adding to it.
        MainActivity.al_images.clear();

        int int_position = 0;
        Uri uri;
        Cursor cursor;
        int column_index_folder_name;
        int column_index_data;
        String absolutePathOfImage = null;
        uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // Only the file path and the folder display name are read, and rows come newest first by
        // date taken.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        cursor = mContext.getContentResolver().query(uri, projection, null,
                null, "datetaken DESC");

        // getColumnIndexOrThrow throws IllegalArgumentException if a projected column is absent.
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_index_folder_name = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data);
            Log.e("Column", absolutePathOfImage);
            Log.e("Folder", cursor.getString(column_index_folder_name));
            Log.e("al_image size", "============>>>>>>"+ MainActivity.al_images.size());
            boolean_folder = false;
            // A linear search by folder name; on a match int_position keeps that folder's index.
            // For example, rows from folders A, B, A give two folders, with A holding two paths.
            for (int i = 0; i < MainActivity.al_images.size(); i++) {
                if (MainActivity.al_images.get(i).getStr_folder().equals(cursor.getString(column_index_folder_name))) {
                    boolean_folder = true;
                    int_position = i;
                    break;
                } else {
                    boolean_folder = false;
                }
            }


            if (boolean_folder) {

                // Copies the folder's existing paths into a new list, appends the new path and
                // stores the new list on the model, so the paths in each folder keep the cursor's
                // newest-first order.
                ArrayList<ImageDetalis> al_path = new ArrayList<>();
                ImageDetalis imageDetalis=new ImageDetalis();
                al_path.addAll(MainActivity.al_images.get(int_position).getAl_imagepath());
                imageDetalis.setImage_path(absolutePathOfImage);
                imageDetalis.setIs_select(false);
                al_path.add(imageDetalis);
                MainActivity.al_images.get(int_position).setAl_imagepath(al_path);

            } else {
                ArrayList<ImageDetalis> al_path = new ArrayList<>();
                ImageDetalis imageDetalis=new ImageDetalis();
                imageDetalis.setImage_path(absolutePathOfImage);
                imageDetalis.setIs_select(false);
                al_path.add(imageDetalis);

                // A folder seen for the first time becomes a new model at the end of the list, so
                // folders end up ordered by their newest image.
                Model_images obj_model = new Model_images();
                obj_model.setStr_folder(cursor.getString(column_index_folder_name));
                obj_model.setAl_imagepath(al_path);
                MainActivity.al_images.add(obj_model);
            }
        }
        cursor.close();
        for (int i = 0; i < MainActivity.al_images.size(); i++) {
            for (int j = 0; j < MainActivity.al_images.get(i).getAl_imagepath().size(); j++) {

            }
        }

        // The adapter is rebuilt from the refreshed list so the grid shows the new grouping.
        obj_adapter = new Adapter_PhotosFolder(mContext, MainActivity.al_images);
        gv_folder.setAdapter(obj_adapter);

        return MainActivity.al_images;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        Log.e("requestCode", "=====>>>>"+requestCode );
        switch (requestCode) {
            case REQUEST_PERMISSIONS: {
                // fn_imagespath runs once for each granted entry in grantResults, and a toast is
                // shown for each denied one.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults.length > 0
                            && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("222222222222222", "=======>>>>>");
                        fn_imagespath();
                    } else {
                        Toast.makeText(mContext, "The app was not allowed to read or write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                    }
                }


            }



        }

    }

    /**
     * Replaces whatever is in R.id.fragm and records the change on the back stack under the
     * fragment's toString, so Back returns to the folder grid.
     */
    public void openFragment(Fragment fragment) {
        FragmentManager fm = getFragmentManager();
        FragmentTransaction t = fm.beginTransaction();
        t.replace(R.id.fragm, fragment);
        t.addToBackStack(fragment.toString());
        t.commit();
    }




    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Forwards uri only when mListener is set.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the listener is not called after the fragment detaches.
        mListener = null;
    }

}
