/*
 * Lists provinces by name in item_province rows. When showLocationFirst is set, the first row
 * alone also shows a location icon.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;

import java.util.List;

/**
 * @ClassName: ProvinceAdapter1
 * @Description: 选省份的适配器（可在第一项显示定位图标）
 */
public class ProvinceAdapter1 extends CommonRecycleViewAdapter<SchoolAreaInfo> {

    private boolean showLocationFirst;

    public ProvinceAdapter1(Context context, List<SchoolAreaInfo> datas, boolean showLocationFirst) {
        super(context, R.layout.item_province, datas);
        this.showLocationFirst = showLocationFirst;

    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, SchoolAreaInfo item, int position) {
        // Each row sets the icon state both ways, so a reused row never keeps the icon from
        // position 0.
        if (showLocationFirst && position == 0) {
            viewHolderHelper.setVisible(R.id.iv_location, true);
        } else {
            viewHolderHelper.setVisible(R.id.iv_location, false);
        }

        viewHolderHelper.setText(R.id.tv_province_name, item.getName());
    }
}
