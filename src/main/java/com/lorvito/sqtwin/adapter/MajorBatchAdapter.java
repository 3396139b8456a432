/*
 * Binds each score group to an item_score_2 row, shown either as a collapsed summary built from
 * its first year entry or, when expanded, as a nested vertical list with one item_score_5 row per
 * year entry. One flag on the adapter picks the mode for all rows at once, and setExpanded changes
 * it and redraws everything. In summary mode the summary block is visible and the nested list is
 * gone; in expanded mode the table block and nested list are visible instead.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MajorScoreData;

import java.util.ArrayList;
import java.util.List;

public class MajorBatchAdapter extends CommonRecycleViewAdapter<MajorScoreData.DataBeanX> {
    /**
     * Shared by every row, so all groups switch between summary and full list together; it is
     * false until setExpanded is first called.
     */
    private boolean expanded;

    public MajorBatchAdapter(Context context, ArrayList<MajorScoreData.DataBeanX> data) {
        super(context, R.layout.item_score_2, data);
    }

    @Override
    public void convert(ViewHolderHelper helper, MajorScoreData.DataBeanX item, int position) {
        // trim is called directly on the public major name, so that getter must not return null.
        helper.setText(R.id.tv_school_name, item.getMajorNamePublic().trim());
        helper.setText(R.id.tv_year, item.getYear() + "年");
        helper.setText(R.id.tv_type, item.getSchoolName());
        helper.setText(R.id.tv_type1, item.getBatchName());
        helper.setText(R.id.tv_minscore, item.getMinScore());
        helper.setText(R.id.tv_avg_score, item.getAvgScore());
        helper.setText(R.id.tv_maxscore, item.getMaxScore());
        helper.setVisible(R.id.rl_one_type, !expanded);
        helper.setVisible(R.id.rl_item_tab, expanded);

        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycle_view);
        recyclerView.setVisibility(expanded ? View.VISIBLE : View.GONE);

        // Each expanded bind creates a new layout manager and a new anonymous adapter over this
        // group's year list, so the nested list always reflects the current item.
        if (expanded) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            List<MajorScoreData.DataBeanX.DataBean> data = item.getData();
            CommonRecycleViewAdapter<MajorScoreData.DataBeanX.DataBean> adapter = new
                    CommonRecycleViewAdapter<MajorScoreData.DataBeanX.DataBean>(context, R.layout.item_score_5, data) {
                @Override
                public void convert(ViewHolderHelper helper, MajorScoreData.DataBeanX.DataBean item, int position) {
                    helper.setText(R.id.tv_year, item.getYear());
                    helper.setText(R.id.tv_batch, item.getMinDvalue());
                    // A null minimum score count shows as "-" rather than being passed to setText.
                    helper.setText(R.id.tv_batch_score, item.getMinScoreNum() == null ? "-" : item.getMinScoreNum());
                    helper.setText(R.id.tv_batch_rank, item.getRecruitNum());
                }
            };
            recyclerView.setAdapter(adapter);
        } else {
            // Summary mode reads only element 0 of the year list, so a group with an empty list
            // throws IndexOutOfBoundsException here.
            helper.setText(R.id.tv_mind, item.getData().get(0).getMinDvalue());
            helper.setText(R.id.tv_minrank, item.getData().get(0).getMinScoreNum() == null ? "-" : item.getData().get(0).getMinScoreNum());
            helper.setText(R.id.tv_num, item.getData().get(0).getRecruitNum());
        }
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // convert reads the flag only while binding, so the full refresh is what makes rows
        // already on screen switch mode; without it they keep the old layout until rebound.
        notifyDataSetChanged();
    }
}
