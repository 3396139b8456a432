/*
 * Covers three collection listings, professional, public major and major, plus cancelling an
 * entry. Each fetch takes a user id, a page p, an overdue int and the lastEntryId and lastUpdateAt
 * cursor in that order, and emits a bean for its own View show method. chargeProfessionCollect
 * returns a ChargeInfo for showChargeInfo. The presenter has one load method per fetch and
 * submitCollect for the charge.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MajorCollectbean;
import com.lorvito.sqtwin.bean.MajorPublicCollectbean;
import com.lorvito.sqtwin.bean.ProCollectbean;

import rx.Observable;

public class ProfessionCollectContract {

    public interface View extends BaseView {
        void showProCollect(ProCollectbean proCollectbean);

        void showMajorPublicCollect(MajorPublicCollectbean majorPublicCollectbean);

        void showMajorCollect(MajorCollectbean majorCollectbean);

        void showChargeInfo(ChargeInfo data);
    }

    public interface Model extends BaseModel {
        /**
         * lastEntryId and lastUpdateAt are adjacent Strings, so swapping them still compiles but
         * changes the request.
         */
        Observable<ProCollectbean> fetchProCollect(String userId, int p, int overdue, String lastEntryId, String lastUpdateAt);

        /**
         * Takes the gid, the collection's type and the entryId to cancel.
         */
        Observable<ChargeInfo> chargeProfessionCollect(String gid, String type, String entryId);

        /**
         * Same five arguments in the same order as fetchProCollect, and only the result bean
         * differs.
         */
        Observable<MajorPublicCollectbean> fetchMajorPublicCollect(String userId, int p, int overdue, String lastEntryId, String lastUpdateAt);

        Observable<MajorCollectbean> fetchMajorCollect(String userId, int p, int overdue, String lastEntryId, String lastUpdateAt);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadProfessionCollect(String user_id, int page, int overdue, String lastEntryId, String lastUpdateAt);
        /**
         * Same argument order as chargeProfessionCollect: gid, then type, then entryId.
         */
        public abstract void submitCollect(String gid, String type, String entryId);
        public abstract void loadPublicCollect(String user_id, int page, int overdue, String lastEntryId, String lastUpdateAt);
        public abstract void loadMajorCollect(String user_id, int page, int overdue, String lastEntryId, String lastUpdateAt);
    }
}
