package com.lorvito.sqtwin.baseadapterL.commonadcpter;

import android.view.View;
import android.view.ViewGroup;

/**
 * 点击事件
 */
public interface OnRecyclerItemClickListener<T> {

    /**
     * Item View的单击事件监听（由于CommonRecycleViewAdapter自己提前绑定了点击事件，再次单独对child的单击事件监听会失效）
     * @param parent     AdapterView
     * @param view       AdapterView item 中的view
     * @param item       数据
     * @param position   item 的索引
     */
    void onItemClick(ViewGroup parent, View view, T item, int position);


    /**
     * Item View的长按事件监听（由于CommonRecycleViewAdapter自己提前绑定了点击事件，再次单独对child的单击事件监听会失效）
     *
     * @param parent     AdapterView
     * @param view       AdapterView item 中的view
     * @param item       数据
     * @param position   item 的索引
     * @return A boolean value to indicate whether the event is consumed
     */
    boolean onItemLongClick(ViewGroup parent, View view, T item, int position);

}
