/*
 * Maps the search screen's calls onto requests of ApiClient.getService(3). These cover school,
 * major and expert searches with page and pageSize, name suggestions, same-school listings by base
 * or public major, and a collect toggle for a school. Every method forwards its arguments in the
 * order it receives them and composes RxTransformers.applySchedulers. No method keeps state or
 * checks its input.
 */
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

public class SearchModel implements SearchContract.Model {
    /**
     * Despite its name, this method calls collectSchool; schoolId and collectType go through as
     * plain ints with no range check, and the reply is a StatusInfo.
     */
    @Override
    public Observable<StatusInfo> searchStatus(String userId, int schoolId, int collectType) {
        return ApiClient.getService(3).collectSchool(userId, schoolId, collectType)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * page and pageSize are passed straight through. For example, page 2 with pageSize 20 is sent
     * as 2 and 20, and no offset is computed here.
     */
    @Override
    public Observable<SearchSchoolInfo> searchSchools(String searchType, String searchContent, int page, int pageSize, String gid) {
        return ApiClient.getService(3).searchSchool(searchType, searchContent, page, pageSize, gid)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SearchMajorInfo> searchMajors(String searchType, String searchContent, int page, int pageSize, String gid, Integer majorType) {
        // majorType is a boxed Integer and is forwarded as given, null included.
        return ApiClient.getService(3).searchMajor(searchType, searchContent, page, pageSize, gid, majorType)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * The suggestion request takes no page or gid, and majorType, as in searchMajors, is forwarded
     * as given.
     */
    @Override
    public Observable<AssociateInfo> associateSearch(String searchType, String searchContent, Integer majorType) {
        return ApiClient.getService(3).searchName(searchType, searchContent, majorType)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SameSchoolPublicBean> searchSameSchoolPublic(String userId, String majorIdBase
            , String type, String region, String degree, String searchName, int page, int pageSize) {
        // searchSameSchoolPublicByMajor takes schoolId and majorIdPublic where this takes
        // majorIdBase, so callers must not carry one order over to the other. degree and
        // searchName stay strings and are neither parsed nor range-checked.
        return ApiClient.getService(3).getSameSchoolBase(userId, majorIdBase, type, region, degree, searchName, page, pageSize)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * This method starts with gid rather than the userId that searchSameSchoolPublic takes, and it
     * sends schoolId before majorIdPublic to getSameSchoolPublic. The remaining six arguments keep
     * the same order in both methods.
     */
    @Override
    public Observable<SameSchoolPublicBean> searchSameSchoolPublicByMajor(String gid, String schoolId, String majorIdPublic, String type, String region
            , String degree, String searchName, int page, int pageSize) {
        return ApiClient.getService(3).getSameSchoolPublic(gid, schoolId, majorIdPublic, type, region, degree, searchName, page, pageSize)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<SearchSchoolInfo> searchSchoolsByType(String searchType, String searchContent, int page, int pageSize, String gid) {
        // Reuses the getSearchSchool request of searchSchools, with the same five arguments.
        return ApiClient.getService(3).searchSchool(searchType, searchContent, page, pageSize, gid)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * It takes the same five arguments as searchSchools but sends them to searchExpert and gets
     * back a SearchExpertsBean.
     */
    @Override
    public Observable<SearchExpertsBean> searchExperts(String searchType, String searchContent, int page, int pageSize, String gid) {
        return ApiClient.getService(3).searchExpert(searchType, searchContent, page, pageSize, gid)
                .compose(RxTransformers.applySchedulers());
    }

}
