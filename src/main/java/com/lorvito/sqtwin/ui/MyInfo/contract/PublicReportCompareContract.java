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
         * Same argument order and result type as the MajorReCompare fetch, with type before
         * lastEntryId.
         */
        Observable<ContrastMajorReportInfo> fetchPublicContrastReport(String userId, int p, String type, String lastEntryId, String lastUpdateAt);

        /**
         * Drops the paging arguments and takes the type and the contrastId of one record.
         */
        Observable<ChargeInfo> chargePublicReportCompare(String userId, String type, String contrastId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
