/*
 * Backs the new score query screen with three independent loads: the region list, province
 * information by type, and a score list for a province, year and subject. Each method sends one
 * mModel request, keeps the subscription in mRxManage, and passes the response unchanged to its
 * own view callback. Only the score list load tells the view to stop loading when its stream
 * completes. Failures go to showErrorTip.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.QueryScoreNewContract;

public class QueryScoreNewPresenter extends QueryScoreNewContract.Presenter {

    @Override
    public void loadRegions() {
        // The ProvinceInfo reply goes to showProvince. This differs from loadProvinceInfo, which
        // uses GetProvinceInfo and showGetProvince.
        mRxManage.add(mModel.loadProvinces()
                .subscribe(new LoadingSubscriber<ProvinceInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ProvinceInfo provinceInfo) {
                        mView.showProvince(provinceInfo);
                    }

                    @Override
                    protected void onFailure(String string) {
                        // Always shows the fixed tip "RegionSubject" instead of the failure string
                        // received.
                        mView.showErrorTip("RegionSubject");
                    }
                }));
    }

    @Override
    public void loadProvinceInfo(String type) {
        // The type string goes unchanged to loadGetProvince, and failures show the received
        // string.
        mRxManage.add(mModel.loadGetProvince(type)
                .subscribe(new LoadingSubscriber<GetProvinceInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(GetProvinceInfo info) {
                        mView.showGetProvince(info);
                    }

                    @Override
                    protected void onFailure(String string) {
                        mView.showErrorTip(string);
                    }
                }));
    }

    @Override
    public void loadScoreList(String provinceId, String year, String subject) {
        // provinceId, year and subject are passed unchanged as strings.
        mRxManage.add(mModel.loadScoreList(provinceId, year, subject)
                .subscribe(new LoadingSubscriber<ScoreListData>(mContext, true) {
                    // The ScoreListData reply goes to showScoreList unchanged.
                    @Override
                    protected void onSuccess(ScoreListData listData) {
                        mView.showScoreList(listData);
                    }

                    @Override
                    protected void onFailure(String string) {
                        mView.showErrorTip(string);
                    }

                    // Completion is overridden so the view's loading state can be ended after the
                    // list request finishes.
                    @Override
                    public void onCompleted() {
                        // LoadingSubscriber's own completion handling runs before the view is
                        // told.
                        super.onCompleted();
                        // RxJava calls onCompleted only on a normal end, so after an error this
                        // line does not run.
                        mView.stopLoading();
                    }
                }));
    }
}
