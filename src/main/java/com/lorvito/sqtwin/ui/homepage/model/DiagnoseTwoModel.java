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

import rx.e_2;

/**
 * Forwards to ApiClient service 3 with RxTransformers.applySchedulers().
 */
public class DiagnoseTwoModel implements DiagnoseTwoContract.Model{
    @Override
    public e_2<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction) {
        return ApiClient.getService(3)
                .postOrder(createOrderForAction)
                .a(RxTransformers.applySchedulers());
    }

    @Override
    public e_2<OptimizationMajorData> loadOptimizationMajor(String userId) {
        return ApiClient.getService(3)
                .getOptimizationMajor(userId)
                .a(RxTransformers.applySchedulers());
    }

    /**
     * The ids are boxed Integers and are passed as given, so null is not rejected here.
     */
    @Override
    public e_2<MajorListDetailsData> loadMajorListDetails(String userId, Integer schoolId, Integer majorId, Integer chooseNumber) {
        return ApiClient.getService(3)
                .getMajorListDetails(userId, schoolId, majorId, chooseNumber)
                .a(RxTransformers.applySchedulers());
    }

    @Override
    public e_2<PublicMajorChargeData> loadPublicMajorCharge(String userId, String schoolId, String publicMajorId) {
        return ApiClient.getService(3)
                .getPublicMajorCharge(userId, schoolId, publicMajorId)
                .a(RxTransformers.applySchedulers());
    }

    /**
     * Despite the name, this sends postPublicMajor rather than a read.
     */
    @Override
    public e_2<BasicBean> loadBasicBean(String userId, String schoolId, String publicMajorId) {
        return ApiClient.getService(3)
                .postPublicMajor(userId, schoolId, publicMajorId)
                .a(RxTransformers.applySchedulers());
    }

    /**
     * Same arguments and return type as loadPublicMajorCharge, but it calls
     * checkPublicMajorCharge.
     */
    @Override
    public e_2<PublicMajorChargeData> queryPublicMajorCharge(String userId, String schoolId, String publicMajorId) {
        return ApiClient.getService(3)
                .checkPublicMajorCharge(userId, schoolId, publicMajorId)
                .a(RxTransformers.applySchedulers());
    }
}
