/*
 * Runs the score-query screen's server requests and hands each result to the view. Each public
 * method starts one mModel request, registers the subscription with mRxManage, and routes success
 * or failure to a matching mView method. mModel, mView, mContext and mRxManage are not declared
 * here; they come from the QueryScoreContract.Presenter base and are used directly, so they must
 * be set before any method runs. Region-score and score-result responses pass through a map step
 * that wraps each inner list of ScoreResultBean in a new ScoreResultBean before the view sees
 * them. loadProvinceInfo also opens and closes a LoadingDialog itself.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import android.app.Activity;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.RegionScoreData2;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.QueryScoreContract;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * 成绩查询的具体引用请求类
 **/

public class QueryScorePrsenter extends QueryScoreContract.Presenter {

    /**
     * 请求省份信息
     */
    @Override
    public void loadProvinceList() {

        // Requests the province list with no arguments. Success passes the ProvinceInfo straight
        // to showProvince.
        mRxManage.add(mModel.loadProvinces()
                .subscribe(new LoadingSubscriber<ProvinceInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ProvinceInfo data) {
                        mView.showProvince(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The view gets the fixed tag "RegionSubject" here, not the failure
                        // message. The message is dropped, while the other methods in this class
                        // pass it on.
                        mView.showErrorTip("RegionSubject");
                    }
                }));

    }

    @Override
    public void createOrder(CreateOrderForAction badAction) {
        // The order object goes to the model as given. Success passes the OrderInfoShopCart to
        // showOrderInfo, and failure passes the subscriber's message to showErrorTip.
        mRxManage.add(mModel.createOrder(badAction)
                .subscribe(new LoadingSubscriber<OrderInfoShopCart>(mContext, true) {
                    @Override
                    protected void onSuccess(OrderInfoShopCart data) {
                        mView.showOrderInfo(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void loadCharge(String user_id) {
        // This subscriber is built with the context only, not with the extra true the other
        // requests here pass. There is no onCompleted override, so this method never calls
        // stopLoading.
        mRxManage.add(mModel.loadCharge(user_id)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext) {
                    @Override
                    protected void onSuccess(ChargeInfo data) {
                        mView.showCharge(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );

    }

    /**
     * Region scores are reshaped before returnRegionScore sees them. page and count go
     * to the model unchanged.
     */
    @Override
    public void loadRegionScore(String provinceId, String subject, int page, int count) {
        // The map sits between the model request and subscribe, so showRegionScore receives
        // DataBeans whose batch lists are already filled in rather than the raw nested lists.
        mRxManage.add(mModel.loadRegionScore(provinceId, subject, page, count)
                .map(new Func1<RegionScoreData2, RegionScoreData2>() {
                    @Override
                    public RegionScoreData2 call(RegionScoreData2 regionBean) {
                        // Only a status of 1 is reshaped. Any other status returns the response as
                        // received, and setBatchList is not called on its items.
                        if (regionBean.getStatus() == 1){
                            List<RegionScoreData2.DataBean> mdata = regionBean.getData();
                            // Worked example: a DataBean whose getBatchData holds 3 inner lists
                            // gets a batch list of 3 new ScoreResultBean objects, each wrapping
                            // one inner list through setResultBeen in the same order. An empty
                            // getBatchData gives an empty batch list.
                            for (int i = 0; i < mdata.size(); i++){
                                // A new list is made for each DataBean, so no two items share a
                                // batch list.
                                ArrayList<ScoreResultBean> batchlist = new ArrayList<>();
                                List<List<ScoreResultBean>> scoreList = mdata.get(i).getBatchData();
                                for (int j = 0; j < scoreList.size(); j++){
                                    ScoreResultBean scoreResultBean = new ScoreResultBean();
                                    scoreResultBean.setResultBeen(scoreList.get(j));
                                    batchlist.add(scoreResultBean);
                                }
                                mdata.get(i).setBatchList(batchlist);
                            }
                        }

                        // The incoming object is changed in place and returned, so no copy of the
                        // response is made.
                        return regionBean;
                    }
                }).subscribe(new LoadingSubscriber<RegionScoreData2>(mContext, true) {
                    @Override
                    protected void onSuccess(RegionScoreData2 data) {
                        mView.showRegionScore(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }

                    // super.onCompleted runs first, so LoadingSubscriber's own completion handling
                    // finishes before the view is told to stop loading.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    public void loadScoreList(String provinceId, String year, String subject) {
        // Only province, year and subject are sent. The ScoreListData needs no reshaping and goes
        // straight to showScoreList.
        mRxManage.add(mModel.loadScoreList(provinceId, year , subject)
                .subscribe(new LoadingSubscriber<ScoreListData>(mContext, true) {
                    @Override
                    protected void onSuccess(ScoreListData data) {
                        mView.showScoreList(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));

    }

    @Override
    public void loadScoreResult(String provinceId, String schoolArea, String year, String subject, String batch, String schoolName, int page, int count, String min, String max, String state) {
        // All eleven arguments go to the model in the order received. page and count are not
        // checked here.
        mRxManage.add(mModel.loadScoreResult(provinceId, schoolArea, year, subject, batch, schoolName, page, count, min ,max, state)
                .map(new Func1<ScoreResultData, ScoreResultData>() {
                    @Override
                    public ScoreResultData call(ScoreResultData resultData) {
                        if (resultData.getStatus() == 1){
                            // The list here sits one level deeper than in loadRegionScore. The
                            // DataBeans are under getData().getDataList(), and each DataBean's own
                            // getData holds the nested lists.
                            List<ScoreResultData.DataBean> mdata = resultData.getData().getDataList();
                            for (int i = 0; i < mdata.size(); i++){
                                List<ScoreResultBean> scoreResultBeen = new ArrayList<>();
                                List<List<ScoreResultBean>> dataScoreResultList = mdata.get(i).getData();
                                for (int j = 0; j < dataScoreResultList.size(); j++){
                                    ScoreResultBean scoreResultBean = new ScoreResultBean();
                                    scoreResultBean.setResultBeen(dataScoreResultList.get(j));
                                    scoreResultBeen.add(scoreResultBean);
                                }
                                // setDataneed stores the wrapped list on the same DataBean that
                                // supplied the inner lists. With 2 inner lists, it stores a list
                                // of 2 wrappers.
                                mdata.get(i).setDataneed(scoreResultBeen);
                            }

                        }
                        return resultData;

                    }
                })
                .subscribe(new LoadingSubscriber<ScoreResultData>(mContext, true) {

                    @Override
                    protected void onSuccess(ScoreResultData data) {
                        mView.showScoreResult(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * This works like loadScoreResult but also passes the gid and major_name to
     * loadScoreResultDetailed.
     * Results go to returnScoreResultWide.
     */
    @Override
    public void loadScoreResultWide(String user_id, String schoolArea, String province_id, String year, String subject, String batch, String major_name, String schoolName, int page, int count, String min, String max, String state) {
        // user_id leads the argument list, and major_name sits between batch and schoolName. The
        // call goes to loadScoreResultDetailed, and its response gets the same status-1 reshaping
        // as loadScoreResult.
        mRxManage.add(mModel.loadScoreResultDetailed(user_id, schoolArea, province_id, year, subject, batch, major_name , schoolName,  page, count, min ,max, state)
               .map(new Func1<ScoreResultData, ScoreResultData>() {
                    @Override
                    public ScoreResultData call(ScoreResultData resultData) {
                        if (resultData.getStatus() == 1){
                            List<ScoreResultData.DataBean> mdata = resultData.getData().getDataList();
                            for (int i = 0; i < mdata.size(); i++){
                                List<ScoreResultBean> scoreResultBeen = new ArrayList<>();
                                List<List<ScoreResultBean>> dataScoreResultList = mdata.get(i).getData();
                                for (int j = 0; j < dataScoreResultList.size(); j++){
                                    ScoreResultBean scoreResultBean = new ScoreResultBean();
                                    scoreResultBean.setResultBeen(dataScoreResultList.get(j));
                                    scoreResultBeen.add(scoreResultBean);
                                }
                                mdata.get(i).setDataneed(scoreResultBeen);
                            }

                        }
                        return resultData;

                    }
                })

                .subscribe(new LoadingSubscriber<ScoreResultData>(mContext, true) {
                    @Override
                    protected void onSuccess(ScoreResultData data) {
                        // Success goes to refreshScoreResult rather than showScoreResult. This is
                        // the only difference from loadScoreResult in how the data reaches the
                        // view.
                        mView.refreshScoreResult(data);
                    }
                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));

    }

    @Override
    public void loadProvinceInfo(String type) {
        // The dialog opens before the request starts. mContext is cast to Activity, so a context
        // that is not an Activity throws ClassCastException here, before any request is made.
        LoadingDialog.showDialogForLoading((Activity)mContext);
        mRxManage.add(mModel.loadGetProvince(type)
                .subscribe(new LoadingSubscriber<GetProvinceInfo>(mContext) {
                    @Override
                    protected void onSuccess(GetProvinceInfo data) {
                        mView.showGetProvince(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The dialog is closed on failure and again on completion. Success alone
                        // does not close it, so it stays open until onCompleted runs.
                        LoadingDialog.cancelDialogForLoading();
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onCompleted() {
                        // Completion only closes the dialog. stopLoading is not called for this
                        // request.
                        LoadingDialog.cancelDialogForLoading();
                    }
                }));
    }

}
