/*
 * Fetches province and industry lists through ApiClient.getService(3), each as an Observable with
 * RxTransformers.applySchedulers() composed on. The class holds no state.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.IndustryBean;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.SearchViewContract;

import rx.Observable;

public class SearchViewModel implements SearchViewContract.Model{
    @Override
    public Observable<ProvinceInfo> loadProvince(String apiKey) {
        return ApiClient.getService(3).getProvincePy(null)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Takes no arguments, so every call repeats the same getIndustry request.
     */
    @Override
    public Observable<IndustryBean> loadIndustries() {
        return ApiClient.getService(3).getIndustry()
                .compose(RxTransformers.applySchedulers());
    }
}
