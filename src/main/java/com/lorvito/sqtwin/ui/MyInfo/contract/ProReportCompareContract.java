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
         * pro_id2 comes before pro_id1 here, the reverse of chargeProReportCompare, so callers
         * must follow each method's own order.
         */
        Observable<ContrastCareerReportInfo> fetchContrastCareerReport(String userId, int p, String pro_id2, String pro_id1);

        Observable<ChargeInfo> chargeProReportCompare(String userId, String pro_id1, String pro_id2);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadProReportCompare(String user_id, int page, String bid, String majorId);
        public abstract void submitProReportCompare(String twin_code, String user_id, String payment);
    }
}
