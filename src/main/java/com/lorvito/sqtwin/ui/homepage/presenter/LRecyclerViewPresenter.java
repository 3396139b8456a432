/*
 * Loads two paged score tables, one by province and subject and one that also takes a year. Each
 * passes page and pageSize to mModel unchanged and sends its result to its own mView show method.
 * Both chains clear the view's loading state on either outcome: onFailure shows the error text and
 * then calls stopLoading, while onCompleted calls it after the parent's handling.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.RegionScoreData2;
import com.lorvito.sqtwin.bean.ScoreRankData;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.LRecyclerViewContract;

public class LRecyclerViewPresenter extends LRecyclerViewContract.Presenter {


    @Override
    public void loadRegionScore(String provinceId, String subject, int page, int pageSize) {
        // page and pageSize are passed as is, with no range check here.
        mRxManage.add(mModel.loadRegionScore(provinceId,subject,page,pageSize)
                .subscribe(new LoadingSubscriber<RegionScoreData2>(mContext,true) {
                    @Override
                    protected void onSuccess(RegionScoreData2 regionScoreData) {
                        mView.showRegionScore(regionScoreData);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        // The error text is shown before loading stops.
                        mView.showErrorTip(errMsg);
                        mView.stopLoading();
                    }

                    // Only a normal completion reaches here; after onError, onFailure stops loading
                    // instead.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }


    /**
     * Takes the same arguments as loadRegionScore, plus the year, which is passed as a String.
     */
    @Override
    public void loadScoreRank(String provinceId, String year, String subject, int page, int pageSize) {
        mRxManage.add(mModel.loadScoreRank(provinceId,year,subject,page,pageSize)
                .subscribe(new LoadingSubscriber<ScoreRankData>(mContext,true) {
                    @Override
                    protected void onSuccess(ScoreRankData scoreRankData) {
                        mView.showScoreRank(scoreRankData);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                        mView.stopLoading();
                    }

                    @Override
                    public void onCompleted() {
                        // Mirrors the completion handling of loadRegionScore.
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }

}
