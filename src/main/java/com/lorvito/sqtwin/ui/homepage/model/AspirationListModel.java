/*
 * Wraps two service-3 requests for the volunteer list. One sends a LoadVolunteerBean to
 * jumpVolunteer, and the other fetches the list by userId. Both go through
 * RxTransformers.applySchedulers().
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.JumpVolunteerBean;
import com.lorvito.sqtwin.bean.LoadVolunteerBean;
import com.lorvito.sqtwin.bean.VolunteerListBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.AspirationListContract;

import rx.Observable;

public class AspirationListModel implements AspirationListContract.Model{
    @Override
    public Observable<JumpVolunteerBean> loadJumpVolunteer(LoadVolunteerBean loadVolunteerBean) {
        // The whole bean goes to jumpVolunteer as a single argument.
        return ApiClient.getService(3)
                .jumpVolunteer(loadVolunteerBean)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<VolunteerListBean> loadVolunteerList(String userId) {
        // Only userId is sent to getVolunteerList.
        return ApiClient.getService(3)
                .getVolunteerList(userId)
                .compose(RxTransformers.applySchedulers());
    }
}
