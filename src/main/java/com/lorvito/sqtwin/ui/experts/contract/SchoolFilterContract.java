/*
 * Model loads the filter options for one gid as an rx Observable of SchoolFilterInfo, and View
 * receives them through showSchoolFilter. SchoolFilterFragment implements View, and Presenter
 * binds both types through BasePresenter.
 */
package com.lorvito.sqtwin.ui.experts.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.SchoolFilterInfo;

import rx.Observable;

/***
 * 院校筛选的契约类
 */
public class SchoolFilterContract {
    public interface View extends BaseView{
        void showSchoolFilter(SchoolFilterInfo schoolFilterInfo);
    }
    public interface Model extends BaseModel{
        Observable<SchoolFilterInfo> requestSchoolFilter(String gid);
    }

    public static abstract class Presenter extends BasePresenter<View,Model> {
    }
}
