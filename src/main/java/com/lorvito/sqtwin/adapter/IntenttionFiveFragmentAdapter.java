/*
 * Binds a list of school entries, each holding one or more chosen majors, to draggable rows in one
 * of two layouts; the layout is picked for the whole list by the bigStyle flag, not per item. One
 * row kind shows only the first major, while the other hosts a nested list of all majors with its
 * own drag helper, so majors are reordered inside their school row. Long-press on a row's drag
 * handle starts a drag on the outer ItemTouchHelper, and moveItem then reorders the backing list.
 * Deletions and finished drags report through OnEmptyStateListener. setItemTouchHelper and
 * setEmptyListener must both be called before the user can long-press or delete.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.itemtouchhelper.CoustomToucherHelperCallback;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.bean.MajorReportInfo1;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.NormalDialog;

import java.util.Collections;
import java.util.List;

public class IntenttionFiveFragmentAdapter extends MultiItemRecycleViewAdapter<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean> {

    /**
     * Holds the callback built by the most recent bindBigItem call only; every bind of a big row
     * replaces it.
     */
    private CoustomToucherHelperCallback touchCallback;

    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {this.itemTouchHelper = itemTouchHelper;}

    /**
     * Outer drag helper shared by both row kinds' long-press handlers; it is null until
     * setItemTouchHelper is called.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Receives true when a delete leaves the list empty, and false after drags and nested
     * deletions.
     */
    private OnEmptyStateListener emptyListener;
    /**
     * Passed on as the fod field of the major report request and to each nested majors adapter.
     */
    private String source;

    public IntenttionFiveFragmentAdapter(Context context, List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean> data, String source,boolean bigStyle) {
        super(context, data, new MultiItemTypeSupport<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean>() {
            @Override
            public int getLayoutId(int viewType) {
                int layID;
                if (viewType == 1) {
                    layID = R.layout.item_intention_five_big;
                } else {
                    layID = R.layout.item_intentionfive_two;
                }
                return layID;
            }

            @Override
            public int getItemViewType(int position, IntentionRedList.DataBeanX.VolunteerDescBean.DataBean item) {
                int type;
                // The type depends only on bigStyle: true gives type 2, which getLayoutId maps to
                // item_intentionfive_two (bindDefaultItem); false gives type 1, which maps to
                // item_intention_five_big (bindBigItem).
                if (bigStyle) {
                    type = 2;
                }else{
                    type = 1;
                }
                return type;
            }
        });
        this.source = source;
    }


    @Override
    public void convert(final ViewHolderHelper helper, final IntentionRedList.DataBeanX.VolunteerDescBean.DataBean bean, final int position) {
        // getLayoutId can only return these two layouts, so every row is bound by one of the two
        // methods.
        switch (helper.getLayoutId()) {
            case R.layout.item_intention_five_big:
                bindBigItem(helper, bean, position);
                break;
            case R.layout.item_intentionfive_two:
                bindDefaultItem(helper, bean, position);
                break;
        }

    }

    private void bindDefaultItem(final ViewHolderHelper helper, final IntentionRedList.DataBeanX.VolunteerDescBean.DataBean bean, final int position) {
        // Returning true consumes the long press, so no click fires after the drag starts.
        helper.getView(R.id.rel_drag).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemTouchHelper.startDrag(helper);
                return true;
            }
        });
        // The label number comes from the bound position: position 0 shows 志愿1, position 4 shows
        // 志愿5.
        helper.setText(R.id.tv_intention_num, "志愿" + (position+1));
        helper.setText(R.id.tv_school_name, bean.getSchoolName());
        // Only the first major is shown, so the entry must hold at least one major or get(0)
        // throws.
        helper.setText(R.id.tv_major,bean.getMajor().get(0).getMajorName());
        // Status "1", "2" and "3" each select an icon. Any other non-empty value sets no
        // background, so a recycled view keeps the icon it already had.
        if (!TextUtils.isEmpty(bean.getMajor().get(0).getScore_status()) ) {
            switch (bean.getMajor().get(0).getScore_status()){
                case  "1" :
                    helper.setBackgroundRes(R.id.iv_type,R.mipmap.bao);
                    break;
                case "2":
                    helper.setBackgroundRes(R.id.iv_type,R.mipmap.wen);
                    break;
                case "3":
                    helper.setBackgroundRes(R.id.iv_type,R.mipmap.chong);
                break;
            }

        } else{
            // An empty status gives a plain white background in place of the icon.
            helper.setBackgroundRes(R.id.iv_type,R.color.white);
        }
        helper.getView(R.id.rel_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean major = bean.getMajor().get(0).getMajorUrl();
                // The report opens only when the first major has URL data. Year, school id and
                // public major id are parsed with Integer.parseInt, so non-numeric strings throw
                // NumberFormatException.
                if (major != null) {
                    Intent intent = new Intent(context, MajorReportActivity.class);
                    MajorReportInfo1 info = new MajorReportInfo1();
                    info.setGid(LoginCache.getUser().getGid());
                    info.setYear(Integer.parseInt(major.getYear()));
                    info.setSchoolId(Integer.parseInt(major.getSchoolId()));
                    info.setSearchId(major.getSearchId());
                    info.setId(major.getId());
                    info.setMajorIdPublic(Integer.parseInt(major.getMajorIdPublic()));
                    info.setFod(source);
                    intent.putExtra("to_majorreport", info);
                    context.startActivity(intent);
                }
            }
        });

        /***删除切割按钮*/
        helper.getView(R.id.rel_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the position captured at bind time. The full refresh that
                // follows rebinds every row, so the labels and captured positions of the later
                // rows shift down by one.
                data.remove(position);
                notifyItemRemoved(position);
                notifyDataSetChanged();
                // Reports true only when this removal took out the last entry.
                emptyListener.onEmptyStateChanged(data.size() == 0);
            }
        });

    }


    /***
     * 大Style
     * @param helper
     * @param bean
     * @param position
     */
    private void bindBigItem(final ViewHolderHelper helper, final IntentionRedList.DataBeanX.VolunteerDescBean.DataBean bean, final int position) {
        helper.getView(R.id.rel_drag).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                itemTouchHelper.startDrag(helper);
                return true;
            }
        });
        helper.setText(R.id.tv_intention_num, "志愿" + (position+1));
        helper.setText(R.id.tv_school_name, bean.getSchoolName());

        // Each bind builds a fresh adapter and ItemTouchHelper for the nested list, and detaches the
        // helper of the previous bind (kept as the list's tag). Majors are reordered inside their
        // own school row, separately from the outer school drag.
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.L_recyclerView_major);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        final List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean> majorbean = bean.getMajor();
        final IntentionFiveSmallAdapter smallAdapter = new IntentionFiveSmallAdapter(context, majorbean, source);

        // A new helper is built for every bind, because the recycled nested list may now show a
        // different school's majors.
        touchCallback = new CoustomToucherHelperCallback(smallAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);//初始化ItemTouchHelper
        // The previous bind's helper is kept as the list's tag. It is detached here so that two
        // helpers never handle touches on the same nested list.
        if (recyclerView.getTag() != null) {
            ((ItemTouchHelper) recyclerView.getTag()).attachToRecyclerView(null);
        }
        itemTouchHelper.attachToRecyclerView(recyclerView);//绑定recycleview
        recyclerView.setTag(itemTouchHelper);
        // The nested adapter starts major drags through this inner helper, separately from the
        // outer school drag.
        smallAdapter.setDragHelper(itemTouchHelper);
        recyclerView.setAdapter(smallAdapter);
        smallAdapter.setDeleteListener(new IntentionFiveSmallAdapter.OnItemDeletedListener() {
            @Override
            public void onItemDeleted() {
                // Removing a single major always reports non-empty, whether or not majors remain
                // in this school.
                emptyListener.onEmptyStateChanged(false);
            }
        });

        //删除切割按钮
        helper.getView(R.id.rel_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting a big row drops the school and all its majors, so it asks for
                // confirmation first.
                final NormalDialog dialog = new NormalDialog(context, R.layout.dialog_layout, false);
                dialog.setMessage("该操作将移除该院校所有已选专业");
                dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Only a full refresh follows, with no notifyItemRemoved; this rebinds
                        // every row with its new position.
                        data.remove(position);
                        notifyDataSetChanged();
                        dialog.dismiss();
                        emptyListener.onEmptyStateChanged(data.size() == 0);
                    }
                });
                dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        dialog.dismiss();
                    }
                });
                // Tapping outside the dialog dismisses it without removing anything.
                dialog.setCanCancleOutSide(true);
                dialog.show();

            }
        });

        helper.getView(R.id.rel_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no school id, tapping the title does nothing. Otherwise the detail screen
                // also receives this row's bound position.
                if (null!=bean.getSchoolId()) {
                    Intent it = new Intent(context, SchoolDetailActivity.class);
                    ToCollegesDetailInfo1 info = new ToCollegesDetailInfo1();
                    info.setSchoolId(bean.getSchoolId());
                    it.putExtra("CollegesDetail", info);
                    it.putExtra("position",position);
                    context.startActivity(it);
                }


            }
        });
    }

    public int getHolderPosition2(RecyclerView.ViewHolder holder) {
        // This can be RecyclerView.NO_POSITION (-1) while an adapter update is still pending
        // layout.
        int itemPosition = holder.getAdapterPosition();
        return itemPosition;
    }


    /**
     * 条目移动 改变List集合顺序
     *
     * @param source 移动起点
     * @param target 移动终点
     */
    public void moveItem(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getHolderPosition2(source);
        int to = getHolderPosition2(target);

        // Repeated adjacent swaps move one entry and shift the others by one. For example, from 1
        // to 3 swaps (1,2) and then (2,3), so the dragged entry ends at 3 and the entries that
        // were at 2 and 3 move up to 1 and 2.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        //局部刷新
        notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        // Rebinds the whole moved range, so every row's 志愿 number and captured position match its
        // new slot.
        notifyItemRangeChanged(Math.min(from, to), Math.abs(to - from) + 1);

    }

    /**
     * 拖拽结束
     *
     * @param recyclerView
     * @param source       拖拽的ViewHolder
     */
    public void onDragFinished(RecyclerView recyclerView, RecyclerView.ViewHolder source) {
        // A drag only reorders entries and never changes the count, so this always reports
        // non-empty.
        emptyListener.onEmptyStateChanged(false);
    }

    public void setEmptyListener(OnEmptyStateListener listener) {
        this.emptyListener = listener;
    }

    /**
     * flag is true when the list has just become empty.
     */
    public interface OnEmptyStateListener {
        void onEmptyStateChanged(boolean flag);
    }

}
