package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.PurchasedBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.PurchasedContract;

import rx.Observable;

public class PurchasedModel implements PurchasedContract.Model {


    @Override
    public Observable<PurchasedBean> loadPurchased(String class_id, String page) {
        // page is a String here, unlike the int page in the other paged calls. It is forwarded as
        // is, together with class_id.
        return ApiClient.getService(3).getRecommendFilter(class_id, page)
                .compose(RxTransformers.applySchedulers());
    }
}
