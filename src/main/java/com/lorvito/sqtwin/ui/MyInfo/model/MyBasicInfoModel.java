/*
 * Fetches the region list, posts user profile updates and queries registerNinetyDays for a user.
 * Each is a single service call with RxTransformers.applySchedulers() composed on, and the three
 * methods are independent and keep no state.
 */
package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.AllRegion;
import com.lorvito.sqtwin.bean.NinetyDays;
import com.lorvito.sqtwin.bean.PostUpdateInfo;
import com.lorvito.sqtwin.bean.UpdateUserInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyBasicInfoContract;

import rx.Observable;

public class MyBasicInfoModel implements MyBasicInfoContract.Model {
    @Override
    public Observable<AllRegion> fetchAllRegions() {
        return ApiClient.getService(3).getAllRegions()
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * The PostUpdateInfo is passed as received, with no checks here.
     */
    @Override
    public Observable<UpdateUserInfo> updateUserInfo(PostUpdateInfo postUpdateInfo) {
        return ApiClient.getService(3).updateUser(postUpdateInfo)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * userId is forwarded with no null or empty check.
     */
    @Override
    public Observable<NinetyDays> fetchNinetyDays(String userId) {
        return ApiClient.getService(3).registerNinetyDays(userId)
                .compose(RxTransformers.applySchedulers());
    }
}
