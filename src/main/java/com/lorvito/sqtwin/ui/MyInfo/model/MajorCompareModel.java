package com.lorvito.sqtwin.ui.MyInfo.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MajorComparisonBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MajorCompareContract;

import rx.Observable;
import rx.functions.Func1;

public class MajorCompareModel implements MajorCompareContract.Model {
    @Override
    public Observable<MajorComparisonBean> fetchMajorComparison(String majorId1, int majorId2, String userId) {
        // decryptResponse must come before the map, because the map consumes its String output.
        // applySchedulers is composed last, after parsing.
        return ApiClient.getService(3).majorComparison(majorId1, majorId2, userId)
                .compose(RxTransformers.decryptResponse())
                // The response arrives as a JSON string and is parsed here
                .map(new Func1<String, MajorComparisonBean>() {
                    @Override
                    public MajorComparisonBean call(String s) {
                        // A new Gson is built for each response. Z in the date pattern expects an
                        // offset such as +0800.
                        Gson gson = new GsonBuilder()
                                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                                .serializeNulls()
                                .create();
                        // Malformed JSON throws inside map and reaches subscribers as onError. An
                        // empty string yields a null item.
                        return gson.fromJson(s,MajorComparisonBean.class);
                    }
                })
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargeMajorCompare(String major1, String major2, String userId, String fare) {
        return ApiClient.getService(3).goToCompareFromCollection(major1,major2,userId,fare).compose(RxTransformers.applySchedulers());
    }
}
