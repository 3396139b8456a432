/*
 * Defines two purchased-report listings that share paging. The professional report fetch takes a
 * user id, a page and an overdue int, and the major report fetch adds an int schoolType before the
 * page. Each Model Observable maps to its own View method, showBuyedProfessionalReport or
 * showBuyedMajorReport.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.BuyedMajorReport;
import com.lorvito.sqtwin.bean.BuyedProfessionalReportInfo;

import rx.Observable;

public class MajorReContract {

    public interface View extends BaseView {
        void showBuyedProfessionalReport(BuyedProfessionalReportInfo buyedProfessionalReportInfo);

        void showBuyedMajorReport(BuyedMajorReport buyedMajorReport);
    }

    public interface Model extends BaseModel {
        Observable<BuyedProfessionalReportInfo> fetchBuyedProfessionalReport(String userId, int p, int overdue);

        /**
         * Same paging arguments as the professional report fetch plus an int schoolType, and each
         * result has its own show method.
         */
        Observable<BuyedMajorReport> fetchBuyedMajorReport(String userId, int schoolType, int page, int overdue);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Its arguments match fetchBuyedProfessionalReport, while loadBuyedMajorReport matches
         * fetchBuyedMajorReport.
         */
        public abstract void loadMajorReport(String user_id, int page, int overdue);
        /**
         * schoolType comes before page, as in the model fetch, so it cannot be passed in
         * loadMajorReport's order.
         */
        public abstract void loadBuyedMajorReport(String user_id, int schoolType, int page, int overdue);

    }
}
