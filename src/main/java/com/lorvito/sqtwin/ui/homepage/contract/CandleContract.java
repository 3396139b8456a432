/*
 * Declares a single Model fetch of CandleInfoBean as an rx Observable, with a matching
 * showCandleInfo on the View. The Presenter is abstract and empty.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.CandleInfoBean;

import rx.Observable;

public class CandleContract {
    public interface View extends BaseView {

        void showCandleInfo(CandleInfoBean data);
    }

    public interface Model extends BaseModel {

        /**
         * All four inputs are strings, scoreOrRank included, so a swapped argument still compiles.
         */
        Observable<CandleInfoBean> loadCandleInfo(String provinceId,String subject, String scoreOrRank, String type);
    }

    public static abstract class Presenter extends BasePresenter<CandleContract.View, CandleContract.Model> {


    }
}
