/*
 * Declares the contract for a recommendation screen. Status and a major list load from a gid, and
 * RecommendInfo comes from either a RecChargeInfo or a ConditionInfo request. Both recommend calls
 * yield the same RecommendInfo type, which the View can either show or refresh.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ConditionInfo;
import com.lorvito.sqtwin.bean.MajorListBean;
import com.lorvito.sqtwin.bean.RecChargeInfo;
import com.lorvito.sqtwin.bean.RecommendInfo;
import com.lorvito.sqtwin.bean.StatusInfo;

import rx.Observable;

public class RecommendContract {

    public interface View extends BaseView {
        void showStatus(StatusInfo statusInfo);
        void showMajorList(MajorListBean majorListBean);
        void showRecommend(RecommendInfo recommendInfo);
        void refreshRecommend(RecommendInfo recommendInfo);


    }

    public interface Model extends BaseModel {

        /**
         * schoolId and collectType are primitive ints, so neither can be null. The presenter's
         * loadStatus takes the same three arguments.
         */
        Observable<StatusInfo> loadStatus(String gid,int schoolId,int collectType);
        Observable<MajorListBean> loadMajorList(String gid);
        Observable<RecommendInfo> loadRecommendByCharge(RecChargeInfo recChargeInfo);
        Observable<RecommendInfo> loadRecommendByCondition(ConditionInfo conditionInfo);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void recommend(ConditionInfo info);

        public abstract void chargeAndView(RecChargeInfo info);

        public abstract void loadMajorList(String gid);

        public abstract void loadStatus(String gid, int schoolId, int collectType);

    }
}
