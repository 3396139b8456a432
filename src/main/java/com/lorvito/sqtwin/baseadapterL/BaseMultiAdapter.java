package com.lorvito.sqtwin.baseadapterL;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView.Adapter subClass
 */
public abstract class BaseMultiAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
}
