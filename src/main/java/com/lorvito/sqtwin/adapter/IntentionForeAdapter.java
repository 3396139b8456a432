/*
 * Binds one candidate school card: collection and tier badges, city, rank, major count, and a
 * nested score table whose PanelListLayout is driven by a new IntenforeNewMypanAdapter built on
 * each bind. Tapping the school header opens SchoolDetailActivity with the school id. Tapping the
 * major-list area builds an UpdateMajorListbean from three sources and starts
 * IntentionForeMajorListActivity; this works only when the context is a BaseActivity. The three
 * sources are the current filter, the quotas that redList gives for the filter's admission batch,
 * and the school's own fields. redList and filter are read when a card is bound or tapped, so
 * values given to the setters apply to later binds and taps.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.IntentionListBean;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.bean.UpdateFiltrateBean;
import com.lorvito.sqtwin.bean.UpdateMajorListbean;
import com.lorvito.sqtwin.bean.VolunteerDataBean;
import com.lorvito.sqtwin.ui.homepage.IntentionForeMajorListActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.widget.BaseRatingBar;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

import java.util.ArrayList;
import java.util.List;

public class IntentionForeAdapter extends CommonRecycleViewAdapter<IntentionListBean.DataBeanX.DataBean>{
    /**
     * Supplies the admission batch, volunteer data and query fields that are copied into the
     * major-list bean. Its school type also decides the table's schoolMode.
     */
    private UpdateFiltrateBean filter;
    /**
     * Built once in the constructor with the zhezhao_s image and wrap_content RelativeLayout
     * params.
     */
    private final ImageView maskView;
    /**
     * May be null. In that case the major-list bean gets no school, major or current-count values.
     */
    private IntentionRedList redList;

    public IntentionForeAdapter(Context context, List<IntentionListBean.DataBeanX.DataBean> datas, UpdateFiltrateBean filter) {
        super(context, R.layout.item_intention_fore_content, datas);
        this.filter=filter;
        maskView = new ImageView(context);
        maskView.setImageResource(R.mipmap.zhezhao_s);
        maskView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Takes the column headings from the first row of the score lines, skipping element 0 because
     * that element is the row label. For example, a first row [X, A, B] gives [A.name, B.name]. An
     * empty score-line list gives an empty list.
     */
    private List<String> collectNames(IntentionListBean.DataBeanX.DataBean item){
        List<String> names=new ArrayList<>();
        List<List<IntentionListBean.DataBeanX.DataBean.SchoolScoreLineBean>> school_score_line = item.getSchool_score_line();
        if(school_score_line.size()!=0){
            List<IntentionListBean.DataBeanX.DataBean.SchoolScoreLineBean> schoolScoreLineBeans = school_score_line.get(0);
            for(int i=0;i<schoolScoreLineBeans.size();i++){
                if(i==0)
                    continue;
                names.add(schoolScoreLineBeans.get(i).getName());
            }
        }
        return names;
    }

    @Override
    public void convert(ViewHolderHelper helper, final IntentionListBean.DataBeanX.DataBean item, final int position) {
        // Comparing against the literal "1" makes each badge flag null-tolerant: a null value
        // simply hides the badge.
        helper.setVisible(R.id.iv_shoucang,"1".equals(item.getColl()));
        helper.setText(R.id.tv_school_name,item.getSchoolName());
        helper.setVisible(R.id.tv_double,"1".equals(item.getIsfirstRate()));
        helper.setVisible(R.id.tv_985,"1".equals(item.getIs985()));
        helper.setVisible(R.id.tv_211,"1".equals(item.getIs211()));
        helper.setText(R.id.tv_province,item.getSchoolCity());
        helper.setText(R.id.tv_rank_num,item.getRank());
        helper.setText(R.id.tv_majorNum,"专业"+item.getMajor_count()+"个");

        ((BaseRatingBar)helper.getView(R.id.ratingBar)).setVisibility(View.GONE);

        // A new table adapter is built on every bind, with schoolMode true only when the filter's
        // school type equals "school".
        PanelListLayout pll = (PanelListLayout) helper.getView(R.id.id_pl_root);
        RecyclerView recycleView = (RecyclerView)helper.getView(R.id.id_lv_content);
        IntenforeNewMypanAdapter adapter = new IntenforeNewMypanAdapter(context,
                pll, recycleView,item.getSchool_score_line(),"school".equals(filter.getSchoolType()));
        adapter.setTitleWidth((int)context.getResources().getDimension(R.dimen.x160));
        adapter.setShouldBottomTitle(true);
        // The headings from collectNames line up with content cells data[1] and onward in
        // IntenforeNewMypanAdapter.
        adapter.setRowDataList(collectNames(item));
        adapter.setOnRefreshListener(null);
        pll.setAdapter(adapter);


        helper.getView(R.id.rel_toSchool).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转学校详情页
                Intent intent = new Intent(context, SchoolDetailActivity.class);
                ToCollegesDetailInfo1 toCollegesDetailInfo = new ToCollegesDetailInfo1();
                toCollegesDetailInfo.setSchoolId(item.getSchoolId());
                intent.putExtra("CollegesDetail",toCollegesDetailInfo);
                context.startActivity(intent);
            }
        });
        helper.getView(R.id.rel_to_majorlist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any context that is not a BaseActivity makes the tap do nothing.
                if(context instanceof BaseActivity){
                    UpdateMajorListbean toMajorListBean = new UpdateMajorListbean();
                    if(redList!=null) {
                        List<IntentionRedList.DataBeanX.VolunteerDescBean> volunteerDesc = redList.getData().getVolunteerDesc();
                        for (IntentionRedList.DataBeanX.VolunteerDescBean volunteerDe : volunteerDesc) {
                            // Quota data is taken from the first volunteer description whose batch
                            // matches the filter's admission batch, and the loop breaks after that
                            // match. A null admission batch skips every entry.
                            if (filter.getAdmissionBatch() != null && volunteerDe.getBatch() == filter.getAdmissionBatch()) {
                                String schoolNum = volunteerDe.getBatchRule().getSchoolNum();  //学校数量
                                String volunteerNum = volunteerDe.getBatchRule().getVolunteerNum(); // 专业数量

                                // schoolNum is null-checked, but volunteerNum is not.
                                // Integer.parseInt throws on a null or non-numeric string.
                                if (schoolNum != null) {
                                    toMajorListBean.setSchoolNum(Integer.parseInt(schoolNum));       //传递志愿量
                                }
                                toMajorListBean.setMajorNum(Integer.parseInt(volunteerNum));       //传递志愿量
                                int currentNum = 0;
                                // currentNum ends up as the data size of the last volunteer-data
                                // entry whose batch matches. For example, a single matching entry
                                // holding 3 schools gives 3, and no matching entry leaves 0.
                                List<VolunteerDataBean> volunteerData = filter.getVolunteerData();                                 //获取 传递过来的数据结构
                                for (VolunteerDataBean volunteerDataBean : volunteerData) {
                                    if (volunteerDataBean.getBatch() == filter.getAdmissionBatch()) {
                                        List<?> data = volunteerDataBean.getData();
                                        currentNum = data.size();
                                    }
                                }
                                toMajorListBean.setmCurrentSchoolNum(currentNum);             //传递已选量

                                break;
                            }
                        }

                    }
                    // These fields are copied on every tap whether or not redList was set. The
                    // school id is parsed from a string, and a non-numeric id throws.
                    toMajorListBean.setMajorSort(String.valueOf(filter.getMajorSort()));
                    toMajorListBean.setScoreStatus(filter.getScoreStatus());
                    toMajorListBean.setGid(filter.getGid());
                    toMajorListBean.setFilter_id(filter.getFilter_id());
                    toMajorListBean.setAdmissionBatch(filter.getAdmissionBatch());
                    toMajorListBean.setI_id(filter.getI_id());
                    toMajorListBean.setMajorId(filter.getMajorId());
                    toMajorListBean.setYear(filter.getYear());
                    toMajorListBean.setVolunteerData(filter.getVolunteerData());
                    toMajorListBean.setBatchName(filter.getBatchName());
                    toMajorListBean.setSchoolType(filter.getSchoolType());
                    toMajorListBean.setZJ(filter.isZJ());
                    toMajorListBean.setSchoolId(Integer.parseInt(item.getSchoolId()));
                    toMajorListBean.setSchoolName(item.getSchoolName());
                    toMajorListBean.setIs211(item.getIs211());
                    toMajorListBean.setIs985(item.getIs985());
                    toMajorListBean.setRank(item.getRank());
                    toMajorListBean.setIsFirstRate(item.getIsfirstRate());
                    toMajorListBean.setRankName(item.getSchoolCity());
                    toMajorListBean.setRisk_grade(item.getRisk_grade());

                    Bundle bundle = new Bundle();
                    bundle.putParcelable(AppConstants.KEY_MAJOR_LIST_BEAN,toMajorListBean);
                    ((BaseActivity) context).startActivity(IntentionForeMajorListActivity.class,bundle);
                }
            }
        });
        }

    /**
     * Read only when the major-list area is tapped, so a new value affects the next tap without a
     * rebind.
     */
    public void setRedList(IntentionRedList redList) {
        this.redList = redList;
    }

    /**
     * Later binds and taps use the new filter, but table adapters already built keep the
     * schoolMode they were given at their bind.
     */
    public void setFilter(UpdateFiltrateBean filter) {
        this.filter = filter;
    }
}
