package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastMajorReportInfo;

import rx.Observable;

public class MajorReCompareContract {

    public interface View extends BaseView {

        void showContrastMajorReport(ContrastMajorReportInfo contrastMajorReportInfo);

        void showChargeInfo(ChargeInfo chargeInfo);
    }

    public interface Model extends BaseModel {
        /**
         * type, lastEntryId and lastUpdateAt are positional Strings, so swapping any two changes
         * the request. Only this fetch carries the lastEntryId and lastUpdateAt paging cursor.
         */
        Observable<ContrastMajorReportInfo> fetchContrastMajorReport(String userId, int p, String type, String lastEntryId, String lastUpdateAt);

        /**
         * Takes the same type as the fetch and the contrastId of one record, without paging.
         */
        Observable<ChargeInfo> chargeMajorReCompare(String userId, String type, String contrastId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadMajorReCompare(String user_id, int page, String lastEntryId, String lastUpdateAt);
        public abstract void submitMajorReCompare(String gid, String type, String contrastId);
    }
}
