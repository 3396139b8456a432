/*
 * Three stateless wrappers over expert requests of ApiClient.getService(3): the filter options,
 * one page of the expert list and a read-state check. All take the same gid string and are
 * composed with RxTransformers.applySchedulers before being returned unsubscribed.
 */
package com.lorvito.sqtwin.ui.main.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ExpertReadMessage;
import com.lorvito.sqtwin.bean.ExpertsContentBean;
import com.lorvito.sqtwin.bean.ExpertsFilterBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.main.contract.ExpertsContract;

import rx.Observable;

public class ExpertsModel implements ExpertsContract.Model {

    @Override
    public Observable<ExpertsFilterBean> loadExpertsFilter(String gid) {

        return ApiClient.getService(3).expertListFilter(gid).compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ExpertsContentBean> loadExpertsContent(String gid, Integer region, Integer level, int page) {

        // Arguments keep their order, and the boxed region and level reach the service as given,
        // null included.
        return ApiClient.getService(3).getExpertList(gid,region,level,page)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ExpertReadMessage> loadExpertReadMessage(String gid) {

        // The same gid as the other two calls is sent, and the ExpertReadMessage reply is passed
        // on without being inspected.
        return ApiClient.getService(3).isExpertRed(gid)
                .compose(RxTransformers.applySchedulers());
    }
}
