package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.AddAndDelBean;
import com.lorvito.sqtwin.bean.GoToCompareBean;
import com.lorvito.sqtwin.bean.ThreeDataBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.CompareContract;

import rx.Observable;

/**
 * Forwards to ApiClient service 3 with RxTransformers.applySchedulers().
 */
public class CompareModel implements CompareContract.Model{
    @Override
    public Observable<ThreeDataBean> loadThreeData(String userId, String schoolId) {
        return ApiClient.getService(3)
                .getCompareList(userId, schoolId)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<GoToCompareBean> loadGoToCompare(String userId, String schoolId, String major_id) {
        return ApiClient.getService(3)
                .goToCompare(userId, schoolId ,major_id)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * One endpoint serves both adding and removing. flag is sent as given and is not checked here.
     */
    @Override
    public Observable<AddAndDelBean> addOrDelCompare(String userId, String schoolId, String schoolName, String major_id, String majorName, String flag) {
        return ApiClient.getService(3)
                .addAndDelCompare(userId, schoolId, schoolName, major_id, majorName,flag)
                .compose(RxTransformers.applySchedulers());
    }
}
