/*
 * Runs the chat screen's requests. Each method subscribes to the Observable from the inherited
 * mModel using a LoadingSubscriber and registers the subscription with mRxManage. Success data
 * goes to the matching mView.show method and a failure message to mView.showErrorTip. mModel,
 * mView, mContext and mRxManage come from ChatContract.Presenter and must be set before either
 * method is called, or the first dereference throws.
 */
package com.lorvito.sqtwin.ui.experts.presenter;

import com.lorvito.sqtwin.bean.FeedbackDetailInfo;
import com.lorvito.sqtwin.bean.StudentBackInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.experts.contract.ChatContract;

public class ChatPresenter extends ChatContract.Presenter {

    public void requestFeedbackDetail(String login_gid, int currentPage, int pageSize, String apply_id, String msg_id, String state) {
        // The subscription starts the request at once; adding it to mRxManage gives the shared
        // manager a handle on it.
        mRxManage.add(mModel.requestFeedbackDetail(login_gid, currentPage, pageSize, apply_id, msg_id, state)
                .subscribe(new LoadingSubscriber<FeedbackDetailInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(FeedbackDetailInfo data) {
                        mView.showFeedbackDetail(data);
                }
                    @Override
                    protected void onFailure(String msg) {
                        mView.showErrorTip(msg);
                    }
                }));
    }

    public void requestStudentBack(String gid, String type, String apply_id, String content, String msg_id) {
        // This subscriber uses the one-argument LoadingSubscriber constructor, unlike
        // requestFeedbackDetail, which also passes true.
        mRxManage.add(mModel.requestStudentBack(gid, type, apply_id, content, msg_id)
                .subscribe(new LoadingSubscriber<StudentBackInfo>(mContext) {
                    @Override
                    protected void onSuccess(StudentBackInfo data) {
                        mView.showStudentBack(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.showErrorTip(msg);
                    }
                }));
    }
}
