/*
 * Declares one Model call that fetches MDFilterInfo for a user id as an rx Observable, matched by
 * showMDFilter. The Presenter is abstract and empty.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.MDFilterInfo;

import rx.Observable;

public class DiagnoseFilterContract {

    //contract
    public interface View extends BaseView {
        void showMDFilter(MDFilterInfo data);
    }

    //model
    public interface Model extends BaseModel {
        /**
         * The user id is the only input the signature carries.
         */
        Observable<MDFilterInfo> loadMDFilter(String userId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {


    }
}
