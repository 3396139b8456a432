/*
 * Drives the expert order screen through three independent requests: loading the order page,
 * submitting payment and sending content for order status. Each subscribes to the inherited
 * mModel's Observable with a LoadingSubscriber, adds the subscription to mRxManage and passes
 * successful data to the matching mView.show method. The code does not enforce any order, so the
 * view decides when to call requestPay or requestTellBack.
 */
package com.lorvito.sqtwin.ui.experts.presenter;

import com.lorvito.sqtwin.bean.ExpertsOrderBean;
import com.lorvito.sqtwin.bean.PayInfo;
import com.lorvito.sqtwin.bean.TellBackGrounInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.experts.contract.ExpertsOrderContract;

public class ExpertsOrderPresenter extends ExpertsOrderContract.Presenter {

    public void requestExpertsOrder(String nextGid, String userId) {
        // nextGid and userId go straight to requestExpertsOrder, and the result is delivered only
        // through showExpertsOrder.
        mRxManage.add(mModel.requestExpertsOrder(nextGid, userId)
                .subscribe(new LoadingSubscriber<ExpertsOrderBean>(mContext) {
                    @Override
                    protected void onSuccess(ExpertsOrderBean data) {
                        mView.showExpertsOrder(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                    }
                }));
    }

    public void requestPay(String nextGid, String header, Boolean hasService, String orderNumber, Boolean cost) {
        // The presenter method is named requestPay but calls the model's requestPayInfo; its five
        // arguments, including the boxed hasService and cost flags, pass through unchanged.
        mRxManage.add(mModel.requestPayInfo(nextGid, header, hasService, orderNumber, cost)
                .subscribe(new LoadingSubscriber<PayInfo>(mContext) {
                    @Override
                    protected void onSuccess(PayInfo data) {
                        mView.showPayInfo(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                    }
                }));
    }

    public void requestTellBack(String nextGid, String header, String content) {
        // header and content are forwarded as given, and a successful response reaches the view
        // through showTellBackInfo.
        mRxManage.add(mModel.requestTellBackInfo(nextGid, header, content)
                .subscribe(new LoadingSubscriber<TellBackGrounInfo>(mContext) {
                    @Override
                    protected void onSuccess(TellBackGrounInfo data) {
                        mView.showTellBackInfo(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                    }
                }));
    }
}
