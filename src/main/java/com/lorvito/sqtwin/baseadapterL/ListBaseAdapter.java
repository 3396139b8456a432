package com.lorvito.sqtwin.baseadapterL;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView.Adapter subClass
 *
 * @param <T> 列表项类型
 */

public abstract class ListBaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder>{

}
