/*
 * Lists provinces with a tick and colour for each chosen entry, and keeps the choices in a
 * caller-supplied list exposed by getSelected. Each entry is a ChooseBean1 of position, name and
 * id. Membership tests build a fresh ChooseBean1 each time, so they depend on ChooseBean1
 * equality. Taps toggle entries up to five. In single-choice mode, row 0 clears all other choices.
 * Choosing any other row drops the (0, "全部", 0) entry.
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
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ProvinceMuitSelectAdapter extends CommonRecycleViewAdapter<SchoolAreaInfo> {
    private Boolean singleChoice = false;
    /**
     * Shared with the caller; it may be null at bind time, in which case nothing shows as chosen,
     * but a tap assumes it is set.
     */
    private ArrayList<ChooseBean1> selected;



    public ProvinceMuitSelectAdapter(Context context, List<SchoolAreaInfo> datas, ArrayList<ChooseBean1> selected, Boolean singleChoice) {
        super(context, R.layout.item_textview, datas);
        this.selected = selected;
        this.singleChoice = singleChoice;
    }

    public ArrayList<ChooseBean1> getSelected() {
        return selected;
    }


    @Override
    public void convert(ViewHolderHelper viewHolderHelper, final SchoolAreaInfo item, final int position) {
        final TextView nameView = (TextView) viewHolderHelper.getView(R.id.tv_pro_name);
        final ImageView tickView = (ImageView) viewHolderHelper.getView(R.id.iv_tick);
        nameView.setText(item.getName());
        final ChooseBean1 choice =new ChooseBean1(position,item.getName(),item.getId());
        // Chosen rows get the main colour and a visible tick; others get font_1 and an invisible
        // tick, so every bind resets both.
        if(selected!=null && selected.contains(choice)){
            nameView.setTextColor(context.getResources().getColor(R.color.app_main));
            tickView.setVisibility(View.VISIBLE);
        }else{
            nameView.setTextColor(context.getResources().getColor(R.color.font_1));
            tickView.setVisibility(View.INVISIBLE);
        }

        viewHolderHelper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single-choice mode, tapping row 0 toggles it, and either way clears every
                // other choice before a full refresh.
                if(singleChoice && position == 0){
                    if(selected.contains(choice)) {
                        //如果单选并且点击了全部
                        //如果之前已经选过
                        selected.clear();
                        nameView.setTextColor(context.getResources().getColor(R.color.font_1));
                        tickView.setVisibility(View.INVISIBLE);
                    }else {
                        selected.clear();
                        selected.add(choice);
                        nameView.setTextColor(context.getResources().getColor(R.color.app_main));
                        tickView.setVisibility(View.VISIBLE);
                    }
                    notifyDataSetChanged();
                }else{
                    // The five-item cap blocks only additions, so a chosen row can always be
                    // deselected. With five chosen, tapping a new row shows a toast, while tapping
                    // a chosen row removes it.
                    if (selected.contains(choice)) {
                        //之前已经选过，点击后取消选择
                        nameView.setTextColor(context.getResources().getColor(R.color.font_1));
                        tickView.setVisibility(View.INVISIBLE);
                        selected.remove(choice);
                    } else {
                        //之前没有点过,检查当前已选数量是否超标
                        if (selected.size() >= 5) {
                            AppLogger.debug("ConditionActivity_选中的已超过5个" + selected.toString());
                            ToastUtils.showShort("最多选择5个");
                        } else {
                            // Choosing a specific row drops the (0, "全部", 0) entry, so that entry
                            // and specific choices are never kept together.
                            if (selected.contains(new ChooseBean1(0, "全部", 0))) {
                                selected.remove(new ChooseBean1(0,"全部",0));
                            }
                            nameView.setTextColor(context.getResources().getColor(R.color.app_main));
                            tickView.setVisibility(View.VISIBLE);
                            selected.add(choice);
                            // A full refresh redraws row 0 after its entry may have been dropped;
                            // deselection above updates only this row's views.
                            notifyDataSetChanged();
                        }
                    }
                }

            }
        });


    }



}
