/*
 * Loads province options and school score results for the school-score screen. loadProvinceInfo
 * forwards GetProvinceInfo to the view. loadSchoolScore requests scores and, when the status is 1,
 * wraps each inner list of ScoreResultBean in a new ScoreResultBean and stores the wrapped list on
 * its DataBean before showScoreResult receives it. Both methods register their subscriptions with
 * mRxManage, and the score request ends with stopLoading on completion.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.SchoolScoreContract;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class SchoolScorePresenter extends SchoolScoreContract.Presenter {
    @Override
    public void loadProvinceInfo(String type) {

        // Unlike QueryScorePrsenter.loadProvinceInfo, no LoadingDialog is opened here. The
        // subscriber is built with the context and true, and failures pass their message to
        // showErrorTip.
        mRxManage.add(mModel.loadGetProvince(type)
                .subscribe(new LoadingSubscriber<GetProvinceInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(GetProvinceInfo data) {
                        mView.showGetProvince(data);
                    }


                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }

    /**
     * This calls the eight-argument loadScoreResult, which has no min, max or
     * state. The other score presenters use the eleven-argument form.
     */
    @Override
    public void loadSchoolScore(String user_id, String schoolId, String province_id, String year, String subject, String batch, int page, int count) {
       // user_id and schoolId fill the first two slots, followed by province, year, subject and
       // batch. page and count go through unchanged.
       mRxManage.add(mModel.loadScoreResult(user_id, schoolId, province_id, year, subject, batch, page, count)
               .map(new Func1<ScoreResultData, ScoreResultData>() {
                   @Override
                   public ScoreResultData call(ScoreResultData resultData) {
                       // Worked example: with status 1 and two DataBeans whose getData holds 2 and
                       // 0 inner lists, the first gets a two-element list from setDataneed and the
                       // second gets an empty one. Any other status returns the response
                       // untouched.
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
                       // The same instance is returned after being changed in place.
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
                   // The base completion step runs before stopLoading, so the view stops loading
                   // only after the subscriber has finished.
                   @Override
                   public void onCompleted() {
                       super.onCompleted();
                       mView.stopLoading();
                   }
               }));

    }
}
