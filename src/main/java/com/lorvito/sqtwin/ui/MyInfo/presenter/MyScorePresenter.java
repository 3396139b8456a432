/*
 * Fetches a user's score through the model and shows the MyScoreInfo1 result on the view.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.MyScoreInfo1;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyScoreContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class MyScorePresenter extends MyScoreContract.Presenter{

    @Override
    public void loadMyScore(String user_id) {
        mRxManage.add(mModel.fetchMyScore(user_id).subscribe(new LoadingSubscriber<MyScoreInfo1>(mContext) {
            @Override
            protected void onSuccess(MyScoreInfo1 bean) {
                AppLogger.info("MyScore          _onNext");
                // The bean goes to the view without any field check.
                mView.showMyScore(bean);
            }

            @Override
            protected void onFailure(String message) {
                // Only a fixed log line is written on failure; the view is not called.
                AppLogger.info("MyScore          _onError");
            }
        }));
    }
}
