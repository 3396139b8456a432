package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.GetMyMessageBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyMessageContract;

import rx.Observable;

public class MyMessageModel implements MyMessageContract.Model{
    @Override
    public Observable<GetMyMessageBean> fetchMyMessage(String page, String tag, String userId) {
        // page is a String here, not an int as in the other paged models.
        return ApiClient.getService(3).getMyMessages(page, tag, userId).compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargeMyMessage(String number, String page, String tag, String userId) {
        // number is added ahead of the same page, tag and user id that the fetch uses.
        return ApiClient.getService(3).replyTeacherMessage(number, page, tag, userId).compose(RxTransformers.applySchedulers());
    }
}
