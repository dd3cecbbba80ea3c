/*
 * Shows the images passed in as a JSON list in a drag-and-drop grid, where the user can reorder
 * them in shake mode, delete them, edit one, or pick music. Pressing Next copies them in grid
 * order into a numbered image sequence on external storage, on a background task. The adapter
 * works on the field `data`. `photosList` holds the incoming list and is refilled from `data`
 * before an edit result is applied and before export. Every button tap plays one shared click
 * animation, and that animation's start listener runs the action chosen by `click_btn`.
 */
package com.alvinix.king.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alvinix.king.R;
import com.alvinix.king.adapter.DNDAdapter;
import com.alvinix.king.models.DNDViewHolder;
import com.alvinix.king.models.ImageDetalis;
import com.alvinix.king.utils.SharePrefrenceClass;
import com.alvinix.king.widget.DNDGridView;
import com.alvinix.king.widget.MyTextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class UserFinalSelectedImages extends AppCompatActivity {

    @BindView(R.id.id_dndgridview)
    DNDGridView id_dndgridview;
    @BindView(R.id.iv_swipe)
    ImageView iv_swipe;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tv_swipe)
    MyTextView tv_swipe;
    @BindView(R.id.tv_delete)
    MyTextView tv_delete;
    @BindView(R.id.fl_adplaceholder)
    FrameLayout fl_adplaceholder;
    @BindView(R.id.iv_swipe_hint)
    ImageView iv_swipe_hint;
    @BindView(R.id.rl_hint)
    RelativeLayout rl_hint;
    Context mContext;
    /**
     * Cells collected by getView, which the adapter uses to shake and drag; the adapter's
     * initializer empties it whenever LoadPhotos builds a new adapter.
     */
    ArrayList<View> cardViews = new ArrayList<>();
    DNDAdapter dndAdapter;
    /**
     * The list the grid shows and changes; deletions and reordering live here until they are
     * copied back into photosList.
     */
    ArrayList<ImageDetalis> data;
    Animation animation, myAnim, swipHintAnim;
    /**
     * Request code for EditPhotos; the music picker uses the literal 101, and onActivityResult
     * tells the two apart by these values.
     */
    int REQUEST_CODE = 100;
    ArrayList<ImageDetalis> photosList;
    /**
     * When true, every cell that getView binds shows its delete checkbox.
     */
    boolean is_pic_delete = false, is_music_select = false;
    /**
     * Chooses the action in the click animation's start listener: onClickSwipe sets 1 for shake
     * mode, onClickDelete sets 3 for delete mode, and case 2 opens the music list.
     */
    int click_btn = 0;
    SharePrefrenceClass sharePrefrenceClass;
    /**
     * Static, so its value outlives this activity; onCreate clears it.
     */
    public static boolean isShakeImages = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uaser_final_selected_images);
        ButterKnife.bind(this);
        mContext = this;
        sharePrefrenceClass = new SharePrefrenceClass(mContext);
         animation = AnimationUtils.loadAnimation(mContext, R.anim.btn_click_effect);
        swipHintAnim = AnimationUtils.loadAnimation(mContext, R.anim.swipe_hint);
        // A screen left while the cells shook starts still.
        isShakeImages = false;

        // The extra must hold a JSON array of ImageDetalis, since the loop below iterates the
        // parsed result directly.
        String list_images = getIntent().getStringExtra("list_images");

        photosList = new Gson().fromJson(list_images, new TypeToken<ArrayList<ImageDetalis>>() {
        }.getType());

        for (ImageDetalis img : photosList) {
            Log.i("photo Data", img.getImage_path());
        }

        myAnim = AnimationUtils.loadAnimation(this, R.anim.shake);
        iv_swipe_hint.startAnimation(swipHintAnim);
        // Starting the hint again each time it ends keeps it looping for as long as the screen is
        // shown.
        swipHintAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                iv_swipe_hint.startAnimation(swipHintAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });




        LoadPhotos();

        // The action runs when the press animation starts, not when it ends, so the state and
        // button tint change at once.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                switch (click_btn) {

                    case 1: {
                        // Toggles shake mode, either stopping every cell's animation or asking the
                        // adapter to start them, and tints the swipe button to match.
                        if (isShakeImages) {
                            for (final View view : cardViews) {
                                view.clearAnimation();
                            }
                            isShakeImages = false;
                            buttonUnSelected(iv_swipe, tv_swipe);
                        } else {
                            dndAdapter.swipViewonButtonClick(mContext, cardViews);
                            isShakeImages = true;
                            buttonSelected(iv_swipe, tv_swipe);
                        }
                        break;
                    }
                    case 2: {
                        Intent i = new Intent(mContext,
                                MusicListActivity.class);
                        startActivityForResult(i, 101);
                        break;
                    }
                    case 3: {
                        // Toggles delete mode, then redraws the grid so that getView shows or
                        // hides each checkbox.
                        if (is_pic_delete) {
                            is_pic_delete = false;
                            dndAdapter.notifyDataSetChanged();
                            buttonUnSelected(iv_delete, tv_delete);
                        } else {
                            is_pic_delete = true;
                            dndAdapter.notifyDataSetChanged();
                            buttonSelected(iv_delete, tv_delete);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        sharePrefrenceClass.getShowSwipeHint();
        // The hint overlay is shown until onClickSwipeHint stores true, so it comes back on every
        // resume until the user taps it.
        if (!sharePrefrenceClass.getShowSwipeHint()) {
            rl_hint.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Builds a new adapter on every call; its instance initializer copies the current photosList
     * into a fresh `data`, which lets onActivityResult show an edited path by changing photosList
     * and calling this again.
     */
    private void LoadPhotos() {

        dndAdapter = new DNDAdapter(this, R.layout.dnd_item) {
            {
                cardViews.clear();
                data = new ArrayList<ImageDetalis>();
                data.addAll(photosList);

                Log.i(" Data list size", "" + data.size());
                setCustomArray(data);

            }

            @Override
            public View getView(final int posistion, View view, ViewGroup viewGroup) {
                // A new holder is built on every call but is replaced by the tagged one when the
                // view is recycled.
                ViewHolder holder = new ViewHolder(posistion);

                if (view == null) {

                    view = View.inflate(getContext(), R.layout.dnd_item, null);

                    holder.imageView = view.findViewById(R.id.iv_img);
                    holder.imageViewEdit = view.findViewById(R.id.iv_edit);
                    holder.textView1 = view.findViewById(R.id.tv_num);
                    holder.ch_delete = view.findViewById(R.id.ch_delete);
                    holder.cl_image = view.findViewById(R.id.cl_image);
                    view.setTag(holder);

                } else {

                    holder = (ViewHolder) view.getTag();
                }

                // The stored value is a bare filesystem path, so it is given the file scheme for
                // Glide to load it as a local file.
                Glide.with(mContext)
                        .load("file://" + data.get(posistion).getImage_path())
                        .into(holder.imageView);

                if (is_pic_delete)
                    holder.ch_delete.setVisibility(View.VISIBLE);
                else
                    holder.ch_delete.setVisibility(View.GONE);

                final ViewHolder finalHolder = holder;

                // Set again on each bind so the listener captures the position of this cell.
                // Checking the box removes that item and redraws, which renumbers the rest:
                // removing position 1 of 3 makes the old third image show "2".
                holder.ch_delete.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        Log.e("onCheckedChanged", "======>>>>" + isChecked);

                        if (isChecked) {
                            data.remove(posistion);
                            // Unchecking keeps a recycled cell from showing a checked box; the
                            // call fires this listener again with false, which the if ignores.
                            finalHolder.ch_delete.setChecked(false);

                            notifyDataSetChanged();
                        }
                    }
                });


                // The card is added on every bind.
                cardViews.add(holder.cl_image);

                holder.imageViewEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent i = new Intent(mContext,
                                EditPhotos.class);
                        i.putExtra("image_path", data.get(posistion)
                                .getImage_path());

                        // EditPhotos returns this as "image_pos" so onActivityResult knows which
                        // entry to replace.
                        i.putExtra("image_pos", posistion);

                        startActivityForResult(i, REQUEST_CODE);
                    }
                });

                // Numbers shown in the cells start at 1.
                holder.textView1.setText("" + (posistion + 1));

                setUpDragNDrop(posistion, view, mContext, cardViews);
                return view;
            }
        };

        id_dndgridview.setAdapter(dndAdapter);
    }

    @OnClick(R.id.ll_swip)
    public void onClickSwipe() {

        click_btn = 1;
        iv_swipe.startAnimation(animation);
    }

    @OnClick(R.id.rl_hint)
    public void onClickSwipeHint() {
        sharePrefrenceClass.setShowSwipeHint(true);
        rl_hint.setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_delete)
    public void onClickDelete() {
        click_btn = 3;
        iv_delete.startAnimation(animation);
    }

    /**
     * Copies the on-screen order and deletions back into photosList, which saveImageForffmpeg
     * reads, and then starts the export.
     */
    @OnClick(R.id.bt_next)
    public void onClickNext() {

        photosList.clear();
        photosList.addAll(data);

        new GetImageBitmap(photosList).execute();

    }

    /**
     * Selected buttons are tinted dark_sky and unselected ones light_blue, on both icon and label.
     */
    private void buttonSelected(ImageView iv, MyTextView tv) {

        iv.setColorFilter(new PorterDuffColorFilter
                (mContext.getResources().getColor(R.color.dark_sky), PorterDuff.Mode.SRC_ATOP));
        tv.setTextColor(mContext.getResources().getColor(R.color.dark_sky));
    }

    private void buttonUnSelected(ImageView iv, MyTextView tv) {
        iv.setColorFilter(new PorterDuffColorFilter
                (mContext.getResources().getColor(R.color.light_blue), PorterDuff.Mode.SRC_ATOP));
        tv.setTextColor(mContext.getResources().getColor(R.color.light_blue));
    }


    /**
     * Views of one grid cell; the position goes to the DNDViewHolder constructor.
     */
    class ViewHolder extends DNDViewHolder {
        Object data;
        MyTextView textView1;
        CheckBox ch_delete;
        ImageView imageView, imageViewEdit;
        CardView cl_image;

        public ViewHolder(int position) {
            super(position);
        }

    }

    /**
     * Copies each image into the ffmpegDemo folder on external storage as img00000.jpg,
     * img00001.jpg and so on, in grid order; for example, index 12 becomes img00012.jpg. A missing
     * source file is skipped but still uses up its index. A failed copy is logged and the loop
     * goes on. Files of an earlier run are removed first. Returns the folder path.
     */
    public String saveImageForffmpeg() {

        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getPath() + "/ffmpegDemo/");


        // mkdir creates only the last directory level and returns false without throwing if it
        // fails.
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdir();
        } else {
            // Images left by a longer earlier run would join this sequence.
            for (File old : mediaStorageDir.listFiles()) {
                old.delete();
            }
        }

        String str_downloaded_path = mediaStorageDir.getAbsolutePath();

        for (int i = 0; i < photosList.size(); i++) {

            File srcFile = new File(photosList.get(i).getImage_path());

            // Indexes up to 99999 give five digits; larger ones just grow, so 100000 gives
            // img100000.jpg.
            String image_name = "img" + String.format("%05d", i) + ".jpg";

            Log.e("image name", "====>>>>>" + image_name);

            File dstFile = new File(mediaStorageDir, image_name);

            if (srcFile.exists()) {
                // Try-with-resources closes both channels even if the copy throws.
                try (FileChannel src = new FileInputStream(srcFile).getChannel();
                     FileChannel dst = new FileOutputStream(dstFile).getChannel()) {

                    // Copies the whole source, from position 0 of the new file to the source's
                    // size.
                    dst.transferFrom(src, 0, src.size());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.e("ppppppppppppppp", "======>>>" + mediaStorageDir.getAbsolutePath());

        }

        return str_downloaded_path;

    }

    /**
     * An edit result refills photosList from the current grid list, so earlier reordering and
     * deletions are kept, puts the new path at the returned position (0 if the extra is absent),
     * and rebuilds the grid. A music result is saved in preferences.
     */
    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent data) {
        super.onActivityResult(
                requestCode, resultCode, data);

        Log.e("userFinalSelectImage", "=====>>>>");
        if (requestCode == REQUEST_CODE &&
                resultCode == RESULT_OK) {
            String path = data.getStringExtra(
                    "edit_image_path");

            int pos = data.getIntExtra(
                    "image_pos", 0);

            photosList.clear();
            // The Intent parameter named data hides the field, so the field needs this.
            photosList.addAll(this.data);

            ImageDetalis imageDetalis = photosList.get(pos);
            imageDetalis.setImage_path(path);
            photosList.set(pos, imageDetalis);

            LoadPhotos();
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            String file = data.getStringExtra("music");

            Log.e("userFinalSelectImage", "=====>>>>" + file);
            SharePrefrenceClass sharePrefrenceClass = new SharePrefrenceClass(mContext);
            sharePrefrenceClass.setMusicDetails(file);
        }
    }


    /**
     * Shows a dialog the user cannot cancel, runs saveImageForffmpeg on a background thread, and
     * dismisses the dialog in onPostExecute on the UI thread; the folder path goes into
     * video_image_path.
     */
    class GetImageBitmap extends AsyncTask<Void, Void, Void> {

        ProgressDialog pd;
        ArrayList<ImageDetalis> photListAsString;
        ArrayList<Bitmap> filterphotosList;
        Bitmap theBitmap;
        String video_image_path;

        String jsonimage;

        public GetImageBitmap(ArrayList<ImageDetalis> photListAsString) {
            this.photListAsString = photListAsString;
            Log.e("photListAsString size", "=====>>>>" + photListAsString.size());
            pd = new ProgressDialog(mContext);
            filterphotosList = new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage("Generating Video...");
            pd.setCancelable(false);
            pd.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {


            video_image_path = saveImageForffmpeg();


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (pd.isShowing())
                pd.dismiss();
        }
    }

    @OnClick(R.id.iv_back)
    public void onclickBack() {
        finish();
    }


    /**
     * Back first leaves shake mode, then leaves delete mode, and only then closes the screen. If
     * the adapter reports a shaking view while isShakeImages is false, back does nothing.
     */
    @Override
    public void onBackPressed() {

        if (dndAdapter.isShakeView()) {
            if (isShakeImages) {
                for (final View view : cardViews) {
                    view.clearAnimation();
                }
                isShakeImages = false;
                buttonUnSelected(iv_swipe, tv_swipe);
            }
        } else if (isShakeImages) {
            for (final View view : cardViews) {
                view.clearAnimation();
            }
            isShakeImages = false;
            buttonUnSelected(iv_swipe, tv_swipe);
        } else if (is_pic_delete) {
            // Delete mode ends through the same animated path as tapping the button, so the tint
            // is reset too.
            onClickDelete();
        } else {
            finish();
        }

    }
}
