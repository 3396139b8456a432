package com.lorvito.sqtwin.ui.main.presenter;

import com.lorvito.sqtwin.bean.ExpertReadMessage;
import com.lorvito.sqtwin.bean.ExpertsContentBean;
import com.lorvito.sqtwin.bean.ExpertsFilterBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.main.contract.ExpertsContract;

/**
 * Each method starts one ExpertsContract.Model request and registers it with mRxManage; results go
 * to the matching mView method.
 */
public class ExpertsPresenter extends ExpertsContract.Presenter {
    public void loadExpertsFilter(String key) {
        mRxManage.add(mModel.loadExpertsFilter(key)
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

    public void loadExpertsContent(String keyword, Integer page, Integer pageSize, int type) {
        // The type argument is passed on as the model's sort parameter.
        mRxManage.add(mModel.loadExpertsContent(keyword,page,pageSize,type)
                .subscribe(new LoadingSubscriber<ExpertsContentBean>(mContext,true) {
                    @Override
                    protected void onSuccess(ExpertsContentBean expertsContentBean) {
                        mView.showExpertsContent(expertsContentBean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }

                    // Per the Rx contract onCompleted never follows onError, so stopLoading runs
                    // only on the success path; failures end in showErrorTip.
                    @Override
                    public void onCompleted() {
                        // Keeps LoadingSubscriber's own completion handling running before the
                        // view is told to stop loading.
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));

    }

    public void loadExpertReadMessage(String expertId) {
        mRxManage.add(mModel.loadExpertReadMessage(expertId)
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
