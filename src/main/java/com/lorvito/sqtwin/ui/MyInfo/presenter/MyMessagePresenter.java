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
    public void loadMyMessages(String user_id, String type, String minTime) {
        // type and minTime arrive as Strings and are passed on without parsing.
        mRxManage.add(mModel.fetchMyMessage(user_id,type,minTime)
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
    public void sendMessage(String login_gid, String msg_id, String answer, String type) {
        // The order is login_gid, msg_id, answer, type. All are Strings, so swapping two of them
        // still compiles.
        mRxManage.add(mModel.chargeMyMessage(login_gid,msg_id,answer,type)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext,true) {
                    @Override
                    protected void onSuccess(ChargeInfo bean) {
                        mView.showChargeInfo(bean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                }));
    }
}
