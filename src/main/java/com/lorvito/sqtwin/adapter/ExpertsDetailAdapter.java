/*
 * Shows an expert's detail sections. Each BasicInfoBean is drawn as a text section or as a
 * horizontal strip of round icons, depending on its type. The constructor's MultiItemTypeSupport
 * maps type 1 to item_expertsdetail_one and any other type to item_expertsdetail_two. convert then
 * uses the row's layout id to pick bindTextStyle or bindIconStyle. The icon style builds a nested
 * horizontal RecyclerView and adapter on every bind.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.MultiItemTypeSupport;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ExpertsDetailBean;
import com.lorvito.sqtwin.utils.helper.ImageLoader;

import java.util.List;

/**
 * 专家详情的多种适配器
 */

public class ExpertsDetailAdapter extends MultiItemRecycleViewAdapter<ExpertsDetailBean.DataBean.BasicInfoBean> {


    /**
     * 转换的方法。在此处写控件的赋值方法就好
     *
     * @param helper
     * @param data
     */
    @Override
    public void convert(ViewHolderHelper helper, ExpertsDetailBean.DataBean.BasicInfoBean data, int position) {

        // The layout picked in the constructor decides the binder: item_expertsdetail_one uses the
        // text style from bindTextStyle, and item_expertsdetail_two uses the icon row from
        // bindIconStyle.
        switch (helper.getLayoutId()) {
            case R.layout.item_expertsdetail_one:
                bindTextStyle(helper, data, position);
                break;
            case R.layout.item_expertsdetail_two:
                bindIconStyle(helper, data, position);
                break;

        }


    }

    /**
     * 图标列表样式
     *
     * @param helper
     * @param data
     * @param position
     */
    private void bindIconStyle(ViewHolderHelper helper, ExpertsDetailBean.DataBean.BasicInfoBean data,int position) {

        // tv_right is hidden in both styles, so neither section shows a right-hand label.
        helper.setVisible(R.id.tv_right, false);
        helper.setText(R.id.tv_left, data.getTitleName());

        //设置每条记录中的横向Recycleview
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recy_content);
        //线性布局，LinearLayoutManager，设置水平滑动
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // A new inner adapter is built on each bind over the section's own icon list. context here
        // is the outer adapter's field, used for the layout manager, dimensions and image loading.
        CommonRecycleViewAdapter adapter = new CommonRecycleViewAdapter<ExpertsDetailBean.DataBean.BasicInfoBean.IconListBean>(context, R.layout.item_experts_img, data.getIconList()) {
            @Override
            public void convert(ViewHolderHelper helper, ExpertsDetailBean.DataBean.BasicInfoBean.IconListBean data, int position) {


                // The first icon gets an x30 left margin, and the last gets an x30 right margin.
                // Icons in between get an x15 right margin as spacing. With a single icon,
                // position 0 takes only the first branch, so it gets the left margin alone.
                if (position==0) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.getView().getLayoutParams();
                    layoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.x30);
                    helper.getView().requestLayout();
                } else if (position==getItemCount()-1) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.getView().getLayoutParams();
                    layoutParams.rightMargin = (int) context.getResources().getDimension(R.dimen.x30);
                    helper.getView().requestLayout();
                }else {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.getView().getLayoutParams();
                    layoutParams.rightMargin =(int) context.getResources().getDimension(R.dimen.x15);
                    helper.getView().requestLayout();
                }

               // Loads the icon picture as a circle through ImageLoader rather than through the
               // helper.
               ImageLoader.loadCircleImage(context,(ImageView) helper.getView(R.id.iv_icon_item),data.getPic());
                helper.setText(R.id.tv_name_item, data.getName());


            }
        };
        recyclerView.setAdapter(adapter);


    }

    /**
     * 文字描述样式
     *
     * @param helper
     * @param data
     */
    private void bindTextStyle(ViewHolderHelper helper, ExpertsDetailBean.DataBean.BasicInfoBean data,int position) {

        // The text style also hides tv_right, which matches the icon style.
        helper.setVisible(R.id.tv_right, false);


        // With an icon list present, its size is appended to the title followed by "个"; three
        // icons add "3个". With no list, only the title is shown.
        if (data.getIconList() != null) {
            helper.setText(R.id.tv_left, data.getTitleName() + data.getIconList().size() + "个");
        } else {
            helper.setText(R.id.tv_left, data.getTitleName());
        }
        helper.setText(R.id.tv_content, data.getDesc());

    }

    /**
     * 类型为1时使用第一种布局，否则使用第二种布局
     */
    public ExpertsDetailAdapter(Context context, List<ExpertsDetailBean.DataBean.BasicInfoBean> datas) {
        // The support object ties the two mappings together: getItemViewType turns the bean's type
        // into a view type, and getLayoutId turns that view type into a layout.
        super(context, datas, new MultiItemTypeSupport<ExpertsDetailBean.DataBean.BasicInfoBean>() {
            @Override
            public int getLayoutId(int itemType) {
                // Only view type 1 maps to the text layout, and view type 2 or any other value
                // maps to the icon layout.
                if (itemType == 1) {
                    return R.layout.item_expertsdetail_one;
                } else {
                    return R.layout.item_expertsdetail_two;
                }



            }


            @Override
            public int getItemViewType(int position, ExpertsDetailBean.DataBean.BasicInfoBean data) {

                // Any type other than 1, including 0 or 3, becomes view type 2 and so uses the
                // icon style.
                if (data.getType() == 1) {

                    return 1;

                } else {

                    return 2;

                }

            }
        });
    }
}
