/*
 * Serves the basic-info screen with three independent model requests: all regions, a user-info
 * update, and a NinetyDays result for a user id. Each subscription is added to mRxManage, and each
 * success result is passed to its matching view method.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.AllRegion;
import com.lorvito.sqtwin.bean.NinetyDays;
import com.lorvito.sqtwin.bean.PostUpdateInfo;
import com.lorvito.sqtwin.bean.UpdateUserInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyBasicInfoContract;

import android.widget.Toast;

public class MyBasicInfoPresenter extends MyBasicInfoContract.Presenter{
    @Override
    public void loadRegions() {
        // Uses the single-argument LoadingSubscriber, unlike updateBasicInfo, which also passes
        // true.
        mRxManage.add(mModel.fetchAllRegions().subscribe(new LoadingSubscriber<AllRegion>(mContext) {
            @Override
            protected void onSuccess(AllRegion result) {
                mView.showAllRegions(result);
            }

            @Override
            protected void onFailure(String message) {

            }
        }));
    }

    @Override
    public void updateBasicInfo(PostUpdateInfo info) {
        mRxManage.add(mModel.updateUserInfo(info).subscribe(new LoadingSubscriber<UpdateUserInfo>(mContext,true) {
            @Override
            protected void onSuccess(UpdateUserInfo bean) {
                mView.showUpdateUserInfo(bean);
            }

            @Override
            protected void onFailure(String message) {
                // The failure is shown as a short Toast built from mContext rather than through
                // the view's showErrorTip.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }

    @Override
    public void loadNinetyDays(String userId) {
        // userId is forwarded unchanged to the model.
        mRxManage.add(mModel.fetchNinetyDays(userId).subscribe(new LoadingSubscriber<NinetyDays>(mContext) {
            @Override
            protected void onSuccess(NinetyDays bean) {
                mView.showNinetyDays(bean);
            }

            @Override
            protected void onFailure(String message) {

            }
        }));
    }
}
