/*
 * Fetches the content of one volunteer entry, identified by gid and vid, from getVolunteerText,
 * and composes RxTransformers.applySchedulers before handing the Observable to the presenter.
 */
package com.lorvito.sqtwin.ui.experts.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.VolunteerContentInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.experts.contract.GetVolunteerListContract;

import rx.Observable;

public class GetVolunteerListModel implements GetVolunteerListContract.Model{
    @Override
    public Observable<VolunteerContentInfo> requestVolunteerContent(String gid, String vid) {
        return ApiClient.getService(3)
                .getVolunteerText(gid, vid)
                .compose(RxTransformers.applySchedulers());
    }
}
