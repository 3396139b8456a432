/*
 * Loads a recommended major list and recommendation results, and calls collectSchool, all through
 * ApiClient.getService(3). The two recommendation queries share one path: the service output goes
 * through RxTransformers.decryptResponse() to a String, a Gson map parses it into a RecommendInfo,
 * and RxTransformers.applySchedulers() comes last. The other two calls only get applySchedulers().
 * No fields are kept.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ConditionInfo;
import com.lorvito.sqtwin.bean.MajorListBean;
import com.lorvito.sqtwin.bean.RecChargeInfo;
import com.lorvito.sqtwin.bean.RecommendInfo;
import com.lorvito.sqtwin.bean.StatusInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.RecommendContract;

import rx.Observable;
import rx.functions.Func1;

public class RecommendModel implements RecommendContract.Model {
    @Override
    public Observable<MajorListBean> loadMajorList(String gid) {
        // This is the only call here that passes ApiClient.getCacheControl() ahead of its own
        // argument.
        return ApiClient.getService(3).getRecommendMajorList(ApiClient.getCacheControl(), gid)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * The parameter named ConditionInfo hides the class of that name inside this method and goes
     * to searchRecommend unchanged.
     */
    @Override
    public Observable<RecommendInfo> loadRecommendByCondition(ConditionInfo ConditionInfo) {
        return ApiClient.getService(3).searchRecommend(ConditionInfo)
                .compose(RxTransformers.decryptResponse())
                .map(new Func1<String, RecommendInfo>() {
                    @Override
                    public RecommendInfo call(String str) {
                        // Gson is rebuilt on each emission. Malformed JSON makes fromJson throw,
                        // and map passes that on as onError instead of emitting a value.
                        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create();
                        RecommendInfo data = gson.fromJson(str, RecommendInfo.class);
                        return data;
                    }
                })
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<StatusInfo> loadStatus(String gid, int schoolId, int collectType){
        // gid, schoolId and collectType are forwarded unchanged, in this order.
        return ApiClient.getService(3).collectSchool(gid, schoolId, collectType)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Same decrypt-and-parse chain as loadRecommendByCondition, but the request goes to recCharge
     * with a RecChargeInfo; both yield RecommendInfo.
     */
    @Override
    public Observable<RecommendInfo> loadRecommendByCharge(RecChargeInfo RecChargeInfo) {
        return ApiClient.getService(3).recCharge(RecChargeInfo)
                .compose(RxTransformers.decryptResponse())
                .map(new Func1<String, RecommendInfo>() {
                    @Override
                    public RecommendInfo call(String str) {
                        // Identical Gson setup to the one above; the date pattern only affects
                        // Date fields read from the JSON.
                        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create();
                        RecommendInfo data = gson.fromJson(str, RecommendInfo.class);
                        return data;
                    }
                })
                .compose(RxTransformers.applySchedulers());
    }
}
