/*
 * Lists compared majors, each row showing a school logo loaded with Glide, a name and a major
 * name. A tap on a row is passed to OnItemClickListener2 with the row's position.
 * onCreateViewHolder always builds ItemViewHolder, which caches the three views so that binding
 * can cast each holder to it and fill the views without looking them up again.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.MajorComparisonBean;

import java.util.List;

public class MajCompAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<MajorComparisonBean.DataBeanX.InfoBean> infos;
    /**
     * Holds only the most recently inflated row view; each onCreateViewHolder call replaces it.
     */
    private View itemView;
    /**
     * Must be set before a row is tapped, because the click handler calls it without a null check.
     */
    private  OnItemClickListener2 itemClickListener;

    public MajCompAdapter(Context context, List<MajorComparisonBean.DataBeanX.InfoBean> infos) {
        this.context =context;
        this.infos = infos;
    }

    public void setItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return infos==null?0:infos.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ItemViewHolder)holder).majorView.setText(infos.get(position).getMajorName());
        ((ItemViewHolder)holder).nameView.setText(infos.get(position).getName());
        // Glide loads the logo asynchronously into the holder's image view, tied to this context's
        // lifecycle.
        Glide.with(context).load(infos.get(position).getLogo())
                .into(((ItemViewHolder)holder).logoView);
        //条目点击
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //总列表条目点击
                itemClickListener.onItemClick( v,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         itemView = LayoutInflater.from(context).inflate(R.layout.item_majcompare,parent,false);
        return new ItemViewHolder(itemView);
    }
    private class ItemViewHolder extends RecyclerView.ViewHolder{
        private final ImageView logoView;
        private final TextView nameView;
        private final TextView majorView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.iv_logo);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            majorView = (TextView) itemView.findViewById(R.id.tv_major);
        }
    }
    /**
     * Receives the tapped row view and its bound position.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View view, int postion) ;
    }
}
