/*
 * Sends an UpdateMajorListbean to getVoMajorData and turns the reply into an
 * IntentForeMajorListBean. The response passes through RxTransformers.decryptResponse(), which
 * yields a String here, and a map step parses that text with Gson.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.IntentForeMajorListBean;
import com.lorvito.sqtwin.bean.UpdateMajorListbean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.IntentForeMajorListContract;

import rx.functions.Func1;
import rx.Observable;

public class IntentForeMajorListModel implements IntentForeMajorListContract.Model{
    @Override
    public Observable<IntentForeMajorListBean> updateMajorList(UpdateMajorListbean updateMajorListbean) {
        return ApiClient.getService(3)
                .getVoMajorData(updateMajorListbean)
                .compose(RxTransformers.decryptResponse())
                .map(new Func1<String, IntentForeMajorListBean>() {
                    @Override
                    public IntentForeMajorListBean call(String o) {
                        // A new Gson is built for each response. If the text is not valid JSON,
                        // fromJson throws, and the Observable ends with onError.
                        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                                .serializeNulls()
                                .create()
                                .fromJson(o, IntentForeMajorListBean.class);
                    }
                });
    }
}
