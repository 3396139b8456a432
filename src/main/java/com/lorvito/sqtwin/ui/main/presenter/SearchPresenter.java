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

/**
 * Presenter for the search screens. Each subscription is registered with mRxManage, and every
 * result is handed to mView rather than handled here.
 */
public class SearchPresenter extends SearchContract.Presenter {

    /**
     * onStart shows the loading text and onCompleted stops it. onFailure passes the message to the
     * view's error tip.
     */
    @Override
    public void searchSchools(String eid, String type, int page, int offset, String sortSchool) {
        /*
         * 按关键字搜索学校
         */
        mRxManage.add(mModel.searchSchools(eid,type,page,offset,sortSchool).subscribe(new LoadingSubscriber<SearchSchoolInfo>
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
                // The base class completes first, then the view's indicator is stopped.
                super.onCompleted();
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                // In RxJava, onStart runs before any item is emitted, so the indicator is up
                // before onSuccess can fire.
                super.onStart();
                mView.showLoading(mContext.getResources().getString(R.string.loading));
            }
        }));
    }

    /**
     * Uses the same loading lifecycle as searchSchools. collegeCatType is a boxed Integer, so it
     * may be null, and it is passed on unchanged.
     */
    @Override
    public void searchMajors(String eid, String type, int start, int count, String major, Integer collegeCatType) {
        /*
         *按关键字搜索专业
         */
        mRxManage.add(mModel.searchMajors(eid,type,start,count,major,collegeCatType).subscribe(new LoadingSubscriber<SearchMajorInfo>(mContext) {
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
     * Unlike searchSchools, this uses the two-argument LoadingSubscriber and neither shows nor
     * stops the view's loading indicator.
     */
    @Override
    public void searchStatus(String type, int page, int offset) {
        mRxManage.add(mModel.searchStatus(type,page,offset).subscribe(new LoadingSubscriber<StatusInfo>(mContext,true) {
            @Override
            protected void onSuccess(StatusInfo statusInfo) {
                mView.showCollectStatus(statusInfo);
            }

            @Override
            protected void onFailure(String message) {

            }
        }));
    }

    /**
     * This stops the view's loading indicator on completion but never shows it. Failures are only
     * logged.
     */
    @Override
    public void loadAssociates(String major, String type, Integer collegeCatType) {
        mRxManage.add(mModel.associateSearch(major, type, collegeCatType).subscribe(new LoadingSubscriber<AssociateInfo>(mContext) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.stopLoading();
            }

            @Override
            protected void onSuccess(AssociateInfo info) {
                // info is dereferenced here, so only a non-null result reaches
                // returnAssociateInfo.
                AppLogger.info("_onNext    "+info.getStatus() );
                mView.showAssociate(info);
            }

            @Override
            protected void onFailure(String message) {
                AppLogger.info("_onError");
            }
        }));
    }

    /**
     * The capitalised Type parameter is passed through as it stands. Completion stops loading, and
     * failures are only logged.
     */
    @Override
    public void loadSameSchoolPublic(String Type, String gid, String schoolId, String majorId, String enrollId, String enrollYear,int page, int offset) {
        mRxManage.add(mModel.searchSameSchoolPublic(Type,gid,schoolId,majorId, enrollId, enrollYear,page,offset).subscribe(new LoadingSubscriber<SameSchoolPublicBean>(mContext) {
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
     * Adds provinceId and reports through a separate callback, so the view can tell filtered
     * results from unfiltered ones.
     */
    @Override
    public void loadSameSchoolPublicFiltered(String type, String provinceId, String gid, String schoolId, String majorId, String enrollId, String enrollYear, int page, int offset) {
        mRxManage.add(mModel.searchSameSchoolPublicByMajor(type,provinceId,gid,schoolId,majorId,enrollId,enrollYear,page,offset).subscribe(new LoadingSubscriber<SameSchoolPublicBean>(mContext) {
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
     * Same lifecycle as searchSchools. Results go to returnSearchSchoolInfoPaged, which keeps
     * paged loads apart from the first search's callback.
     */
    @Override
    public void searchSchoolsPaged(String eid, String type, int page, int offset, String sortSchool) {
        mRxManage.add(mModel.searchSchoolsByType(eid,type,page,offset,sortSchool).subscribe(new LoadingSubscriber<SearchSchoolInfo>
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
     * There is no onStart or onCompleted override here. The view's stopLoading is reached from
     * onFailure.
     */
    @Override
    public void searchExperts(String eid, String type, int pageIndex, int pageOffset, String query) {
        mRxManage.add(mModel.searchExperts(eid,type,pageIndex,pageOffset,query).subscribe(new LoadingSubscriber<SearchExpertsBean>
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
