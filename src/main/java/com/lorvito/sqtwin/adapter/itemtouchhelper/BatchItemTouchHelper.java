/*
 * ItemTouchHelper callback that sends every drag step straight to a BatchActionListener; the
 * listener owns the data, and this class reorders nothing itself. The row is marked in
 * onSelectedChanged when a drag begins and handed back through onItemCleared after
 * ItemTouchHelper's own cleanup in clearView.
 */
package com.lorvito.sqtwin.adapter.itemtouchhelper;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 志愿表的拖动排序：由适配器调用 startDrag 开始上下拖动，拖动中的项变浅灰，
 * 移动和松手交给适配器(BatchActionListener)处理。不支持滑动删除。
 */
public class BatchItemTouchHelper extends ItemTouchHelper.Callback {

    private final BatchActionListener listener;

    public BatchItemTouchHelper(BatchActionListener listener) {
        this.listener = listener;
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
        listener.onItemMoved(recyclerView, viewHolder, target);
        // Returning true tells ItemTouchHelper the move happened, so onItemMoved must really move
        // the item and notify the adapter, or the rows on screen and the data drift apart.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // viewHolder is null when the state goes back to idle, hence the check; nothing here
        // resets the gray background, so restoring the row's look falls to onItemCleared.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        listener.onItemCleared(recyclerView, viewHolder);
    }

    public interface BatchActionListener {
        void onItemSwiped(int position);

        void onItemCleared(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);
    }
}
