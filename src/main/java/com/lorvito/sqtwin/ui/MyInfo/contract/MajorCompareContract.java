package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MajorComparisonBean;

import rx.Observable;

public class MajorCompareContract {

    public interface View extends BaseView {
        void showMajorComparison(MajorComparisonBean majorComparisonBean);
    }

    public interface Model extends BaseModel {
        /**
         * The fetch takes the year as an int and a single id.
         */
        Observable<MajorComparisonBean> fetchMajorComparison(String userId, int year, String id);

        /**
         * Unlike the fetch, this call sends a type and a list of ids, and the year as a String.
         */
        Observable<ChargeInfo> chargeMajorCompare(String userId, String type, String ids, String year);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadMajorComparison(String user_id, int year, String id);
        public abstract void submitMajorCompare(String gid, String type, String ids, String year);
    }
}
