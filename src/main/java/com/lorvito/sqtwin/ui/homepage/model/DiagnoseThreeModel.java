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

/**
 * Forwards to ApiClient service 3 with RxTransformers.applySchedulers(). createOrder uses the same
 * postOrder endpoint as the other order-creating models.
 */
public class DiagnoseThreeModel implements DiagnoseThreeContract.Model{
    @Override
    public Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction) {
        return ApiClient.getService(3)
                .createOrderForAction(createOrderForAction)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<MajorDetailsInfo> loadMajorDetails(MajorDetailsBean majorDetailsBean) {
        return ApiClient.getService(3)
                .getMajorDetails(majorDetailsBean)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ObjectMajorInfo> loadObjectMajor(String userId) {
        return ApiClient.getService(3)
                .getObjectMajor(userId)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Seven strings are passed by position. Reordering them here or in the service changes which
     * field the server gets.
     */
    @Override
    public Observable<BasicBean> submitBasic(String userId, String professionalAbilitySubjects, String professionalInterest, String processingPower, String professionalCharacteristics, String schoolPreference, String goodAtCourses) {
        return ApiClient.getService(3)
                .getObjectMajorList(userId, professionalAbilitySubjects, professionalInterest, processingPower, professionalCharacteristics, schoolPreference, goodAtCourses)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Fourteen positional arguments. Only exam_type and score_type are ints, so mixing up any two
     * string arguments still compiles.
     */
    @Override
    public Observable<ScoreResultData> submitScoreResult(String parent_id, String user_achievement, String total_grade, String science_grade, String liberal_grade, String english_grade, String math_grade, String grade_a, int exam_type, int score_type, String user_chs, String user_math, String user_eng, String user_information) {
        return ApiClient.getService(3)
                .getMajorScoreData2(parent_id, user_achievement, total_grade, science_grade, liberal_grade, english_grade, math_grade, grade_a, exam_type, score_type, user_chs, user_math, user_eng, user_information)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> loadCharge(String userId) {
        return ApiClient.getService(3)
                .IsShow(userId)
                .compose(RxTransformers.applySchedulers());
    }
}
