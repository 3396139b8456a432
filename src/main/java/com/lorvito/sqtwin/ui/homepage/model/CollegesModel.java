/*
 * Backs the college list. It loads colleges by filter, loads the filter options for a user, and
 * collects a school. Each of these is one ApiClient service 3 call composed with applySchedulers.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.CollegesAllInfo;
import com.lorvito.sqtwin.bean.CollegesFiltrateInfo;
import com.lorvito.sqtwin.bean.StatusInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.CollegesAllContract;

import rx.Observable;

public class CollegesModel implements CollegesAllContract.Model{


    /**
     * Both college-list loaders put ApiClient.getCacheControl() first. loadCollegesStatus does not.
     */
    @Override
    public Observable<CollegesAllInfo> loadAllColleges(int area, int schoolType, int degree, int fame, int pagesize, int page, String gid) {
        // pagesize comes before page here. Swapping them still compiles, because both are ints.
        return ApiClient.getService(3)
                .getAjaxSchool(ApiClient.getCacheControl(),area, schoolType, degree, fame, pagesize, page, gid)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<CollegesFiltrateInfo> loadCollegesFiltrate(String userId) {
        // userId follows the cache-control argument.
        return ApiClient.getService(3)
                .getSchoolList(ApiClient.getCacheControl(),userId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<StatusInfo> loadCollegesStatus(String userId, int schoolId, int collectType) {
        // schoolId and collectType are ints, passed to collectSchool unchanged.
        return ApiClient.getService(3)
                .collectSchool(userId,schoolId,collectType)
                .compose(RxTransformers.applySchedulers());
    }
}
