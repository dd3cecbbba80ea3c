/*
 * Builds a horizontal strip of filter previews for one image and reports the filter the user
 * picks. newInstance stores the bitmap in a static field. onCreateView sets up the RecyclerView
 * with an empty list and starts prepareThumbnail. That method scales the bitmap on a new thread,
 * queues one item per filter in the photofilters pack and hands the processed items back to the UI
 * thread. Taps arrive from ThumbnailsAdapter through onFilterSelected and go to the listener set
 * with setListener, if there is one.
 */
package com.alvinix.king.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.adapter.ThumbnailsAdapter;
import com.alvinix.king.utils.SpacesItemDecoration;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.util.ArrayList;
import java.util.List;

public class FiltersListFragment extends Fragment implements ThumbnailsAdapter.ThumbnailsAdapterListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    FiltersListFragmentListener listener;
    List<ThumbnailItem> thumbnailItemList;
    ThumbnailsAdapter mAdapter;
String image_path="";
    /**
     * These are static, so the bitmap given to newInstance is shared by all instances and the
     * latest call wins.
     */
    static Bitmap my_bitmap,thumbnail_bitmap;
    public FiltersListFragment() {
    }

    public static FiltersListFragment newInstance(Bitmap thumbnail_bit) {
        // The bitmap is not put in the arguments bundle, which stays empty.
        thumbnail_bitmap = thumbnail_bit;
        Bundle args = new Bundle();
        FiltersListFragment fragment = new FiltersListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(FiltersListFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View layoutView = inflater.inflate(R.layout.fragment_filters_list, container, false);
        ButterKnife.bind(this, layoutView);
        // The list starts empty, and the worker's results are later added to this same list
        // object.
        thumbnailItemList = new ArrayList<>();
        mAdapter = new ThumbnailsAdapter(getActivity(), thumbnailItemList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Converts 8 dp to pixels for the gap between items, for example 16 px on a screen with
        // density 2.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new SpacesItemDecoration(space));
        recyclerView.setAdapter(mAdapter);
        // Runs after mAdapter and thumbnailItemList exist, because the worker's UI callback uses
        // both.
        prepareThumbnail(thumbnail_bitmap);
        return layoutView;
    }



    public void prepareThumbnail(final  Bitmap bitmap) {
        // Read while the fragment is attached; the worker may finish after it has left.
        final Activity activity = getActivity();
        // Fetched here rather than in the worker, for the same reason as activity.
        final String normalName = getString(R.string.filter_normal);
        Runnable r = new Runnable() {
            @Override
            public void run() {

                // Every preview is a fixed 100 by 100 pixel square, so non-square images are
                // stretched.
                int thumbnailW = 100;
                int thumbnailH = thumbnailW;

                // Passing false turns off bilinear filtering for the scale.
                Bitmap bt = Bitmap.createScaledBitmap(bitmap, thumbnailW, thumbnailH, false);

                if (bt == null)
                    return;

                ThumbnailItem tI = new ThumbnailItem();
                ThumbnailItem t1 = new ThumbnailItem();

                // ThumbnailsManager keeps its queue across calls, so it is cleared first or
                // earlier thumbnails would repeat.
                ThumbnailsManager.clearThumbs();

                // add normal bitmap first
                t1.image = bt;
                t1.filterName = normalName;
                ThumbnailsManager.addThumb(t1);

                // Each queued item points to the same scaled bitmap bt and holds its filter for
                // processThumbs to use.
                List<Filter> filters = FilterPack.getFilterPack(activity);

                for (Filter filter : filters) {
                    tI = new ThumbnailItem();
                    tI.image = bt;
                    tI.filter = filter;
                    tI.filterName = filter.getName();
                    ThumbnailsManager.addThumb(tI);
                }

                final List<ThumbnailItem> thumbs = ThumbnailsManager.processThumbs(activity);


                // The items are made on the worker, but the adapter's list changes on the UI
                // thread, where the adapter reads it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing first means a repeated prepareThumbnail call replaces the strip
                        // instead of appending to it.
                        thumbnailItemList.clear();
                        thumbnailItemList.addAll(thumbs);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        new Thread(r).start();
    }

    @Override
    public void onFilterSelected(Filter filter) {
        // Taps that arrive before setListener has been called are dropped.
        if (listener != null)
            listener.onFilterSelected(filter);
    }

    public interface FiltersListFragmentListener {
        void onFilterSelected(Filter filter);
    }
}
