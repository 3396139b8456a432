/*
 * Backs a basic-info screen with three independent requests: loading all regions, posting an
 * updated profile as a PostUpdateInfo, and fetching a NinetyDays value for a user id. Each Model
 * Observable has a matching View method by result type, and the presenter exposes one abstract
 * method per request.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.AllRegion;
import com.lorvito.sqtwin.bean.NinetyDays;
import com.lorvito.sqtwin.bean.PostUpdateInfo;
import com.lorvito.sqtwin.bean.UpdateUserInfo;

import rx.Observable;

public class MyBasicInfoContract {

    public interface View extends BaseView {
        void showAllRegions(AllRegion allRegion);

        void showUpdateUserInfo(UpdateUserInfo data);
        void showNinetyDays(NinetyDays ninetyDays);

    }

    public interface Model extends BaseModel {
        /**
         * Takes no arguments, so the region list is not scoped to a user.
         */
        Observable<AllRegion> fetchAllRegions();

        /**
         * Takes only the PostUpdateInfo, so any user identity has to be carried inside it.
         */
        Observable<UpdateUserInfo> updateUserInfo(PostUpdateInfo postUpdateInfo);

        Observable<NinetyDays> fetchNinetyDays(String userId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadRegions();

        public abstract void updateBasicInfo(PostUpdateInfo info);

        public abstract void loadNinetyDays(String userId);

    }
}
