/*
 * Presenter for the search screens. Each method forwards its arguments unchanged to the matching
 * mModel query and subscribes with a LoadingSubscriber built on mContext. It adds that
 * subscription to mRxManage and sends the result to one mView callback chosen for that request.
 * The methods differ mainly in how they handle loading and failure. Some show a loading message in
 * onStart and stop it in onCompleted. Others only stop it, or leave it alone. Failures are shown
 * to the user, only logged, or dropped, depending on the method.
 */
package com.lorvito.sqtwin.ui.main.presenter;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.AssociateInfo;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;
import com.lorvito.sqtwin.bean.SearchExpertsBean;
import com.lorvito.sqtwin.bean.SearchMajorInfo;
import com.lorvito.sqtwin.bean.SearchSchoolInfo;
import com.lorvito.sqtwin.bean.StatusInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.main.contract.SearchContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class SearchPresenter extends SearchContract.Presenter {

    /**
     * Runs a keyword search for schools and sends the result to showSchools. A failure message
     * goes to showErrorTip. onStart and onCompleted bracket the request with the view's loading
     * indicator.
     */
    @Override
    public void searchSchools(String searchType, String searchContent, int page, int pageSize, String gid) {
        /*
         * 按关键字搜索学校
         */
        mRxManage.add(mModel.searchSchools(searchType,searchContent,page,pageSize,gid).subscribe(new LoadingSubscriber<SearchSchoolInfo>
                (mContext) {
            @Override
            protected void onSuccess(SearchSchoolInfo searchSchoolInfo) {
                mView.showSchools(searchSchoolInfo);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onCompleted() {
                // super.onCompleted runs first, so LoadingSubscriber's own completion handling
                // finishes before the view hides its loading state.
                super.onCompleted();
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                // The loading text is read from the app resources through mContext, so mContext
                // must already be set when the request starts.
                mView.showLoading(mContext.getResources().getString(R.string.loading));
            }
        }));
    }

    /**
     * Uses the same loading lifecycle as searchSchools. majorType is a boxed Integer, so it
     * may be null, and it is passed on unchanged.
     */
    @Override
    public void searchMajors(String searchType, String searchContent, int page, int count, String gid, Integer majorType) {
        /*
         *按关键字搜索专业
         */
        mRxManage.add(mModel.searchMajors(searchType,searchContent,page,count,gid,majorType).subscribe(new LoadingSubscriber<SearchMajorInfo>(mContext) {
            @Override
            protected void onSuccess(SearchMajorInfo searchMajorInfo) {
                mView.showMajors(searchMajorInfo);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onCompleted() {
                // Same completion order as searchSchools: the base handling runs first, then the
                // view stops loading.
                super.onCompleted();
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getResources().getString(R.string.loading));
            }
        }));
    }

    /**
     * Looks up the collect status for one user and school. This subscriber is built with an extra
     * true argument and has no onStart or onCompleted override, so the view's showLoading and
     * stopLoading are not called here.
     */
    @Override
    public void searchStatus(String userId, int schoolId, int collectType) {
        mRxManage.add(mModel.searchStatus(userId,schoolId,collectType).subscribe(new LoadingSubscriber<StatusInfo>(mContext,true) {
            @Override
            protected void onSuccess(StatusInfo statusInfo) {
                mView.showCollectStatus(statusInfo);
            }

            // Failures are dropped, so the view gets no callback when the status lookup fails.
            @Override
            protected void onFailure(String message) {

            }
        }));
    }

    /**
     * Fetches suggestions for the text typed so far. No onStart override exists, so showLoading is
     * not called here, yet onCompleted still calls stopLoading.
     */
    @Override
    public void loadAssociates(String searchType, String searchContent, Integer majorType) {
        mRxManage.add(mModel.associateSearch(searchType, searchContent, majorType).subscribe(new LoadingSubscriber<AssociateInfo>(mContext) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.stopLoading();
            }

            @Override
            protected void onSuccess(AssociateInfo info) {
                // Reads getStatus on the result before handing it over, so the logged status comes
                // from the same object the view receives.
                AppLogger.info("_onNext    "+info.getStatus() );
                mView.showAssociate(info);
            }

            @Override
            protected void onFailure(String message) {
                // Only a fixed marker is logged; the failure message is not passed to the view.
                AppLogger.info("_onError");
            }
        }));
    }

    /**
     * The values are passed through as they stand. Completion stops loading, and failures are only
     * logged.
     */
    @Override
    public void loadSameSchoolPublic(String userId, String majorIdBase, String type, String region, String degree, String searchName,int page, int pageSize) {
        mRxManage.add(mModel.searchSameSchoolPublic(userId,majorIdBase,type,region, degree, searchName,page,pageSize).subscribe(new LoadingSubscriber<SameSchoolPublicBean>(mContext) {
            @Override
            protected void onSuccess(SameSchoolPublicBean sameSchoolPublicBean) {
                AppLogger.info("_onNext    "+sameSchoolPublicBean.getStatus() );
                mView.showSameSchool(sameSchoolPublicBean);
            }

            @Override
            protected void onFailure(String message) {
                AppLogger.info("_onError");
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.stopLoading();
            }
        }));
    }

    /**
     * Takes schoolId and majorIdPublic instead of majorIdBase and reports through a separate
     * callback, so the view can tell filtered results from unfiltered ones.
     */
    @Override
    public void loadSameSchoolPublicFiltered(String gid, String schoolId, String majorIdPublic, String type, String region, String degree, String searchName, int page, int pageSize) {
        // Success goes to showSameSchoolMore rather than showSameSchool. Failures are dropped, but
        // onCompleted still calls stopLoading.
        mRxManage.add(mModel.searchSameSchoolPublicByMajor(gid,schoolId,majorIdPublic,type,region,degree,searchName,page,pageSize).subscribe(new LoadingSubscriber<SameSchoolPublicBean>(mContext) {
            @Override
            protected void onSuccess(SameSchoolPublicBean sameSchoolPublicBean) {
                mView.showSameSchoolMore(sameSchoolPublicBean);
            }

            @Override
            protected void onFailure(String message) {

            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.stopLoading();
            }
        }));
    }

    /**
     * Follows the same flow as searchSchools, but queries mModel.searchSchoolsByType and delivers
     * the result to showSchoolFilter instead of showSchools.
     */
    @Override
    public void searchSchoolsPaged(String searchType, String searchContent, int page, int pageSize, String gid) {
        mRxManage.add(mModel.searchSchoolsByType(searchType,searchContent,page,pageSize,gid).subscribe(new LoadingSubscriber<SearchSchoolInfo>
                (mContext){
            @Override
            protected void onSuccess(SearchSchoolInfo searchSchoolInfo) {
                mView.showSchoolFilter(searchSchoolInfo);
            }

            @Override
            protected void onFailure(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getResources().getString(R.string.loading));
            }
        }));
    }

    /**
     * Sends results to showExperts. No onStart or onCompleted override exists here, so the view is
     * told only through stopLoading on failure. The failure message itself is not shown.
     */
    @Override
    public void searchExperts(String searchType, String searchContent, int pageIndex, int pageSize, String gid) {
        mRxManage.add(mModel.searchExperts(searchType,searchContent,pageIndex,pageSize,gid).subscribe(new LoadingSubscriber<SearchExpertsBean>
                (mContext) {
            @Override
            protected void onSuccess(SearchExpertsBean expertsBean) {
                mView.showExperts(expertsBean);
            }

            @Override
            protected void onFailure(String message) {
                mView.stopLoading();
            }
        }));
    }
}
