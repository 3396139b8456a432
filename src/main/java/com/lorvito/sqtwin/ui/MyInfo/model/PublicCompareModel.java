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
     * year and id are both Strings here. The decrypted String is parsed before applySchedulers is
     * composed.
     */
    @Override
    public Observable<MajorPublicComparisonInfo> fetchMajorPublicComparison(String gid, String year, String id) {
        // The service takes the third argument before the second
        return ApiClient.getService(3).publicComparison(gid, id, year)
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
    public Observable<ChargeInfo> chargePublicCompare(String gid, String type, String ids, String year) {
        // Same chargeComparison call as the other compare models, with the arguments unchanged.
        return ApiClient.getService(3).goToCompareFromCollection(gid, type, ids, year).compose(RxTransformers.applySchedulers());
    }
}
