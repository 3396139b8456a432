/*
 * Shows one school's chosen majors as rows that can be reordered by dragging a handle, opened as
 * major reports by tapping the name, or deleted. BatchDragAdapter creates one for each outer row
 * and sets its touch helper and InnerChangeListener before the user can drag or delete. Every drag
 * end and every deletion calls that listener.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.itemtouchhelper.BatchItemTouchHelper;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MajorReportInfo1;
import com.lorvito.sqtwin.bean.VolunteerDetailBean;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import java.util.Collections;
import java.util.List;

public class BatchInnerDragAdapter extends CommonRecycleViewAdapter<VolunteerDetailBean.DataBeanX.SchoolBean.DataBean.MajorBean> implements BatchItemTouchHelper.BatchActionListener {
    private ItemTouchHelper touchHelper;
    private InnerChangeListener listener;
    /**
     * Forwarded as the fod value of each major report request.
     */
    private String source;

    public BatchInnerDragAdapter(Context context, List list, String source) {
        super(context, R.layout.item_aspiration_two, list);
        this.source = source;
    }

    @Override
    public void onItemSwiped(int position) {

    }

    @Override
    public void onItemCleared(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A finished drag resets the row to a transparent background and reports a change to the
        // outer adapter.
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
        listener.onChanged();

    }

    @Override
    public void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int from = srcHolder.getAdapterPosition();
        int to = targetHolder.getAdapterPosition();
        // Uses the same step-by-step swap as the outer adapter; for example [A,B,C] moved from 2
        // to 0 swaps (2,1) then (1,0) and gives [C,A,B]. Only the move is notified, since these
        // rows show no position-based number.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    public void setListener(InnerChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolderHelper helper, VolunteerDetailBean.DataBeanX.SchoolBean.DataBean.MajorBean item, int position) {
        helper.setText(R.id.tv_major_name, item.getMajorName());
        // 设置长按监听拖拽
        helper.getView(R.id.rel_s_drag).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                touchHelper.startDrag(helper);
                return true;
            }
        });
        helper.getView(R.id.tv_major_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VolunteerDetailBean.DataBeanX.SchoolBean.DataBean.MajorBean.MajorUrlBean majorUrl = item.getMajorUrl();
                // Nothing happens without a URL bean; year, school id and major are parsed as
                // ints, so non-numeric text throws NumberFormatException.
                if (majorUrl != null) {
                    // 跳转专业详情
                    Intent vm = new Intent(context, MajorReportActivity.class);
                    MajorReportInfo1 m = new MajorReportInfo1();
                    m.setGid(LoginCache.getUser().getGid());
                    m.setYear(Integer.parseInt(majorUrl.getYear()));
                    m.setSchoolId(Integer.parseInt(majorUrl.getSchoolId()));
                    m.setSearchId(majorUrl.getSearchId());
                    m.setId(majorUrl.getId());
                    m.setMajorIdPublic(Integer.parseInt(majorUrl.getMajor()));
                    m.setFod(source);
                    vm.putExtra("to_majorreport", m);
                    context.startActivity(vm);
                }
            }
        });
        helper.getView(R.id.rel_s_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the live adapter position rather than the bind position, and ignores the
                // tap while the row has none, as during its removal.
                int pos = helper.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                data.remove(pos);
                notifyItemRemoved(pos);
                notifyDataSetChanged();
                listener.onChanged();
            }
        });
    }

    public interface InnerChangeListener {
        void onChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every inner row reports view type 1, which differs from the outer rows' type 2.
        return 1;
    }
}
