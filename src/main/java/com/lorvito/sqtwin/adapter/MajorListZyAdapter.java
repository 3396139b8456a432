/*
 * Lists majors in a RecyclerView, one item_recy_tv row per entry, with the entry's major name
 * placed in tv_area.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MajorListBean;

import java.util.List;

public class MajorListZyAdapter extends CommonRecycleViewAdapter<MajorListBean.DataBeanX.DataBean> {

    public MajorListZyAdapter(Context context, List<MajorListBean.DataBeanX.DataBean> datas) {
        super(context, R.layout.item_recy_tv,datas);
    }

    @Override
    public void convert(ViewHolderHelper helper, MajorListBean.DataBeanX.DataBean item, int position) {
        helper.setText(R.id.tv_area,item.getMajorName());
    }
}
