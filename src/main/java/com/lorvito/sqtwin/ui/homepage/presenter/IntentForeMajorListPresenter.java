/*
 * Sends an UpdateMajorListbean through mModel.updateMajorList and passes the resulting
 * IntentForeMajorListBean to showIntentForeMajorList, or errMsg to showErrorTip. Unlike most
 * presenters in this package, the chain composes RxTransformers.applySchedulers before
 * subscribing, and its subscription is registered with mRxManage.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.IntentForeMajorListBean;
import com.lorvito.sqtwin.bean.UpdateMajorListbean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.IntentForeMajorListContract;

public class IntentForeMajorListPresenter extends IntentForeMajorListContract.Presenter {

    @Override
    public void updateMajorList(UpdateMajorListbean bean) {
        mRxManage.add(mModel.updateMajorList(bean)
                .compose(RxTransformers.<IntentForeMajorListBean>applySchedulers())
                .subscribe(new LoadingSubscriber<IntentForeMajorListBean>(mContext) {
                    @Override
                    protected void onSuccess(IntentForeMajorListBean intentForeMajorListBean) {
                        mView.showIntentForeMajorList(intentForeMajorListBean);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                    }
                }));
    }

}
