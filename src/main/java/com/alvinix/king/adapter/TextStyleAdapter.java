/*
 * Lists text-style names in a RecyclerView, each row drawn in its own typeface through
 * Utils.SetCustomTypeFace. A tap reports that style string back to the Context that created the
 * adapter.
 */
package com.alvinix.king.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvinix.king.R;
import com.alvinix.king.utils.Utils;
import com.alvinix.king.widget.MyTextView;

public class TextStyleAdapter extends RecyclerView.Adapter<TextStyleAdapter.TextStyleViewHolder> {
    Context context;
    String[] style_typeface;
    setOnClickTextStyleLisner setOnClickTextStyleLisner;
    public TextStyleAdapter(Context context,String[] style_typeface) {
        this.context=context;
        this.style_typeface=style_typeface;
        // The Context must implement setOnClickTextStyleLisner, or this cast throws
        // ClassCastException.
        setOnClickTextStyleLisner=(setOnClickTextStyleLisner)context;
    }
    public class TextStyleViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_style)
        MyTextView tv_style;


        public TextStyleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    @NonNull
    @Override
    public TextStyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.text_style_rowlist,parent,false);
        return new TextStyleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TextStyleViewHolder holder, final int position) {
        // The typeface is applied again on every bind, because a recycled row still carries the
        // previous position's typeface.
        Utils.SetCustomTypeFace(context,holder.tv_style,style_typeface[position]);
        holder.tv_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the same array entry that styled this row.
                setOnClickTextStyleLisner.onClickTextStyle(style_typeface[position]);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per style string; an empty array shows nothing.
        return style_typeface.length;
    }

    public interface  setOnClickTextStyleLisner{
        void onClickTextStyle(String typeface);
    }
}
