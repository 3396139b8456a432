/*
 * Plain ViewHolder that wraps a row view; its protected constructor limits creation to subclasses
 * and package code.
 */
package com.lorvito.sqtwin.baseadapterL;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView.ViewHolder subClasss
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    protected SuperViewHolder(View itemView) {
        super(itemView);
    }
}
