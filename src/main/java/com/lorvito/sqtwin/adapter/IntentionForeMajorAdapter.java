/*
 * Binds each major-and-school row of a list: a status image, tags, rank, a score table built by
 * IntenforeNewMajorMypanAdapter, and an add/remove toggle. addedMajorKeys holds one
 * majorIdPublic+schoolId string per added major and decides each toggle's state. Pressing the
 * toggle checks the batch limits from redList against the bottom adapter's current entries,
 * updates the keys and posts an AddMajorIntentionBean under FORE_MAJOR_ADD_INTENTION on EventBus,
 * while tapping the row opens MajorReportActivity. The add path reads filtrate and redList
 * directly and stops quietly when no bottom adapter is set, so setRedList and setBottomAdapter
 * need to run before the user can add.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.AddMajorIntentionBean;
import com.lorvito.sqtwin.bean.IntentionListBean;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.bean.MajorReportInfo1;
import com.lorvito.sqtwin.bean.UpdateFiltrateBean;
import com.lorvito.sqtwin.rx.EventBus;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
import com.lorvito.sqtwin.widget.BaseRatingBar;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.util.ArrayList;
import java.util.List;

public class IntentionForeMajorAdapter extends CommonRecycleViewAdapter<IntentionListBean.DataBeanX.DataMajorBean> {
    /**
     * Each key is the majorIdPublic string followed by the schoolId string, e.g. "12" and "345"
     * give "12345"; getAddedMajors hands out this same list.
     */
    private List<String> addedMajorKeys = new ArrayList<>();
    private IntentionForeBottomAdapter bottomAdapter;
    private UpdateFiltrateBean filtrate;
    private IntentionRedList redList;
    /**
     * Limits taken from the batch rule on an add attempt; they keep their values between clicks
     * and change only when a matching batch is found in redList.
     */
    private String schoolLimit;
    private String volunteerLimit;
    private final ImageView maskView;

    public IntentionForeMajorAdapter(Context mContext, List<IntentionListBean.DataBeanX.DataMajorBean> mDatas, UpdateFiltrateBean filtrate) {
        super(mContext, R.layout.item_intention_fore_major_content, mDatas);
        this.filtrate = filtrate;
        maskView = new ImageView(mContext);
        maskView.setImageResource(R.mipmap.zhezhao_s);
        maskView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Collects the names of the first score_line row and skips its first entry, so names A, B, C
     * give [B, C]; the result becomes the table's row titles.
     */
    private List<String> getScoreLineNames(IntentionListBean.DataBeanX.DataMajorBean item) {
        List<String> listString = new ArrayList<>();
        List<IntentionListBean.DataBeanX.DataMajorBean.ScoreLineBean> list = item.getScore_line().get(0);
        for (int i = 0; i < list.size(); i++) {
            if (i != 0) {
                listString.add(list.get(i).getName());
            }
        }
        return listString;
    }

    /**
     * Returns the live list, so a caller sees, and can change, the keys this adapter binds from.
     */
    public List<String> getAddedMajors() {
        return addedMajorKeys;
    }

    public void setBottomAdapter(IntentionForeBottomAdapter bottomAdapter) {
        this.bottomAdapter = bottomAdapter;
    }

    @Override
    public void convert(ViewHolderHelper helper, final IntentionListBean.DataBeanX.DataMajorBean item, final int position) {
        // An empty status shows a plain background; "1" picks bao, "2" picks wen, and any other
        // value picks chong.
        if (TextUtils.isEmpty(item.getScore_status())) {
            helper.setImageResource(R.id.iv_per, R.drawable.shape_baowenchong_bg);
        } else {
            helper.setImageResource(R.id.iv_per, "1".equals(item.getScore_status()) ? R.mipmap.bao : "2".equals(item.getScore_status()) ? R.mipmap.wen : R.mipmap.chong);
        }
        helper.setVisible(R.id.iv_shoucang, "1".equals(item.getColl()));
        final TextView tvAdd = (TextView) helper.getView(R.id.tv_add);
        // Recomputed on every bind because row views are recycled: a key in addedMajorKeys gives
        // the remove style, otherwise the add style.
        if (addedMajorKeys.contains(item.getMajorIdPublic() + item.getSchoolId())) {
            tvAdd.setText("取消加入");
            tvAdd.setTextColor(context.getResources().getColor(R.color.app_main));
            tvAdd.setBackgroundResource(R.drawable.login_shape_focus);

        } else {
            tvAdd.setText("加入志愿");
            tvAdd.setTextColor(context.getResources().getColor(R.color.white));
            tvAdd.setBackgroundResource(R.drawable.app_login_shape);
        }
        // Tapping anywhere on the row opens the major report; schoolId and majorIdPublic are
        // parsed to ints here, and year and filter id are read from filtrate at click time.
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MajorReportActivity.class);
                MajorReportInfo1 majorReportInfo = new MajorReportInfo1();
                majorReportInfo.setGid(LoginCache.getUser().getGid());
                majorReportInfo.setYear(filtrate.getYear());
                majorReportInfo.setSchoolId(Integer.parseInt(item.getSchoolId()));
                majorReportInfo.setSearchId(item.getSearch_id());
                majorReportInfo.setId(item.getId());
                majorReportInfo.setMajorIdPublic(Integer.parseInt(item.getMajorIdPublic()));
                majorReportInfo.setFod(String.valueOf(filtrate.getFilter_id()));
                intent.putExtra("to_majorreport", majorReportInfo);
                context.startActivity(intent);
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMajorIntentionBean bean = new AddMajorIntentionBean();
                bean.setSchoolType(filtrate.isZJ() ? "zj" : "school");
                bean.setBatchId(filtrate.getAdmissionBatch());
                bean.setBatchName(filtrate.getBatchName());
                // True means the key is already present, so this click removes it; false means it
                // adds and must pass the limit checks first.
                bean.setDeleteOrAdd(addedMajorKeys.contains(item.getMajorIdPublic() + item.getSchoolId()));
                if (!bean.isDeleteOrAdd()) {
                    //判断专业是否已达上限
                    for (IntentionRedList.DataBeanX.VolunteerDescBean item : redList.getData().getVolunteerDesc()) {
                        // Inside this loop item is the batch description and shadows the major;
                        // the first entry whose batch equals the selected admission batch supplies
                        // both limits.
                        if (filtrate.getAdmissionBatch() == item.getBatch()) {
                            schoolLimit = item.getBatchRule().getSchoolNum();
                            volunteerLimit = item.getBatchRule().getVolunteerNum();
                            break;
                        }
                    }
                    // With no bottom adapter the click ends here: no key is added and no event is
                    // posted.
                    if (bottomAdapter == null) {
                        return;
                    }

                    // Only the bottom adapter's entry for the current batch is checked, and the
                    // break below stops after it; when no entry matches, the add goes through
                    // unchecked.
                    for (IntentionRedList.DataBeanX.VolunteerDescBean item1 : bottomAdapter.getData()) {
                        if (item1.getBatch() != filtrate.getAdmissionBatch()) {
                            continue;
                        }
                        boolean isExistSchool = false;
                        if (filtrate.isZJ()) {//专家
                            // For zj the cap counts every entry in the batch; e.g. volunteerLimit
                            // "6" with 6 entries shows the toast and returns without adding.
                            if (item1.getData().size() >= Integer.parseInt(volunteerLimit)) {
                                ToastUtils.showToast((CharSequence) "专业加入已达上限", 0);
                                return;
                            }
                        } else {//正常普通学校
                            // For a school, the major cap applies per school already in the batch,
                            // and the school cap applies only when this school is not yet present;
                            // e.g. schoolLimit "5" with 5 schools blocks a sixth school but still
                            // lets majors join the five already there.
                            for (IntentionRedList.DataBeanX.VolunteerDescBean.DataBean item2 : item1.getData()) {
                                if (item2.getSchoolId().equals(item.getSchoolId())) {
                                    if (item2.getMajor().size() >= Integer.parseInt(volunteerLimit)) {
                                        ToastUtils.showToast((CharSequence) "专业加入已达上限", 0);
                                        return;
                                    }
                                    isExistSchool = true;
                                }
                            }
                            if (!isExistSchool && !TextUtils.isEmpty(schoolLimit)) {//不存在志愿列表中的学校
                                if (item1.getData().size() >= Integer.parseInt(schoolLimit)) {
                                    ToastUtils.showToast((CharSequence) "学校加入已达上限", 0);
                                    return;
                                }
                            }
                        }
                        break;
                    }
                    // Reached only when no check returned, so the key is stored before the event
                    // is posted.
                    addedMajorKeys.add(item.getMajorIdPublic() + item.getSchoolId());
                } else {
                    addedMajorKeys.remove(item.getMajorIdPublic() + item.getSchoolId());
                }
                // The toggle's text is not changed in this handler; it follows addedMajorKeys the
                // next time this row is bound.
                bean.setIsRead(item.getIs_red());
                bean.setMajorId(item.getMajorIdPublic());
                bean.setMajorName(item.getMajorName());
                bean.setSchoolId(Integer.parseInt(item.getSchoolId()));
                bean.setSchoolName(item.getSchoolName());
                AddMajorIntentionBean.MajorUrlBean majorUrlBean = new AddMajorIntentionBean.MajorUrlBean();
                majorUrlBean.setMajorIdPublic(item.getMajorIdPublic());
                majorUrlBean.setSchoolId(item.getSchoolId());
                majorUrlBean.setType("1");
                majorUrlBean.setSearchId(item.getSearch_id());
                majorUrlBean.setYear(String.valueOf(filtrate.getYear()));
                majorUrlBean.setId(item.getId());
                majorUrlBean.setFod(String.valueOf(filtrate.getFilter_id()));
                bean.setMajorUrl(majorUrlBean);
                bean.setScore_status(item.getScore_status());
                // Carries the adapter position from the bind that created this listener.
                bean.setNumPostion(position);
                EventBus.getInstance().post(AppConstants.FORE_MAJOR_ADD_INTENTION, bean);
            }
        });


        helper.setText(R.id.tv_major_name, item.getMajorName());
        helper.setText(R.id.tv_school_name, item.getSchoolName());
        helper.setVisible(R.id.tv_double, "1".equals(item.getIsfirstRate()));
        helper.setVisible(R.id.tv_985, "1".equals(item.getIs985()));
        helper.setVisible(R.id.tv_211, "1".equals(item.getIs211()));
        helper.setText(R.id.tv_province, item.getSchoolCity());
        helper.setText(R.id.tv_rank_num, item.getRank());
        BaseRatingBar ratingBar = (BaseRatingBar) helper.getView(R.id.ratingBar);
        // The rating bar is always hidden in this row layout.
        ratingBar.setVisibility(View.GONE);
        PanelListLayout panelListLayout = (PanelListLayout) helper.getView(R.id.id_pl_root);
        RecyclerView pinnedHeaderLvContent = (RecyclerView) helper.getView(R.id.id_lv_content);
        // A new table adapter is built on every bind from this item's score_line; the last
        // argument is true only when filtrate's school type is "school", and title width comes
        // from dimen x160.
        IntenforeNewMajorMypanAdapter pinnedHeaderAdapter = new IntenforeNewMajorMypanAdapter(context, panelListLayout, pinnedHeaderLvContent, item.getScore_line(), "school".equals(filtrate.getSchoolType()));
        pinnedHeaderAdapter.setTitleWidth((int) (context.getResources().getDimension(R.dimen.x160)));
        pinnedHeaderAdapter.setShouldBottomTitle(true);
        pinnedHeaderAdapter.setRowDataList(getScoreLineNames(item));
        pinnedHeaderAdapter.setOnRefreshListener(null);
        panelListLayout.setAdapter(pinnedHeaderAdapter);
    }

    public void setRedList(IntentionRedList redList) {
        // Replaces the red list that the add path reads for batch limits.
        this.redList = redList;
    }

    public void setFiltrate(UpdateFiltrateBean filtrate) {
        // Listeners created earlier read this field when clicked, so they use the new filter
        // without a rebind.
        this.filtrate = filtrate;
    }
}
