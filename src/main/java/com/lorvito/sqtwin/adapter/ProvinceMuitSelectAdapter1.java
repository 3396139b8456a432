/*
 * Multi-selects provinces by id, with a cap of maxCount. Choices are kept both as the caller's
 * string id list and as a SparseArray of ChooseBean keyed by id, exposed by getChosenItems.
 * Binding draws the tick and colour from selectedIds and adds any selected row to chosenItems.
 * Taps toggle ids, with id 0 handled apart: choosing it replaces all other choices, and choosing
 * any other id drops it. When allowNationwide is set, the id-0 row is labelled 全国.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChooseBean;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.utils.helper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ProvinceMuitSelectAdapter1
 * @Description: 复选省份的适配器
 */
public class ProvinceMuitSelectAdapter1 extends CommonRecycleViewAdapter<SchoolAreaInfo> {

    /**
     * String ids shared with the caller, so toggles here change the caller's list.
     */
    private List<String> selectedIds;//选中的
    /**
     * Keyed by id and filled on every bind of a selected row as well as on clicks, so it holds the
     * selected items that have been bound or tapped.
     */
    private SparseArray<ChooseBean> chosenItems = new SparseArray<>();//存放选中的实体
    private final boolean allowNationwide;//是否允许全国
    private int maxCount;//最多选中的条目数

    public ProvinceMuitSelectAdapter1(Context context, ArrayList<String> selectedIds, int maxCount, boolean allowNationwide) {
        super(context, R.layout.item_textview);
        this.selectedIds = selectedIds;
        this.maxCount = maxCount;
        this.allowNationwide = allowNationwide;
    }

    public SparseArray<ChooseBean> getChosenItems() {
        return chosenItems;
    }

    @Override
    public void convert(final ViewHolderHelper viewHolderHelper, final SchoolAreaInfo item, final int position) {
        // allowNationwide changes only the id-0 label; the clearing rules for id 0 below apply
        // either way.
        viewHolderHelper.setText(R.id.tv_pro_name, allowNationwide && item.getId() == 0 ? "全国" : item.getName());
        viewHolderHelper.setVisible(R.id.iv_tick, selectedIds.contains(String.valueOf(item.getId())));
        viewHolderHelper.setTextColor(
                R.id.tv_pro_name, selectedIds.contains(String.valueOf(item.getId())) ? context.getResources().getColor(R.color.main_blue) : context.getResources().getColor(R.color.font_1)
        );

        // Rebinding the same row appends the same key again, which replaces that entry rather than
        // adding a second one.
        if (selectedIds.contains(String.valueOf(item.getId()))) {
            this.chosenItems.append(item.getId(), new ChooseBean(item.getId(), item.getName()));
        }
        viewHolderHelper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below the cap, any tap toggles; at the cap, only deselection and the id-0 row
                // get through. With maxCount 3 and {"5","7","9"}: tapping 11 shows the toast,
                // tapping 7 removes it, and tapping 0 leaves just {"0"}.
                if (selectedIds.size() < maxCount) {
                    //没超过条数，可以执行添加操作
                    if (selectedIds.contains(String.valueOf(item.getId()))) {
                        chosenItems.remove(item.getId());
                        // The argument is a String, so List.remove(Object) removes the matching id
                        // rather than an index.
                        selectedIds.remove(String.valueOf(item.getId()));
                        viewHolderHelper.setVisible(R.id.iv_tick, false);
                        viewHolderHelper.setTextColor(R.id.tv_pro_name, context.getResources().getColor(R.color.font_1));
                    } else {
                        //如果点击的是全国，就清空之前的选择，重新添加
                        if (item.getId() == 0) {
                            // Choosing id 0 replaces every other choice; the full refresh clears
                            // their ticks, since only this row's views are updated directly.
                            chosenItems.clear();
                            selectedIds.clear();
                            selectedIds.add(String.valueOf(item.getId()));
                            chosenItems.append(item.getId(), new ChooseBean(item.getId(), item.getName()));
                            //刷新整个条目
                            notifyDataSetChanged();
                        } else {
                            // Adding a specific id drops the id-0 choice and refreshes all rows to
                            // clear its tick.
                            if (selectedIds.contains("0")) {
                                //如果之前有全国
                                chosenItems.remove(0);
                                selectedIds.remove("0");
                                notifyDataSetChanged();
                            }
                            selectedIds.add(String.valueOf(item.getId()));
                            chosenItems.append(item.getId(), new ChooseBean(item.getId(), item.getName()));
                            viewHolderHelper.setVisible(R.id.iv_tick, true);
                            viewHolderHelper.setTextColor(R.id.tv_pro_name, context.getResources().getColor(R.color.main_blue));
                        }

                    }
                } else {
                    //已达到选择上限
                    if (item.getId() == 0) {
                        //如果点击的是全国，就清空之前的选择，重新添加
                        chosenItems.clear();
                        // At the cap, id 0 is re-chosen rather than toggled; with maxCount 1 and
                        // {"0"}, tapping it again leaves {"0"}.
                        selectedIds.clear();
                        selectedIds.add(String.valueOf(item.getId()));
                        chosenItems.append(item.getId(), new ChooseBean(item.getId(), item.getName()));
                        //刷新整个条目
                        notifyDataSetChanged();
                    } else {
                        if (selectedIds.contains(String.valueOf(item.getId()))) {
                            chosenItems.remove(item.getId());
                            selectedIds.remove(String.valueOf(item.getId()));
                            viewHolderHelper.setVisible(R.id.iv_tick, false);
                            viewHolderHelper.setTextColor(R.id.tv_pro_name, context.getResources().getColor(R.color.font_1));
                        } else {
                            ToastUtils.showShort("最多选" + maxCount + "个");
                        }
                    }

                }
            }
        });


    }


}
