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
         * Keyed by gid, and it takes lastEntryId and lastUpdateAt alongside the int p.
         */
        Observable<CollectSchoolInfo> fetchCollectSchool(String gid, int p, String lastEntryId, String lastUpdateAt);

        /**
         * No paging, only type and entryId beside gid.
         */
        Observable<ChargeInfo> chargeSchoolCollect(String gid, String type, String entryId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
