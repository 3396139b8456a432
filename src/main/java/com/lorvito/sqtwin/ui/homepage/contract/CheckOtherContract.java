/*
 * Declares the filter and paged list calls for a same-school view. The filter is loaded by user,
 * major, type and school. The list comes back as a SameSchoolPublicBean from either of two loads,
 * both of which take pageIndex and pageSize as ints. The View has three show methods, and the
 * Presenter is abstract and empty.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.CheckOtherFilterBean;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;

import rx.Observable;

/**
 * Same-school contract. Filter options come from loadCheckOtherFilter. The two page loads differ
 * only in that one takes majorIdBase and the other schoolId and majorIdPublic.
 */
public class CheckOtherContract {

    //contract
    public interface View extends BaseView {
        void showCheckOtherFilter(CheckOtherFilterBean data);

        void showSameSchoolPublic(SameSchoolPublicBean data);

        /**
         * Takes the same bean type as showSameSchoolPublic, so the caller decides which of the two
         * receives a page, not the data.
         */
        void showSameSchoolPublicMore(SameSchoolPublicBean data);

    }

    //model
    public interface Model extends BaseModel {

        /**
         * Four String parameters, so a misordered one still compiles. The result type is distinct
         * from both list loads.
         */
        Observable<CheckOtherFilterBean> loadCheckOtherFilter(String userId, String majorId, String type,
                                                              String schoolId);

        /**
         * Six String filters come before pageIndex and pageSize. type, region, degree and
         * searchName keep the same relative order as in the other list load.
         */
        Observable<SameSchoolPublicBean> loadSameSchoolPublic(String gid, String majorIdBase, String type,
                                                              String region, String degree, String searchName,
                                                              int pageIndex, int pageSize);

        /**
         * Seven String parameters precede the two int paging values, so a misordered String still
         * compiles. Both list loads return the same SameSchoolPublicBean type.
         */
        Observable<SameSchoolPublicBean> loadSameSchoolPublicPage(String gid, String schoolId, String majorIdPublic,
                                                                  String type, String region,
                                                                  String degree, String searchName,
                                                                  int pageIndex, int pageSize);
    }

    /**
     * Abstract and empty, so a concrete presenter supplies all behaviour on top of BasePresenter.
     */
    public static abstract class Presenter extends BasePresenter<View, Model> {
    }
}
