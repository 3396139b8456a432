/*
 * Loads one page of a user's consumption records through the model and shows them on the view,
 * ending the view's loading state when the stream completes.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ConsumeRecordInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.ExpenseRecordContract;

public class ExpenseRecordPresenter extends ExpenseRecordContract.Presenter{

    @Override
    public void loadExpenseRecords(String user_id, int page) {
        // page is forwarded unchanged; this class does not check its range.
        mRxManage.add(mModel.fetchConsumeRecords(user_id,page).subscribe(new LoadingSubscriber<ConsumeRecordInfo>(mContext) {
            @Override
            protected void onSuccess(ConsumeRecordInfo bean) {
                mView.showConsumeRecord(bean);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // stopLoading is reached only from onCompleted; the failure handler shows the
                // message but does not call it.
                mView.stopLoading();
            }
        }));
    }
}
