/*
 * Declares the contract for a major score query screen. Provinces load by a type String, score
 * results load through one long paged call, charge info is queried by user id, and orders are
 * created from a CreateOrderForAction bean. Each Model call yields an rx Observable whose bean the
 * matching View show method takes.
 */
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

        Observable<GetProvinceInfo> loadProvince(String type);
        /**
         * Seven String filters come before two int paging values. Because the filters share one
         * type, a wrong order still compiles. The presenter's loadScoreResults keeps the same
         * order.
         */
        Observable<ScoreResultData> loadScoreResult(String userid,String schoolId, String provinceId,String year,String subject,String batch,String majorname,int page,int count);
        Observable<ChargeInfo> queryCharge(String userid);
        Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void submitOrder(CreateOrderForAction actionInfo);
        public abstract void loadProvinces(String type);
        public abstract void loadScoreResults(String gid, String schoolId, String provinceId, String year, String subject, String batch, String majorName, int pageNo, int pageSize);
        public abstract void loadChargeInfo(String wenliMin);

    }
}
