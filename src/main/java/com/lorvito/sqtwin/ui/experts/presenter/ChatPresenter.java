package com.lorvito.sqtwin.ui.experts.presenter;

import com.lorvito.sqtwin.bean.FeedbackDetailInfo;
import com.lorvito.sqtwin.bean.StudentBackInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.experts.contract.ChatContract;

/**
 * Presenter for the chat screen. Every subscription goes into mRxManage rather than being held in
 * a field.
 */
public class ChatPresenter extends ChatContract.Presenter {

    public void requestFeedbackDetail(String nextGid, int currentPage, int status, String pageSize, String userId, String header) {
        mRxManage.add(mModel.requestFeedbackDetail(nextGid, currentPage, status, pageSize, userId, header)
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

    public void requestStudentBack(String nextGid, String currentPage, String status, String pageSize, String userId) {
        mRxManage.add(mModel.requestStudentBack(nextGid, currentPage, status, pageSize, userId)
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
