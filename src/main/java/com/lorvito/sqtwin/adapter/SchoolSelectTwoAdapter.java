/*
 * Shows one school name per row in item_three_threeitem. A tap posts that school under "totone" on
 * the SubscriptionManager passed in by the parent adapter, so picks from every nested list reach
 * one subscriber.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.view.View;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.SchoolBean;
import com.lorvito.sqtwin.rx.SubscriptionManager;

import java.util.List;

public class SchoolSelectTwoAdapter extends CommonRecycleViewAdapter<SchoolBean.DataBean.SchoolListBean> {
    private final SubscriptionManager selectListener;

    public SchoolSelectTwoAdapter(Context context, List<SchoolBean.DataBean.SchoolListBean> list, SubscriptionManager selectListener) {
        super(context, R.layout.item_three_threeitem, list);
        this.selectListener = selectListener;
    }

    @Override
    public void convert(ViewHolderHelper helper, final SchoolBean.DataBean.SchoolListBean item, int position) {
        helper.setText(R.id.tv_3, item.getSchoolName());
        helper.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole SchoolListBean is posted, not just its name.
                selectListener.post("totone", item);
            }
        });
    }


}
