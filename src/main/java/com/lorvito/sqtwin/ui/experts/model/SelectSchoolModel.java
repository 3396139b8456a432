/*
 * Requests a filtered, paged list of colleges from getAjaxSchool, prepending
 * ApiClient.getCacheControl() to the caller's arguments and composing
 * RxTransformers.applySchedulers.
 */
package com.lorvito.sqtwin.ui.experts.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.CollegesAllInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.experts.contract.SelectSchoolContract;

import rx.Observable;

public class SelectSchoolModel implements SelectSchoolContract.Model {
    @Override
    public Observable<CollegesAllInfo> requestColleges(int area, int schoolType, int degree, int fame, int pagesize, int currentPage, String gid) {
        // area, schoolType, degree, fame, pagesize and currentPage are all ints, so swapping two
        // of them still compiles; the order must match getAjaxSchool's parameter order.
        return ApiClient.getService(3)
                .getAjaxSchool(ApiClient.getCacheControl(), area, schoolType, degree, fame, pagesize, currentPage, gid)
                .compose(RxTransformers.applySchedulers());
    }
}
