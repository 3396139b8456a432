/*
 * Lists the majors picked under one school, coloured by their red flag, and removes a major when
 * its drag area is tapped. A removal takes the major out of the adapter's list and then posts two
 * EventBus events: first the major id with idSuffix appended, then the index of the school this
 * adapter belongs to. Listeners elsewhere can use these events to update their own state.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.rx.EventBus;
import com.lorvito.sqtwin.utils.helper.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class IntentionBottomMajorAdapter extends CommonRecycleViewAdapter<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean> {

    /**
     * Appended to each major id before the id is posted as a deletion.
     */
    private String idSuffix;
    //学校队列下标
    private int position;
    /**
     * position here is the school's index in the outer list, not a row index. It is posted in
     * TAG_MAJOR_REMOVED_AT.
     */
    public IntentionBottomMajorAdapter(Context context, List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean> datas,int position,String idSuffix) {
        super(context, R.layout.item_intention_fore_bottom_three, datas);
        this.position=position;
        this.idSuffix=idSuffix;
    }

    @Override
    public void convert(ViewHolderHelper helper, IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean data, int position) {
        helper.setText(R.id.tv_major, data.getMajorName());
        // An isRed value of 0 shows font_1, and any other value shows text_color_no.
        helper.setTextColorRes(R.id.tv_major,data.getIsRed()==0 ? R.color.font_1:R.color.text_color_no);
        helper.getView(R.id.rel_drag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLogger.debug("IntentionBottomMajorAdapter---"+position+"---"+getData().size());
                // Removes by object equality, so the first element equal to this major is the one
                // taken out.
                getData().remove(data);
                List<String> deleteMajor=new ArrayList<>();
                deleteMajor.add(data.getMajorId()+idSuffix);
                EventBus.getInstance().post(AppConstants.TAG_DELETE_MAJOR_IDS,deleteMajor);
                // The qualified this selects the school-index field, because the convert parameter
                // named position shadows it inside this listener.
                EventBus.getInstance().post(AppConstants.TAG_MAJOR_REMOVED_AT,IntentionBottomMajorAdapter.this.position);
                AppLogger.debug("IntentionBottomMajorAdapter---"+position+"---"+getData().size());
            }
        });
    }
}
