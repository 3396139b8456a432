/*
 * Pairs a score save with its confirmation: the model's saveScore takes a SaveScoreBean and emits
 * a ChargeInfo, the type that showChargeInfo accepts.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.SaveScoreBean;

import rx.Observable;

public class ChangeScoreContract {

    public interface View extends BaseView {
        void showChargeInfo(ChargeInfo data);
    }

    public interface Model extends BaseModel {
        Observable<ChargeInfo> saveScore(SaveScoreBean saveScoreBean);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * The presenter calls this changeScore while the model calls it saveScore, but both take
         * the same bean.
         */
        public abstract void changeScore(SaveScoreBean saveScoreBean);
    }
}
