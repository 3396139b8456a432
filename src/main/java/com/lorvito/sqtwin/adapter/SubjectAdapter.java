/*
 * Shows each subject's name and shows its tick icon only when the id, turned into a string,
 * appears in the selectedIds list the caller supplied.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.RecommendInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据适配器
 */

public class SubjectAdapter extends CommonRecycleViewAdapter<RecommendInfo.DataBeanX.SubjectBean> {
    /**
     * Held by reference, so ids the caller adds or removes take effect on the next bind.
     */
    private ArrayList<String> selectedIds;

    public SubjectAdapter(Context context, List<RecommendInfo.DataBeanX.SubjectBean> datas, ArrayList<String> selectedIds) {
        super(context, R.layout.item_recy_tv, datas);
        this.selectedIds=selectedIds;
    }

    @Override
    public void convert(ViewHolderHelper holder, final RecommendInfo.DataBeanX.SubjectBean subjectBean, int position) {
        holder.setText(R.id.tv_area, subjectBean.getName());
        // Ids are compared as strings; for example, id 7 matches the entry "7".
        if (selectedIds.contains(subjectBean.getId()+"")) {
            holder.setVisible(R.id.iv_select, true);
        } else {
            holder.setVisible(R.id.iv_select, false);
        }
    }
}
