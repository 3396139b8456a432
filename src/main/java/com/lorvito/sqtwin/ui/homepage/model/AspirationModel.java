/*
 * Gives the aspiration screen two service-3 calls. One saves an interest major from a
 * SaveInterestMajorBean, and the other loads volunteer-interest data by user and major stamp. Each
 * returns the service Observable composed with applySchedulers.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.SaveInterestMajorBean;
import com.lorvito.sqtwin.bean.SaveInterestMajorInfo;
import com.lorvito.sqtwin.bean.VolunteerInterestInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.AspirationContract;

import rx.Observable;

/**
 * Forwards to ApiClient service 3 with RxTransformers.applySchedulers(). Nothing here checks
 * userId or majorstamp.
 */
public class AspirationModel implements AspirationContract.Model {
    @Override
    public Observable<SaveInterestMajorInfo> saveInterestMajor(SaveInterestMajorBean saveInterestMajorBean) {
        // The bean is passed whole to saveInterestMajor.
        return ApiClient.getService(3)
                .saveInterestMajor(saveInterestMajorBean)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<VolunteerInterestInfo> loadVolunteerInterest(String userId, String majorstamp) {
        // userId goes first and majorstamp second, matching getVolunteerInterest.
        return ApiClient.getService(3)
                .getVolunteerInterest(userId, majorstamp)
                .compose(RxTransformers.applySchedulers());
    }
}
