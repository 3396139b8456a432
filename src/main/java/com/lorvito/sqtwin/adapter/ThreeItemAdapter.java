/*
 * Renders a three-level tree flattened into one list. Level-one and level-two rows expand by
 * inserting their results directly below themselves and collapse by removing them. Each
 * ThreeItemInfo's isExpading flag is true while the row is collapsed. Level-three rows are leaves
 * that pass taps to an ItemClickListener with their adapter position. convert picks the binder
 * from the holder's layout id.
 */
package com.lorvito.sqtwin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ThreeItemInfo;
import com.lorvito.sqtwin.utils.helper.AppLogger;

/**
 * 数据适配器
 */

public class ThreeItemAdapter extends MultiItemRecycleViewAdapter<ThreeItemInfo> {
    /**
     * May stay null; the level-three tap checks for it before calling.
     */
    private ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private void bindLevelOne(ViewHolderHelper holder, final ThreeItemInfo item, final int position) {
        TextView tv_expand = (TextView) holder.getView(R.id.tv_1);
        ImageView img_expand = (ImageView) holder.getView(R.id.rel_iv_indic_1);
        // The right-pointing icon shows the collapsed state and the down icon shows the expanded
        // state.
        img_expand.setImageResource(item.getIsExpading() ? R.mipmap.icon_back_right : R.mipmap.icon_next_down);
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug("我被点击了");
                AppLogger.debug("我被点击了----" + item.getResults() + "--------------" + item.getIsExpading());
                //true说明要展开，集合有元素
                if (item.getResults() != null && item.getResults().size() != 0 && item.getIsExpading()) {
                    // Expands only when results are non-empty and the row is collapsed; with null
                    // or empty results the tap does nothing. The children go in at position + 1.
                    addItems(position + 1, item.getResults());
                    item.setIsExpading(false);
                    //点开不为空并且isExpading为false,也就是已经展开的，修改展开的状态
                } else if (item.getResults() != null && item.getResults().size() != 0 && !item.getIsExpading()) {
                    //有可能二级这一层有些条目是已经展开的，要遍历解决展开的bug
                    for (ThreeItemInfo second : item.getResults()) {
                        //如果二级有展开的，要移除其中展开的那一层条目
                        if (!second.getIsExpading() && second.getResults() != null) {
                            // Removes the children of expanded second-level rows first, so those
                            // rows do not stay in the list after their parent rows are removed.
                            removeItems(second.getResults());
                        }
                    }
                    // Then removes the direct children and marks this row collapsed.
                    removeItems(item.getResults());
                    item.setIsExpading(true);
                }
            }
        });


    }

    private void bindLevelTwo(ViewHolderHelper holder, final ThreeItemInfo item, final int position) {
        TextView tv_expand = (TextView) holder.getView(R.id.tv_2);
        ImageView img_expand = (ImageView) holder.getView(R.id.rel_iv_indic_2);
        img_expand.setImageResource(item.getIsExpading() ? R.mipmap.icon_back_right : R.mipmap.icon_next_down);
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //true说明要展开，集合有元素
                if (item.getResults() != null && item.getResults().size() != 0 && item.getIsExpading()) {
                    //点开
                    addItems(position + 1, item.getResults());
                    // After inserting, the flag is set to false, which marks the row as expanded
                    // for the next tap.
                    item.setIsExpading(false);
                    //点开不为空并且isExpading为false
                } else if (item.getResults() != null && item.getResults().size() != 0 && !item.getIsExpading()) {
                    if (item.getResults() != null) {
                        removeItems(item.getResults());
                    }
                    item.setIsExpading(true);
                }
            }
        });


    }

    private void bindLevelThree(ViewHolderHelper holder, ThreeItemInfo item, final int position) {
        TextView tv_expand = (TextView) holder.getView(R.id.tv_3);
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug("我被点击了我是第三个条目" + position);
                if (listener != null) {
                    // Passes the bound position in the flattened list, which counts every expanded
                    // row above this one.
                    listener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper holder, final ThreeItemInfo item, final int position) {
        switch (holder.getLayoutId()) {
            case R.layout.item_one_threeitem:
                bindLevelOne(holder, item, position);
                break;
            case R.layout.item_two_threeitem:
                bindLevelTwo(holder, item, position);
                break;
            case R.layout.item_three_threeitem:
                bindLevelThree(holder, item, position);
                break;
        }
    }

    protected ThreeItemAdapter() {
        super(null, null);
    }

    //点击事件的接口
    public interface ItemClickListener {
        /**
         * Receives the flattened-list position of the tapped level-three row.
         */
        void onItemClick(int position);
    }
}
