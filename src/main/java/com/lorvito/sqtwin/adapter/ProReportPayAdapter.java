/*
 * Shows purchased professional reports by template name, hides the row's left block and collect
 * area, and makes the whole row open the report screen. A tap packs the logged-in user's gid, a
 * fixed year and the item's tplId into a bean. That bean is passed as an extra along with a
 * "flags" value of "0".
 */
package com.lorvito.sqtwin.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.BuyedProfessionalReportInfo;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;

public class ProReportPayAdapter extends CommonRecycleViewAdapter<BuyedProfessionalReportInfo.DataBean.ResultBean> {
    protected ProReportPayAdapter() {
        super(null, 0);
    }

    @Override
    public void convert(ViewHolderHelper helper, BuyedProfessionalReportInfo.DataBean.ResultBean item, int position) {
        helper.setText(R.id.tv_pro_name,item.getTplName());
        helper.setVisible(R.id.rel_left,false);
        helper.setVisible(R.id.ll_collect,false);
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MajSchReToProReBean majSchReToProReBean = new MajSchReToProReBean();
                // Reads the cached user at tap time, not at bind time, so the gid is whatever the
                // login cache holds when the row is tapped.
                majSchReToProReBean.setGid(LoginCache.getUser().getGid());
                majSchReToProReBean.setYear(2017);
                // The tplId string must parse as an integer, otherwise the tap throws
                // NumberFormatException.
                majSchReToProReBean.setTplid(Integer.parseInt(item.getTplId()));
                Intent toReport = new Intent(context, ProfessionReportActivity.class);
                toReport.putExtra("majschre_to_prore",majSchReToProReBean);
                toReport.putExtra("flags","0");
                context.startActivity(toReport);
            }
        });
    }
}
