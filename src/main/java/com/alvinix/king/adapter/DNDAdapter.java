package com.alvinix.king.adapter;

import android.content.ClipData;
import android.content.Context;
import android.view.DragEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;

import com.alvinix.king.R;

import java.util.ArrayList;

/**
 * Grid adapter whose cells can be dragged onto each other to reorder the caller's own list, in
 * place. Subclasses build the cells; each cell calls setUpDragNDrop when it is bound. The card
 * views can also shake, to show that they can be moved.
 *
 * Members here are private where they can be: the anonymous subclasses of the activities must
 * still see their own fields (data, cardViews, ...) under those names.
 */
public abstract class DNDAdapter<T> extends ArrayAdapter<T> {

    private ArrayList<T> customList = new ArrayList<>();
    private ArrayList<View> shakingViews = new ArrayList<>();

    public DNDAdapter(Context context, int resource) {
        super(context, resource);
    }

    /** The list shown and reordered; the caller keeps changing it and notifies. */
    public void setCustomArray(ArrayList<T> list) {
        customList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return customList.size();
    }

    @Override
    public T getItem(int position) {
        return customList.get(position);
    }

    /**
     * A long press picks the cell up; dropping it on another cell moves its item to that place.
     */
    public void setUpDragNDrop(final int position, View cell, Context context, ArrayList<View> views) {
        cell.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return view.startDragAndDrop(ClipData.newPlainText("position", String.valueOf(position)),
                        new View.DragShadowBuilder(view), position, 0);
            }
        });
        cell.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View view, DragEvent event) {
                if (event.getAction() == DragEvent.ACTION_DROP && event.getLocalState() instanceof Integer) {
                    int from = (Integer) event.getLocalState();
                    if (from != position && from < customList.size()) {
                        customList.add(position, customList.remove(from));
                        notifyDataSetChanged();
                    }
                }
                return true;
            }
        });
    }

    /** Starts the shake on every card, until the caller clears their animations. */
    public void swipViewonButtonClick(Context context, ArrayList<View> views) {
        shakingViews = views;
        for (View view : views) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake));
        }
    }

    /** Whether a card still shakes. */
    public boolean isShakeView() {
        for (View view : shakingViews) {
            Animation animation = view.getAnimation();
            if (animation != null && !animation.hasEnded()) {
                return true;
            }
        }
        return false;
    }
}
