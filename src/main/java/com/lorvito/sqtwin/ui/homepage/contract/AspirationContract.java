/*
 * Pairs a View and Model for loading a user's volunteer interest data and saving an interest
 * major, each through an rx Observable whose bean type matches one View show method. The abstract
 * Presenter binds both to BasePresenter and declares nothing more.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.SaveInterestMajorBean;
import com.lorvito.sqtwin.bean.SaveInterestMajorInfo;
import com.lorvito.sqtwin.bean.VolunteerInterestInfo;

import rx.Observable;

public class AspirationContract {
    public interface View extends BaseView {
        void showVolunteerInterest(VolunteerInterestInfo data);

        void showSaveInterestResult(SaveInterestMajorInfo data);
    }

    public interface Model extends BaseModel {

        Observable<VolunteerInterestInfo> loadVolunteerInterest(String userId, String majorstamp);

        /**
         * Takes the request as a SaveInterestMajorBean but yields a SaveInterestMajorInfo, which
         * is the type showSaveInterestResult accepts.
         */
        Observable<SaveInterestMajorInfo> saveInterestMajor(SaveInterestMajorBean data);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {


    }

}
