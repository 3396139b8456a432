/*
 * Saves or updates an aspiration from the same UpAspirationBean. Each goes through one ApiClient
 * service 3 call with applySchedulers.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ResponseStatusMaMing;
import com.lorvito.sqtwin.bean.SaveAsVolBean;
import com.lorvito.sqtwin.bean.UpAspirationBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.IntentionFiveContract;

import rx.Observable;

public class IntentionFiveModel implements IntentionFiveContract.Model {


    @Override
    public Observable<SaveAsVolBean> saveAspiration(UpAspirationBean bean) {
        // Saving uses saveVolunteerByVid and returns a SaveAsVolBean.
        return ApiClient.getService(3)
                .saveVolunteerByVid(bean)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ResponseStatusMaMing> updateAspiration(UpAspirationBean updateAsVolBean) {
        // Updating uses saveVolunteerByFidAspiration and returns a ResponseStatusMaMing instead.
        return ApiClient.getService(3)
                .saveVolunteerByFidAspiration(updateAsVolBean)
                .compose(RxTransformers.applySchedulers());
    }
}
