/*
 * Pairs RegistCompleteFragment's view callbacks with Observable calls on the model: the region
 * list, the registration submit, and schools by area id. The abstract Presenter adds nothing to
 * BasePresenter, so a presenter declares its own request methods.
 */
package com.lorvito.sqtwin.ui.main.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.AllRegion;
import com.lorvito.sqtwin.bean.PostRegistInfo;
import com.lorvito.sqtwin.bean.RegistInfo;
import com.lorvito.sqtwin.bean.RegisterSchool;

import rx.Observable;

public class CompleteInfoContract {

    public interface View extends BaseView {
        void showRegion(AllRegion region);

        void showRegistInfo(RegistInfo registInfo);

        void showSchools(RegisterSchool registerSchool);
    }

    public interface Model extends BaseModel {
        Observable<AllRegion> loadAllRegion();

        Observable<RegistInfo> submitRegistInfo(PostRegistInfo info);

        Observable<RegisterSchool> loadRegisterSchool(String areaId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
