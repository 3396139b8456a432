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
         * The fetch takes p and keyword but no token or majorId.
         */
        Observable<MajorComparisonBean> fetchMajorComparison(String userId, int p, String keyword);

        /**
         * Unlike the fetch, this call needs majorId and a token and takes no p.
         */
        Observable<ChargeInfo> chargeMajorCompare(String userId, String majorId, String keyword, String token);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadMajorComparison(String user_id, int page, String volunteer_id);
        public abstract void submitMajorCompare(String volunteer_id, String user_id, String payment, String coupon_code);
    }
}
