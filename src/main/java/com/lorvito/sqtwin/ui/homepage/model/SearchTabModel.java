/*
 * Loads all majors for a uid and searches majors by text, both through ApiClient.getService(3) as
 * Observables with RxTransformers.applySchedulers() composed on. No state is kept.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.VolunteerAllMajorInfo;
import com.lorvito.sqtwin.bean.VolunteerSearchMajorInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.SearchTabContract;

import rx.Observable;

public class SearchTabModel implements SearchTabContract.Model {
    /**
     * uid is the only input, and no filtering or paging happens here.
     */
    @Override
    public Observable<VolunteerAllMajorInfo> loadAllMajor(String uid) {
        return ApiClient.getService(3).getVolunteerAllMajor(uid)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<VolunteerSearchMajorInfo> searchMajor(String uid, String content) {
        // content is forwarded as given, with no trimming or empty check here.
        return ApiClient.getService(3).searchVolunteerMajor(uid, content)
                .compose(RxTransformers.applySchedulers());
    }


}
