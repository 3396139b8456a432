/*
 * Shows purchase records with the goods list, order number, time, price and a status label. A tap
 * on a record that is not marked successful opens the order confirmation page. The adapter's
 * context must be an Activity for that tap to work.
 */
package com.lorvito.sqtwin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.PurchseRecordInfo;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;

import java.util.List;

public class PurchRecordAdapter extends CommonRecycleViewAdapter<PurchseRecordInfo.DataBean> {
    public PurchRecordAdapter(Context context, List<PurchseRecordInfo.DataBean> data) {
        super(context, R.layout.item_purchrecord, data);

    }

    @Override
    public void convert(ViewHolderHelper viewHolderHelper, final PurchseRecordInfo.DataBean item, final int position) {
        AppLogger.info(item.toString());
        String s = "";

        List<PurchseRecordInfo.DataBean.ShopBean> shop = item.getShop();
        int size = shop.size();
        // Joins goods as name + "x" + count, with "\r\n" between lines but not after the last. For
        // example, A×1 and B×2 give "Ax1\r\nBx2"; an empty shop list leaves the title empty.
        for (int i = 0; i < size; i++) {
            if (i == (size - 1))
                s = s + shop.get(i).getGoodsName() + "x" + shop.get(i).getNum();
            else
                s = s + shop.get(i).getGoodsName() + "x" + shop.get(i).getNum() + "\r\n";
        }
        viewHolderHelper.setText(R.id.tv_commodity_title, s);

        viewHolderHelper.setText(R.id.tv_commodity_desc, "订单号：" + item.getOrderId());
        viewHolderHelper.setText(R.id.tv_time, "时间：" + item.getOrderTime());
        viewHolderHelper.setText(R.id.tv_pay, item.getOrderPrice());
        // 支付状态

        TextView payStatus = viewHolderHelper.getView(R.id.tv_pay_status);
        // The colour is reset on every bind because the success case changes it and rows are
        // reused.
        payStatus.setTextColor(context.getResources().getColor(R.color.app_main));
        // Codes "0" and "2" share the pending label and "1" gets the success label with font_3;
        // any other code leaves the text as it was.
        switch (item.getOrderStatus()) {
            case "0":
            case "2":
                //待支付
                payStatus.setText("待支付");
                break;
            case "1":
                //支付成功
                payStatus.setText("交易成功");
                payStatus.setTextColor(context.getResources().getColor(R.color.font_3));
                break;
        }


            viewHolderHelper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                // Only orders not marked "1" open ConfirmAnOrderActivity with their order id and
                // "38"; the cast needs the adapter's context to be an Activity.
                if(!item.getOrderStatus().equals("1")) {
                    //不是交易成功就跳转到确认订单页面
                    ConfirmAnOrderActivity.start((Activity) context, item.getOrderId(),"38");
                }
                }
            });


    }
}
