package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.GetMyMessageBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyMessageContract;

import rx.Observable;

public class MyMessageModel implements MyMessageContract.Model{
    @Override
    public Observable<GetMyMessageBean> fetchMyMessage(String gid, String type, String minTime) {
        // Paging goes by the String minTime here, not by an int page as in the other paged models.
        return ApiClient.getService(3).getMyMessages(gid, type, minTime).compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ChargeInfo> chargeMyMessage(String login_gid, String msg_id, String answer, String type) {
        // login_gid, msg_id, answer and type go out in that order, all as Strings.
        return ApiClient.getService(3).replyTeacherMessage(login_gid, msg_id, answer, type).compose(RxTransformers.applySchedulers());
    }
}
