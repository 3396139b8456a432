/*
 * Serves the second diagnosis step: placing orders, listing optimized and interest majors, and
 * charging for a public major. Each method is one ApiClient service 3 call with applySchedulers
 * and forwards its arguments in order.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.MajorListDetailsData;
import com.lorvito.sqtwin.bean.OptimizationMajorData;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.PublicMajorChargeData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseTwoContract;

import rx.Observable;

public class DiagnoseTwoModel implements DiagnoseTwoContract.Model{
    @Override
    public Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction) {
        // Uses the same endpoint as createOrder in DiagnoseThreeModel and AspirationTwoModel.
        return ApiClient.getService(3)
                .createOrderForAction(createOrderForAction)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<OptimizationMajorData> loadOptimizationMajor(String userId) {
        // Calls getOptimizationMajorList. loadBasicBean calls getOptimizationMajor, which is a
        // different endpoint.
        return ApiClient.getService(3)
                .getOptimizationMajorList(userId)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * The sort orders are boxed Integers and are passed as given, so null is not rejected here.
     */
    @Override
    public Observable<MajorListDetailsData> loadMajorListDetails(String userId, Integer proCpsOrder, Integer avgSalaryOrder, Integer order) {
        // The order is proCpsOrder, avgSalaryOrder, then order, matching
        // getInterestMajorListDetails.
        return ApiClient.getService(3)
                .getInterestMajorListDetails(userId, proCpsOrder, avgSalaryOrder, order)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<PublicMajorChargeData> loadPublicMajorCharge(String userId, String schoolId, String publicMajorId) {
        // Takes the same three strings and returns the same type as queryPublicMajorCharge, but
        // calls publicMajorCharge.
        return ApiClient.getService(3)
                .publicMajorCharge(userId, schoolId, publicMajorId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<BasicBean> loadBasicBean(String userId, String majorId, String type) {
        // majorId and type follow userId when sent to getOptimizationMajor.
        return ApiClient.getService(3)
                .getOptimizationMajor(userId, majorId, type)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<PublicMajorChargeData> queryPublicMajorCharge(String userId, String schoolId, String publicMajorId) {
        // Calls chargePublicMajorAgain with userId, schoolId and publicMajorId.
        return ApiClient.getService(3)
                .chargePublicMajorAgain(userId, schoolId, publicMajorId)
                .compose(RxTransformers.applySchedulers());
    }
}
