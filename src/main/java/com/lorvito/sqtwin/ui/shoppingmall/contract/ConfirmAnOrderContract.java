/*
 * Declares the confirm-order screen's three roles: a View that displays order, back-end
 * notification and payment results, a Model whose three requests each return an Observable of the
 * matching bean, and an abstract presenter typed on both View and Model through BasePresenter.
 */
package com.lorvito.sqtwin.ui.shoppingmall.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ConfirmOrderInfo;
import com.lorvito.sqtwin.bean.PayInfo;
import com.lorvito.sqtwin.bean.TellBackGrounInfo;

import rx.Observable;

/**
 * 确认订单契约层
 */

public class ConfirmAnOrderContract {
    public interface View extends BaseView {
        void showConfirmOrder(ConfirmOrderInfo confirmOrderInfo);

        void showTellBackInfo(TellBackGrounInfo tellBackGrounInfo);

        void showPayInfo(PayInfo payInfo);
    }

    public interface Model extends BaseModel {
        Observable<ConfirmOrderInfo> requestConfirmOrder(String gid, String cartIds);
        Observable<TellBackGrounInfo> requestTellBackGround(String gid, String orderId,String cartIds);
        /**
         * Requests payment for an order; useBonus and useBalance are boxed Booleans, so callers
         * may pass null for either.
         */
        Observable<PayInfo> requestPay( String gid,String orderId,Boolean useBonus,String cartIds,Boolean useBalance);

    }

    public static abstract class presenter extends BasePresenter<View, Model> {

    }
}
