/*
 * Shows a three-level tree of majors flattened into one list, with each entry's type (1, 2 or 3)
 * choosing its row layout. Rows at levels one and two that have children toggle them in and out of
 * the flat list through the base adapter's addItems and removeItems. The toggle state lives in
 * each item's isExpading flag: clicking while it is true inserts the children and clears it, and
 * clicking while it is false removes them and sets it. Collapsing a level-one row first removes
 * the grandchildren that are shown, so no level-three rows are left behind. Level-three rows show
 * the major name, a "(专科)" tag when majorType is "2", and orange text when isbuy is 1.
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
import com.lorvito.sqtwin.bean.MajorAllInfo;
import com.lorvito.sqtwin.utils.helper.AppLogger;

import java.util.List;

/**
 *
 * 多条目类型
 */


public class MajorAllAdapter extends MultiItemRecycleViewAdapter<MajorAllInfo.DataBean.MajorBean> {
    public MajorAllAdapter( Context mContext, List<MajorAllInfo.DataBean.MajorBean> mdatas) {
        super(mContext, mdatas, new MultiItemTypeSupport<MajorAllInfo.DataBean.MajorBean>() {
            @Override
            public int getItemViewType(int position, MajorAllInfo.DataBean.MajorBean item) {
                int type ;
                // Types 2 and 3 keep their value; every other type, including 1, is shown as a
                // level-one row.
                switch (item.getType()){
                    case 1:
                        type =1;
                        break;
                    case 2:
                        type =2;
                        break;
                    case 3:
                        type =3;
                        break;
                    default:
                        type=1;
                        break;
                }
                return type;
            }

            @Override
            public int getLayoutId(int viewType) {
                // The starting value 1 is returned only for a view type outside 1–3, which
                // getItemViewType never produces.
                int layoutId= 1;
                switch (viewType){
                    case 1:
                        layoutId=R.layout.item_one_threeitem;
                        break;
                    case 2:
                        layoutId=R.layout.item_two_threeitem;
                        break;
                    case 3:
                        layoutId=R.layout.item_three_threeitem;
                        break;
                }
                return layoutId;

            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, final MajorAllInfo.DataBean.MajorBean item, final int position) {
        switch(helper.getLayoutId()){
            case R.layout.item_one_threeitem:
                bindOneItem(helper,item,position);
                break;
            case R.layout.item_two_threeitem:
                bindTwoItem(helper,item,position);
                break;
            case R.layout.item_three_threeitem:
                bindThreeItem(helper,item,position);
                break;
        }
    }

    private void bindThreeItem(ViewHolderHelper helper, MajorAllInfo.DataBean.MajorBean item, int position) {
        // The tag is hidden first because row views are recycled, so only a majorType of "2" shows
        // it. majorType must not be null, or equals throws.
        helper.setVisible(R.id.tv_type,false);
        AppLogger.info(item.toString());
        if(item.getMajorType().equals("2")){
            helper.setVisible(R.id.tv_type,true);
            helper.setText(R.id.tv_type,"(专科)");
        }
        TextView tv_3 = (TextView) helper.getView(R.id.tv_3);
        // The color is reset before the isbuy check so a recycled row does not keep orange text
        // from an earlier item.
        tv_3.setTextColor(context.getResources().getColor(R.color.font_2));
        AppLogger.debug("Helper第三季专业"+item.getMajorId()+"========="+item.getIsbuy());
       if(item.getIsbuy()==1){
           AppLogger.debug("Helper我是已经收藏的专业"+item.getMajorId());
           tv_3.setTextColor(context.getResources().getColor(R.color.orange));
       }
        tv_3.setText(item.getMajorNameBase());

    }

    private void bindTwoItem(ViewHolderHelper helper,final MajorAllInfo.DataBean.MajorBean item,final int position) {
        final TextView tv_2 = (TextView) helper.getView(R.id.tv_2);
        final ImageView iv_indic = (ImageView) helper.getView(R.id.rel_iv_indic_2);
        tv_2.setText(item.getName());
        // With no children the indicator shows the down icon. Otherwise isExpading true shows the
        // right arrow and false shows the down icon.
        if (item.getMajor() == null || item.getMajor().size() == 0) {
            iv_indic.setImageResource(R.mipmap.icon_next_down);
        } else if (item.isExpading()) {
            iv_indic.setImageResource(R.mipmap.icon_back_right);
        } else {
            iv_indic.setImageResource(R.mipmap.icon_next_down);
        }
        final List<MajorAllInfo.DataBean.MajorBean> children = item.getMajor();
        boolean hasChildren = item.getMajor() != null && item.getMajor().size() != 0;
        if (hasChildren) {
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isExpading()) {
                        // Children are inserted right after this row, at the position captured at
                        // bind time. For example, a row at 2 with three children fills positions
                        // 3–5.
                        addItems(position + 1, children);
                        item.setExpading(false);
                        iv_indic.setImageResource(R.mipmap.icon_next_down);
                    } else {
                        // Removes exactly these child objects from the flat list.
                        removeItems(children);
                        item.setExpading(true);
                        iv_indic.setImageResource(R.mipmap.icon_back_right);
                    }
                }
            });
        } else {
            // Clears any listener left on a recycled view, so a childless row does not toggle
            // another item's children.
            helper.getView().setOnClickListener(null);
        }
    }

    private void bindOneItem(ViewHolderHelper helper,final MajorAllInfo.DataBean.MajorBean item,final int position) {
        final TextView tv_1 = (TextView) helper.getView(R.id.tv_1);
        final ImageView iv_indic = (ImageView) helper.getView(R.id.rel_iv_indic_1);
        if (item.getMajor() == null || item.getMajor().size() == 0) {
            iv_indic.setImageResource(R.mipmap.icon_next_down);
        } else if (item.isExpading()) {
            iv_indic.setImageResource(R.mipmap.icon_back_right);
        } else {
            iv_indic.setImageResource(R.mipmap.icon_next_down);
        }
        tv_1.setText(item.getName());
        final List<MajorAllInfo.DataBean.MajorBean> children = item.getMajor();
        boolean hasChildren = children != null && children.size() != 0;
        if (hasChildren) {
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item.isExpading()) {
                        // Inserts the level-two children directly below this row, at position + 1.
                        addItems(position + 1, children);
                        item.setExpading(false);
                        iv_indic.setImageResource(R.mipmap.icon_next_down);
                    } else {
                        // 折叠的时候要折叠所有item,折叠二级时一级还在，解决方法就是先折叠二级
                        // 间接导致一级折叠
                        for (MajorAllInfo.DataBean.MajorBean child : item.getMajor()) {
                            // Only children whose flag is false currently have their own children
                            // in the list, so only their grandchildren are removed here.
                            if (child.getMajor() != null && child.getMajor().size() != 0 && !child.isExpading()) {
                                removeItems(child.getMajor());
                            }
                        }
                        removeItems(children);
                        item.setExpading(true);
                        iv_indic.setImageResource(R.mipmap.icon_back_right);
                    }
                }
            });
        }
    }

}
