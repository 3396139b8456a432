package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.GetMyMessageBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyMessageContract;

/**
 * Presenter that loads a user's messages page by page and sends a paid message.
 */
public class MyMessagePresenter extends MyMessageContract.Presenter{

    @Override
    public void loadMyMessages(String user_id, String page, String pageSize) {
        // page and pageSize arrive as Strings and are passed on without parsing.
        mRxManage.add(mModel.fetchMyMessage(user_id,page,pageSize)
                .subscribe(new LoadingSubscriber<GetMyMessageBean>(mContext,true) {
            @Override
            protected void onSuccess(GetMyMessageBean bean) {
                mView.showMyMessage(bean);
            }

            @Override
            protected void onFailure(String message) {
                mView.stopLoading();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // stopLoading runs on normal completion and after a failure.
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void sendMessage(String receiverId, String senderId, String content, String payment) {
        // The order is receiver, sender, content, payment. Both ids are Strings, so swapping them
        // still compiles.
        mRxManage.add(mModel.chargeMyMessage(receiverId,senderId,content,payment)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext,true) {
                    @Override
                    protected void onSuccess(ChargeInfo bean) {
                        mView.showChargeInfo(bean);
                    }

                    @Override
                    protected void onFailure(String message) {

                    }
                }));
    }
}
