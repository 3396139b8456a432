package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;

import rx.Observable;

public class ChangeNameContract {

    public interface View extends BaseView {
        void showChargeInfo(ChargeInfo data);

    }

    public interface Model extends BaseModel {
        /**
         * The volunteer id and the new name are separate Strings, and the ChargeInfo result
         * matches the view's showChargeInfo.
         */
        Observable<ChargeInfo> changeName(String userId, String vid, String name);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void changeName(String userId, String vid, String name);

    }
}
