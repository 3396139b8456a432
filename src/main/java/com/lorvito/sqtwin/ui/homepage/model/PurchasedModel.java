package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.PurchasedBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.PurchasedContract;

import rx.Observable;

public class PurchasedModel implements PurchasedContract.Model {


    @Override
    public Observable<PurchasedBean> loadPurchased(String gid, String year) {
        // year is a String here. It is forwarded as is, together with gid.
        return ApiClient.getService(3).getRecommendFilter(gid, year)
                .compose(RxTransformers.applySchedulers());
    }
}
