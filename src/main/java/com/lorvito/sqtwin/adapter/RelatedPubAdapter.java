/*
 * Shows the base name of each related public major in an item_related_one row, using the shared
 * CommonRecycleViewAdapter binding.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.PubMajReportBean;

import java.util.List;

public class RelatedPubAdapter extends CommonRecycleViewAdapter<PubMajReportBean.DataBean.RelatedMajorBean>{

    public RelatedPubAdapter(Context context, List<PubMajReportBean.DataBean.RelatedMajorBean> list) {
        super(context, R.layout.item_related_one, list);
    }

    @Override
    public void convert(ViewHolderHelper helper,PubMajReportBean.DataBean.RelatedMajorBean bean,int position) {
        helper.setText(R.id.tv_name,bean.getMajorNameBase());
    }
}
