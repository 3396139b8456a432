/*
 * Lists province names from SchoolAreaInfo entries in item_textview rows. A click reports the
 * row's view and position to the listener set through setListener, so a listener is expected
 * before clicks happen.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;

import java.util.List;

public class RegistProvinceAdapter extends RecyclerView.Adapter {
    private View rootView;
    private final Context context;
    /**
     * Held as passed, not copied. getItemCount reads its size directly, so the caller's changes
     * take effect once it notifies the adapter.
     */
    private final List<SchoolAreaInfo> provinces;
    private OnProvinceClickListener listener;

    public RegistProvinceAdapter(Context context, List<SchoolAreaInfo> provinces){
        this.context = context;
        this.provinces = provinces;
    }

    public void setListener(OnProvinceClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Marks each bound holder as non-recyclable, so the RecyclerView keeps it out of the pool
        // of views for reuse.
        holder.setIsRecyclable(false);
        ProvinceViewHolder viewHolder = (ProvinceViewHolder)holder;
        viewHolder.nameView.setText(provinces.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time and indexes provinces on the listener's
                // side.
                listener.onItemClick(v,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_textview,parent,false);
        return new ProvinceViewHolder(rootView);
    }

    private class ProvinceViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final ImageView checkView;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_pro_name);
            checkView = (ImageView) itemView.findViewById(R.id.iv_tick);
        }
    }

    public interface OnProvinceClickListener{
        void onItemClick(View view,int position);
    }
}
