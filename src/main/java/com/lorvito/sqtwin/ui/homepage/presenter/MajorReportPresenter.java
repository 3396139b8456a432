/*
 * Drives a major's report screen. Each public method sends one request through the inherited
 * mModel, registers the subscription with mRxManage, and passes a successful result to one mView
 * callback. No method reads state left by another, so they can be called in any order.
 * loadMajorReport alone reshapes its response before delivery, wrapping each row of the major
 * score line in a ScoreResultBean so the view receives a ready-made list in scoreResult. Order
 * creation, charge submission, collection and charge-id lookup hand their responses to the view
 * untouched.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ChargeReturnIdInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.MajorChargeInfo;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorReportBean;
import com.lorvito.sqtwin.bean.MajorReportInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.MajorReportContract;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class MajorReportPresenter extends MajorReportContract.Presenter {

    @Override
    public void submitOrder(CreateOrderForAction actionInfo) {
        // Every request in this class is added to mRxManage, the inherited subscription holder,
        // rather than left unreferenced. The created order reaches the view through showOrderInfo.
        mRxManage.add(mModel.createOrder(actionInfo)
                .subscribe(new LoadingSubscriber<OrderInfoShopCart>(mContext, true) {
                    @Override
                    protected void onSuccess(OrderInfoShopCart info) {
                        mView.showOrderInfo(info);
                    }

                    @Override
                    protected void onFailure(String string) {

                    }
                }));
    }

    @Override
    public void submitCharge(MajorChargeInfo chargeInfo) {
        // The model's reply to the charge submission is a ChargeReturnIdInfo, which the view
        // receives through showChargeReturnId.
        mRxManage.add(mModel.submitMajorCharge(chargeInfo)
                .subscribe(new LoadingSubscriber<ChargeReturnIdInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ChargeReturnIdInfo chargeInfo) {
                        mView.showChargeReturnId(chargeInfo);
                    }

                    @Override
                    protected void onFailure(String string) {

                    }
                }));
    }

    @Override
    public void submitCollect(MajorCollectInfo collectInfo) {
        // Unlike the other requests in this class, this subscriber is built from the context
        // alone, without the extra boolean argument. The collection result goes to showCharge.
        mRxManage.add(mModel.submitMajorCollect(collectInfo)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext) {
                    @Override
                    protected void onSuccess(ChargeInfo collectionBean) {
                        mView.showCharge(collectionBean);
                    }

                    @Override
                    protected void onFailure(String string) {
                    }
                }));
    }

    @Override
    public void loadMajorReport(MajorReportInfo info) {

        // The map step sits between the model's response and the subscriber, so onSuccess receives
        // the bean only after the reshaping below has run.
        mRxManage.add(mModel.loadMajorReport(info)
                .map(new Func1<MajorReportBean, MajorReportBean>() {
                    @Override
                    public MajorReportBean call(MajorReportBean majorReportBean) {
                        // Only a status of 1 triggers reshaping. Any other status returns the bean
                        // as received, with scoreResult not set here.
                        if (majorReportBean.getStatus() == 1) {

                            ArrayList<ScoreResultBean> beanx = new ArrayList<ScoreResultBean>();
                            // If getData() or getMajorScoreLine() is null while status is 1,
                            // RxJava's map turns the resulting NullPointerException into an error
                            // for the subscriber instead of a success.
                            List<List<ScoreResultBean>> resultBeenx = majorReportBean.getData().getMajorScoreLine();
                            List<ScoreResultBean> beens;
                            ScoreResultBean been;
                            // Each inner list becomes one ScoreResultBean, in the same order. For
                            // example, a score line of [[a, b], [c]] yields two beans, the first
                            // holding [a, b] and the second [c]. An empty outer list yields an
                            // empty scoreResult.
                            for (int i = 0; i < resultBeenx.size(); i++) {
                                beens = resultBeenx.get(i);
                                been = new ScoreResultBean();
                                been.setResultBeen(beens);
                                beanx.add(been);
                            }
                            // The new list is written into the same data object that is returned,
                            // so the bean carries both majorScoreLine and scoreResult.
                            majorReportBean.getData().setScoreResult(beanx);
                        }
                        return majorReportBean;
                    }
                })
                .subscribe(new LoadingSubscriber<MajorReportBean>(mContext, "正在计算...", true) {
                    @Override
                    protected void onSuccess(MajorReportBean majorReportBean) {
                        mView.showMajorReport(majorReportBean);
                    }

                    @Override
                    protected void onFailure(String string) {
                        // The string handed to onFailure is passed to showErrorTip unchanged.
                        mView.showErrorTip(string);
                    }
                }));
    }

    @Override
    public void submitChargeWithParams(String collegeCode, String collegeName, String majorCode, String majorName) {
        // The four college and major arguments go to queryChargeReturnId in the same order. The
        // answer goes to refreshChargeReturnId, not to showChargeReturnId as in submitCharge.
        mRxManage.add(mModel.queryChargeReturnId(collegeCode, collegeName, majorCode, majorName)
                .subscribe(new LoadingSubscriber<ChargeReturnIdInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ChargeReturnIdInfo bean) {
                        mView.refreshChargeReturnId(bean);
                    }

                    @Override
                    protected void onFailure(String string) {

                    }
                }));
    }

}
