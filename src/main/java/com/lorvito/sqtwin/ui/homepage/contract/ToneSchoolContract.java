/*
 * Sets out the MVP roles for loading schools: the presenter's loadSchools takes a school type and
 * degree, the model turns them into an Observable of SchoolBean, and the view gets the result
 * through showSchools.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.SchoolBean;

import rx.Observable;

public class ToneSchoolContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void loadSchools(int schoolType, int schoolDegree);
    }

    public interface View extends BaseView {
        void showSchools(SchoolBean schoolBean);
    }

    public interface Model extends BaseModel {
        /**
         * Asks for schools using the given schoolType and schoolDegree.
         */
        Observable<SchoolBean> requestSchools(int schoolType, int schoolDegree);

    }
}
