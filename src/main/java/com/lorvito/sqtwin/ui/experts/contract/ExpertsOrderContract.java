/*
 * Pairs the expert order screen's data side with its display side. Model returns rx Observables
 * for the order, for the background info of an order and student, and for payment info. View has
 * one show method for each of those three result types, and Presenter ties View and Model together
 * through BasePresenter's type arguments.
 */
package com.lorvito.sqtwin.ui.experts.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ExpertsOrderBean;
import com.lorvito.sqtwin.bean.PayInfo;
import com.lorvito.sqtwin.bean.TellBackGrounInfo;

import rx.Observable;

public class ExpertsOrderContract {
    public interface View extends BaseView {
        void showExpertsOrder(ExpertsOrderBean expertsOrderBean);
        void showTellBackInfo(TellBackGrounInfo tellBackGrounInfo);
        void showPayInfo(PayInfo payInfo);
    }
    public interface Model extends BaseModel{
        Observable<ExpertsOrderBean> requestExpertsOrder(String gid,String isExpertsServer);
        Observable<TellBackGrounInfo> requestTellBackInfo(String gid,String orderId,String studentId);
        Observable<PayInfo> requestPayInfo(String gid,String token,Boolean isSuccess,String payWay,Boolean isR);
    }
    public static abstract class Presenter extends BasePresenter<View,Model> {
    }
}
