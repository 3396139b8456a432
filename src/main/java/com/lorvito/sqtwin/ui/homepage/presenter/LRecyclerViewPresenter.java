package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.RegionScoreData2;
import com.lorvito.sqtwin.bean.ScoreRankData;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.LRecyclerViewContract;

/**
 * Loads region scores and score ranks. Both requests stop the view's loading state when they
 * complete normally.
 */
public class LRecyclerViewPresenter extends LRecyclerViewContract.Presenter {


    @Override
    public void loadRegionScore(String chargeId, String chargeType, int firstType, int courseType) {
        mRxManage.add(mModel.loadRegionScore(chargeId,chargeType,firstType,courseType)
                .subscribe(new LoadingSubscriber<RegionScoreData2>(mContext,true) {
                    @Override
                    protected void onSuccess(RegionScoreData2 regionScoreData) {
                        mView.showRegionScore(regionScoreData);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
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
     * Takes the same arguments as loadRegionScore, plus the score, which is passed as a String.
     */
    @Override
    public void loadScoreRank(String chargeId, String chargeType, String score, int firstType, int courseType) {
        mRxManage.add(mModel.loadScoreRank(chargeId,chargeType,score,firstType,courseType)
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
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }

}
