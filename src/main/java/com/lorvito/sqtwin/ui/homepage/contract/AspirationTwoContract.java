/*
 * Declares filter, fee and order calls for a volunteer screen. Filter data is loaded by user id
 * and filter id, three fee queries take the same JudgeFeeBean, and an order is created from a
 * CreateOrderForAction. Each Model call returns an rx Observable matched by a View show method,
 * and the Presenter is abstract with no members.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.FilterDataBean;
import com.lorvito.sqtwin.bean.JudgeFeeBean;
import com.lorvito.sqtwin.bean.JudgeFeeInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;

import rx.Observable;

public class AspirationTwoContract {
    public interface View extends BaseView {
        void showFilterData(FilterDataBean data);

        void showJudgeFee(JudgeFeeInfo data);

        void showJudgeFeeDetail(JudgeFeeInfo data);

        void showJudgeFeeSummary(JudgeFeeInfo data);

        void showOrderInfo(OrderInfoShopCart data);
    }

    public interface Model extends BaseModel {

        Observable<FilterDataBean> loadFilterData(String userId, String filterId);

        /**
         * loadJudgeFee, loadJudgeFeeDetail and loadJudgeFeeSummary share both the JudgeFeeBean
         * request and the JudgeFeeInfo result. Only the method name, not the types, decides which
         * View method should receive the data.
         */
        Observable<JudgeFeeInfo> loadJudgeFee(JudgeFeeBean data);

        Observable<JudgeFeeInfo> loadJudgeFeeDetail(JudgeFeeBean data);

        Observable<JudgeFeeInfo> loadJudgeFeeSummary(JudgeFeeBean data);

        Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {


    }

}
