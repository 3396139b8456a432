/*
 * Declares the model-view-presenter contract for one screen. A Presenter subclass, bound to this
 * View and Model through BasePresenter's type parameters, implements the six abstract actions, and
 * the Model returns rx Observables for data loads and order creation. PublicMajorChargeData comes
 * from two Model calls, loadPublicMajorCharge and queryPublicMajorCharge, which take the same
 * three String arguments. The View has both a show and a refresh method for that bean.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.MajorListDetailsData;
import com.lorvito.sqtwin.bean.OptimizationMajorData;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.PublicMajorChargeData;

import rx.Observable;

/**
 * Groups the View, Model and Presenter types for one screen. Each Model call yields an Observable of the
 * bean type that a View method accepts.
 */
public class DiagnoseTwoContract {

    public interface View extends BaseView {
        void showOptimizationMajor(OptimizationMajorData data);
        void showMajorListDetails(MajorListDetailsData data);
        void showPublicMajorCharge(PublicMajorChargeData data);
        /**
         * refreshPublicMajorCharge takes the same bean type as showPublicMajorCharge, so the
         * presenter chooses which of the two receives each result.
         */
        void refreshPublicMajorCharge(PublicMajorChargeData data);
        void showBasicBean(BasicBean data);
        void showOrderInfo(OrderInfoShopCart data);
    }

    public interface Model extends BaseModel {
        Observable<OptimizationMajorData> loadOptimizationMajor(String userId);
        /**
         * The three sort arguments are boxed Integers, so they may be passed as null, unlike
         * primitive ints.
         */
        Observable<MajorListDetailsData> loadMajorListDetails(String userId,Integer proCpsOrder,Integer avgSalaryOrder,Integer order);
        Observable<PublicMajorChargeData> loadPublicMajorCharge(String userId,String annual,String grade);
        Observable<PublicMajorChargeData> queryPublicMajorCharge(String userId,String annual,String grade);
        Observable<BasicBean> loadBasicBean(String userId,String majorId,String type);
        /**
         * createOrder is the only Model call here that starts from a bean rather than a user id
         * String.
         */
        Observable<OrderInfoShopCart> createOrder(CreateOrderForAction orderForAction);
    }

    public abstract static class Presenter extends BasePresenter<View,Model>{
        public abstract void loadPublicMajorCharge(String gid, String majorId, String degree);
        public abstract void loadMajorListDetails(String gid, Integer proCpsOrder, Integer avgSalaryOrder, Integer order);
        public abstract void loadOptimizationMajor(String gid);
        public abstract void createOrder(CreateOrderForAction bean);
        public abstract void submitBasicInfo(String gid, String majorId, String type);
        public abstract void loadPublicMajorChargeRecord(String gid, String majorId, String degree);

    }
}
