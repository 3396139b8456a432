/*
 * Shows a school's majors as one flat list of two row kinds. Items whose type is 3 use
 * item_three_threeitem and show a major name, in orange when isbuy is 1. Every other item uses
 * item_one_threeitem as a header that puts its child majors into the list or takes them out. This
 * is done by inserting or removing the header's getMajor() list directly in the adapter data, and
 * the header's expading flag and arrow icon follow the state.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.schoolMajorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询学校专业
 */

public class SchoolMajoraAdapter extends MultiItemRecycleViewAdapter<schoolMajorInfo.DataBean.MajorBean> {
    private List<schoolMajorInfo.DataBean.MajorBean> majorList = new ArrayList<>();

    public SchoolMajoraAdapter(Context context, List<schoolMajorInfo.DataBean.MajorBean> list) {
        // Type 3 maps to the three-item layout and type 1 to the one-item layout. getItemViewType
        // below yields only those two values.
        super(context, list, new MultiItemTypeSupport<schoolMajorInfo.DataBean.MajorBean>() {
            @Override
            public int getLayoutId(int itemType) {
                int ret = 1;
                switch (itemType) {
                    case 1:
                        ret = R.layout.item_one_threeitem;
                        break;
                    case 3:
                        ret = R.layout.item_three_threeitem;
                        break;
                }
                return ret;
            }

            @Override
            public int getItemViewType(int position, schoolMajorInfo.DataBean.MajorBean majorBean) {
                int ret = 1;
                // Any type other than 3, such as 1 or 2, falls back to 1 and gets a header row.
                switch (majorBean.getType()) {
                    case 3:
                        ret = 3;
                        break;
                }
                return ret;
            }
        });
    }

    private void bindThreeItem(ViewHolderHelper holder, schoolMajorInfo.DataBean.MajorBean majorBean, int position) {
        // The colour is set to font_2 first so that a row bound again does not keep the orange of
        // an earlier bought major.
        holder.setTextColor(R.id.tv_3, context.getResources().getColor(R.color.font_2));
        if (majorBean.getIsbuy() == 1) {
            holder.setTextColor(R.id.tv_3, context.getResources().getColor(R.color.orange));
        }
        TextView tevThree = holder.getView(R.id.tv_3);
        tevThree.setText(majorBean.getMajorNamePublic());
    }

    private void bindOneItem(final ViewHolderHelper holder, final schoolMajorInfo.DataBean.MajorBean majorBean, final int position) {
        TextView tevOne = holder.getView(R.id.tv_1);
        final ImageView rederiv = holder.getView(R.id.rel_iv_indic_1);
        tevOne.setText(majorBean.getName());
        // A header with no children always shows icon_next_down. Otherwise it shows
        // icon_back_right while expading is true and icon_next_down while it is false.
        rederiv.setImageResource(majorBean.getMajor() == null || majorBean.getMajor().size() == 0 ? R.mipmap.icon_next_down
                : majorBean.isExpading()
                ? R.mipmap.icon_back_right
                : R.mipmap.icon_next_down
        );
        final List<schoolMajorInfo.DataBean.MajorBean> majors = majorBean.getMajor();
        // A childless header has expading forced to false and its click listener cleared, so the
        // row does not keep a toggle from a header bound before it.
        if (majors == null || majors.size() == 0) {
            majorBean.setExpading(false);
            holder.getView().setOnClickListener(null);
            return;
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When expading is true, a tap inserts the children right after the header at
                // position + 1 and clears the flag. Otherwise it removes those same child objects
                // and sets the flag. For example, a header at 4 with three children puts them at
                // 5–7. The position used is the one captured at bind time.
                if (majorBean.isExpading()) {
                    SchoolMajoraAdapter.this.addItems(position + 1, majors);
                    majorBean.setExpading(false);
                    rederiv.setImageResource(R.mipmap.icon_next_down
                    );
                } else {
                    SchoolMajoraAdapter.this.removeItems(majors);
                    majorBean.setExpading(true);
                    rederiv.setImageResource(R.mipmap.icon_back_right
                    );
                }
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, schoolMajorInfo.DataBean.MajorBean majorBean, int position) {
        // The switch uses the holder's layout id, so its cases must match the ids that getLayoutId
        // returns.
        switch (helper.getLayoutId()) {
            case R.layout.item_one_threeitem: {
                bindOneItem(helper, majorBean, position);
                break;
            }
            case R.layout.item_three_threeitem: {
                bindThreeItem(helper, majorBean, position);
                break;
            }
        }

    }
}
