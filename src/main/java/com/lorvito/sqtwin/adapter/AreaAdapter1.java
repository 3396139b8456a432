/*
 * Shows each string of a plain list as one text row, using the same row layout and text view as
 * AreaAdapter.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;

import java.util.List;

public class AreaAdapter1 extends CommonRecycleViewAdapter<String> {
    public AreaAdapter1(Context context, List<String> list) {
        super(context, R.layout.item_recy_tv, list);
    }

    @Override
    public void convert(ViewHolderHelper helper, String item, int position) {
        helper.setText(R.id.tv_area, item);
    }
}
