/*
 * Loads a major comparison and starts a comparison from collected items. The fetch chains
 * decryptResponse, a Gson parse into MajorComparisonBean, then applySchedulers. The charge call
 * goes through goToCompareFromCollection, which ProfessionCompareModel and PublicCompareModel also
 * use.
 */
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
    public Observable<MajorComparisonBean> fetchMajorComparison(String gid, int year, String id) {
        return ApiClient.getService(3).majorComparison(gid, year, id)
                .compose(RxTransformers.decryptResponse())
                // The response arrives as a JSON string and is parsed here
                .map(new Func1<String, MajorComparisonBean>() {
                    @Override
                    public MajorComparisonBean call(String s) {
                        // A new Gson is built for each emission. The date pattern applies to Date
                        // fields, and serializeNulls only affects toJson, so it has no effect on
                        // this parse.
                        Gson gson = new GsonBuilder()
                                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                                .serializeNulls()
                                .create();
                        // Malformed JSON makes fromJson throw, and map turns that into onError.
                        return gson.fromJson(s,MajorComparisonBean.class);
                    }
                })
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargeMajorCompare(String gid, String type, String ids, String year) {
        return ApiClient.getService(3).goToCompareFromCollection(gid,type,ids,year).compose(RxTransformers.applySchedulers());
    }
}
