/*
 * Each method starts one model request, registers its subscription with mRxManage, and forwards
 * the response object unchanged to mView. Neither failure path passes the subscriber's message on.
 * The view gets a fixed tag, "all" or "search", one for each of the two requests.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.VolunteerAllMajorInfo;
import com.lorvito.sqtwin.bean.VolunteerSearchMajorInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.SearchTabContract;

/**
 * Loads all majors or searches majors by name, with the user's uid passed through on both requests.
 */
public class SearchTabPresenter extends SearchTabContract.Presenter {
    @Override
    public void loadAllMajors(String uid) {
        // The whole VolunteerAllMajorInfo goes to showAllMajor with no filtering here.
        mRxManage.add(mModel.loadAllMajor(uid)
                .subscribe(new LoadingSubscriber<VolunteerAllMajorInfo>(mContext, true) {

                    @Override
                    protected void onSuccess(VolunteerAllMajorInfo data) {
                        mView.showAllMajor(data);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip("all");

                    }
                }));
    }

    @Override
    public void searchMajors(String uid, String content) {
        // content goes to searchMajor exactly as given. Nothing here trims or checks it, so an
        // empty string is still sent.
        mRxManage.add(mModel.searchMajor(uid, content)
                .subscribe(new LoadingSubscriber<VolunteerSearchMajorInfo>(mContext, true) {

                    @Override
                    protected void onSuccess(VolunteerSearchMajorInfo data) {
                        mView.showSearchMajor(data);

                    }

                    @Override
                    protected void onFailure(String message) {
                        // The tag "search" replaces the failure message, so showErrorTip sees
                        // which request failed but not why.
                        mView.showErrorTip("search");


                    }
                }));
    }
}
