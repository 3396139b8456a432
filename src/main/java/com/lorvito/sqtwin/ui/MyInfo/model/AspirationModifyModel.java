/*
 * Saves an edited volunteer entry and loads one entry's detail. Each method is a single call on
 * the service from ApiClient.getService(3), with RxTransformers.applySchedulers() composed onto
 * the returned Observable. The two methods share no state and may be called in any order.
 */
package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.SaveAsVolBean;
import com.lorvito.sqtwin.bean.UpAspirationBean;
import com.lorvito.sqtwin.bean.VolunteerDetailBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.AspirationModifyContract;

import rx.Observable;

public class AspirationModifyModel implements AspirationModifyContract.Model{
    @Override
    public Observable<SaveAsVolBean> saveAspiration(UpAspirationBean aspirationBean) {
        return ApiClient.getService(3).saveVolunteerByVid(aspirationBean)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<VolunteerDetailBean> fetchVolunteerDetail(String userId, String vid) {
        return ApiClient.getService(3).getVolunteerDetail(userId,vid).compose(RxTransformers.applySchedulers());
    }
}
