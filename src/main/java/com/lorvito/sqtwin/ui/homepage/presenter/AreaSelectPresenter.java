package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.ApplyConstantsBean;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.SchoolAreaData;
import com.lorvito.sqtwin.bean.SubjectsBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.AreaSelectContract;

/**
 * Presenter for area selection. Each method fetches one lookup set and hands the view either the
 * result or the model's error message.
 */
public class AreaSelectPresenter extends AreaSelectContract.Presenter {

    public void loadProvinces() {
        // The subscription is kept in mRxManage instead of being dropped after subscribe.
        mRxManage.add(mModel.loadProvinces().subscribe(new LoadingSubscriber<ProvinceInfo>(mContext, true) {
            @Override
            protected void onSuccess(ProvinceInfo provinceInfo) {
                mView.showProvinces(provinceInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }

    /**
     * isRec goes to the model unchanged. Cities come back as the same ProvinceInfo type as
     * provinces, so the view tells them apart only by which return method fires.
     */
    public void loadCities(String isRec) {
        mRxManage.add(mModel.loadCities(isRec).subscribe(new LoadingSubscriber<ProvinceInfo>(mContext, true) {
            @Override
            protected void onSuccess(ProvinceInfo provinceInfo) {
                mView.showCities(provinceInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }

    public void loadSchoolAreas() {
        mRxManage.add(mModel.loadSchoolAreas().subscribe(new LoadingSubscriber<SchoolAreaData>(mContext, true) {
            @Override
            protected void onSuccess(SchoolAreaData schoolAreaData) {
                mView.showSchoolAreas(schoolAreaData);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }

    /**
     * gid picks which subjects are loaded; it is not checked here.
     */
    public void loadSubjects(String gid) {
        mRxManage.add(mModel.loadSubjects(gid).subscribe(new LoadingSubscriber<SubjectsBean>(mContext, true) {
            @Override
            protected void onSuccess(SubjectsBean subjectsBean) {
                mView.showSubjects(subjectsBean);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }

    /**
     * gid is forwarded as is. A failure passes the model's message to showErrorTip,
     * like the other loaders in this class.
     */
    public void loadApplyConstants(String gid) {
        mRxManage.add(mModel.loadApplyConstants(gid).subscribe(new LoadingSubscriber<ApplyConstantsBean>(mContext, true) {
            @Override
            protected void onSuccess(ApplyConstantsBean applyConstantsBean) {
                mView.showApplyConstants(applyConstantsBean);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
