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
         * Takes year and id with no paging. The charge call sends the year too, with a type and a
         * list of ids.
         */
        Observable<MajorPublicComparisonInfo> fetchMajorPublicComparison(String userId, String year, String id);

        Observable<ChargeInfo> chargePublicCompare(String userId, String type, String ids, String year);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
