package com.lorvito.sqtwin.ui.experts.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.CollegesAllInfo;

import rx.Observable;

public class SelectSchoolContract {
    public interface View extends BaseView {
        void showCollegesAll(CollegesAllInfo collegesAllInfo);
    }
    public interface Model extends BaseModel{
        /**
         * The filters are int ids, paging goes by pagesize and currentPage, and gid is passed as a
         * string.
         */
        Observable<CollegesAllInfo> requestColleges(int area ,int schoolType, int degree, int fame, int pagesize, int currentPage,String gid);
    }
    public static abstract class Presenter extends BasePresenter<View,Model> {
    }
}
