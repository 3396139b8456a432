/*
 * Declares the contract for a school major report screen that follows the same pattern as the
 * major report contract. Orders, charges and collects are submitted as beans, and the report loads
 * from a MajorReportSchInfo. Each Model call yields an rx Observable of the bean one View method
 * takes. submitMajorCharge yields ChargeReturnIdInfo and submitMajorCollect yields ChargeInfo.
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
import com.lorvito.sqtwin.bean.MajorReportSchBean;
import com.lorvito.sqtwin.bean.MajorReportSchInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;

import rx.Observable;

public class MajorReportSchContract {

    public interface View extends BaseView {

        void showCharge(ChargeInfo chargeInfo);
        void showOrderInfo (OrderInfoShopCart orderInfoShopCart);
        void showMajorReportSch (MajorReportSchBean majorReportSchBean);
        void showChargeReturnId (ChargeReturnIdInfo chargeReturnIdInfo);
        /**
         * Takes the same type as showChargeReturnId, so the presenter chooses which method
         * receives a result.
         */
        void refreshChargeReturnId (ChargeReturnIdInfo chargeReturnIdInfo);

    }

    public interface Model extends BaseModel {

        Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction);
        Observable<ChargeReturnIdInfo> submitMajorCharge(MajorChargeInfo majorChargeInfo);
        Observable<ChargeInfo> submitMajorCollect(MajorCollectInfo majorCollectInfo);
        Observable<MajorReportSchBean> loadMajorReportSch(MajorReportSchInfo majorReportSchInfo);
        /**
         * Takes three Strings, with no month argument, unlike the queryChargeReturnId in
         * MajorReportContract.
         */
        Observable<ChargeReturnIdInfo> queryChargeReturnId(String userid,String annual,String grade);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void submitOrder(CreateOrderForAction actionInfo);
        public abstract void submitCharge(MajorChargeInfo chargeInfo);
        public abstract void submitCollect(MajorCollectInfo collectInfo);
        public abstract void loadMajorReportSch(MajorReportSchInfo info);
        /**
         * Takes three Strings, without the collegeName that MajorReportContract's
         * submitChargeWithParams has.
         */
        public abstract void submitChargeWithParams(String collegeCode, String majorCode, String majorName);

    }
}
