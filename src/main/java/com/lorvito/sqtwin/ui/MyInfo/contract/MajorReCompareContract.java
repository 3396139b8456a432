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
         * majorId and otherMajorId are positional Strings, so swapping them changes the request,
         * and only this fetch carries a token.
         */
        Observable<ContrastMajorReportInfo> fetchContrastMajorReport(String userId, int p, String majorId, String otherMajorId, String token);

        /**
         * Takes the same two ids in the same order as the fetch, without p or token.
         */
        Observable<ChargeInfo> chargeMajorReCompare(String userId, String majorId, String otherMajorId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadMajorReCompare(String user_id, int page, String majorId, String bid);
        public abstract void submitMajorReCompare(String twin_code, String user_id, String payment);
    }
}
