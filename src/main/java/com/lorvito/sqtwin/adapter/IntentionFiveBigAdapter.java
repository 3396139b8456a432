/*
 * Outer rows of a two-level drag-sortable list. A long press on a row's drag area starts a drag
 * through the ItemTouchHelper given by setDragHelper, and moveItem reorders the backing list as
 * rows move. Each bound row hosts a nested RecyclerView that shows smallAdapter, with its own
 * ItemTouchHelper wrapped around a CoustomToucherHelperCallback. setDragHelper must be called
 * before any long press, because the listener calls startDrag on that helper directly.
 */
package com.lorvito.sqtwin.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.itemtouchhelper.CoustomToucherHelperCallback;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;

import java.util.Collections;

public class IntentionFiveBigAdapter extends CommonRecycleViewAdapter<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean> {
    protected IntentionFiveBigAdapter() {
        super(null, 0);
    }

    private ItemTouchHelper touchHelper;
    private CoustomToucherHelperCallback touchCallback;
    public int positionOf(RecyclerView.ViewHolder holder) {
        return holder.getAdapterPosition();
    }

    /**
     * Moves one element by adjacent swaps, so every item between the two positions shifts by one.
     * For example, moving from 1 to 4 swaps (1,2), (2,3) and (3,4): the original item 1 ends at 4,
     * and items 2 to 4 move up to 1 to 3. The holders' adapter positions are read after the swaps,
     * and they still equal from and to because no notify has run yet.
     */
    public void moveItem(RecyclerView.ViewHolder f, RecyclerView.ViewHolder t) {
        int from = positionOf(f);
        int to = positionOf(t);
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(f.getAdapterPosition(), t.getAdapterPosition());
    }

    private String tag;
    private IntentionFiveSmallAdapter smallAdapter;
    private ItemTouchHelper dragHelper;

    public void setDragHelper(ItemTouchHelper dragHelper) {
        this.dragHelper = dragHelper;
    }

    @Override
    public void convert(ViewHolderHelper helper, IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean  data, int position) {
        // Returning true consumes the long press, so no click is also delivered.
        helper.getView(R.id.rel_drag).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AppLogger.debug(tag+"长按处理按钮");
                dragHelper.startDrag(helper );
                return true;
            }
        });
        helper.getView(R.id.rel_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                removeItemAt(position);
            }
        });
        // Every row shares the single smallAdapter. Each bind builds a new callback and touch
        // helper, and the helper from the most recently bound row is the one handed to
        // smallAdapter.
        RecyclerView recycleView = ((RecyclerView)helper.getView(R.id.L_recyclerView_major));
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        recycleView.addItemDecoration(new SpacesItemDecoration(1));
        touchCallback=new CoustomToucherHelperCallback(smallAdapter);
        touchHelper=new ItemTouchHelper(touchCallback);
        touchHelper.attachToRecyclerView(recycleView);
        smallAdapter.setDragHelper(touchHelper);
        recycleView.setAdapter(smallAdapter);
    }

}
