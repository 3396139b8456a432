/*
 * Minimal generic ViewHolder that only passes the row view to RecyclerView.ViewHolder.
 */
package com.lorvito.sqtwin.baseadapterL;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 默认的ViewHolder
 */
public class ExampleViewHolder<T> extends RecyclerView.ViewHolder {

    protected ExampleViewHolder(View itemView) {
        super(itemView);
    }
}
