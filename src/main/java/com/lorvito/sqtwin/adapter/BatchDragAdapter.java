/*
 * Shows the schools of one application batch as numbered rows that can be reordered by long-press
 * dragging. In normal mode each row holds its own draggable list of majors through
 * BatchInnerDragAdapter; in edit mode that list is hidden and the row shows its first major with
 * the school name below. Drag ends, inner changes and deletions all go to EmptyStateListener,
 * which receives true only when a deletion leaves the list empty. setTouchHelper and setListener
 * must be called before the user can drag or delete, since those actions call both fields
 * directly.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.itemtouchhelper.BatchItemTouchHelper;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MajorReportInfo1;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.bean.VolunteerDetailBean;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.NormalDialog;

import java.util.Collections;
import java.util.List;

public class BatchDragAdapter extends CommonRecycleViewAdapter<VolunteerDetailBean.DataBeanX.SchoolBean.DataBean> implements BatchItemTouchHelper.BatchActionListener {
    /**
     * Outer helper that starts drags of whole school rows; it is supplied through setTouchHelper.
     */
    private ItemTouchHelper touchHelper;
    private boolean editMode; // 当前批次是否处于编辑状态
    /**
     * Passed on as the fod value of every major report request and to each inner adapter.
     */
    private String source;
    private EmptyStateListener listener;

    public interface EmptyStateListener {
        void onEmptyStateChanged(boolean i);
    }

    public BatchDragAdapter(Context context, String source) {
        super(context, R.layout.item_aspiration_one);
        this.source = source;
    }

    @Override
    public void onItemSwiped(int position) {

    }

    @Override
    public void onItemCleared(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A finished drag restores the white row background and reports the list as not empty,
        // because a reorder keeps every row.
        viewHolder.itemView.setBackgroundColor(Color.WHITE);
        listener.onEmptyStateChanged(false);

    }

    @Override
    public void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
        int from = srcHolder.getAdapterPosition();
        int to = targetHolder.getAdapterPosition();
        // Moves the dragged item by swapping neighbours one step at a time, so the items in
        // between shift by one; for example [A,B,C,D] moved from 0 to 3 swaps (0,1), (1,2), (2,3)
        // and gives [B,C,D,A].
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
        // Rebinds the whole moved range, so every row's "志愿N" number and captured position match
        // its new place.
        notifyItemRangeChanged(Math.min(from, to), Math.abs(to - from) + 1);
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    public void setListener(EmptyStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(ViewHolderHelper helper, VolunteerDetailBean.DataBeanX.SchoolBean.DataBean item, int position) {
        // Edit mode shows the second name line and hides the inner major list; normal mode does
        // the reverse.
        helper.setVisible(R.id.tv_school_name1, editMode);
        helper.setVisible(R.id.L_recyclerView_major, !editMode);
        // The number follows the bind position, so position 0 shows "志愿1".
        helper.setText(R.id.tv_intention_num, "志愿" + (position + 1));
        // 设置长按监听拖拽
        helper.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Drags start from the whole row view, so touchHelper must already be set.
                touchHelper.startDrag(helper);
                return true;
            }
        });
        if (editMode) {
            // In edit mode the title shows the first major, so every school here needs at least
            // one major.
            helper.setText(R.id.tv_school_name, item.getMajor().get(0).getMajorName());
            helper.setText(R.id.tv_school_name1, item.getSchoolName());
            helper.getView(R.id.rel_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VolunteerDetailBean.DataBeanX.SchoolBean.DataBean.MajorBean.MajorUrlBean majorUrl = item.getMajor().get(0).getMajorUrl();
                    // Tapping opens the first major's report only when it has a URL bean; year,
                    // school id and major are parsed as ints, so non-numeric text throws
                    // NumberFormatException.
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
            helper.getView(R.id.rel_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Edit-mode delete removes the row at once, without the confirmation used in
                    // normal mode, and refreshes every row so the remaining 志愿 numbers close the
                    // gap.
                    data.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                    listener.onEmptyStateChanged(data.size() == 0);
                }
            });
        } else {
            helper.setText(R.id.tv_school_name, item.getSchoolName());
            RecyclerView rcl = helper.getView(R.id.L_recyclerView_major);
            rcl.setLayoutManager(new LinearLayoutManager(context));
            List<VolunteerDetailBean.DataBeanX.SchoolBean.DataBean.MajorBean> major = item.getMajor();
            // Each bind creates a new inner adapter and touch helper for this row's majors, and
            // detaches the helper of the previous bind (kept as the list's tag). Any inner reorder
            // or delete is passed up as "not empty".
            BatchInnerDragAdapter adapter = new BatchInnerDragAdapter(context, major, source);
            ItemTouchHelper touchHelper = new ItemTouchHelper(new BatchItemTouchHelper(adapter));
            if (rcl.getTag() != null) {
                ((ItemTouchHelper) rcl.getTag()).attachToRecyclerView(null);
            }
            touchHelper.attachToRecyclerView(rcl);
            rcl.setTag(touchHelper);
            rcl.setAdapter(adapter);
            // The inner adapter uses this helper to start drags from its own rows.
            adapter.setTouchHelper(touchHelper);
            adapter.setListener(new BatchInnerDragAdapter.InnerChangeListener() {
                @Override
                public void onChanged() {
                    listener.onEmptyStateChanged(false);
                }
            });
            helper.getView(R.id.rel_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Normal-mode delete asks for confirmation first, because removing the school
                    // also drops all of its chosen majors.
                    NormalDialog dialog = new NormalDialog(context, R.layout.dialog_layout, false);
                    dialog.setMessage("该操作将移除该院校所有已选专业");
                    dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // Removes the row at the position captured when this row was bound,
                            // then rebinds every row.
                            data.remove(position);
                            notifyDataSetChanged();
                            dialog.dismiss();
                            //回调告知页面显示状态
                            listener.onEmptyStateChanged(data.size() == 0);
                        }
                    });
                    dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setCanCancleOutSide(true);
                    dialog.show();
                }
            });
            helper.getView(R.id.rel_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(context, SchoolDetailActivity.class);
                    // A null is11 is sent as "0", and collect is parsed as an int, so it must be
                    // numeric text.
                    intent1.putExtra("CollegesDetail", new ToCollegesDetailInfo1(item.getPicUrl(), item.getSchoolName(), item.getAddressCity(), item.getIs211(), item.getIs985(), item.getIs11() == null ? "0" : item.getIs11(), Integer.parseInt(item.getCollect()), item.getSchoolId(), "", ""));
                    intent1.putExtra("position", position);
                    context.startActivity(intent1);
                }
            });
        }
    }

    /**
     * Only stores the flag; the caller must refresh the adapter before rows switch layout.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getItemViewType(int position) {
        // Every outer row reports view type 2, which differs from the inner adapter's type 1.
        return 2;
    }
}
