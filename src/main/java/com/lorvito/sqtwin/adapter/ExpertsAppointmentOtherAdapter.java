/*
 * Fills each row of item_expertsappointment_other from an ExpertsOtherBean, showing the problem
 * name as a title and the answer text under it. All row handling and data storage come from
 * CommonRecycleViewAdapter.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ExpertsOtherBean;

import java.util.List;

/**
 * 专家预约其他数据的适配器
 */

public class ExpertsAppointmentOtherAdapter extends CommonRecycleViewAdapter<ExpertsOtherBean> {

    /**
     * Every row uses the single layout item_expertsappointment_other.
     */
    public ExpertsAppointmentOtherAdapter(Context context, List<ExpertsOtherBean> datas) {
        super(context, R.layout.item_expertsappointment_other, datas);
    }


    /**
     * 转换的方法。在此处写控件的赋值方法就好
     *
     * @param helper
     * @param data
     * @param position
     */
    @Override
    public void convert(ViewHolderHelper helper, ExpertsOtherBean data, int position) {

        // The title text is passed to the helper unchanged, including when it is null.
        helper.setText(R.id.tv_voluntary,data.getProblemName());//自愿的标题

        // TextUtils.isEmpty is true for both null and "", so a missing answer is shown as an empty
        // string instead of passing null on.
        helper.setText(R.id.tv_voluntary_content,TextUtils.isEmpty(data.getAnswerStr())?"":data.getAnswerStr());//自愿的文字

    }



}
