/*
 * Shows a fixed list of five filter rows that all use the adapter itself as their click listener.
 * Binding only stores each row's position as its view tag, and onClick reads that tag back and
 * passes it to the item click listener when one is set.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.R;

public class CollegesFilterAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    private View itemLayout;

    private ItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        // The count is fixed at five and does not depend on any data.
        return 5;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Stored as an Integer so onClick can cast the tag back; set on every bind because a
        // recycled view may still carry an older position.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // The position comes from the view's tag, set as an Integer during bind. A click does
        // nothing while no listener is set.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    class FilterViewHolder extends RecyclerView.ViewHolder {
        private final TextView filterText;

        public FilterViewHolder(View view) {
            super(view);
            filterText = (TextView) view.findViewById(R.id.tv_coll_filtrate);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holds only the most recently inflated row.
        itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_colleges_filtrate, parent, false);

        // One shared listener serves all rows, which are told apart by their tags.
        itemLayout.setOnClickListener(this);


        return new FilterViewHolder(itemLayout);
    }

    public interface ItemClickListener{
        void onItemClick(View view, int position);
    }

}
