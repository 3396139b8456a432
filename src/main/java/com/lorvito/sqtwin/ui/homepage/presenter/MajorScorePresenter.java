/*
 * Backs the major score query screen: creating an order, loading provinces, loading paged score
 * results and querying a charge. Each method issues one mModel request, keeps its subscription in
 * mRxManage, and routes the result to one mView callback. Every failure path here calls
 * showErrorTip. loadScoreResults differs in two ways: it reshapes each page entry's raw score rows
 * into ScoreResultBean lists before delivery, and it tells the view to stop loading when the
 * stream completes.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.MajorScoreContract;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class MajorScorePresenter extends MajorScoreContract.Presenter {


    @Override
    public void submitOrder(CreateOrderForAction actionInfo) {
        // The created order goes to showOrderInfo. A failure shows the subscriber's failure
        // string.
        mRxManage.add(mModel.createOrder(actionInfo)
                .subscribe(new LoadingSubscriber<OrderInfoShopCart>(mContext, true) {
                    @Override
                    protected void onSuccess(OrderInfoShopCart info) {
                        mView.showOrderInfo(info);
                    }


                    @Override
                    protected void onFailure(String string) {
                        mView.showErrorTip(string);
                    }
                }));
    }

    @Override
    public void loadProvinces(String type) {
        // The type string is passed unchanged to loadProvince, and the GetProvinceInfo reply goes
        // to showProvince.
        mRxManage.add(mModel.loadProvince(type)
                .subscribe(new LoadingSubscriber<GetProvinceInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(GetProvinceInfo info) {
                        mView.showProvince(info);
                    }


                    @Override
                    protected void onFailure(String string) {
                        mView.showErrorTip(string);
                    }
                }));
    }


    @Override
    public void loadScoreResults(String gid, String schoolId, String provinceId, String year, String subject, String batch, String majorName, int pageNo, int pageSize) {
        // All nine query values, including pageNo and pageSize, go to loadScoreResult in the same
        // order they arrive.
        mRxManage.add(mModel.loadScoreResult(gid, schoolId, provinceId, year, subject, batch,majorName, pageNo, pageSize)
                .map(
                        new Func1<ScoreResultData, ScoreResultData>() {
                            @Override
                            public ScoreResultData call(ScoreResultData scoreResult) {
                                // Only status 1 is reshaped. Any other status reaches the
                                // subscriber as the model returned it.
                                if (scoreResult.getStatus() == 1) {
                                    // A null data object or dataList while status is 1 raises a
                                    // NullPointerException, which map turns into an error for the
                                    // subscriber.
                                    List<ScoreResultData.DataBean> list = scoreResult.getData()
                                            .getDataList();
                                    List<List<ScoreResultBean>> resultBeen;
                                    ScoreResultBean been;
                                    List<ScoreResultBean> beanx;
                                    // Each page entry gets a fresh list, so one entry's wrapped
                                    // rows never mix with another's.
                                    for (int i = 0; i < list.size(); i++) {
                                        beanx = new ArrayList<ScoreResultBean>();
                                        resultBeen = list.get(i).getData();
                                        // Each raw row becomes one ScoreResultBean. For example,
                                        // an entry whose data is [[x], [y, z]] ends with a
                                        // dataneed of two beans holding [x] and [y, z]. An entry
                                        // with empty data gets an empty dataneed.
                                        for (int j = 0; j < resultBeen.size(); j++) {
                                            been = new ScoreResultBean();
                                            been.setResultBeen(resultBeen.get(j));
                                            beanx.add(been);
                                        }
                                        // The wrapped list is set on the same entry object, so the
                                        // response delivered below carries it next to the raw
                                        // data.
                                        list.get(i).setDataneed(beanx);
                                    }
                                }
                                return scoreResult;
                            }
                        }
                ).subscribe(new LoadingSubscriber<ScoreResultData>(mContext, true) {
                    @Override
                    protected void onSuccess(ScoreResultData scoreResult) {
                        mView.showScoreResult(scoreResult);
                    }

                    @Override
                    protected void onFailure(String string) {
                        // Always shows the fixed tip "errornet" instead of the failure string
                        // passed in.
                        mView.showErrorTip("errornet");
                    }

                    // Overrides completion so the screen's loading indicator can be stopped after
                    // the subscriber's own handling.
                    @Override
                    public void onCompleted() {
                        // Runs LoadingSubscriber's completion logic first, before the view call.
                        super.onCompleted();
                        // RxJava calls onCompleted only after a normal end, so after an error this
                        // line is not reached.
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    public void loadChargeInfo(String wenliMin) {
        // wenliMin is passed unchanged to queryCharge, and the reply goes to showCharge.
        mRxManage.add(mModel.queryCharge(wenliMin)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ChargeInfo chargeBean) {
                        mView.showCharge(chargeBean);
                    }

                    @Override
                    protected void onFailure(String string) {
                        mView.showErrorTip(string);
                    }
                }));
    }
}
