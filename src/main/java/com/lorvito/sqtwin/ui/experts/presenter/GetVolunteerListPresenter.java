package com.lorvito.sqtwin.ui.experts.presenter;

import com.lorvito.sqtwin.bean.VolunteerContentInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.experts.contract.GetVolunteerListContract;

public class GetVolunteerListPresenter extends GetVolunteerListContract.Presenter{

    /**
     * nextGid and header fill the model's url and token parameters, in that order.
     */
    public void requestVolunteerList(String nextGid, String header) {
        mRxManage.add(mModel.requestVolunteerContent(nextGid, header)
                .subscribe(new LoadingSubscriber<VolunteerContentInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(VolunteerContentInfo data) {
                        mView.showVolunteerContent(data);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.showErrorTip(msg);
                    }
                }));
    }

}
