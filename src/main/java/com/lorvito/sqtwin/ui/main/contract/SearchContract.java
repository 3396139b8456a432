/*
 * Each Presenter method starts a Model Observable, and the result returns through the View
 * callback of the same bean type. Most calls page with a page number plus a page size, while
 * associateSearch has no paging. Unlike the other contracts in this package, the Presenter
 * declares abstract methods, so a concrete presenter must implement all eight.
 */
package com.lorvito.sqtwin.ui.main.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.AssociateInfo;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;
import com.lorvito.sqtwin.bean.SearchExpertsBean;
import com.lorvito.sqtwin.bean.SearchMajorInfo;
import com.lorvito.sqtwin.bean.SearchSchoolInfo;
import com.lorvito.sqtwin.bean.StatusInfo;

import rx.Observable;

public class SearchContract {

    public interface View extends BaseView {
        void showAssociate(AssociateInfo bean);

        void showSameSchool(SameSchoolPublicBean bean);

        void showExperts(SearchExpertsBean bean);

        void showMajors(SearchMajorInfo bean);

        void showSchools(SearchSchoolInfo bean);

        /**
         * Receives the result of searchStatus, which is queried with a user id, an int school id
         * and a collect type.
         */
        void showCollectStatus(StatusInfo info);

        /**
         * Takes the same bean type as showSameSchool. Which of the two callbacks receives a given
         * result is decided by the presenter.
         */
        void showSameSchoolMore(SameSchoolPublicBean bean);

        void showSchoolFilter(SearchSchoolInfo entity);
    }

    public interface Model extends BaseModel {
        Observable<StatusInfo> searchStatus(String userId, int schoolId, int collectType);

        Observable<SearchSchoolInfo> searchSchools(String searchType, String searchContent, int page, int pageSize, String gid);

        Observable<SearchMajorInfo> searchMajors(String searchType, String searchContent, int page, int pageSize, String gid, Integer majorType);

        /**
         * majorType is a boxed Integer and may be null, unlike the int paging arguments.
         */
        Observable<AssociateInfo> associateSearch(String searchType, String searchContent, Integer majorType);

        Observable<SameSchoolPublicBean> searchSameSchoolPublic(String userId, String majorIdBase, String type, String region,
                                                                String degree, String searchName, int page, int pageSize);

        /**
         * This variant identifies the search by gid, school id and public major id instead of a
         * user id and a base major id. The type, region, degree, name and paging arguments stay
         * the same.
         */
        Observable<SameSchoolPublicBean> searchSameSchoolPublicByMajor(String gid, String schoolId, String majorIdPublic, String type, String region,
                                                                       String degree, String searchName, int page, int pageSize);

        Observable<SearchSchoolInfo> searchSchoolsByType(String searchType, String searchContent, int page, int pageSize, String gid);

        Observable<SearchExpertsBean> searchExperts(String searchType, String searchContent, int page, int pageSize, String gid);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Presenter methods mirror the Model calls one for one. Their names differ in places, for
         * example loadAssociates for associateSearch and searchSchoolsPaged for
         * searchSchoolsByType.
         */
        public abstract void searchSchools(String searchType, String searchContent, int page, int pageSize, String gid);

        /**
         * Here the page size parameter is named count, but it sits in the position of pageSize in
         * Model.searchMajors.
         */
        public abstract void searchMajors(String searchType, String searchContent, int page, int count, String gid, Integer majorType);

        public abstract void searchStatus(String userId, int schoolId, int collectType);

        public abstract void loadAssociates(String searchType, String searchContent, Integer majorType);

        public abstract void loadSameSchoolPublic(String userId, String majorIdBase, String type, String region, String degree,
                                                  String searchName, int page, int pageSize);

        public abstract void loadSameSchoolPublicFiltered(String gid, String schoolId, String majorIdPublic, String type, String region,
                                                          String degree, String searchName, int page, int pageSize);

        public abstract void searchSchoolsPaged(String searchType, String searchContent, int page, int pageSize, String gid);

        /**
         * pageIndex takes the place of page from Model.searchExperts.
         */
        public abstract void searchExperts(String searchType, String searchContent, int pageIndex, int pageSize, String gid);
    }
}
