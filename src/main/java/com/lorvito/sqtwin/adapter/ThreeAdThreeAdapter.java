/*
 * Shows majors as collapsible groups with detail lines. Rows of type 1 are group headers on
 * item_one_solicitstu. Every other row is a detail line with the public major name, subject count
 * and subject range. Tapping a header inserts or removes its major list in the flat data and flips
 * its expanding flag, the same scheme as the recruit-plan list. convert chooses the binder from
 * the holder's layout id.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ThreeAndThreeBean;

import java.util.List;

/**
 * 数据适配器
 */

public class ThreeAdThreeAdapter extends MultiItemRecycleViewAdapter<ThreeAndThreeBean.DataBean.MajorDataBean> {
    /**
     * Takes a raw List, so the element type is not checked when the adapter is built.
     */
    public ThreeAdThreeAdapter(Context context, List arrayList) {
        super(context, arrayList, new MultiItemTypeSupport<ThreeAndThreeBean.DataBean.MajorDataBean>() {
            @Override
            public int getLayoutId(int viewType) {
                return viewType == 1 ? R.layout.item_one_solicitstu : R.layout.item_two_three_and_three;
            }

            @Override
            public int getItemViewType(int position, ThreeAndThreeBean.DataBean.MajorDataBean datasBean) {
                // Type 1 maps to view type 1, and every other type maps to 2.
                int type = datasBean.getType() == 1 ? 1 : 2;
                return type;
            }
        });
    }

    private void bindMajorDetail(ViewHolderHelper holder, ThreeAndThreeBean.DataBean.MajorDataBean datasBean, int position) {
        holder.setText(R.id.tv_major_name, datasBean.getMajorNamePublic());
        holder.setText(R.id.major_count, datasBean.getSubjectNum());
        holder.setText(R.id.tv_range, datasBean.getSubjectRange());
    }

    private void bindMajorExpand(ViewHolderHelper holder, final ThreeAndThreeBean.DataBean.MajorDataBean bean, final int position) {
        holder.setText(R.id.major_name, bean.getName() );
        final List majordata = bean.getMajor();
        final ImageView viewById = (ImageView) holder.getView(R.id.iv_expend);
        // isExpading true means the group is collapsed: a tap while it is true inserts the majors.
        viewById.setImageResource(bean.isExpading() ? R.mipmap.list_enter : R.mipmap.list_down);
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isExpading()) {
                    // Inserts the majors directly under the header at position + 1, the position
                    // captured when the header was bound.
                    addItems(position + 1, majordata);
                    bean.setExpading(false);
                    viewById.setImageResource(R.mipmap.list_down);
                } else {
                    // Removes the same major objects that were inserted, then marks the group
                    // collapsed.
                    removeItems(majordata);
                    bean.setExpading(true);
                    viewById.setImageResource(R.mipmap.list_enter);
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper holder, final ThreeAndThreeBean.DataBean.MajorDataBean recruitPlanBean, final int position) {
        switch (holder.getLayoutId()) {
            case R.layout.item_one_solicitstu:
                bindMajorExpand(holder, recruitPlanBean, position);
                break;
            case R.layout.item_two_three_and_three:
                bindMajorDetail(holder, recruitPlanBean, position);
                break;
        }

    }
}
