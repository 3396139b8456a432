/*
 * Declares the roles for editing one aspiration list: the presenter loads a volunteer detail by
 * user id and vid through the model and hands the VolunteerDetailBean to showVolunteerDetail. It
 * also saves an UpAspirationBean and passes the SaveAsVolBean result to showSaveAsVol.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.SaveAsVolBean;
import com.lorvito.sqtwin.bean.UpAspirationBean;
import com.lorvito.sqtwin.bean.VolunteerDetailBean;

import rx.Observable;

public class AspirationModifyContract {

    public interface View extends BaseView {
        void showVolunteerDetail(VolunteerDetailBean volunteerDetailBean);

        void showSaveAsVol(SaveAsVolBean saveAsVolBean);
    }

    public interface Model extends BaseModel {
        Observable<VolunteerDetailBean> fetchVolunteerDetail(String userId, String vid);

        Observable<SaveAsVolBean> saveAspiration(UpAspirationBean upAspirationBean);
    }

    /**
     * Binds the View and Model interfaces above as the BasePresenter type arguments.
     */
    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void saveAspiration(UpAspirationBean bean);

        /**
         * Arguments follow fetchVolunteerDetail's order, user id first and vid second.
         */
        public abstract void loadVolunteerDetail(String user_id, String vid);

    }
}
