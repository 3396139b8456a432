package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.PurchasedBean;

import rx.Observable;

public class PurchasedContract {

    public interface View extends BaseView {

        void showPurchased(PurchasedBean purchasedBean);

    }

    public interface Model extends BaseModel {

        /**
         * Takes a gid and a year. Both are Strings, so the compiler does not check their order.
         */
        Observable<PurchasedBean> loadPurchased(String gid, String year);

    }

    public abstract static class Presenter extends BasePresenter<PurchasedContract.View,PurchasedContract.Model> {
        public abstract void loadPurchased(String uid, String year);

    }

}
