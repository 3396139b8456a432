/*
 * Binds the major rows of one school, whose id, name, year, batch and filter come from
 * UpdateMajorListbean rather than from each item. Each row shows a status image, the major name, a
 * score table from IntenforeMajorNewMypanAdapter and an add/remove toggle driven by addedKeys.
 * Tapping the toggle flips that major's key with no limit checks and posts an
 * AddMajorIntentionBean under MAJOR_LIST_ADD_INTENTION on EventBus, while tapping the major name
 * opens MajorReportActivity only when the item allows a report.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.AddMajorIntentionBean;
import com.lorvito.sqtwin.bean.IntentForeMajorListBean;
import com.lorvito.sqtwin.bean.MajorReportInfo1;
import com.lorvito.sqtwin.bean.UpdateMajorListbean;
import com.lorvito.sqtwin.rx.EventBus;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.BaseRatingBar;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.util.ArrayList;
import java.util.List;

public class IntentionMajorListAdapter extends CommonRecycleViewAdapter<IntentForeMajorListBean.DataBeanX.DataBean> {
    private UpdateMajorListbean listBean;
    /**
     * Keys are majorIdPublic followed by listBean's school id, e.g. "12" and 345 give "12345".
     */
    private List<String> addedKeys = new ArrayList<>();

    public IntentionMajorListAdapter(Context mContext, List<IntentForeMajorListBean.DataBeanX.DataBean> mDatas, UpdateMajorListbean listBean, List<String> addedKeys) {
        super(mContext, R.layout.item_intention_majorlist, mDatas);
        this.listBean = listBean;
        // Copies the caller's keys into this adapter's own list, so later toggles change only this
        // list, which getAddedKeys returns.
        this.addedKeys.addAll(addedKeys);
    }

    /**
     * Names of the first score_line row with its first entry skipped; names A, B, C give [B, C].
     */
    private List<String> getScoreLineNames(IntentForeMajorListBean.DataBeanX.DataBean item) {
        List<String> listString = new ArrayList<>();
        List<IntentForeMajorListBean.DataBeanX.DataBean.ScoreLineBean> list = item.getScore_line().get(0);
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                listString.add(list.get(i).getName());
            }
        }
        return listString;
    }

    public List<String> getAddedKeys() {
        return addedKeys;
    }

    @Override
    public void convert(ViewHolderHelper helper, final IntentForeMajorListBean.DataBeanX.DataBean item, final int position) {
        // An empty status shows a plain background; otherwise "1", "2" and any other value map to
        // bao, wen and chong.
        if (TextUtils.isEmpty(item.getScore_status())) {
            helper.setImageResource(R.id.iv_per, R.drawable.shape_baowenchong_bg);
        } else {
            helper.setImageResource(R.id.iv_per, "1".equals(item.getScore_status()) ? R.mipmap.bao : "2".equals(item.getScore_status()) ? R.mipmap.wen : R.mipmap.chong);
        }
        helper.setText(R.id.tv_major_name, item.getMajorName());
        helper.getView(R.id.tv_major_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only items with is_show_report equal to 1 open the report, and other taps do
                // nothing; school id and year come from listBean.
                if (item.getIs_show_report() == 1) {
                    Intent intent = new Intent(context, MajorReportActivity.class);
                    MajorReportInfo1 majorReportInfo = new MajorReportInfo1();
                    majorReportInfo.setGid(LoginCache.getUser().getGid());
                    majorReportInfo.setYear(listBean.getYear());
                    majorReportInfo.setSchoolId(listBean.getSchoolId());
                    majorReportInfo.setSearchId(item.getSearch_id());
                    majorReportInfo.setId(item.getId());
                    majorReportInfo.setMajorIdPublic(Integer.parseInt(item.getMajorIdPublic()));
                    majorReportInfo.setFod(String.valueOf(listBean.getFilter_id()));
                    intent.putExtra("to_majorreport", majorReportInfo);
                    context.startActivity(intent);
                }
            }
        });
        BaseRatingBar ratingBar = (BaseRatingBar) helper.getView(R.id.ratingBar);
        ratingBar.setVisibility(View.GONE);
        final TextView tvAdd = (TextView) helper.getView(R.id.tv_add);
        // The toggle's style is recomputed on each bind from addedKeys, because row views are
        // recycled.
        if (addedKeys.contains(item.getMajorIdPublic() + listBean.getSchoolId())) {
            tvAdd.setText("取消加入");
            tvAdd.setTextColor(context.getResources().getColor(R.color.app_main));
            tvAdd.setBackgroundResource(R.drawable.login_shape_focus);

        } else {
            tvAdd.setText("加入志愿");
            tvAdd.setTextColor(context.getResources().getColor(R.color.white));
            tvAdd.setBackgroundResource(R.drawable.app_login_shape);
        }
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMajorIntentionBean bean = new AddMajorIntentionBean();
                bean.setSchoolType(listBean.isZJ() ? "zj" : "school");
                bean.setBatchId(listBean.getAdmissionBatch());
                bean.setBatchName(listBean.getBatchName());
                // True when the key is already present, so this click removes it; otherwise it is
                // added at once, as no batch limit is checked in this adapter.
                bean.setDeleteOrAdd(addedKeys.contains(item.getMajorIdPublic() + listBean.getSchoolId()));
                if (bean.isDeleteOrAdd()) {
                    addedKeys.remove(item.getMajorIdPublic() + listBean.getSchoolId());
                } else {
                    addedKeys.add(item.getMajorIdPublic() + listBean.getSchoolId());
                }
                bean.setIsRead(item.getIs_red());
                bean.setMajorId(item.getMajorIdPublic());
                bean.setMajorName(item.getMajorName());
                bean.setSchoolId(listBean.getSchoolId());
                bean.setSchoolName(listBean.getSchoolName());
                AddMajorIntentionBean.MajorUrlBean majorUrlBean = new AddMajorIntentionBean.MajorUrlBean();
                majorUrlBean.setMajorIdPublic(item.getMajorIdPublic());
                // The bean takes the school id as an int, while the URL part takes it as a string.
                majorUrlBean.setSchoolId(String.valueOf(listBean.getSchoolId()));
                majorUrlBean.setType("1");
                majorUrlBean.setSearchId(item.getSearch_id());
                majorUrlBean.setYear(String.valueOf(listBean.getYear()));
                majorUrlBean.setId(item.getId());
                majorUrlBean.setFod(String.valueOf(listBean.getFilter_id()));
                bean.setMajorUrl(majorUrlBean);
                bean.setScore_status(item.getScore_status());
                // Carries the adapter position from the bind that created this listener.
                bean.setNumPostion(position);
                EventBus.getInstance().post(AppConstants.MAJOR_LIST_ADD_INTENTION, bean);
            }
        });

        PanelListLayout panelListLayout = (PanelListLayout) helper.getView(R.id.id_pl_root);
        RecyclerView pinnedHeaderLvContent = (RecyclerView) helper.getView(R.id.id_lv_content);
        // A new table adapter is built on every bind; the last argument is true only when
        // listBean's school type is "school".
        IntenforeMajorNewMypanAdapter pinnedHeaderAdapter = new IntenforeMajorNewMypanAdapter(context,
                panelListLayout, pinnedHeaderLvContent, item.getScore_line(), "school".equals(listBean.getSchoolType()));
        pinnedHeaderAdapter.setTitleWidth((int) (context.getResources().getDimension(R.dimen.x160)));
        pinnedHeaderAdapter.setShouldBottomTitle(true);
        pinnedHeaderAdapter.setRowDataList(getScoreLineNames(item));
        pinnedHeaderAdapter.setOnRefreshListener(null);
        panelListLayout.setAdapter(pinnedHeaderAdapter);
    }
}
