/*
 * Declares the View and Model of a volunteer list screen. The list is fetched by user id, and a
 * jump result is fetched from a LoadVolunteerBean request. Each comes back as an rx Observable
 * whose bean type matches a View show method, and the Presenter is abstract and empty.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.JumpVolunteerBean;
import com.lorvito.sqtwin.bean.LoadVolunteerBean;
import com.lorvito.sqtwin.bean.VolunteerListBean;

import rx.Observable;

public class AspirationListContract {
    public interface View extends BaseView {
        void showVolunteerList(VolunteerListBean data);

        void showJumpVolunteer(JumpVolunteerBean data);
    }

    public interface Model extends BaseModel {

        Observable<VolunteerListBean> loadVolunteerList(String userId);

        /**
         * The whole request travels in one LoadVolunteerBean, and the result is the
         * JumpVolunteerBean that showJumpVolunteer takes.
         */
        Observable<JumpVolunteerBean> loadJumpVolunteer(LoadVolunteerBean loadVolunteerBean);

    }

    public static abstract class Presenter extends BasePresenter<View, Model> {


    }
}
