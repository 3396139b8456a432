package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.CollegesAllInfo;
import com.lorvito.sqtwin.bean.CollegesFiltrateInfo;
import com.lorvito.sqtwin.bean.StatusInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.CollegesAllContract;

import rx.Observable;

/**
 * Forwards to ApiClient service 3 with RxTransformers.applySchedulers().
 */
public class CollegesModel implements CollegesAllContract.Model{


    /**
     * Both college-list loaders put ApiClient.getCacheControl() first. loadCollegesStatus does not.
     */
    @Override
    public Observable<CollegesAllInfo> loadAllColleges(int let, int lon, int subject, int news, int show, int status, String college_name) {
        return ApiClient.getService(3)
                .getAjaxSchool(ApiClient.getCacheControl(),let, lon, subject, news, show, status, college_name)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<CollegesFiltrateInfo> loadCollegesFiltrate(String userId) {
        return ApiClient.getService(3)
                .getSchoolList(ApiClient.getCacheControl(),userId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<StatusInfo> loadCollegesStatus(String userId, int collegeId, int majorId) {
        return ApiClient.getService(3)
                .collectSchool(userId,collegeId,majorId)
                .compose(RxTransformers.applySchedulers());
    }
}
