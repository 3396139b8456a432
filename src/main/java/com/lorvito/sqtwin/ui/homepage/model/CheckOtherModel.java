/*
 * Loads the filter options and the paged school lists for viewing a major at other schools. Every
 * method makes one ApiClient service 3 call composed with applySchedulers. Arguments are forwarded
 * in the order the service declares.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.CheckOtherFilterBean;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.CheckOtherContract;

import rx.Observable;

public class CheckOtherModel implements CheckOtherContract.Model{
    @Override
    public Observable<CheckOtherFilterBean> loadCheckOtherFilter(String userId, String majorId, String type, String schoolId) {
        // The filter comes from getArea, with userId, majorId, type and schoolId in that order.
        return ApiClient.getService(3)
                .getArea(userId, majorId, type, schoolId)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * The last two arguments are page and then pagesize, which is the reverse of
     * CollegesModel.loadAllColleges.
     */
    @Override
    public Observable<SameSchoolPublicBean> loadSameSchoolPublic(String gid, String majorIdBase, String type, String region, String degree, String searchName, int page, int pagesize) {
        return ApiClient.getService(3)
                .getSameSchoolBase(gid, majorIdBase, type, region, degree,
                        searchName, page, pagesize)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Matches loadSameSchoolPublic except that schoolId and majorIdPublic take the place of
     * majorIdBase, and the endpoint. The argument order must follow the service signature.
     */
    @Override
    public Observable<SameSchoolPublicBean> loadSameSchoolPublicPage(String gid, String schoolId, String majorIdPublic, String type, String region, String degree, String searchName, int page, int pagesize) {
        return ApiClient.getService(3)
                .getSameSchoolPublic(gid, schoolId, majorIdPublic, type, region,
                        degree, searchName,page, pagesize)
                .compose(RxTransformers.applySchedulers());
    }
}
