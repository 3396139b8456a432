/*
 * Loads report templates and reports, makes three charge-related calls and creates orders through
 * ApiClient.getService(3), and returns each as an Observable with RxTransformers.applySchedulers()
 * composed last. Only loadProReportTpl decrypts its response to a String and parses it with Gson
 * into a ProReportTplBean, while loadProReport gets its ProReportBean straight from the service.
 * Nothing is stored between calls.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ProReportBean;
import com.lorvito.sqtwin.bean.ProReportTplBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.ProfessionReportContract;

import rx.Observable;
import rx.functions.Func1;

public class ProfessionReportModel implements ProfessionReportContract.Model {
    @Override
    public Observable<ProReportTplBean> loadProReportTpl(int tplId, int year, int type, int degree,int schoolId, String city, String industry) {
        // tplId and year come first, then the int filters, then city, with industry last.
        // decryptResponse() must precede the String-taking Func1.
        return ApiClient.getService(3).getTplData(tplId, year,type, degree, schoolId, city,industry)
                .compose(RxTransformers.decryptResponse())
                .map(new Func1<String, ProReportTplBean>() {
                    @Override
                    public ProReportTplBean call(String str) {
                        // A Gson instance is created for every emitted String. Its date pattern
                        // applies to Date fields on read, while serializeNulls affects output
                        // only.
                        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create();
                        ProReportTplBean data = gson.fromJson(str, ProReportTplBean.class);
                        return data;
                    }
                })
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * The argument order here is uid, year, tplId, type, so tplId comes after year, unlike
     * loadProReportTpl where it leads.
     */
    @Override
    public Observable<ChargeInfo> loadChargeWithCount(String uid, int year, int tplId, int type) {
        return ApiClient.getService(3).collectTpl(uid, year, tplId, type)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * page and count go to chargeTpl as given, with no range check.
     */
    @Override
    public Observable<ChargeInfo> loadCharge(String html, int page, int count) {
        return ApiClient.getService(3).chargeTpl(html, page, count)
                .compose(RxTransformers.applySchedulers());
    }


    /**
     * uid and pca_id are forwarded as Strings, in that order.
     */
    @Override
    public Observable<ChargeInfo> queryCharge(String uid, String pca_id) {
        return ApiClient.getService(3).chargeTplAgain(uid, pca_id)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * gid, year and tplId go out in that order, with no decrypt or Gson step, unlike
     * loadProReportTpl.
     */
    @Override
    public Observable<ProReportBean> loadProReport(String gid, int year, int tplId) {
        return ApiClient.getService(3).getProfessionReport(gid, year, tplId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<OrderInfoShopCart> createOrder(CreateOrderForAction action) {
        return ApiClient.getService(3).createOrderForAction(action)
                .compose(RxTransformers.applySchedulers());
    }
}
