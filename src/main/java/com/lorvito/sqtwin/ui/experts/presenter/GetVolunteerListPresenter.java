/*
 * Loads the content of a single volunteer entry and hands it to the view through
 * showVolunteerContent, or sends the failure message to showErrorTip. The subscription is
 * registered with the inherited mRxManage.
 */
package com.lorvito.sqtwin.ui.experts.presenter;

import com.lorvito.sqtwin.bean.VolunteerContentInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.experts.contract.GetVolunteerListContract;

public class GetVolunteerListPresenter extends GetVolunteerListContract.Presenter{

    /**
     * gid and vid are passed to the model in that order.
     */
    public void requestVolunteerList(String gid, String vid) {
        // The public method is named requestVolunteerList, but it calls the model's
        // requestVolunteerContent and passes a VolunteerContentInfo to the view.
        mRxManage.add(mModel.requestVolunteerContent(gid, vid)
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
