/*
 * Fetches score lists and score results for the score-result screen. Each method starts one model
 * request, registers it with mRxManage, forwards success or the failure message to mView, and
 * calls stopLoading after the base completion step. The two score-result methods share a map step:
 * for a status of 1, each DataBean's nested lists of ScoreResultBean are each wrapped in a new
 * ScoreResultBean and stored through setDataneed on that same DataBean. The response object is
 * then passed on, changed in place.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.ScoreResultContract;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * 成绩查询结果的具体引用请求类
 **/

public class ScoreResultPresenter extends ScoreResultContract.Presenter {

    @Override
    public void loadScoreList(String provinceId, String year, String subject) {
        // Province, year and subject are the only filters. The ScoreListData goes to showScoreList
        // with no reshaping.
        mRxManage.add(mModel.loadScoreList(provinceId, year, subject)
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
        // All eleven arguments go to the model in the order received. min, max and state stay
        // strings and are not parsed here.
        mRxManage.add(mModel.loadScoreResult(provinceId, schoolArea, year, subject, batch, schoolName, page ,  count, min, max, state)
                .map(new Func1<ScoreResultData, ScoreResultData>() {
                    @Override
                    public ScoreResultData call(ScoreResultData resultData) {
                        // Only a status of 1 is reshaped. Worked example: a DataBean whose getData
                        // holds 3 inner lists ends up with 3 ScoreResultBean wrappers in the same
                        // order. An empty inner-list list gives an empty wrapper list.
                        if (resultData.getStatus() == 1){
                            List<ScoreResultData.DataBean> mdata = resultData.getData().getDataList();
                            for (int i = 0; i < mdata.size(); i++){
                                // Each DataBean gets its own new list, so wrappers never end up
                                // shared between items.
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
                        // The mutated input is returned, so subscribers see the very object the
                        // model emitted.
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
                    // super.onCompleted runs before stopLoading, so the base completion step
                    // happens before the view's loading state ends.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * Same reshaping as loadScoreResult, but the gid and major_name are added and the request
     * goes to loadScoreResultDetailed. Results go to returnScoreResultWide.
     */
    @Override
    public void loadScoreResultWide(String user_id, String schoolArea, String province_id, String year, String subject, String batch, String major_name, String schoolName, int page, int count, String min, String max, String state) {
        // user_id leads, and major_name sits between batch and schoolName. The request goes to
        // loadScoreResultDetailed, and its response gets the same status-1 reshaping as
        // loadScoreResult.
        mRxManage.add(mModel.loadScoreResultDetailed(user_id, schoolArea, province_id, year, subject, batch, major_name, schoolName, page , count, min, max, state)
                .map(new Func1<ScoreResultData, ScoreResultData>() {
                    @Override
                    public ScoreResultData call(ScoreResultData resultData) {
                        // Nothing is changed for a status other than 1.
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
                        // The only difference from loadScoreResult in how the data reaches the
                        // view is that success goes to refreshScoreResult instead of
                        // showScoreResult.
                        mView.refreshScoreResult(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                    // As in loadScoreResult, completion runs the base step and then stopLoading.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }
}
