/*
 * Lists a user's career report comparisons with cursor paging and charges one.
 * fetchContrastCareerReport takes a page plus lastEntryId and lastUpdateAt and feeds
 * showContrastCareerReport. chargeProReportCompare takes a type and a contrastId, and its
 * ChargeInfo goes to showChargeInfo.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ContrastCareerReportInfo;

import rx.Observable;

public class ProReportCompareContract {

    public interface View extends BaseView {

        void showContrastCareerReport(ContrastCareerReportInfo contrastCareerReportInfo);

        void showChargeInfo(ChargeInfo data);

    }

    public interface Model extends BaseModel {
        /**
         * lastEntryId and lastUpdateAt, the paging cursor, are both Strings, so callers must keep
         * their order.
         */
        Observable<ContrastCareerReportInfo> fetchContrastCareerReport(String userId, int p, String lastEntryId, String lastUpdateAt);

        /**
         * Takes no paging arguments, and type sits before contrastId, both as Strings.
         */
        Observable<ChargeInfo> chargeProReportCompare(String userId, String type, String contrastId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadProReportCompare(String user_id, int page, String lastEntryId, String lastUpdateAt);
        /**
         * Has the same three-String shape as chargeProReportCompare, with gid in the position the
         * model names userId.
         */
        public abstract void submitProReportCompare(String gid, String type, String contrastId);
    }
}
