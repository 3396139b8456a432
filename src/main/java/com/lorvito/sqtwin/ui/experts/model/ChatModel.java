package com.lorvito.sqtwin.ui.experts.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.FeedbackDetailInfo;
import com.lorvito.sqtwin.bean.StudentBackInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.experts.contract.ChatContract;

import rx.Observable;

/**
 * Model for the chat screen. Both requests use service 3 and return observables already composed
 * with applySchedulers, so presenters subscribe to them directly.
 */
public class ChatModel implements ChatContract.Model {
    @Override
    public Observable<FeedbackDetailInfo> requestFeedbackDetail(String nextGid, int currentPage, int status, String pageSize, String userId, String header) {
        return ApiClient.getService(3)
                .getFeedbackDetail(nextGid, currentPage, status, pageSize, userId, header)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<StudentBackInfo> requestStudentBack(String nextGid, String currentPage, String status, String pageSize, String userId) {
        return ApiClient.getService(3)
                .getStudentBack(nextGid, currentPage, status, pageSize, userId)
                .compose(RxTransformers.applySchedulers());
    }

}
