/*
 * Declares the contract for a profession report screen. A report template loads from seven filter
 * values, a report loads by gid, year and tplId, and orders are created from a bean. ChargeInfo
 * comes from three different Model calls and has three View methods (show, refresh and update), so
 * the presenter decides which one each charge result reaches.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ProReportBean;
import com.lorvito.sqtwin.bean.ProReportTplBean;

import rx.Observable;

public class ProfessionReportContract {

    public interface View extends BaseView {

        void showProReportTpl(ProReportTplBean proReportTpl);
        void showCharge(ChargeInfo chargeInfo);
        void showOrderInfo(OrderInfoShopCart orderInfoShopCart);
        void showProReport(ProReportBean proReportBean);
        void refreshCharge(ChargeInfo chargeInfo);
        void updateCharge(ChargeInfo chargeInfo);

    }

    public interface Model extends BaseModel {

        /**
         * tplId, year, type, degree and schoolId are all primitive ints, so none can be null, and
         * swapping two of them still compiles.
         */
        Observable<ProReportTplBean> loadProReportTpl(int tplId ,int year ,int type ,int degree ,int schoolId ,String city ,  String industry);
        Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction);
        Observable<ChargeInfo> loadCharge(String userCode, int accessType, int accessGrade);
        /**
         * Its argument list matches the presenter's loadChargeInfo exactly: a String uid, then
         * year, tplId and type as ints.
         */
        Observable<ChargeInfo> loadChargeWithCount(String uid, int year, int tplId,int type);
        Observable<ChargeInfo> queryCharge(String annualType, String grade);
        Observable<ProReportBean> loadProReport(String gid, int year, int tplId);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void submitOrder(CreateOrderForAction actionInfo);
        public abstract void loadProfessionReport(int tplId, int year, int type, int degree, int schoolId, String city, String industry);
        public abstract void loadProfessionCharge(String profession, int pageNo, int pageSize);
        public abstract void loadChargeInfo(String uid, int year, int tplId, int type);
        public abstract void loadChargeByPair(String majorCode, String majorName);
        public abstract void loadProReport(String gid, int year, int tplId);

    }
}
