package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.RegionScoreData2;
import com.lorvito.sqtwin.bean.ScoreRankData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.LRecyclerViewContract;

import rx.Observable;

/**
 * Forwards to ApiClient service 3 with RxTransformers.applySchedulers().
 */
public class LRecyclerViewModel implements LRecyclerViewContract.Model{
    @Override
    public Observable<RegionScoreData2> loadRegionScore(String region, String subject, int let, int lon) {
        return ApiClient.getService(3)
                .getRegionScoreData(region, subject,let,lon)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * score is sent as a String, while let and lon are ints. No parsing or range check happens
     * here.
     */
    @Override
    public Observable<ScoreRankData> loadScoreRank(String region, String subject, String score, int let, int lon) {
        return ApiClient.getService(3)
                .getScoreRankData(region, subject, score, let, lon)
                .compose(RxTransformers.applySchedulers());
    }
}
