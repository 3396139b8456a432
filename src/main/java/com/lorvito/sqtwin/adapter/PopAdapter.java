/*
 * Shows a list of integers as text rows, marks the row equal to a given selected value in orange,
 * and reports taps to a listener.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.R;

import java.util.List;

public class PopAdapter extends RecyclerView.Adapter {

    private List<Integer> items;
    private String selectedValue;
    private OnItemClickListener2 listener;
    private Context context;

    /**
     * Holds only the most recently inflated row view, because each onCreateViewHolder call
     * overwrites it.
     */
    private View itemView;

    public PopAdapter(Context context, List<Integer> items, String selectedValue, OnItemClickListener2 listener) {
        this.context = context;
        this.items = items;
        this.selectedValue = selectedValue;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ItemViewHolder) holder).textView.setText(String.valueOf(items.get(position)));
        ((ItemViewHolder) holder).textView.setTextColor(context.getResources().getColor(R.color.font_2));
        // The colour is reset to font_2 first so a reused row does not stay orange. The match
        // compares text; for example, item 5 matches selectedValue "5".
        if (String.valueOf(items.get(position)).equals(selectedValue)) {
            ((ItemViewHolder) holder).textView.setTextColor(context.getResources().getColor(R.color.orange));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the clicked view's tag cast to String, not the shown number, along with
                // the position captured at bind time.
                listener.onItemClick(view, (String) view.getTag(), position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(context).inflate(
                R.layout.item_textview1, parent, false);
        return new ItemViewHolder(itemView);
    }


    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_pro_name);
        }
    }

    /**
     * Callback for row taps, in which proName carries the row view's tag.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, String proName, int position);
    }
}
