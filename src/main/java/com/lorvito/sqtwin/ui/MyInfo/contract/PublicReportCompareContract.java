package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastMajorReportInfo;

import rx.Observable;

public class PublicReportCompareContract {

    public interface View extends BaseView {

        void showContrastMajorReport(ContrastMajorReportInfo contrastMajorReportInfo);

        void showChargeInfo(ChargeInfo chargeInfo);
    }

    public interface Model extends BaseModel {
        /**
         * Same argument order and result type as the MajorReCompare fetch, with majorId before
         * otherMajorId.
         */
        Observable<ContrastMajorReportInfo> fetchPublicContrastReport(String userId, int p, String majorId, String otherMajorId, String token);

        /**
         * Drops p and token but keeps majorId and otherMajorId in the fetch's order.
         */
        Observable<ChargeInfo> chargePublicReportCompare(String userId, String majorId, String otherMajorId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
