/*
 * Loads a user's target majors: fetchMyObjectMajor takes a user id and returns a MyObjectMajorBean
 * that the view shows through showMyObjectMajor.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.MyObjectMajorBean;

import rx.Observable;

public class MyGoalContract {

    public interface View extends BaseView {
        void showMyObjectMajor(MyObjectMajorBean myObjectMajorBean);
    }

    public interface Model extends BaseModel {

        Observable<MyObjectMajorBean> fetchMyObjectMajor(String userId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The argument is named gid here but userId in the model, in the same single position.
         */
        public abstract void loadMyGoal(String gid);

    }
}
