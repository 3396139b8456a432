/*
 * Issues charge, collect, charge re-query, report and order requests through
 * ApiClient.getService(3), and returns each as an Observable with RxTransformers.applySchedulers()
 * composed last. loadMajorReportSch alone turns the service output into a String with
 * RxTransformers.decryptResponse() and parses it with Gson into a MajorReportSchBean before that
 * transformer. The class keeps no state between calls.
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
import com.lorvito.sqtwin.bean.MajorReportSchBean;
import com.lorvito.sqtwin.bean.MajorReportSchInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.MajorReportSchContract;

import rx.Observable;
import rx.functions.Func1;

public class MajorReportSchModel implements MajorReportSchContract.Model {
    /**
     * The parameter name hides the MajorChargeInfo class within this method, and the bean is
     * handed to chargeMajor unchanged.
     */
    @Override
    public Observable<ChargeReturnIdInfo> submitMajorCharge(MajorChargeInfo MajorChargeInfo) {
        return ApiClient.getService(3).chargeMajor(MajorChargeInfo)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> submitMajorCollect(MajorCollectInfo MajorCollectInfo) {
        return ApiClient.getService(3).collectMajor(MajorCollectInfo)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Takes one argument fewer than MajorReportModel.queryChargeReturnId, yet chargeMajorAgain
     * still receives four, with null in the name slot.
     */
    @Override
    public Observable<ChargeReturnIdInfo> queryChargeReturnId(String cid, String page, String count) {
        return ApiClient.getService(3).chargeMajorAgain(cid,page,count, null)
                .compose(RxTransformers.applySchedulers());
    }


    @Override
    public Observable<MajorReportSchBean> loadMajorReportSch(MajorReportSchInfo MajorReportSchInfo) {
        // The order is fixed: decryptResponse() yields the String the Func1 expects, the map
        // parses it, and applySchedulers() is composed after both.
        return ApiClient.getService(3).getMajorReport(MajorReportSchInfo)
                .compose(RxTransformers.decryptResponse())
                .map(new Func1<String, MajorReportSchBean>() {
                    @Override
                    public MajorReportSchBean call(String str) {
                        // Each emission builds its own Gson, whose date pattern applies to Date
                        // fields on read. A parse failure in fromJson is thrown inside map and
                        // surfaces through onError.
                        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create();
                        MajorReportSchBean data = gson.fromJson(str, MajorReportSchBean.class);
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
