package com.lorvito.sqtwin.ui.homepage.model;

import com.google.gson.g;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.IntentForeMajorListBean;
import com.lorvito.sqtwin.bean.UpdateMajorListbean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.IntentForeMajorListContract;

import rx.b.e;
import rx.e_2;

/**
 * Unlike the other models here, this applies RxTransformers.decryptResponse() instead of
 * applySchedulers(). It then turns the resulting String into the bean itself.
 */
public class IntentForeMajorListModel implements IntentForeMajorListContract.Model{
    @Override
    public e_2<IntentForeMajorListBean> updateMajorList(UpdateMajorListbean updateMajorListbean) {
        return ApiClient.getService(3)
                .postMajorList(updateMajorListbean)
                .a(RxTransformers.decryptResponse())
                .b(new e<String, IntentForeMajorListBean>() {
                    @Override
                    public IntentForeMajorListBean a(String o) {
                        // Dates in the decrypted text are handled with this pattern. Z expects a
                        // numeric offset such as +0800.
                        return new g().a("yyyy-MM-dd'T'HH:mm:ssZ")
                                .a()
                                .b()
                                .a(o, IntentForeMajorListBean.class);
                    }
                });
    }
}
