/*
 * Saves an edited score through the model and shows the ChargeInfo reply on the view.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.SaveScoreBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.ChangeScoreContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class ChangeScorePresenter extends ChangeScoreContract.Presenter{
    @Override
    public void changeScore(SaveScoreBean bean) {
        mRxManage.add(mModel.saveScore(bean).subscribe(new LoadingSubscriber<ChargeInfo>(mContext) {
            @Override
            protected void onSuccess(ChargeInfo bean) {
                // The reply's status is read for the log line before the bean is handed on, so
                // bean must be non-null here.
                AppLogger.info("getChangeScore          _onNext    "+bean.getStatus());
                mView.showChargeInfo(bean);
            }

            @Override
            protected void onFailure(String message) {
                // On failure only a fixed log line is written; neither message nor the view is
                // used.
                AppLogger.info("getChangeScore          _onError");
            }
        }));
    }
}
