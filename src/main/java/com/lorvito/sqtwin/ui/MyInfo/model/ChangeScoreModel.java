/*
 * Saves a score by handing the SaveScoreBean unchanged to the service's saveScore call and
 * returning its ChargeInfo Observable with RxTransformers.applySchedulers() composed on.
 */
package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.SaveScoreBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.ChangeScoreContract;

import rx.Observable;

public class ChangeScoreModel implements ChangeScoreContract.Model{
    @Override
    public Observable<ChargeInfo> saveScore(SaveScoreBean scoreBean) {
        return ApiClient.getService(3).saveScore(scoreBean).compose(RxTransformers.applySchedulers());
    }
}
