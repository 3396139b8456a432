package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.CollegesAllInfo;
import com.lorvito.sqtwin.bean.CollegesFiltrateInfo;
import com.lorvito.sqtwin.bean.StatusInfo;

import rx.Observable;

/**
 * College list contract. loadAllColleges takes numeric filters, a page size and number, and the
 * gid.
 */
public class CollegesAllContract {

    //contract
    public interface View extends BaseView {

        void showAllColleges(CollegesAllInfo data);

        void showCollegesFiltrate(CollegesFiltrateInfo data);

        void showCollegesStatus(StatusInfo data);

    }

    //model
    public interface Model extends BaseModel {


        Observable<CollegesAllInfo> loadAllColleges(int area, int schoolType, int degree, int fame, int pagesize, int page, String gid);

        Observable<CollegesFiltrateInfo> loadCollegesFiltrate(String userId);

        /**
         * schoolId and collectType are ints, while userId stays a string.
         */
        Observable<StatusInfo> loadCollegesStatus(String userId, int schoolId, int collectType);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
    }
}
