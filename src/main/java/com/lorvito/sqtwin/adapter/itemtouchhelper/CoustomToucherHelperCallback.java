/*
 * Reorders a CommonRecycleViewAdapter's list in place while a row is dragged up or down, keeping
 * data and screen in step with one notifyItemMoved per step, then rebinds all rows after release.
 * The list from adapter.getData() is changed directly, so this relies on it being the list the
 * adapter binds from.
 */
package com.lorvito.sqtwin.adapter.itemtouchhelper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 列表的拖动排序：由适配器调用 startDrag 开始上下拖动，移动时交换适配器数据，松手后刷新各项序号。不支持滑动删除。
 */
public class CoustomToucherHelperCallback extends ItemTouchHelper.Callback {

    private final CommonRecycleViewAdapter adapter;

    public CoustomToucherHelperCallback(CommonRecycleViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        List data = adapter.getData();
        // getAdapterPosition gives -1 (RecyclerView.NO_POSITION) for a holder whose position is
        // pending; returning false tells ItemTouchHelper no move took place.
        if (from < 0 || to < 0 || from >= data.size() || to >= data.size()) {
            return false;
        }
        // Adjacent swaps shift the items in between by one, which is what notifyItemMoved
        // describes: [A,B,C,D] moved from 0 to 2 becomes [B,A,C,D] and then [B,C,A,D].
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        adapter.notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(final RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Posted rather than called directly, so the full rebind runs after ItemTouchHelper has
        // finished its own cleanup of the released row.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
            }
        });
    }
}
