package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.CollegesAllInfo;
import com.lorvito.sqtwin.bean.CollegesFiltrateInfo;
import com.lorvito.sqtwin.bean.StatusInfo;

import rx.Observable;

/**
 * College list contract. loadAllColleges takes numeric filters plus a page number and a name.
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


        Observable<CollegesAllInfo> loadAllColleges(int year, int type, int cityId, int level, int belongsTo, int page, String name);

        Observable<CollegesFiltrateInfo> loadCollegesFiltrate(String userId);

        /**
         * keyType and batch are ints, while userId stays a string.
         */
        Observable<StatusInfo> loadCollegesStatus(String userId, int keyType, int batch);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
    }
}
