/*
 * Connects the experts screen to its model: filters, paged expert lists and a read-state check,
 * all keyed by gid. Each call subscribes at once, registers the Subscription with mRxManage and
 * forwards success to one mView method. Only the list request reports errors and ends loading on
 * completion, so it alone pairs with the view's loading indicator.
 */
package com.lorvito.sqtwin.ui.main.presenter;

import com.lorvito.sqtwin.bean.ExpertReadMessage;
import com.lorvito.sqtwin.bean.ExpertsContentBean;
import com.lorvito.sqtwin.bean.ExpertsFilterBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.main.contract.ExpertsContract;

public class ExpertsPresenter extends ExpertsContract.Presenter {
    public void loadExpertsFilter(String gid) {
        // A failed filter load adds no view work here.
        mRxManage.add(mModel.loadExpertsFilter(gid)
                .subscribe(new LoadingSubscriber<ExpertsFilterBean>(mContext) {
                    @Override
                    protected void onSuccess(ExpertsFilterBean expertsFilterBean) {
                        mView.showExpertsFilter(expertsFilterBean);
                    }

                    @Override
                    protected void onFailure(String message) {

                    }

                }));
    }

    public void loadExpertsContent(String gid, Integer region, Integer level, int page) {
        // The four values reach the model in the same order.
        mRxManage.add(mModel.loadExpertsContent(gid,region,level,page)
                .subscribe(new LoadingSubscriber<ExpertsContentBean>(mContext,true) {
                    @Override
                    protected void onSuccess(ExpertsContentBean expertsContentBean) {
                        mView.showExpertsContent(expertsContentBean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onCompleted() {
                        // super.onCompleted runs first, so LoadingSubscriber finishes its own
                        // handling before mView.stopLoading. stopLoading runs only on completion;
                        // after an error, showErrorTip is called instead.
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));

    }

    public void loadExpertReadMessage(String gid) {
        mRxManage.add(mModel.loadExpertReadMessage(gid)
                .subscribe(new LoadingSubscriber<ExpertReadMessage>(mContext) {
                    @Override
                    protected void onSuccess(ExpertReadMessage expertReadMessage) {
                        mView.showExpertReadMessage(expertReadMessage);
                    }

                    @Override
                    protected void onFailure(String message) {

                    }

                }));

    }

}
