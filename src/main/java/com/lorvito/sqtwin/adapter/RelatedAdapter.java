/*
 * Shows the names of related report entries in item_related_one rows. A click reports the view and
 * position to the listener registered with setListener, which is expected to be set before clicks
 * happen.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.ProReportBean;

import java.util.List;

public class RelatedAdapter extends RecyclerView.Adapter{
    private Context context;
    private View rootView;
    private OnRelatedClickListener listener;
    private List<ProReportBean.DataBeanX.RelatedBean> related;

    public RelatedAdapter(Context context,List<ProReportBean.DataBeanX.RelatedBean> related){
        this.context = context;
        this.related = related;
    }

    public void setListener(OnRelatedClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list given to the constructor directly, so the caller's changes to
        // it show up after a notify.
        return related.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RelatedViewHolder viewHolder = (RelatedViewHolder)holder;
        viewHolder.nameView.setText(related.get(position).getName());
        // The handler is replaced on every bind because holders are reused, so the captured
        // position matches the entry now shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_related_one,parent,false);
        return new RelatedViewHolder(rootView);
    }

    class RelatedViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;

        public RelatedViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnRelatedClickListener{
        void onItemClick(View view,int position);
    }
}
