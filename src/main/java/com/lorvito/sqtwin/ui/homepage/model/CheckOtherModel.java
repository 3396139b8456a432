package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.CheckOtherFilterBean;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.CheckOtherContract;

import rx.Observable;

/**
 * Forwards to ApiClient service 3 with RxTransformers.applySchedulers().
 */
public class CheckOtherModel implements CheckOtherContract.Model{
    @Override
    public Observable<CheckOtherFilterBean> loadCheckOtherFilter(String userId, String subject, String enrollType, String batchId) {
        return ApiClient.getService(3)
                .getArea(userId, subject, enrollType, batchId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SameSchoolPublicBean> loadSameSchoolPublic(String batchId, String userId, String collegeLevel1, String provinceIds, String collegeLevel2, String subject, int importantMajor, int page) {
        return ApiClient.getService(3)
                .getSameSchoolBase(batchId, userId, collegeLevel1, provinceIds, collegeLevel2,
                        subject, importantMajor, page)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Matches loadSameSchoolPublic except for keyWord, which is inserted before importantMajor,
     * and the search endpoint. The argument order must follow the service signature.
     */
    @Override
    public Observable<SameSchoolPublicBean> loadSameSchoolPublicPage(String batchId, String userId, String collegeLevel1, String provinceIds, String collegeLevel2, String subject, String keyWord, int importantMajor, int page) {
        return ApiClient.getService(3)
                .getSameSchoolPublic(batchId, userId, collegeLevel1, provinceIds, collegeLevel2,
                        subject, keyWord,importantMajor, page)
                .compose(RxTransformers.applySchedulers());
    }
}
