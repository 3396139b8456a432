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
         * The filters are int ids, paging goes by pageNum and pageSize, and name is passed as a
         * string.
         */
        Observable<CollegesAllInfo> requestColleges(int provinceId ,int levelId, int typeId, int propertyId, int pageNum, int pageSize,String name);
    }
    public static abstract class Presenter extends BasePresenter<View,Model> {
    }
}
