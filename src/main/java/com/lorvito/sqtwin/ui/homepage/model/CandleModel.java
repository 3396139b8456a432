package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.CandleInfoBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.CandleContract;

import rx.Observable;

public class CandleModel implements CandleContract.Model{

    /**
     * Arguments go through in this order. Swapping provinceId and subject still compiles but
     * changes the request.
     */
    @Override
    public Observable<CandleInfoBean> loadCandleInfo(String provinceId, String subject, String scoreOrRank, String type) {

        return ApiClient.getService(3)
                .searchRankOrScore(provinceId, subject, scoreOrRank, type)
                .compose(RxTransformers.applySchedulers());
    }


}
