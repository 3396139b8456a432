package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MajorPublicComparisonInfo;

import rx.Observable;

public class PublicCompareContract {

    public interface View extends BaseView {

        void showMajorPublicComparison(MajorPublicComparisonInfo majorPublicComparisonInfo);
    }

    public interface Model extends BaseModel {

        /**
         * Takes majorId and keyword with no paging, and the charge call repeats them and adds a
         * token.
         */
        Observable<MajorPublicComparisonInfo> fetchMajorPublicComparison(String userId, String majorId, String keyword);

        Observable<ChargeInfo> chargePublicCompare(String userId, String majorId, String keyword, String token);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
