/*
 * Declares the contract for a major report screen. The presenter submits orders, charges and
 * collects as beans, loads a report from a MajorReportInfo, and can also submit a charge from four
 * plain Strings. Each Model call yields an rx Observable whose bean a View method accepts.
 * submitMajorCharge yields ChargeReturnIdInfo, while submitMajorCollect yields ChargeInfo.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ChargeReturnIdInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.MajorChargeInfo;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorReportBean;
import com.lorvito.sqtwin.bean.MajorReportInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;

import rx.Observable;

public class MajorReportContract {

    public interface View extends BaseView {

        void showCharge(ChargeInfo chargeInfo);
        void showOrderInfo (OrderInfoShopCart orderInfoShopCart);
        void showMajorReport (MajorReportBean majorReportBean);
        void showChargeReturnId (ChargeReturnIdInfo chargeReturnIdInfo);
        /**
         * ChargeReturnIdInfo reaches the View from both submitMajorCharge and queryChargeReturnId,
         * and it can be shown or refreshed.
         */
        void refreshChargeReturnId (ChargeReturnIdInfo chargeReturnIdInfo);

    }

    public interface Model extends BaseModel {

        Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction);
        Observable<ChargeReturnIdInfo> submitMajorCharge(MajorChargeInfo majorChargeInfo);
        Observable<ChargeInfo> submitMajorCollect(MajorCollectInfo majorCollectInfo);
        Observable<MajorReportBean> loadMajorReport(MajorReportInfo reportInfo);
        /**
         * Takes four Strings, including month, which is longer than the queryChargeReturnId forms
         * in the other report contracts.
         */
        Observable<ChargeReturnIdInfo> queryChargeReturnId(String userId,String annualType,String grade,String month);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void submitOrder(CreateOrderForAction actionInfo);
        public abstract void submitCharge(MajorChargeInfo chargeInfo);
        public abstract void submitCollect(MajorCollectInfo collectInfo);
        public abstract void loadMajorReport(MajorReportInfo info);
        /**
         * All four arguments are Strings, so the compiler will not catch codes and names passed in
         * the wrong order.
         */
        public abstract void submitChargeWithParams(String collegeCode, String collegeName, String majorCode, String majorName);

    }
}
