/*
 * Sends one UpAspirationBean down either of two model paths. Saving goes through saveAspiration
 * and yields a SaveAsVolBean for showSaveAsVol, while submitting goes through updateAspiration and
 * yields a ResponseStatusMaMing for showResponseStatus. Both register their subscription with
 * mRxManage and pass errMsg to showErrorTip. The save path passes true as the second
 * LoadingSubscriber argument, while the submit path uses the one-argument constructor, and nothing
 * here orders the two calls.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.ResponseStatusMaMing;
import com.lorvito.sqtwin.bean.SaveAsVolBean;
import com.lorvito.sqtwin.bean.UpAspirationBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.IntentionFiveContract;

/**
 * 描    述：志愿填报5
 */
public class IntentionFivePresenter extends IntentionFiveContract.Presenter {

    @Override
    public void saveAspiration(UpAspirationBean upAspirationBean) {
        mRxManage.add(mModel.saveAspiration(upAspirationBean)
                .subscribe(new LoadingSubscriber<SaveAsVolBean>(mContext, true) {
                    @Override
                    protected void onSuccess(SaveAsVolBean saveAsVolBean) {
                        mView.showSaveAsVol(saveAsVolBean);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                    }
                }));
    }

    @Override
    public void submitAspiration(UpAspirationBean upAspirationBean) {
        mRxManage.add(mModel.updateAspiration(upAspirationBean)
                .subscribe(new LoadingSubscriber<ResponseStatusMaMing>(mContext) {
                    @Override
                    protected void onSuccess(ResponseStatusMaMing response) {
                        mView.showResponseStatus(response);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                    }
                }));
    }
}
