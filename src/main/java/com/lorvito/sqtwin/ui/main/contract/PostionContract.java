/*
 * Each model Observable feeds the view callback of the matching bean type: order creation,
 * ninety-days data and evaluation status, with the two loads taking a user id. scrollToTop is a
 * view-only action with no model call behind it. The abstract Presenter declares nothing beyond
 * BasePresenter.
 */
package com.lorvito.sqtwin.ui.main.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.NinetyDays;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.UserIsBuyEvaluation;

import rx.Observable;

public class PostionContract {

    public interface View extends BaseView {
        void scrollToTop();

        void onNinetyDaysLoaded(NinetyDays ninetyDays);

        void onOrderCreated(OrderInfoShopCart orderInfoShopCart);

        void onEvaluationStatus(UserIsBuyEvaluation userIsBuyEvaluation);
    }

    public interface Model extends BaseModel {
        Observable<OrderInfoShopCart> createOrder(CreateOrderForAction info);

        Observable<UserIsBuyEvaluation> loadUserIsBuyEvaluation(String userId);

        Observable<NinetyDays> loadNinetyDays(String userId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
