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

import rx.e_2;

public class MajorReportContract {

    public interface View extends BaseView {

        void showCharge(ChargeInfo chargeInfo);
        void showOrderInfo (OrderInfoShopCart orderInfoShopCart);
        void showMajorReport (MajorReportBean majorReportBean);
        void showChargeReturnId (ChargeReturnIdInfo chargeReturnIdInfo);
        void refreshChargeReturnId (ChargeReturnIdInfo chargeReturnIdInfo);

    }

    public interface Model extends BaseModel {

        e_2<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction);
        e_2<ChargeReturnIdInfo> submitMajorCharge(MajorChargeInfo majorChargeInfo);
        /**
         * submitMajorCollect yields ChargeInfo, while submitMajorCharge yields ChargeReturnIdInfo.
         */
        e_2<ChargeInfo> submitMajorCollect(MajorCollectInfo majorCollectInfo);
        e_2<MajorReportBean> loadMajorReport(MajorReportInfo reportInfo);
        /**
         * There are four adjacent Strings, and swapping any two still compiles, so callers must
         * follow this declared order. This variant adds month after grade.
         */
        e_2<ChargeReturnIdInfo> queryChargeReturnId(String userId,String annualType,String grade,String month);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {

    }
}
