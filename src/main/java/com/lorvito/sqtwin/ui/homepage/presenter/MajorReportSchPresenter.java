/*
 * Drives the school-scoped variant of the major report screen. Each method sends one request
 * through the inherited mModel, keeps the subscription in mRxManage, and gives the successful
 * result to one mView callback. The methods share no state and need no call order.
 * loadMajorReportSch reshapes its response in a map step, wrapping each row of the major score
 * line in a ScoreResultBean before the view sees it. Collection and report loading also log the
 * response status through AppLogger for tracing.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ChargeReturnIdInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.MajorChargeInfo;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorReportSchBean;
import com.lorvito.sqtwin.bean.MajorReportSchInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.MajorReportSchContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class MajorReportSchPresenter extends MajorReportSchContract.Presenter {

    @Override
    public void submitOrder(CreateOrderForAction actionInfo) {
        // This order subscriber is built from the context only, while the charge subscribers below
        // also pass true. The created order is shown through showOrderInfo.
        mRxManage.add(mModel.createOrder(actionInfo)
                .subscribe(new LoadingSubscriber<OrderInfoShopCart>(mContext) {
                    @Override
                    protected void onSuccess(OrderInfoShopCart info) {
                        mView.showOrderInfo(info);
                    }

                    @Override
                    protected void onFailure(String string) {
                        // Order failure is only logged with a fixed message. The failure text is
                        // not passed on.
                        AppLogger.info("订单生成失败");
                    }
                }));
    }

    @Override
    public void submitCharge(MajorChargeInfo chargeInfo) {

        // The ChargeReturnIdInfo returned for the submitted charge goes straight to
        // showChargeReturnId.
        mRxManage.add(mModel.submitMajorCharge(chargeInfo)
                .subscribe(new LoadingSubscriber<ChargeReturnIdInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ChargeReturnIdInfo chargeBean) {
                        mView.showChargeReturnId(chargeBean);
                    }

                    @Override
                    protected void onFailure(String string) {

                    }
                }));
    }

    @Override
    public void submitCollect(MajorCollectInfo collectInfo) {
        mRxManage.add(mModel.submitMajorCollect(collectInfo)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext) {
                    @Override
                    protected void onSuccess(ChargeInfo collectBean) {
                        // Logs the collect status before handing the same object to showCharge, so
                        // a null collectBean would fail here, before the view call.
                        AppLogger.info("_onNext    " + collectBean.getStatus());
                        mView.showCharge(collectBean);
                    }

                    @Override
                    protected void onFailure(String string) {

                    }
                }));
    }

    @Override
    public void loadMajorReportSch(MajorReportSchInfo info) {

        // The map step runs before the subscriber, so showMajorReportSch always receives the bean
        // after any reshaping.
        mRxManage.add(mModel.loadMajorReportSch(info)
                .map(new Func1<MajorReportSchBean, MajorReportSchBean>() {

                    @Override
                    public MajorReportSchBean call(MajorReportSchBean majorReportBean) {
                        // Reshaping happens only for status 1. Other statuses pass the bean
                        // through with scoreResult not set here.
                        if (majorReportBean.getStatus() == 1) {

                            ArrayList<ScoreResultBean> beanx = new ArrayList<ScoreResultBean>();
                            // A null data object or score line while status is 1 raises a
                            // NullPointerException, which RxJava's map delivers to the subscriber
                            // as an error.
                            List<List<ScoreResultBean>> resultBeenx = majorReportBean.getData()
                                    .getMajorScoreLine();
                            List<ScoreResultBean> beens;
                            ScoreResultBean been;
                            // Wraps each inner list in its own ScoreResultBean, keeping order. For
                            // example, [[a], [b, c], []] gives three beans holding [a], [b, c] and
                            // an empty list. An empty outer list gives an empty result.
                            for (int i = 0; i < resultBeenx.size(); i++) {
                                beens = resultBeenx.get(i);
                                been = new ScoreResultBean();
                                been.setResultBeen(beens);
                                beanx.add(been);
                            }
                            // Stores the wrapped list on the same data object, so the returned
                            // bean keeps majorScoreLine and gains scoreResult.
                            majorReportBean.getData().setScoreResult(beanx);
                        }
                        return majorReportBean;
                    }
                })
                .subscribe(new LoadingSubscriber<MajorReportSchBean>(mContext, "正在计算...", true) {
                    @Override
                    protected void onSuccess(MajorReportSchBean majorReportSchBean) {
                        // Logs the status before delivery. The view then gets the reshaped bean
                        // through showMajorReportSch.
                        AppLogger.info("_onNext" + majorReportSchBean.getStatus());
                        mView.showMajorReportSch(majorReportSchBean);
                    }

                    @Override
                    protected void onFailure(String string) {
                        // The error is logged, then the failure string is shown unchanged through
                        // showErrorTip.
                        AppLogger.info("_onError");
                        mView.showErrorTip(string);
                    }
                }));
    }

    @Override
    public void submitChargeWithParams(String collegeCode, String majorCode, String majorName) {
        // Unlike MajorReportPresenter, this lookup takes only three values, college code, major
        // code and major name, and passes them to queryChargeReturnId in that order. The result
        // goes to refreshChargeReturnId.
        mRxManage.add(mModel.queryChargeReturnId(collegeCode, majorCode, majorName)
                .subscribe(new LoadingSubscriber<ChargeReturnIdInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ChargeReturnIdInfo chargeBean) {
                        mView.refreshChargeReturnId(chargeBean);
                    }

                    @Override
                    protected void onFailure(String string) {

                    }
                }));
    }
}
