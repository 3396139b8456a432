package com.lorvito.sqtwin.ui.MyInfo.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MajorPublicComparisonInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.PublicCompareContract;

import rx.Observable;
import rx.functions.Func1;

public class PublicCompareModel implements PublicCompareContract.Model {
    /**
     * Both major ids are Strings here. The decrypted String is parsed before applySchedulers is
     * composed.
     */
    @Override
    public Observable<MajorPublicComparisonInfo> fetchMajorPublicComparison(String majorId1, String majorId2, String userId) {
        // The service takes the third argument before the second
        return ApiClient.getService(3).publicComparison(majorId1, userId, majorId2)
                .compose(RxTransformers.decryptResponse())
                // The response arrives as a JSON string and is parsed here
                .map(new Func1<String, MajorPublicComparisonInfo>() {
                    @Override
                    public MajorPublicComparisonInfo call(String s) {
                        // A new Gson is built for each response. Z in the date pattern expects an
                        // offset such as +0800.
                        Gson gson = new GsonBuilder()
                                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                                .serializeNulls()
                                .create();
                        // Malformed JSON is reported through onError, and an empty string yields a
                        // null item.
                        return gson.fromJson(s,MajorPublicComparisonInfo.class);
                    }
                })
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargePublicCompare(String major1, String major2, String userId, String fare) {
        // Same chargeComparison call as the other compare models, with the arguments unchanged.
        return ApiClient.getService(3).goToCompareFromCollection(major1, major2, userId, fare).compose(RxTransformers.applySchedulers());
    }
}
