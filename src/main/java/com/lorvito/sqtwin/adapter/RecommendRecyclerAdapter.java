/*
 * Binds one school's majors into item_reco_recy_item cells of the nested grid, showing the name, a
 * tag style that turns orange for bought majors, and a type icon chosen by major_mark. A click
 * builds a MajorReportInfo1 from the logged-in user's gid, the condition year, the major's ids and
 * the school id. It then starts MajorReportActivity with that object under the extra
 * "to_majorreport".
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ConditionInfo;
import com.lorvito.sqtwin.bean.MajorReportInfo1;
import com.lorvito.sqtwin.bean.RecommendInfo;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import java.util.List;

public class RecommendRecyclerAdapter extends CommonRecycleViewAdapter<RecommendInfo.DataBeanX.DataBean.MajorListBean> {
    private ConditionInfo condition;
    private RecommendInfo.DataBeanX.DataBean school;

    public RecommendRecyclerAdapter(Context context, List<RecommendInfo.DataBeanX.DataBean.MajorListBean> list, ConditionInfo condition, RecommendInfo.DataBeanX.DataBean school) {
        super(context, R.layout.item_reco_recy_item, list);
        this.condition = condition;
        this.school = school;
    }

    @Override
    public void convert(ViewHolderHelper helper, final RecommendInfo.DataBeanX.DataBean.MajorListBean major, int position) {
        // The default stroke and colour are applied first so that a reused cell from a bought
        // major does not stay orange.
        helper.setBackgroundRes(R.id.rl_tag, R.drawable.shape_corner_stroke);
        helper.setTextColorRes(R.id.major_name, R.color.app_focus);

        if (major.isIs_buy()) {
            helper.setBackgroundRes(R.id.rl_tag, R.drawable.shape_corner_stroke_orange);
            helper.setTextColorRes(R.id.major_name, R.color.orange);
        }
        helper.setVisible(R.id.major_name, true);
        AppLogger.debug("专业名称"+major.getMajorName());
        helper.setText(R.id.major_name, major.getMajorName());
        AppLogger.debug("专业名称"+((TextView)helper.getView(R.id.major_name)).getText().toString());
        // Mark 1 selects type_one, mark 2 selects type_three and mark 3 selects type_two. Any
        // other mark sets no image here.
        switch (major.getMajor_mark()) {
            case 1:
                helper.setImageResource(R.id.iv_item_type, R.mipmap.type_one);
                break;
            case 2:
                helper.setImageResource(R.id.iv_item_type, R.mipmap.type_three);
                break;
            case 3:
                helper.setImageResource(R.id.iv_item_type, R.mipmap.type_two);
                break;
        }
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MajorReportInfo1 major1 = new MajorReportInfo1();
                major1.setGid(LoginCache.getUser().getGid());
                major1.setYear(condition.getYear());
                major1.setId(major.getId());
                // The public major id and the school id arrive as strings and are parsed to int. A
                // non-numeric value throws NumberFormatException when the cell is clicked.
                major1.setMajorIdPublic(Integer.parseInt(major.getMajorIdPublic()));
                major1.setSearchId(major.getSearch_id());
                major1.setSchoolId(Integer.parseInt(school.getSchoolId()));
                Intent intent = new Intent(context, MajorReportActivity.class);
                intent.putExtra("to_majorreport", major1);
                context.startActivity(intent);
            }
        });
    }
}
