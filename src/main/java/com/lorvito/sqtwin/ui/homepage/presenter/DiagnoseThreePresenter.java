/*
 * Forwards each diagnosis request to one mModel call, subscribes a LoadingSubscriber to it and
 * registers the resulting subscription with mRxManage; results go to a matching mView show method
 * and failures to showErrorTip. Three of the chains insert an Rx map step that reshapes the
 * response before the subscriber sees it: one indexes the major list into a LongSparseArray, and
 * the other two wrap each inner score list in a ScoreResultBean. The methods share only the
 * inherited mModel, mView, mContext and mRxManage, and nothing here requires them to be called in
 * any order.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import android.util.LongSparseArray;

import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.ItemBean;
import com.lorvito.sqtwin.bean.MajorDetailsBean;
import com.lorvito.sqtwin.bean.MajorDetailsInfo;
import com.lorvito.sqtwin.bean.ObjectMajorInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseThreeContract;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class DiagnoseThreePresenter extends DiagnoseThreeContract.Presenter {

    @Override
    public void loadTableList(String userId) {
        // The map step runs once per emitted ObjectMajorInfo and returns the same object, so the
        // view receives the response with the index already attached rather than a new object.
        mRxManage.add(mModel.loadObjectMajor(userId)
                .map(new Func1<ObjectMajorInfo, ObjectMajorInfo>() {
                    @Override
                    public ObjectMajorInfo call(ObjectMajorInfo objectMajorInfo) {
                        LongSparseArray<ItemBean> sparseArray = new LongSparseArray<>();
                        // An empty list yields an empty index, while a null data or list throws
                        // inside map and the stream ends with an error.
                        List<ItemBean> list = objectMajorInfo.getData().getList();

                        // key: school id in the high 32 bits, major id in the low 32 bits
                        for (int i = 0; i < list.size(); i++) {
                            // Any non-digit character throws NumberFormatException, which ends
                            // the stream with an error and skips onSuccess.
                            long pick = (Long.parseLong(list.get(i).getSchoolId()) << 32) | Long.parseLong(list.get(i).getMajorId());
                            // Worked key: schoolId "3" and majorId "5" give (3 << 32) | 5 =
                            // 12884901888 + 5 = 12884901893. Pairs stay distinct only while
                            // majorId lies in 0..4294967295, since a larger or negative value
                            // reaches the school bits. LongSparseArray.append is cheap when keys
                            // arrive in rising order and otherwise falls back to put, so an
                            // unsorted list still ends up sorted, and a repeated pair keeps only
                            // the last item.
                            sparseArray.append(pick, list.get(i));
                        }
                        // The index travels to showObjectMajor inside the response, so any lookup
                        // must pack its key the same way to find an item.
                        objectMajorInfo.getData().setSparseArray(sparseArray);
                        return objectMajorInfo;
                    }
                })
                .subscribe(new LoadingSubscriber<ObjectMajorInfo>(mContext) {
                    @Override
                    protected void onSuccess(ObjectMajorInfo objectMajor) {
                        mView.showObjectMajor(objectMajor);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        // Sends the fixed string "tableList" instead of errMsg, so errMsg is
                        // dropped; loadMajorDetails does the same with "majorDetail".
                        mView.showErrorTip("tableList");
                    }
                }));
    }

    @Override
    public void loadBasicInfo(String userId, String majorIdBase, String majorIdPublic, String schoolId, String subjectType, String
            subjectIds, String type) {
        // Passes the seven strings to submitBasic in the same order with no checks or conversion,
        // and the BasicBean goes straight to showBasicResult.
        mRxManage.add(mModel.submitBasic(userId, majorIdBase, majorIdPublic, schoolId, subjectType, subjectIds, type)
                .subscribe(new LoadingSubscriber<BasicBean>(mContext, true) {
                    @Override
                    protected void onSuccess(BasicBean basicBean) {
                        mView.showBasicResult(basicBean);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                    }
                }));

    }

    @Override
    public void loadScoreData(String gid, String schoolArea, String provinceId, String year, String subject, String
            batch,
                              String majorName, String schoolName, int page, int pageSize, String min,
                              String max, String state, String majorIdPublic) {
        mRxManage.add(mModel.submitScoreResult(gid, schoolArea, provinceId, year, subject, batch, majorName,
                schoolName, page, pageSize, min, max, state, majorIdPublic)
                .map(new Func1<ScoreResultData, ScoreResultData>() {
                    @Override
                    public ScoreResultData call(ScoreResultData scoreResultData) {
                        // Only a response with status 1 is reshaped; any other status passes
                        // through untouched, so its entries never get a dataneed list.
                        if (scoreResultData.getStatus() == 1) {
                            List<ScoreResultData.DataBean> scoreList = scoreResultData.getData().getDataList();
                            // Worked case: two outer entries, each holding three inner lists,
                            // leave each entry with a dataneed of three ScoreResultBeans, one per
                            // inner list in the same order.
                            for (int i = 0; i < scoreList.size(); i++) {
                                // A fresh list per outer entry keeps entries from sharing one
                                // dataneed list.
                                List<ScoreResultBean> scoreNeed = new ArrayList<>();
                                List<List<ScoreResultBean>> dataBeen = scoreList.get(i).getData();
                                for (int j = 0; j < dataBeen.size(); j++) {
                                    ScoreResultBean scoreResultBean = new ScoreResultBean();
                                    scoreResultBean.setResultBeen(dataBeen.get(j));
                                    scoreNeed.add(scoreResultBean);
                                }
                                scoreList.get(i).setDataneed(scoreNeed);
                            }
                        }
                        return scoreResultData;
                    }
                })
                .subscribe(new LoadingSubscriber<ScoreResultData>(mContext, true) {
                    @Override
                    protected void onSuccess(ScoreResultData scoreResultData) {
                        mView.showScoreResult(scoreResultData);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                    }

                    @Override
                    public void onCompleted() {
                        // stopLoading runs only after a normal completion and after the parent's
                        // own onCompleted; this class's onFailure does not call it.
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    public void loadChargeInfo(String chargeId) {
        // This is the only chain in this class that passes false as the second LoadingSubscriber
        // argument; the others pass true or use the one-argument constructor.
        mRxManage.add(mModel.loadCharge(chargeId)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext, false) {
                    @Override
                    protected void onSuccess(ChargeInfo chargeInfo) {
                        mView.showCharge(chargeInfo);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                    }
                }));
    }

    @Override
    public void loadMajorDetails(MajorDetailsBean bean) {
        mRxManage.add(mModel.loadMajorDetails(bean)
                .map(new Func1<MajorDetailsInfo, MajorDetailsInfo>() {
                    @Override
                    public MajorDetailsInfo call(MajorDetailsInfo majorDetailsInfo) {
                        // Same reshaping as loadScoreData, but the inner lists come from each
                        // entry's getScore and are stored through setScoreNeed; statuses other
                        // than 1 pass through unchanged.
                        if (majorDetailsInfo.getStatus() == 1) {

                            List<MajorDetailsInfo.DataBean.ListBean> majorLists = majorDetailsInfo.getData().getList();

                            for (int i = 0; i < majorLists.size(); i++) {
                                List<List<ScoreResultBean>> scoreList = majorLists.get(i).getScore();
                                ArrayList<ScoreResultBean> scoreNeed = new ArrayList<>();
                                for (int j = 0; j < scoreList.size(); j++) {
                                    ScoreResultBean scoreResultBean = new ScoreResultBean();
                                    scoreResultBean.setResultBeen(scoreList.get(j));
                                    scoreNeed.add(scoreResultBean);
                                }
                                majorLists.get(i).setScoreNeed(scoreNeed);
                            }
                        }

                        return majorDetailsInfo;
                    }
                })
                .subscribe(new LoadingSubscriber<MajorDetailsInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(MajorDetailsInfo majorDetails) {
                        mView.showMajorDetails(majorDetails);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip("majorDetail");
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    public void createOrder(CreateOrderForAction bean) {
        // Same order flow as DiagnoseTwoPresenter.createOrder: the OrderInfoShopCart goes to
        // showOrderInfo and the error text to showErrorTip.
        mRxManage.add(mModel.createOrder(bean)
                .subscribe(new LoadingSubscriber<OrderInfoShopCart>(mContext, true) {
                    @Override
                    protected void onSuccess(OrderInfoShopCart orderInfoShopCart) {
                        mView.showOrderInfo(orderInfoShopCart);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                    }
                }));
    }

}
