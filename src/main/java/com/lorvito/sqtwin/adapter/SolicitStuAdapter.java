/*
 * Shows a recruitment plan list as collapsible groups. Rows whose type is 1 are group headers on
 * item_one_solicitstu, and every other row is a plan line on item_two_solicitstu. Tapping a header
 * inserts its major list directly below it, or removes those same objects again, and flips the
 * header bean's expanding flag. The flat adapter data therefore holds the expanded state. convert
 * picks bindMajor or bindPlan from the holder's layout id.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.RecruitPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据适配器
 */

public class SolicitStuAdapter extends MultiItemRecycleViewAdapter<RecruitPlan.DataBean.RecruitPlanBean> {
    public SolicitStuAdapter(Context context, ArrayList<RecruitPlan.DataBean.RecruitPlanBean> arrayList) {
        super(context, arrayList, new MultiItemTypeSupport<RecruitPlan.DataBean.RecruitPlanBean>() {
            @Override
            public int getLayoutId(int viewType) {
                // View type 1 gets the header layout, and any other view type gets the plan
                // layout.
                return viewType == 1 ? R.layout.item_one_solicitstu : R.layout.item_two_solicitstu;
            }

            @Override
            public int getItemViewType(int position, RecruitPlan.DataBean.RecruitPlanBean recruitPlanBean) {
                // Type 1 maps to view type 1, and every other type value, including 0, maps to 2.
                int type = recruitPlanBean.getType() == 1 ? 1 : 2;
                return type;
            }
        });
    }

    private void bindPlan(ViewHolderHelper holder, RecruitPlan.DataBean.RecruitPlanBean recruitPlanBean, int position) {
        holder.setText(R.id.tv_major_name, recruitPlanBean.getMajor_name_show());
        // Keeps characters 2 and 3 of the year string, so a four-digit year keeps its last two
        // digits. A string shorter than four characters throws.
        String year = recruitPlanBean.getYear().substring(2, 4);
        String str = year + "年计划招生" + recruitPlanBean.getRecruit_num() + "人";
        SpannableString spannableString = new SpannableString(str);
        //招生人数高亮显示
        int indexOfStart = str.indexOf("生") + 1;
        // The span runs from just after the first "生" to just before the first "人", so it covers
        // only the recruit count.
        int indexOfEnd = str.indexOf("人");
        ForegroundColorSpan textColor = new ForegroundColorSpan(context.getResources().getColor(R.color.main_blue));
        spannableString.setSpan(textColor, indexOfStart, indexOfEnd, 18);
        ((TextView) holder.getView(R.id.tv_plan)).setText(spannableString);

    }

    private void bindMajor(ViewHolderHelper holder, final RecruitPlan.DataBean.RecruitPlanBean recruitPlanBean, final int position) {
        // The header text is the group name followed by the number of majors it holds.
        holder.setText(R.id.major_name, recruitPlanBean.getName() + " " + recruitPlanBean.getMajor().size());
        final List innerData = recruitPlanBean.getMajor();
        final ImageView viewById = (ImageView) holder.getView(R.id.iv_expend);
        // Here isExpading true means the group is collapsed, because a tap while it is true
        // inserts the children.
        viewById.setImageResource(recruitPlanBean.isExpading() ? R.mipmap.list_enter : R.mipmap.list_down);
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recruitPlanBean.isExpading()) {
                    // Children go in at position + 1, directly under the header. The position is
                    // the one captured when this row was bound.
                    addItems(position + 1, innerData);
                    recruitPlanBean.setExpading(false);
                    viewById.setImageResource(R.mipmap.list_down);
                } else {
                    // Removes the same object references that were inserted, then marks the group
                    // collapsed again.
                    removeItems(innerData);
                    recruitPlanBean.setExpading(true);
                    viewById.setImageResource(R.mipmap.list_enter);
                }
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper holder, final RecruitPlan.DataBean.RecruitPlanBean recruitPlanBean, final int position) {
        switch (holder.getLayoutId()) {
            case R.layout.item_one_solicitstu:
                bindMajor(holder, recruitPlanBean, position);
                break;
            case R.layout.item_two_solicitstu:
                bindPlan(holder, recruitPlanBean, position);
                break;
        }

    }
}
