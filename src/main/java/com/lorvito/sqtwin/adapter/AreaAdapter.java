/*
 * Shows each city of a recommendation result as one text row holding its city name.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.RecommendInfo;

import java.util.List;

public class AreaAdapter extends CommonRecycleViewAdapter<RecommendInfo.DataBeanX.CityBean> {
    public AreaAdapter(Context context, List<RecommendInfo.DataBeanX.CityBean> list) {
        // Shares the item_recy_tv row layout with AreaAdapter1, which binds plain strings into the
        // same tv_area view.
        super(context, R.layout.item_recy_tv, list);
    }

    @Override
    public void convert(ViewHolderHelper helper, RecommendInfo.DataBeanX.CityBean item, int position) {
        helper.setText(R.id.tv_area, item.getCity_name());
    }
}
