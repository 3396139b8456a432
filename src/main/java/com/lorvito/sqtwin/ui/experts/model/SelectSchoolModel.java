package com.lorvito.sqtwin.ui.experts.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.CollegesAllInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.experts.contract.SelectSchoolContract;

import rx.Observable;

public class SelectSchoolModel implements SelectSchoolContract.Model {
    @Override
    public Observable<CollegesAllInfo> requestColleges(int schoolType, int fameType, int degreeType, int areaType, int authToken, int currentPage, String pageSize) {
        return ApiClient.getService(3)
                .getAjaxSchool(ApiClient.getCacheControl(), schoolType, fameType, degreeType, areaType, authToken, currentPage, pageSize)
                .compose(RxTransformers.applySchedulers());
    }
}
