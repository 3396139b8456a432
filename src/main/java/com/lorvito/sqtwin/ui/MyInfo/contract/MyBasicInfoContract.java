package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.AllRegion;
import com.lorvito.sqtwin.bean.NinetyDays;
import com.lorvito.sqtwin.bean.PostUpdateInfo;
import com.lorvito.sqtwin.bean.UpdateUserInfo;

import rx.e_2;

public class MyBasicInfoContract {

    public interface View extends BaseView {
        void showAllRegions(AllRegion allRegion);

        void showUpdateUserInfo(UpdateUserInfo data);
        void showNinetyDays(NinetyDays ninetyDays);

    }

    public interface Model extends BaseModel {
        /**
         * Takes no arguments, so the region list is the same for every user.
         */
        e_2<AllRegion> fetchAllRegions();

        /**
         * The update is sent as one PostUpdateInfo, and each of the three Model calls has a
         * matching show method on the View.
         */
        e_2<UpdateUserInfo> updateUserInfo(PostUpdateInfo postUpdateInfo);

        e_2<NinetyDays> fetchNinetyDays(String userId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
