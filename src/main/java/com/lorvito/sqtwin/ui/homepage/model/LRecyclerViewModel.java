/*
 * Fetches paged score tables by province and subject. Each goes through one ApiClient service 3
 * call composed with applySchedulers.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.RegionScoreData2;
import com.lorvito.sqtwin.bean.ScoreRankData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.LRecyclerViewContract;

import rx.Observable;

public class LRecyclerViewModel implements LRecyclerViewContract.Model{
    @Override
    public Observable<RegionScoreData2> loadRegionScore(String provinceId, String subject, int page, int pageSize) {
        // page and pageSize are sent as given, after provinceId and subject.
        return ApiClient.getService(3)
                .getRegionScoreData(provinceId, subject,page,pageSize)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * subject is sent as a String, while page and pageSize are ints. No parsing or range check
     * happens here.
     */
    @Override
    public Observable<ScoreRankData> loadScoreRank(String provinceId, String year, String subject, int page, int pageSize) {
        // year sits between provinceId and subject, unlike in loadRegionScore.
        return ApiClient.getService(3)
                .getScoreRankData(provinceId, year, subject, page, pageSize)
                .compose(RxTransformers.applySchedulers());
    }
}
