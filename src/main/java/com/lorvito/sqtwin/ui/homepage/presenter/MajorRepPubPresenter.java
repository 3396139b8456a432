/*
 * Runs five charge, report and order requests through mModel, each with a LoadingSubscriber
 * registered in mRxManage, and passes the results to matching mView methods. Charge return ids
 * come in two ways: a lookup by object id with two int flags that ends in showChargeReturnId, and
 * a query by object id and charge id that ends in refreshChargeReturnId. The report load is the
 * one that shows a loading text, logs its progress through AppLogger and reports failures to the
 * view; the other four chains leave onFailure empty.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ChargeReturnIdInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.PubMajReportBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.MajorRepPubContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class MajorRepPubPresenter extends MajorRepPubContract.Presenter {

    @Override
    public void loadChargeReturnId(String objId, int realRom, int is538) {
        // realRom and is538 are forwarded to the model as plain ints, and nothing here limits
        // their values.
        mRxManage.add(mModel.loadChargeReturnId(objId, realRom, is538)
                .subscribe(new LoadingSubscriber<ChargeReturnIdInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ChargeReturnIdInfo chargeReturnIdInfo) {
                        mView.showChargeReturnId(chargeReturnIdInfo);
                    }

                    @Override
                    protected void onFailure(String errMsg) {

                    }
                }));
    }

    @Override
    public void loadCharge(String uid, int year, int majorIdBase, int collectType) {
        // Unlike DiagnoseThreePresenter.loadChargeInfo, which loads by a charge id, this call
        // loads by user, year, major id and collect type, and it uses the one-argument
        // LoadingSubscriber.
        mRxManage.add(mModel.loadCharge(uid, year, majorIdBase, collectType)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext) {
                    @Override
                    protected void onSuccess(ChargeInfo chargeInfo) {
                        mView.showCharge(chargeInfo);
                    }

                    @Override
                    protected void onFailure(String errMsg) {

                    }
                }));

    }

    @Override
    public void loadPubMajReport(String gid, int year, int majorIdBase, String type) {
        // Passes the text "正在计算..." ("calculating...") and true to the LoadingSubscriber.
        mRxManage.add(mModel.loadPubMajReport(gid, year, majorIdBase, type)
                .subscribe(new LoadingSubscriber<PubMajReportBean>(mContext, "正在计算...", true) {
                    @Override
                    protected void onSuccess(PubMajReportBean pubMajReportBean) {
                        // The response status is logged before the report is handed to the view,
                        // so the log entry appears even if showPubMajReport throws.
                        AppLogger.info("_onNext" + pubMajReportBean.getStatus());
                        mView.showPubMajReport(pubMajReportBean);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                        // The error is shown first and then logged, and errMsg itself is not
                        // written to the log.
                        AppLogger.info("_onError");
                    }
                }));
    }

    @Override
    public void loadChargeReturnIdByPair(String objId, String chargeId) {
        mRxManage.add(mModel.queryChargeReturnId(objId, chargeId)
                .subscribe(new LoadingSubscriber<ChargeReturnIdInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ChargeReturnIdInfo chargeReturnIdInfo) {
                        mView.refreshChargeReturnId(chargeReturnIdInfo);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                    }
                }));
    }

    @Override
    public void createOrder(CreateOrderForAction bean) {
        // Unlike the createOrder in both Diagnose presenters, this one uses the one-argument
        // LoadingSubscriber and ignores failures.
        mRxManage.add(mModel.createOrder(bean)
                .subscribe(new LoadingSubscriber<OrderInfoShopCart>(mContext) {
                    @Override
                    protected void onSuccess(OrderInfoShopCart orderInfoShopCart) {
                        mView.showOrderInfo(orderInfoShopCart);
                    }

                    @Override
                    protected void onFailure(String errMsg) {

                    }
                }));
    }
}
