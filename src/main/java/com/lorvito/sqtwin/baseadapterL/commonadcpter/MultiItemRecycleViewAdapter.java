/*
 * Adapter base for lists that mix several row layouts. A MultiItemTypeSupport maps each position
 * and item to a view type, and each view type to a layout id, in place of the parent's single
 * layoutId. Creating holders, wiring clicks and binding otherwise work as in
 * CommonRecycleViewAdapter.
 */
package com.lorvito.sqtwin.baseadapterL.commonadcpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 多样化adapter
 *
 * @param <T> 数据类型
 */
public abstract class MultiItemRecycleViewAdapter<T> extends CommonRecycleViewAdapter<T> {
    protected MultiItemTypeSupport<T> itemTypeSupport;

    public MultiItemRecycleViewAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1);//这是super()表示 初始化了layoutId，但是它在多样化处理时这layoutId填什么都没用
        itemTypeSupport = multiItemTypeSupport;
        // A null support fails here at construction, not later on the first getItemViewType call.
        if (itemTypeSupport == null) {
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
        }
    }

    public MultiItemRecycleViewAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1, datas);
        this.itemTypeSupport = multiItemTypeSupport;
        if (itemTypeSupport == null) {
            throw new IllegalArgumentException("the mMultiItemTypeSupport can not be null.");
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (itemTypeSupport != null) {
            // The returned type later reaches createHelper as viewType, so getLayoutId must accept
            // every value that getItemViewType can return.
            return itemTypeSupport.getItemViewType(position, data.get(position));
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * 换成多样化的布局id
     * @param parent             parent View
     * @param viewType           View type.
     * @return {@link ViewHolderHelper}.
     */
    @Override
    public ViewHolderHelper createHelper(ViewGroup parent, int viewType) {
        ViewHolderHelper holder;
            if (itemTypeSupport == null) {
                holder = super.createHelper(parent,viewType);
            } else {
                int layoutId = itemTypeSupport.getLayoutId(viewType);
                // Same inflation and listener wiring as the parent's createHelper, except that the
                // layout is chosen per view type.
                holder = ViewHolderHelper.getHelper(context, null, parent, layoutId, -1);
                setClickListeners(parent,holder,viewType);
            }
        return holder;
    }

}
