/*
 * Connects the aspiration-edit screen to its model. Each method starts one model request and adds
 * the subscription to mRxManage. On success it passes the reply to mView, and on failure it passes
 * the message to showErrorTip. Saving an UpAspirationBean yields a SaveAsVolBean, and loading a
 * detail by user_id and vid yields a VolunteerDetailBean.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.SaveAsVolBean;
import com.lorvito.sqtwin.bean.UpAspirationBean;
import com.lorvito.sqtwin.bean.VolunteerDetailBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.AspirationModifyContract;

public class AspirationModifyPresenter extends AspirationModifyContract.Presenter{

    /**
     * Sends the whole bean to the model as given; no field is checked or changed here.
     */
    @Override
    public void saveAspiration(UpAspirationBean bean) {
        mRxManage.add(mModel.saveAspiration(bean).subscribe(new LoadingSubscriber<SaveAsVolBean>(mContext,true) {
            @Override
            protected void onSuccess(SaveAsVolBean bean) {
                mView.showSaveAsVol(bean);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void loadVolunteerDetail(String user_id, String vid) {
        // user_id comes before vid. Both are Strings, so swapping them still compiles.
        mRxManage.add(mModel.fetchVolunteerDetail(user_id,vid).subscribe(new LoadingSubscriber<VolunteerDetailBean>(mContext,true) {
            @Override
            protected void onSuccess(VolunteerDetailBean bean) {
                mView.showVolunteerDetail(bean);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
