/*
 * Hosts the photo picker: a fragment container shows the gallery, a drag-and-drop grid tray holds
 * the photos the user picked, and a banner ad loads below. Selection state lives in two places
 * that must stay in step: the is_select flags on the static al_images folder lists, refreshed
 * through AllPhotoLoad.adapter, and the data list behind dndAdapter, whose size feeds the count
 * label. Gallery taps arrive through onImageSelect, onSelect and onUnSelect, while removals from
 * the tray go through the updateUserSelectImages callback to clear the matching flags. When the
 * activity was started for a result, a tap returns that one path instead, and otherwise Next sends
 * data as JSON to UserFinalSelectedImages.
 */
package com.alvinix.king.activitys;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.alvinix.king.R;
import com.alvinix.king.adapter.DNDAdapter;
import com.alvinix.king.adapter.GridViewAdapter;
import com.alvinix.king.adapter.UserSelectImageAdapter;
import com.alvinix.king.dialog.AdsLoadDialog;
import com.alvinix.king.fragment.AllPhotoLoad;
import com.alvinix.king.fragment.GalleryLoad;
import com.alvinix.king.interfaces.updateUserSelectImages;
import com.alvinix.king.models.DNDViewHolder;
import com.alvinix.king.models.ImageDetalis;
import com.alvinix.king.models.Model_images;
import com.alvinix.king.utils.SlideAnimation;
import com.alvinix.king.widget.DNDGridView;
import com.alvinix.king.widget.MyTextView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements GridViewAdapter.onSelect, GridViewAdapter.onUnSelect, GridViewAdapter.setOnSelectImageClickListner {
    @BindView(R.id.id_dndgridview)
    DNDGridView id_dndgridview;
    @BindView(R.id.tv_select_image_count)
    MyTextView tv_select_image_count;
    @BindView(R.id.rl_select_image)
    RelativeLayout rl_select_image;
    @BindView(R.id.iv_down)
    ImageView iv_down;
    @BindView(R.id.tv_drag_hint)
    MyTextView tv_drag_hint;
    /**
     * True while the tray rl_select_image is at its tall 500 dp height, false at 170 dp;
     * onClickDown flips it each time it starts an animation.
     */
    boolean isExpand = false;
    private static final int REQUEST_PERMISSIONS = 100;
    UserSelectImageAdapter userSelectImageAdapter;
    /**
     * Every list passed to onSelect is appended here, and nothing in this class removes from it,
     * so unlike data it still holds images after they are unselected.
     */
    public ArrayList<ImageDetalis> userImage = new ArrayList<ImageDetalis>();
    GridViewAdapter.onSelect onSelect;
    /**
     * Static counter: onSelect adds one per call whatever the list size, each unselect subtracts
     * one, and clearing the tray or finishing through back resets it to 0.
     */
    public static int total_image_select;
    ArrayList<ImageDetalis> photosList;
    updateUserSelectImages userSelectImages;
    Context mContext;
    AdsLoadDialog adsLoadDialog;
    public static ArrayList<Model_images> al_images = new ArrayList<>();
    GridViewAdapter.onUnSelect onUnSelectinterface;
    @BindView(R.id.adView)
    AdView adView;
    AdRequest adRequest;
    /**
     * Display density, used to turn the 170 and 500 dp tray heights into pixels; at density 2.0
     * the tray moves between 340 and 1000 px.
     */
    float screenScale;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mContext = MainActivity.this;
        adsLoadDialog = new AdsLoadDialog(mContext);
        screenScale = getResources().getDisplayMetrics().density;
        // Called when images leave the tray, to clear their is_select flags in al_images so the
        // gallery stops marking them as picked.
        userSelectImages = new updateUserSelectImages() {
            @Override
            public void getUserSelectImages(String imagePath) {
                Log.e("2222222222222222222", "=====>>>>" + imagePath);
                // al_images has no lookup by path, so every folder and image is scanned, and every
                // entry whose path equals imagePath is cleared, not only the first.
                for (int i = 0; i < al_images.size(); i++) {
                    for (int j = 0; j < al_images.get(i).getAl_imagepath().size(); j++) {
                        if (al_images.get(i).getAl_imagepath().get(j).image_path.compareTo(imagePath) == 0) {
                            al_images.get(i).getAl_imagepath().get(j).setIs_select(false);
                        }
                    }
                }
                // The count is read from the label and lowered by one; recomputing it from data
                // here would be one too high, because the tray click handler removes the item from
                // data only after this call returns. A label of "3" becomes "2".
                int data = Integer.parseInt(tv_select_image_count.getText().toString());
                data--;
                tv_select_image_count.setText(data + "");
                total_image_select--;
                // AllPhotoLoad.adapter is a static field that can be null, so the gallery refresh
                // is skipped then.
                if (AllPhotoLoad.adapter != null)
                    AllPhotoLoad.adapter.notifyDataSetChanged();
            }

            @Override
            public void removeAllSelectImages(ArrayList<ImageDetalis> selectedImages) {
                // The full al_images scan is repeated for each selected image, so the cost grows
                // with selections times total photos.
                for (ImageDetalis data : selectedImages)
                    for (int i = 0; i < al_images.size(); i++) {
                        for (int j = 0; j < al_images.get(i).getAl_imagepath().size(); j++) {
                            if (al_images.get(i).getAl_imagepath().get(j).image_path
                                    .compareTo(data.getImage_path()) == 0) {
                                al_images.get(i).getAl_imagepath().get(j).setIs_select(false);
                            }
                        }
                    }

                if (AllPhotoLoad.adapter != null)
                    AllPhotoLoad.adapter.notifyDataSetChanged();

                // onClcikClear passes this same list in as selectedImages, so it may be emptied
                // only after the loop above has walked it.
                MainActivity.this.data.clear();
                // The count label is left alone here; onClcikClear sets it to "0" after this
                // returns.
                total_image_select = 0;

                dndAdapter.notifyDataSetChanged();
            }

        };

        // The first GalleryLoad goes onto the back stack, giving it one entry; onBackPressed
        // relies on that count to decide when to finish.
        openFragment(new GalleryLoad());
        // Must run before any onSelect call, which adds to data and notifies dndAdapter.
        LoadPhotos();

        adRequest = new AdRequest.Builder().build();
        // The listener only logs, so a failed ad load leaves the picker working as before.
        adView.setAdListener(new AdListener(){
            public void onAdClosed(){
                Log.e("onAdClosed","====>>>Ad is closed!");
            }
            public void onAdFailedToLoad(int errorCode){
                Log.e("onAdFailedToLoad","====>>>Ad failed to load! error code: " + errorCode);
            }
            public void onAdLeftApplication(){
                Log.e("onAdClosed","====>>>Ad left application!");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            public void onAdLoaded(){
            }
        });
        adView.loadAd(adRequest);
    }

    DNDAdapter dndAdapter;
    /**
     * Ordered tray contents, created in the adapter initializer inside LoadPhotos; Next serializes
     * it and the count label follows its size.
     */
    ArrayList<ImageDetalis> data;
    /**
     * Handed to the adapter's drag-and-drop setup for every cell, and cleared when the adapter is
     * built.
     */
    ArrayList<View> viewList = new ArrayList<>();

    private void LoadPhotos() {
        // The anonymous adapter's instance initializer runs during construction, so data exists
        // before the adapter is attached to the grid.
        dndAdapter = new DNDAdapter(this, R.layout.all_selectd_image) {

            {
                viewList.clear();
                data = new ArrayList<ImageDetalis>();
                Log.i(" Data list size", "" + data.size());
                // From here on the class only changes data and then calls notifyDataSetChanged,
                // without handing a list to the adapter again.
                setCustomArray(data);
            }

            @Override
            public View getView(final int posistion, View convertView, ViewGroup parent) {
                // A new holder is built on every call but kept only when convertView is null; a
                // recycled view brings back its own holder from the tag.
                ViewHolder holder = new ViewHolder(posistion);
                if (convertView == null) {

                    convertView = View.inflate(getContext(), R.layout.all_selectd_image, null);
                    holder.iv_select_image = convertView.findViewById(R.id.iv_select_image);
                    holder.iv_clear = convertView.findViewById(R.id.iv_clear);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                Glide.with(mContext).asBitmap().load("file://" + data.get(posistion).getImage_path()).into(holder.iv_select_image);
                // The listener is set again on every bind, so it captures the current position. It
                // clears the gallery flag first and removes the entry from data second, which is
                // the order the label count in getUserSelectImages depends on.
                holder.iv_clear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        userSelectImages.getUserSelectImages(data.get(posistion).image_path);
                        data.remove(posistion);
                        notifyDataSetChanged();
                    }
                });
                // Registers this cell for dragging with its position and the shared viewList.
                setUpDragNDrop(posistion, convertView, mContext, viewList);

                return convertView;
            }
        };
        id_dndgridview.setAdapter(dndAdapter);
    }

    @Override
    public void onImageSelect(String path) {
        // Started for a result, a tap picks that one photo for the caller.
        if (getCallingActivity() != null) {
            Intent intent = getIntent();
            intent.putExtra("imgpath", path);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // Otherwise a tap puts the photo into the tray, or takes it out again.
        for (Model_images folder : al_images) {
            for (ImageDetalis image : folder.getAl_imagepath()) {
                if (image.image_path.equals(path)) {
                    // Flips the flag, then routes to onSelect with a one-item list or to
                    // onUnSelect by path.
                    image.setIs_select(!image.getIs_select());
                    if (image.getIs_select()) {
                        ArrayList<ImageDetalis> selected = new ArrayList<>();
                        selected.add(image);
                        onSelect(selected);
                    } else {
                        onUnSelect(path);
                    }
                    AllPhotoLoad.adapter.notifyDataSetChanged();
                    // Returns at the first path match, so only one entry is flipped even if the
                    // path appears in several folders.
                    return;
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            // Runs once per result entry: the first grant reopens GalleryLoad and each denial shows
            // the toast.
            boolean galleryOpened = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults.length > 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    if (!galleryOpened)
                        openFragment(new GalleryLoad());
                    galleryOpened = true;
                } else {
                    Toast.makeText(this, "The app was not allowed to read or write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @OnClick(R.id.iv_down)
    public void onClickDown() {
        // Collapsing takes the tray from 500 dp down to 170 dp over 500 ms and sets the arrow to
        // 360 degrees, which looks the same as 0; the else branch expands and turns it to 180.
        if (isExpand) {
            Log.e("isExpand", "111===>>" + isExpand);
            SlideAnimation anim = new SlideAnimation(rl_select_image, (int) (500 * screenScale), (int) (170 * screenScale));
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setDuration(500);
            rl_select_image.startAnimation(anim);
            iv_down.setRotation(360);
            isExpand = false;
        } else {
            Log.e("isExpand", "222===>>" + isExpand);
            SlideAnimation  anim = new SlideAnimation(rl_select_image, (int) (170 * screenScale), (int) (500 * screenScale));
            anim.setInterpolator(new AccelerateInterpolator());
            anim.setDuration(500);
            rl_select_image.startAnimation(anim);
            iv_down.setRotation(180);
            isExpand = true;
        }
    }

    @OnClick(R.id.bt_next)
    public void onClickNext() {
        // Show and hide happen within this one call on the UI thread, around the Gson step only.
        adsLoadDialog.showDialog();
        LoadNextActivity();
    }

    private void LoadNextActivity() {

        // Gson writes the tray in list order as a JSON array under "list_images"; an empty tray
        // becomes "[]".
        String json = new Gson().toJson(data);
        Intent intent = new Intent(MainActivity.this, UserFinalSelectedImages.class).putExtra("list_images", json);
        adsLoadDialog.hideDialog();
        startActivity(intent);


    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        onBackPressed();
    }

    @OnClick(R.id.bt_clear)
    public void onClcikClear() {
        // Passes the data list itself, which the callback walks and then clears.
        userSelectImages.removeAllSelectImages(data);
        tv_select_image_count.setText("0");
    }

    /**
     * Replaces whatever is in R.id.fragm and pushes the transaction onto the back stack under the
     * fragment's toString, so each call adds one entry that onBackPressed can pop.
     */
    public void openFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragm, fragment);
        transaction.addToBackStack(fragment.toString());
        transaction.commit();
    }

    @Override
    public void onSelect(ArrayList<ImageDetalis> userimage) {

        // Images are appended in the order given, and paths already in data are not checked, so
        // the same image can be added twice.
        for (int i = 0; i < userimage.size(); i++) {
            Log.e("userSelect Images", "=====>>>>" + userimage.get(i).getImage_path());
            data.add(userimage.get(i));
        }
        userImage.addAll(userimage);

        tv_select_image_count.setText(data.size() + "");
        // Counts calls, not images: a two-image list grows data by 2 but this counter by 1.
        total_image_select++;

        dndAdapter.notifyDataSetChanged();
        // The drag hint is only shown once exactly three images are selected
        if (data.size() == 3) {
            tv_drag_hint.setVisibility(ViewGroup.VISIBLE);
        } else {
            tv_drag_hint.setVisibility(ViewGroup.GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (tv_drag_hint.isShown()) {
            tv_drag_hint.setVisibility(ViewGroup.GONE);
        }
        return true;
    }

    @Override
    public void onUnSelect(String image_path) {
        Log.e("get image path", "====>>>" + image_path);
        // Every entry with the path is removed, so duplicates of one image all leave together.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getImage_path().compareTo(image_path) == 0) {
                Log.e("remove pos", "=====>>>>" + i);
                data.remove(i);
                // The next entry has moved into i.
                i--;
            }
        }
        // Unlike getUserSelectImages, this recomputes the label from data.size().
        tv_select_image_count.setText(data.size() + "");
        total_image_select--;
        dndAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // With more than one entry, back steps through fragments; at one entry, the GalleryLoad
        // from onCreate, it clears the static selection state and finishes, so the next launch
        // starts empty.
        if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            al_images.clear();
            total_image_select = 0;
            finish();
        }
    }

    /**
     * Holds one tray cell's thumbnail and clear button; the position is passed on to
     * DNDViewHolder.
     */
    class ViewHolder extends DNDViewHolder {
        Object data;
        RoundedImageView iv_select_image;
        ImageView iv_clear;

        public ViewHolder(int position) {
            super(position);
        }
    }
}
