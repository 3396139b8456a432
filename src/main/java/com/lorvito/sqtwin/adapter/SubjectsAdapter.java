/*
 * Displays choosable items with a tick and lets the user pick at most three by tapping.
 * selectedIds is shared with the caller, holds chosen ids as strings and drives the tick.
 * selectedItems mirrors it, keyed by numeric id, and is read back through getSelectedItems.
 * Binding adds every already chosen row to selectedItems, so choices passed in at construction
 * appear there once their rows have been bound.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChooseBean;
import com.lorvito.sqtwin.utils.helper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据适配器
 */

public class SubjectsAdapter extends CommonRecycleViewAdapter<ChooseBean> {
    /**
     * Keyed by item id, not by adapter position.
     */
    private SparseArray<ChooseBean> selectedItems;
    private List<String> selectedIds;

    public SparseArray<ChooseBean> getSelectedItems() {
        return selectedItems;
    }

    public SubjectsAdapter(Context context, ArrayList<String> selectedIds) {
        super(context, R.layout.item_textview);
        selectedItems = new SparseArray<>();
        this.selectedIds = selectedIds;
    }

    @Override
    public void convert(final ViewHolderHelper holder, final ChooseBean item, final int position) {
        holder.setText(R.id.tv_pro_name, item.getName());
        holder.setVisible(R.id.iv_tick, selectedIds.contains(item.getId() + ""));
        if (selectedIds.contains(item.getId() + "")) {
            // append replaces any entry with the same id, so rebinding a chosen row does not
            // duplicate it.
            selectedItems.append(item.getId(), new ChooseBean(item.getId(), item.getName()));
        }

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //已选不足3条
                if (selectedIds.size() < 3) {
                    if (selectedIds.contains(item.getId() + "")) {
                        //判断某下标id是否已存在
                        if(selectedItems.indexOfKey(item.getId())>=0){
                            selectedItems.remove(item.getId());

                        }
                        selectedIds.remove(item.getId() + "");
                        holder.setVisible(R.id.iv_tick, false);
                    } else {
                        selectedItems.append(item.getId(), new ChooseBean(item.getId(), item.getName()));
                        selectedIds.add(item.getId() + "");
                        holder.setVisible(R.id.iv_tick, true);
                    }
                } else {
                    //如果这一条未点击过直接吐司
                    if (selectedIds.contains(item.getId() + "")) {
                        if(selectedItems.indexOfKey(item.getId())>=0){
                            selectedItems.remove(item.getId());
                        }
                        selectedIds.remove(item.getId() + "");
                        holder.setVisible(R.id.iv_tick, false);
                    } else {
                        // Shows a short toast saying at most 3 can be chosen, and nothing is
                        // added.
                        ToastUtils.showShort("最多选3个");
                    }
                }
            }
        });


    }
}
