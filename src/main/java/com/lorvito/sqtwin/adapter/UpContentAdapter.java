/*
 * Shows content entries as rows with a name and an optional close area, and passes a tap on that
 * area to the listener with the entry's id. setItems replaces the whole list and refreshes. The
 * list stays null until then, so getCount throws if the view asks for rows before the first
 * setItems.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.ThreeDataBean;

import java.util.List;

public class UpContentAdapter extends BaseAdapter {

    private final Context context;
    private List<ThreeDataBean.DataBean.UpBean.ContentBean> items;

    public UpContentAdapter(Context context) {
        this.context = context;
    }


    public ThreeDataBean.DataBean.UpBean.ContentBean getContent(int position) {
        return items.get(position);
    }
    private OnContentClickListener listener;
    public void setListener(OnContentClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ThreeDataBean.DataBean.UpBean.ContentBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getContent(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view per call means no click handler from an earlier entry is left on the close
        // area.
        View view = LayoutInflater.from(context).inflate(R.layout.item_compare_tablayout, null);
        TextView textView = ((TextView) view.findViewById(R.id.tv_major_name));
        textView.setText(items.get(position).getName());
        RelativeLayout rlClose = (RelativeLayout) view.findViewById(R.id.rl_close);
        /**
         * 如果不想显示删除  ，隐藏RelativeLayout即可
         */

        int status = items.get(position).getStatus();
        // Status 0 hides the close area and any other status shows it, but only status 1 gets a
        // click handler. A status of 2, for example, shows an area that does nothing on tap.
        rlClose.setVisibility(status == 0 ? View.GONE : View.VISIBLE);

        if (status == 1) {
            rlClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at tap time, so it can be set after the rows are
                    // drawn.
                    if (listener != null) {
                        listener.onContentClick(v, items.get(position).getId());
                    }
                }
            });
        }

        return view;

    }

    public interface OnContentClickListener {
        void onContentClick(View view, String id);
    }

}
