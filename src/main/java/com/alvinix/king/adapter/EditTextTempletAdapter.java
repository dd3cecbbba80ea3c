/*
 * Shows a list of text templates and colours one row as selected, forwarding taps to the hosting
 * screen. The static selectpos holds the selected index and is shared by every instance.
 * onBindViewHolder picks each row's colour from selectpos. Each bind also appends its holder to
 * viewArrayList, which grows with every bind. updateView recolours rows from a holder list that
 * the caller passes in, and rewrites SelectList so only the chosen index is true.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.activitys.EditPhotos;
import com.alvinix.king.widget.MyTextView;

import java.util.ArrayList;

public class EditTextTempletAdapter extends RecyclerView.Adapter<EditTextTempletAdapter.TextTempletViewHolder> {
    Context context;
    /**
     * Static, so a value set by one adapter instance is still seen by later instances and by other
     * code using the class.
     */
    public static int selectpos = -1;

    /**
     * One flag per template string, all false at construction. Only updateView changes them.
     */
    ArrayList<Boolean> SelectList = new ArrayList<Boolean>();
    ArrayList<String> userTimeTextList;
    ArrayList<TextTempletViewHolder> viewArrayList = new ArrayList<>();

    public EditTextTempletAdapter(Context context, ArrayList<String> userTimeTextList) {
        this.context = context;
        this.userTimeTextList = userTimeTextList;
        for (String str : userTimeTextList) {
            SelectList.add(false);
        }
        this.viewArrayList.clear();
        // Inside this constructor the name refers to the static field itself, so the shared
        // selection stays as it was, -1 on first use.
        this.selectpos = selectpos;

    }

    public EditTextTempletAdapter(Context context, ArrayList<String> userTimeTextList, int selectpos) {
        this.context = context;
        this.userTimeTextList = userTimeTextList;
        for (String str : userTimeTextList) {
            SelectList.add(false);
        }
        this.viewArrayList.clear();
        this.selectpos = selectpos;

    }

    @NonNull
    @Override
    public TextTempletViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_templet_rowlist, viewGroup, false);
        return new TextTempletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TextTempletViewHolder holder, final int position) {

        // Holders are appended on every bind, including rebinds of the same holder, so this list
        // can hold duplicates and does not follow position order.
        viewArrayList.add(holder);
        Log.e("selectpos===>>>", "=====>>>" + selectpos);
        if (selectpos == position) {
            holder.rl_main.setBackgroundColor(context.getResources().getColor(R.color.text_templet_select));
        } else {
            holder.rl_main.setBackgroundColor(context.getResources().getColor(R.color.text_templet_unselect));
        }

        holder.tv_templet.setText(userTimeTextList.get(position));
        holder.rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean is_click;
                is_click = SelectList.get(position);

                ((EditPhotos) context).onSelectTextTemplet(userTimeTextList.get(position), position);
            }
        });
    }

    /**
     * Loops over SelectList's size and indexes the given list with the same i. The list must have
     * at least that many holders or get throws IndexOutOfBoundsException. Example: with three
     * templates and pos 1, rows 0 and 2 get the unselect colour and SelectList becomes [false,
     * true, false].
     */
    public void updateView(ArrayList<TextTempletViewHolder> viewArrayList, int pos) {
        Log.e("updateView size===>>", "===>>>" + viewArrayList.size());
        for (int i = 0; i < SelectList.size(); i++) {

            if (i == pos) {
                viewArrayList.get(i).rl_main.setBackgroundColor(context.getResources().getColor(R.color.text_templet_select));
                SelectList.set(i, true);
            } else {
                Log.e("rrrrrrrrrrr====>>", "" + i);
                viewArrayList.get(i).rl_main.setBackgroundColor(context.getResources().getColor(R.color.text_templet_unselect));
                SelectList.set(i, false);
            }

        }
    }

    @Override
    public int getItemCount() {
        return userTimeTextList.size();
    }

    public class TextTempletViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_templet)
        MyTextView tv_templet;

        @BindView(R.id.rl_main)
        RelativeLayout rl_main;

        public TextTempletViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tv_templet and rl_main through the matching ViewBinding class, which throws if
            // either id is missing from the row layout.
            ButterKnife.bind(this, itemView);

        }
    }
}
