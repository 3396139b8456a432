/*
 * Serves the third diagnosis step. It creates an order, loads major details and the user's object
 * majors, submits the selection, queries score results and checks the charge state. Every method
 * is a single ApiClient service 3 call composed with applySchedulers, and none of them holds state
 * between calls.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.MajorDetailsBean;
import com.lorvito.sqtwin.bean.MajorDetailsInfo;
import com.lorvito.sqtwin.bean.ObjectMajorInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseThreeContract;

import rx.Observable;

public class DiagnoseThreeModel implements DiagnoseThreeContract.Model{
    @Override
    public Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction) {
        // Uses the same endpoint as createOrder in DiagnoseTwoModel and AspirationTwoModel.
        return ApiClient.getService(3)
                .createOrderForAction(createOrderForAction)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<MajorDetailsInfo> loadMajorDetails(MajorDetailsBean majorDetailsBean) {
        // The whole MajorDetailsBean goes to getMajorDetails as one argument.
        return ApiClient.getService(3)
                .getMajorDetails(majorDetailsBean)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ObjectMajorInfo> loadObjectMajor(String userId) {
        // Calls getObjectMajor with userId only.
        return ApiClient.getService(3)
                .getObjectMajor(userId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<BasicBean> submitBasic(String userId, String majorIdBase, String majorIdPublic, String schoolId, String subjectType, String subjectIds, String type) {
        // Sends all seven strings to getObjectMajorList in their declared order. subjectIds stays
        // a single string and is not split here.
        return ApiClient.getService(3)
                .getObjectMajorList(userId, majorIdBase, majorIdPublic, schoolId, subjectType, subjectIds, type)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Fourteen positional arguments. Only page and pageSize are ints, so mixing up any two
     * string arguments still compiles.
     */
    @Override
    public Observable<ScoreResultData> submitScoreResult(String gid, String schoolArea, String provinceId, String year, String subject, String batch, String majorName, String schoolName, int page, int pageSize, String min, String max, String state, String majorIdPublic) {
        // min, max and state remain strings after the two int paging values and are not parsed.
        return ApiClient.getService(3)
                .getMajorScoreData2(gid, schoolArea, provinceId, year, subject, batch, majorName, schoolName, page, pageSize, min, max, state, majorIdPublic)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> loadCharge(String userId) {
        // The charge state comes from the IsShow endpoint.
        return ApiClient.getService(3)
                .IsShow(userId)
                .compose(RxTransformers.applySchedulers());
    }
}
