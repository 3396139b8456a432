/*
 * Turns the view's order actions into model requests and returns each answer to the view: order
 * details to showConfirmOrder, the payment to showPayInfo and the status check to
 * showTellBackInfo. Every subscription is added to mRxManage, and every failure goes to
 * showErrorTip with the subscriber's message. No call order is enforced here; the view decides
 * when to fetch, pay and query.
 */
package com.lorvito.sqtwin.ui.shoppingmall.presenter;

import com.lorvito.sqtwin.bean.ConfirmOrderInfo;
import com.lorvito.sqtwin.bean.PayInfo;
import com.lorvito.sqtwin.bean.TellBackGrounInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.shoppingmall.contract.ConfirmAnOrderContract;

/**
 * 确认订单：取订单、提交支付、查询支付状态
 */
public class ConfirmAnOrderPresenter extends ConfirmAnOrderContract.presenter {

    public void getConfirmOrder(String gid, String orderId) {
        mRxManage.add(mModel.requestConfirmOrder(gid, orderId).subscribe(new LoadingSubscriber<ConfirmOrderInfo>(mContext) {
            @Override
            protected void onSuccess(ConfirmOrderInfo confirmOrderInfo) {
                mView.showConfirmOrder(confirmOrderInfo);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    public void submitPay(String gid, String orderId, Boolean useBonus, String type, Boolean useCode) {
        // type and useCode fill the model's cartIds and useBalance parameters. Only this request
        // gives its subscriber a waiting text and the true flag.
        mRxManage.add(mModel.requestPay(gid, orderId, useBonus, type, useCode).subscribe(new LoadingSubscriber<PayInfo>(mContext, "请稍后...", true) {
            @Override
            protected void onSuccess(PayInfo payInfo) {
                mView.showPayInfo(payInfo);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    public void queryOrderStatus(String gid, String orderId, String type) {
        mRxManage.add(mModel.requestTellBackGround(gid, orderId, type).subscribe(new LoadingSubscriber<TellBackGrounInfo>(mContext) {
            @Override
            protected void onSuccess(TellBackGrounInfo tellBackGrounInfo) {
                mView.showTellBackInfo(tellBackGrounInfo);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
