package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ScoreResultData;

import rx.Observable;

public class MajorScoreContract {

    public interface View extends BaseView {
        void showProvince(GetProvinceInfo provinceInfo);
        void showCharge(ChargeInfo chargeInfo);
        void showOrderInfo(OrderInfoShopCart orderInfoShopCart);
        void showScoreResult (ScoreResultData scoreResultData);
    }

    public interface Model extends BaseModel {

        Observable<GetProvinceInfo> loadProvince(String userid);
        /**
         * Seven adjacent String arguments come before the two ints, and a swapped pair still
         * compiles, so callers must keep this exact order.
         */
        Observable<ScoreResultData> loadScoreResult(String userid,String provinceCode, String annual,String batchCode,String subjectCode,String school,String orderType,int json,int pages);
        Observable<ChargeInfo> queryCharge(String userid);
        Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void submitOrder(CreateOrderForAction actionInfo);
        public abstract void loadProvinces(String year);
        public abstract void loadScoreResults(String score, String rankMin, String rankMax, String flag, String wenliMin, String wenliName, String majorName, int pageNo, int pageSize);
        public abstract void loadChargeInfo(String wenliMin);

    }
}
