package com.lorvito.sqtwin.baseadapterL;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder subClasss
 */
public class SuperViewHolder extends RecyclerView.ViewHolder {

    /**
     * Protected: only subclasses or classes in this package can construct it.
     */
    protected SuperViewHolder() {
        super(null);
    }
}
