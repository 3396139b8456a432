/*
 * Declares the View, Model and Presenter types for picking provinces, cities, school areas and
 * subjects and for loading apply constants. Each Model call returns an rx Observable of a bean,
 * and the View has a show method that takes that same bean type. The Presenter is an abstract
 * BasePresenter bound to these two interfaces and adds no members.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ApplyConstantsBean;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.SchoolAreaData;
import com.lorvito.sqtwin.bean.SubjectsBean;

import rx.Observable;

public class AreaSelectContract {
    public interface View extends BaseView {
        void showProvinces(ProvinceInfo provincesData);

        void showCities(ProvinceInfo data);

        void showSchoolAreas(SchoolAreaData data);

        void showSubjects(SubjectsBean data);

        void showApplyConstants(ApplyConstantsBean data);
    }

    public interface Model extends BaseModel {

        Observable<ProvinceInfo> loadProvinces();

        /**
         * Provinces and cities share the ProvinceInfo type, so the result type alone does not tell
         * the two loads apart. isRec is passed as a string.
         */
        Observable<ProvinceInfo> loadCities(String isRec);

        Observable<SchoolAreaData> loadSchoolAreas();

        /**
         * Subjects and apply constants are both requested with the user's gid.
         */
        Observable<SubjectsBean> loadSubjects(String gid);

        Observable<ApplyConstantsBean> loadApplyConstants(String gid);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {


    }
}
