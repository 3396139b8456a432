/*
 * Shows the majors inside one volunteer school entry. Each major gets one of three status icons
 * from its score status, or a white background when the status is empty. Long-pressing the drag
 * handle starts a drag through the ItemTouchHelper passed in setDragHelper, and moveItem keeps the
 * backing list in the dragged order. Tapping a name opens MajorReportActivity with a
 * MajorReportInfo1 built from the major's URL fields. Tapping delete removes the row and then
 * calls the delete listener.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.bean.MajorReportInfo1;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import java.util.Collections;
import java.util.List;

public class IntentionFiveSmallAdapter extends CommonRecycleViewAdapter<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean> {
    /**
     * Fixed at construction and passed as the fod of every report opened from this list.
     */
    private String fodSource;

    public IntentionFiveSmallAdapter(Context context, List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean> data,String fod) {
        super(context,R.layout.item_intention_five_small,data);
        fodSource=fod;
    }

    public int positionOf(RecyclerView.ViewHolder holder){
        return holder.getAdapterPosition();
    }
    /**
     * Uses the same adjacent-swap shift as the outer adapter. For example, moving from 3 to 0
     * swaps (3,2), (2,1) and (1,0), so the dragged item lands at 0 and items 0 to 2 move down by
     * one.
     */
    public void moveItem(RecyclerView.ViewHolder f,RecyclerView.ViewHolder t){
        int from = positionOf(f);
        int to = positionOf(t);
        if (from < to){
            for (int i=from;i<to;i++){
                Collections.swap(getData(),i,i+1);
            }
        }
        else {
            for (int i=from;i>to;i--){
                Collections.swap(getData(),i,i-1);
            }
        }
        notifyItemMoved(f.getAdapterPosition(), t.getAdapterPosition());
    }
    //Drag监听
    private ItemTouchHelper dragHelper;
    /**
     * Must be set before any long press, because the listener calls startDrag on it without a null
     * check.
     */
    public void setDragHelper(ItemTouchHelper helper){
        dragHelper=helper;
    }

    private OnItemDeletedListener deleteListener;

    /**
     * Must be set before any delete tap, because the delete handler calls it without a null check.
     */
    public void setDeleteListener(OnItemDeletedListener listener) {
        deleteListener = listener;
    }

    @Override
    public void convert(final ViewHolderHelper helper, final IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean data, final int position) {
        helper.setText(R.id.tv_major_name, data.getMajorName());
        helper.getView(R.id.rel_s_drag).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //startDrag
                dragHelper.startDrag(helper);
                return true;
            }
        });
        // Only statuses "1", "2" and "3" set an icon. Any other non-empty value leaves iv_type
        // with whatever background it had before, and a null or empty status sets it to white.
        if (!TextUtils.isEmpty(data.getScore_status())) {
            switch (data.getScore_status()) {
                case "1":
                    helper.setBackgroundRes(R.id.iv_type, R.mipmap.bao);
                    break;
                case "2":
                    helper.setBackgroundRes(R.id.iv_type, R.mipmap.wen);
                    break;
                case "3":
                    helper.setBackgroundRes(R.id.iv_type, R.mipmap.chong);
                    break;
            }
        }else{
            helper.setBackgroundRes(R.id.iv_type,R.color.white);
        }
        helper.getView(R.id.tv_major_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when the major has no URL bean. Year, school id and public major id
                // go through Integer.parseInt, which throws NumberFormatException on null or
                // non-numeric strings. The gid comes from the cached logged-in user.
                IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = data.getMajorUrl();
                if (majorUrl!=null) {
                    Intent intent = new Intent(context, MajorReportActivity.class);
                    MajorReportInfo1 majorReportInfo1 = new MajorReportInfo1();
                    majorReportInfo1.setGid(LoginCache.getUser().getGid());
                    majorReportInfo1.setYear(Integer.parseInt(majorUrl.getYear()));
                    majorReportInfo1.setSchoolId(Integer.parseInt(majorUrl.getSchoolId()));
                    majorReportInfo1.setSearchId(majorUrl.getSearchId());
                    majorReportInfo1.setId(majorUrl.getId());
                    majorReportInfo1.setMajorIdPublic(Integer.parseInt(majorUrl.getMajorIdPublic()));
                    majorReportInfo1.setFod(fodSource);
                    intent.putExtra("to_majorreport", majorReportInfo1);
                    //跳转页面
                    context.startActivity(intent);
                }
            }
        });
        helper.getView(R.id.rel_s_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time. It then notifies both the single
                // removal and a full data change, and only after that calls the listener.
                IntentionFiveSmallAdapter.this.data.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
                deleteListener.onItemDeleted();
            }
        });
    }

    /**
     * Called after a row has been removed from the list and the adapter notified.
     */
    public interface OnItemDeletedListener {
        void onItemDeleted();
    }
}
