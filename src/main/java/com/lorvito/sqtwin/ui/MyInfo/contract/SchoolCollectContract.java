package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CollectSchoolInfo;

import rx.Observable;

public class SchoolCollectContract {

    public interface View extends BaseView {

        void showCollectSchool(CollectSchoolInfo collectSchoolInfo);

        void showChargeInfo(ChargeInfo data);
    }

    public interface Model extends BaseModel {
        /**
         * Keyed by open_id, and it takes keyword and token alongside the int p.
         */
        Observable<CollectSchoolInfo> fetchCollectSchool(String open_id, int p, String keyword, String token);

        /**
         * No p, keyword or token, only el_prof_id and term_info beside open_id.
         */
        Observable<ChargeInfo> chargeSchoolCollect(String open_id, String el_prof_id, String term_info);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
