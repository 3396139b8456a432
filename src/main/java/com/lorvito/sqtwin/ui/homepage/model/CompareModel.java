/*
 * Handles the compare list: reading it, opening a comparison, and adding or removing an entry.
 * Each method forwards its strings in order to one ApiClient service 3 endpoint and composes
 * applySchedulers.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.AddAndDelBean;
import com.lorvito.sqtwin.bean.GoToCompareBean;
import com.lorvito.sqtwin.bean.ThreeDataBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.CompareContract;

import rx.Observable;

public class CompareModel implements CompareContract.Model{
    @Override
    public Observable<ThreeDataBean> loadThreeData(String userId, String type) {
        // Calls getCompareList with userId and then type.
        return ApiClient.getService(3)
                .getCompareList(userId, type)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<GoToCompareBean> loadGoToCompare(String userId, String type, String contrastId) {
        // contrastId goes last, after userId and type.
        return ApiClient.getService(3)
                .goToCompare(userId, type ,contrastId)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * One endpoint serves both adding and removing. operation is sent as given and is not checked
     * here.
     */
    @Override
    public Observable<AddAndDelBean> addOrDelCompare(String userId, String type, String contrastId, String id, String operation, String year) {
        // year goes last, after operation.
        return ApiClient.getService(3)
                .addAndDelCompare(userId, type, contrastId, id, operation,year)
                .compose(RxTransformers.applySchedulers());
    }
}
