/*
 * Compares professions in two ways and charges for a comparison. fetchProfesComparison takes a
 * user id, an int year and a tplId and feeds showProfesComparison. compareProfession takes a
 * ProfessionComparisonInfo and feeds showProfessionComparison. chargeProfessionCompare sends a
 * type, ids and a year and returns a ChargeInfo.
 */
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

        /**
         * year is an int here but a String in chargeProfessionCompare, so the same year travels in
         * two forms.
         */
        Observable<ProfesComparisonBean> fetchProfesComparison(String userId, int year, String tplId);

        /**
         * The comparison request is bundled into a ProfessionComparisonInfo, while
         * fetchProfesComparison takes separate arguments.
         */
        Observable<ProfessionComparisonBean> compareProfession(ProfessionComparisonInfo professionComparisonInfo);

        /**
         * type precedes ids here, and year is passed as well.
         */
        Observable<ChargeInfo> chargeProfessionCompare(String userId, String type, String ids, String year);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadProfesComparison(String user_id, int year, String tplId);
        public abstract void loadProfessionComparison(ProfessionComparisonInfo info);
        /**
         * Mirrors chargeProfessionCompare's argument order, with gid in the position the model
         * names userId.
         */
        public abstract void submitProfessionCompare(String gid, String type, String ids, String year);
    }
}
