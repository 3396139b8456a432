/*
 * Lists a user's aspirations page by page and submits one. fetchMyVolunt takes a user id, a page
 * and a page size, and its MyVoluntInfo goes to showMyVolunt. chargeMyAspiration takes a user id
 * and a vid.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MyVoluntInfo;

import rx.Observable;

public class MyAspirationContract {

    public interface View extends BaseView {
        void showMyVolunt(MyVoluntInfo myVoluntInfo1);

        void showChargeInfo(ChargeInfo chargeInfo);
    }

    public interface Model extends BaseModel {
        Observable<MyVoluntInfo> fetchMyVolunt(String userId, int p, int page_size);

        /**
         * Takes a single vid String, and its ChargeInfo goes to showChargeInfo, apart from
         * the list result.
         */
        Observable<ChargeInfo> chargeMyAspiration(String userId, String vid);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadMyAspirations(String user_id, int page, int pageSize);

        /**
         * Takes volunteer_id first and user_id second, the reverse of chargeMyAspiration's
         * userId-then-vid order, so the two positions swap between presenter and model.
         */
        public abstract void submitAspiration(String volunteer_id, String user_id);

    }
}
