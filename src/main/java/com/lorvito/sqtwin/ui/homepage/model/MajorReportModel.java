/*
 * Sends charge, collect, charge re-query, report and order requests through
 * ApiClient.getService(3), and returns each as an Observable that ends in
 * RxTransformers.applySchedulers(). Only loadMajorReport adds steps: its service output passes
 * through RxTransformers.decryptResponse(), which has to yield a String, and then a Gson map
 * parses that JSON into a MajorReportBean before the scheduler transformer. No fields are held, so
 * the calls are independent.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ChargeReturnIdInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.MajorChargeInfo;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorReportBean;
import com.lorvito.sqtwin.bean.MajorReportInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.MajorReportContract;

import rx.Observable;
import rx.functions.Func1;

public class MajorReportModel implements MajorReportContract.Model {
    /**
     * Inside this method the name MajorChargeInfo means the parameter, which hides the class of
     * the same name, and the bean goes to chargeMajor as is.
     */
    @Override
    public Observable<ChargeReturnIdInfo> submitMajorCharge(MajorChargeInfo MajorChargeInfo) {
        return ApiClient.getService(3).chargeMajor(MajorChargeInfo)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * As with the charge call, the parameter shadows its class name and is forwarded to
     * collectMajor untouched.
     */
    @Override
    public Observable<ChargeInfo> submitMajorCollect(MajorCollectInfo MajorCollectInfo) {
        return ApiClient.getService(3).collectMajor(MajorCollectInfo)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * page and count arrive as Strings here, and name fills the fourth slot of chargeMajorAgain,
     * where MajorReportSchModel passes null instead.
     */
    @Override
    public Observable<ChargeReturnIdInfo> queryChargeReturnId(String cid, String page, String count, String name) {
        return ApiClient.getService(3).chargeMajorAgain(cid,page,count, name)
                .compose(RxTransformers.applySchedulers());
    }


    @Override
    public Observable<MajorReportBean> loadMajorReport(MajorReportInfo MajorReportInfo) {
        // decryptResponse() has to come before the map because the Func1 takes a String;
        // applySchedulers() is composed after the map.
        return ApiClient.getService(3).getVoRecMajorReport(MajorReportInfo)
                .compose(RxTransformers.decryptResponse())
                .map(new Func1<String, MajorReportBean>() {
                    @Override
                    public MajorReportBean call(String str) {
                        // A new Gson is built for each emission. The date pattern only matters for
                        // Date fields being read, and serializeNulls affects writing only.
                        // Malformed JSON makes fromJson throw, and map delivers that as onError.
                        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create();
                        MajorReportBean data = gson.fromJson(str, MajorReportBean.class);
                        return data;
                    }
                })
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<OrderInfoShopCart> createOrder(CreateOrderForAction action) {
        return ApiClient.getService(3).createOrderForAction(action)
                .compose(RxTransformers.applySchedulers());
    }
}
