package com.lorvito.sqtwin.ui.main.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.AssociateInfo;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;
import com.lorvito.sqtwin.bean.SearchExpertsBean;
import com.lorvito.sqtwin.bean.SearchMajorInfo;
import com.lorvito.sqtwin.bean.SearchSchoolInfo;
import com.lorvito.sqtwin.bean.StatusInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.main.contract.SearchContract;

import rx.Observable;

/**
 * Search requests for SearchContract.Model; every method is one ApiClient.getService(3) request
 * with RxTransformers.applySchedulers applied, arguments forwarded in order.
 */
public class SearchModel implements SearchContract.Model {
    @Override
    public Observable<StatusInfo> searchStatus(String userId, int page, int pageSize) {
        return ApiClient.getService(3).collectSchool(userId, page, pageSize)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SearchSchoolInfo> searchSchools(String key, String province, int page, int pageSize, String subject) {
        return ApiClient.getService(3).searchSchool(key, province, page, pageSize, subject)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SearchMajorInfo> searchMajors(String key, String province, int page, int pageSize, String subject, Integer typeOfSchool) {
        // typeOfSchool is a boxed Integer and is forwarded as given, null included.
        return ApiClient.getService(3).searchMajor(key, province, page, pageSize, subject, typeOfSchool)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<AssociateInfo> associateSearch(String key, String s, Integer typeOfSchool) {
        return ApiClient.getService(3).searchName(key, s, typeOfSchool)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SameSchoolPublicBean> searchSameSchoolPublic(String userId, String province
            , String name, String subject, String lowestScore, String highestScore, int page, int pageSize) {
        // userId comes first here but fifth in searchSameSchoolPublicByMajor, so callers must not
        // carry one order over to the other. lowestScore and highestScore stay strings and are
        // neither parsed nor range-checked.
        return ApiClient.getService(3).getSameSchoolBase(userId, province, name, subject, lowestScore, highestScore, page, pageSize)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SameSchoolPublicBean> searchSameSchoolPublicByMajor(String name, String province, String subject, String s, String userId
            , String type, String level, int page, int pageSize) {
        return ApiClient.getService(3).getSameSchoolPublic(name, province, subject, s, userId, type, level, page, pageSize)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SearchSchoolInfo> searchSchoolsByType(String key, String province, int page, int pageSize, String type) {
        // Reuses the getSearchSchool request of searchSchools; type is sent in the slot that
        // searchSchools fills with subject.
        return ApiClient.getService(3).searchSchool(key, province, page, pageSize, type)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SearchExpertsBean> searchExperts(String key, String province, int page, int pageSize, String fieldId) {
        return ApiClient.getService(3).searchExpert(key, province, page, pageSize, fieldId)
                .compose(RxTransformers.applySchedulers());
    }

}
