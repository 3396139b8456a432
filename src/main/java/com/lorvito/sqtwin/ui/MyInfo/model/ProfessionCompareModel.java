/*
 * Runs a career comparison, loads a saved career comparison and starts a comparison from collected
 * items. compareProfession posts the ProfessionComparisonInfo, decrypts the reply, parses it with
 * Gson into ProfessionComparisonBean, and then applies schedulers. The other two methods are plain
 * service calls, and the class holds no state.
 */
package com.lorvito.sqtwin.ui.MyInfo.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ProfesComparisonBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.ProfessionCompareContract;

import rx.Observable;
import rx.functions.Func1;

public class ProfessionCompareModel implements ProfessionCompareContract.Model {
    @Override
    public Observable<ProfessionComparisonBean> compareProfession(ProfessionComparisonInfo comparisonInfo) {
        return ApiClient.getService(3).getProfessionComparisonData(comparisonInfo)
                .compose(RxTransformers.decryptResponse())
                // The response arrives as a JSON string and is parsed here
                .map(new Func1<String, ProfessionComparisonBean>() {
                    @Override
                    public ProfessionComparisonBean call(String s) {
                        // A new Gson is built for each response. serializeNulls only affects
                        // toJson, so only the date pattern matters when parsing Date fields.
                        Gson gson = new GsonBuilder()
                                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                                .serializeNulls()
                                .create();
                        // Malformed JSON throws from fromJson, and map delivers that as onError.
                        return gson.fromJson(s,ProfessionComparisonBean.class);
                    }
                })
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Unlike compareProfession, this reply does not pass through decryptResponse or Gson here.
     */
    @Override
    public Observable<ProfesComparisonBean> fetchProfesComparison(String gid, int year, String tplId) {
        return ApiClient.getService(3).getProfessionComparison(gid, year, tplId)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Uses the same goToCompareFromCollection call as MajorCompareModel and PublicCompareModel.
     */
    @Override
    public Observable<ChargeInfo> chargeProfessionCompare(String gid, String type, String ids, String year) {
        return ApiClient.getService(3).goToCompareFromCollection(gid, type, ids, year)
                .compose(RxTransformers.applySchedulers());
    }
}
