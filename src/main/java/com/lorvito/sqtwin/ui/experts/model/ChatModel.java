/*
 * Supplies the chat screen's two service calls to its presenter: loading a page of feedback detail
 * and sending a student reply. Each method obtains the service from ApiClient.getService(3), calls
 * the matching endpoint and composes RxTransformers.applySchedulers before returning the
 * Observable for the caller to subscribe.
 */
package com.lorvito.sqtwin.ui.experts.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.FeedbackDetailInfo;
import com.lorvito.sqtwin.bean.StudentBackInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.experts.contract.ChatContract;

import rx.Observable;

public class ChatModel implements ChatContract.Model {
    @Override
    public Observable<FeedbackDetailInfo> requestFeedbackDetail(String login_gid, int currentPage, int pageSize, String apply_id, String msg_id, String state) {
        // Arguments reach getFeedbackDetail unchanged and in the same order, so currentPage and
        // pageSize are used by the endpoint exactly as the presenter chose them.
        return ApiClient.getService(3)
                .getFeedbackDetail(login_gid, currentPage, pageSize, apply_id, msg_id, state)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<StudentBackInfo> requestStudentBack(String gid, String type, String apply_id, String content, String msg_id) {
        return ApiClient.getService(3)
                .getStudentBack(gid, type, apply_id, content, msg_id)
                .compose(RxTransformers.applySchedulers());
    }

}
