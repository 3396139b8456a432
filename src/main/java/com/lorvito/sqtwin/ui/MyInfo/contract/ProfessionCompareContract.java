package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ProfesComparisonBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonInfo;

import rx.Observable;

public class ProfessionCompareContract {

    public interface View extends BaseView {

        void showProfesComparison(ProfesComparisonBean profesComparisonBean);

        void showProfessionComparison(ProfessionComparisonBean data);
    }

    public interface Model extends BaseModel {

        Observable<ProfesComparisonBean> fetchProfesComparison(String userId, int p, String keyword);

        /**
         * The comparison request is bundled into a ProfessionComparisonInfo, while the keyword
         * fetch takes separate arguments.
         */
        Observable<ProfessionComparisonBean> compareProfession(ProfessionComparisonInfo professionComparisonInfo);

        /**
         * pro_id1 precedes pro_id2 here, and term_info is passed as well.
         */
        Observable<ChargeInfo> chargeProfessionCompare(String userId, String pro_id1, String pro_id2, String term_info);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadProfesComparison(String user_id, int page, String volunteer_id);
        public abstract void loadProfessionComparison(ProfessionComparisonInfo info);
        public abstract void submitProfessionCompare(String twin_code, String user_id, String payment, String coupon_code);
    }
}
