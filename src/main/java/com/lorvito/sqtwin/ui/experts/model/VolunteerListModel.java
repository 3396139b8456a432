/*
 * Fetches the volunteer list for a login_gid via getVolunteerList and composes
 * RxTransformers.applySchedulers before returning it to the presenter.
 */
package com.lorvito.sqtwin.ui.experts.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.VolunteerListBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.experts.contract.VolunteerListContract;

import rx.Observable;

public class VolunteerListModel implements VolunteerListContract.Model {

    @Override
    public Observable<VolunteerListBean> requestVolunteerList(String login_gid) {
        return ApiClient.getService(3)
                .getVolunteerList(login_gid)
                .compose(RxTransformers.applySchedulers());
    }
}
