/*
 * Lists industries, marking chosen ones with a tick and the main colour, and keeps the choices in
 * a caller-supplied ChooseBean1 list that getSelectedItems hands back. Each bind builds a
 * ChooseBean1 from the position, name and numeric id, and styles the row by whether the list
 * contains it. Clicks change the list. In multi-select mode the first row acts as an exclusive
 * choice; other rows toggle, with a cap of five, and adding one drops the (0, "全部", 0) entry.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.IndustryBean;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class InduestMuitSelectAdapter extends CommonRecycleViewAdapter<IndustryBean.DataBean> {
    /**
     * Held by reference rather than copied, so changes made by clicks are seen both through
     * getSelectedItems and by whoever passed the list in.
     */
    private ArrayList<ChooseBean1> selectedItems;
    private Boolean multiSelect = false;

    public InduestMuitSelectAdapter(Context context, List<IndustryBean.DataBean> datas, ArrayList<ChooseBean1> selectedItems,Boolean multiSelect) {
        super(context, R.layout.item_textview, datas);
        this.selectedItems = selectedItems;
        this.multiSelect = multiSelect;
    }

    public ArrayList<ChooseBean1> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void convert(ViewHolderHelper holder, IndustryBean.DataBean p, int position) {
        final TextView tvProName = holder.getView(R.id.tv_pro_name);
        final ImageView ivTick = holder.getView(R.id.iv_tick);
        tvProName.setText(p.getName());
        // Parsing the id means a non-numeric id throws NumberFormatException during bind.
        // Membership below is tested with contains against this freshly built object.
        ChooseBean1 choose = new ChooseBean1(position, p.getName(), Integer.parseInt(p.getId()));
        if (null != selectedItems && selectedItems.contains(choose)) {
            tvProName.setTextColor(context.getResources().getColor(R.color.app_main));
            ivTick.setVisibility(View.VISIBLE);
        } else {
            tvProName.setTextColor(context.getResources().getColor(R.color.font_1));
            ivTick.setVisibility(View.INVISIBLE);
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only in multi-select mode is row 0 special. Selecting it wipes every other
                // choice, and tapping it again empties the list; notifyDataSetChanged then
                // restyles the rows cleared here.
                if (multiSelect && position == 0) {
                    if (selectedItems.contains(choose)) {
                        selectedItems.clear();
                        tvProName.setTextColor(context.getResources().getColor(R.color.font_1));
                        ivTick.setVisibility(View.INVISIBLE);
                    }else{
                        selectedItems.clear();
                        selectedItems.add(choose);
                        tvProName.setTextColor(context.getResources().getColor(R.color.app_main));
                        ivTick.setVisibility(View.VISIBLE);
                    }
                    InduestMuitSelectAdapter.this.notifyDataSetChanged();
                } else {
                    // Deselecting restyles only this row and does no full refresh, since no other
                    // row changes state.
                    if (selectedItems.contains(choose)) {
                        tvProName.setTextColor(context.getResources().getColor(R.color.font_1));
                        ivTick.setVisibility(View.INVISIBLE);
                        selectedItems.remove(choose);
                    } else {
                        // Cap of five: with five entries already held, a sixth tap only shows a
                        // toast and leaves the list unchanged.
                        if (selectedItems.size() >= 5) {
                            AppLogger.debug("ConditionActivity_选中的已超过5个" + selectedItems.toString());
                            ToastUtils.showShort("最多选择5个");
                        } else {
                            // 选择了子项要清空父项
                            ChooseBean1 chooseParent = new ChooseBean1(0, "全部", 0);
                            // Removing the "全部" entry first keeps it from sitting alongside a
                            // specific choice; the full refresh below untints its row.
                            if (selectedItems.contains(chooseParent)) {
                                selectedItems.remove(chooseParent);
                            }
                            tvProName.setTextColor(context.getResources().getColor(R.color.app_main));
                            ivTick.setVisibility(View.VISIBLE);
                            selectedItems.add(choose);
                            InduestMuitSelectAdapter.this.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }
}
