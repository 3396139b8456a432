/*
 * Declares the contract for a report screen that loads a charge, loads a report, looks up a
 * ChargeReturnIdInfo and creates an order. Each Model call yields an rx Observable of the bean
 * that a View method takes. ChargeReturnIdInfo comes from two Model calls: queryChargeReturnId
 * with two Strings, and loadChargeReturnId with a String and two ints.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ChargeReturnIdInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.PubMajReportBean;

import rx.Observable;

public class MajorRepPubContract {

    public interface View extends BaseView {

        void showOrderInfo(OrderInfoShopCart orderInfoShopCart);
        void showCharge(ChargeInfo chargeInfo);
        void showPubMajReport(PubMajReportBean pubMajReportBean);
        void showChargeReturnId (ChargeReturnIdInfo chargeReturnIdInfo);
        /**
         * Takes the same type as showChargeReturnId, so the presenter chooses which of the two a
         * result reaches.
         */
        void refreshChargeReturnId (ChargeReturnIdInfo chargeReturnIdInfo);

    }

    public interface Model extends BaseModel {

        Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction);
        /**
         * loadCharge and loadPubMajReport both take year and majorIdBase as ints. The last
         * argument is an int collectType in loadCharge and a String type in loadPubMajReport.
         */
        Observable<ChargeInfo> loadCharge(String uid,int year,int majorIdBase,int collectType);
        Observable<PubMajReportBean> loadPubMajReport(String gid,int year,int majorIdBase,String type);
        Observable<ChargeReturnIdInfo> queryChargeReturnId(String annual,String grade);
        Observable<ChargeReturnIdInfo> loadChargeReturnId(String majorStep,int accessGrade,int pageNum);

    }


    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void loadChargeReturnId(String objId, int realRom, int is538);
        public abstract void loadCharge(String uid, int year, int majorIdBase, int collectType);
        public abstract void loadPubMajReport(String gid, int year, int majorIdBase, String type);
        /**
         * Takes two Strings, which matches the shape of queryChargeReturnId rather than
         * loadChargeReturnId.
         */
        public abstract void loadChargeReturnIdByPair(String objId, String chargeId);
        public abstract void createOrder(CreateOrderForAction bean);

    }
}
