/*
 * Returns the balance request for one user id from ApiClient.getService(3), composed with
 * RxTransformers.applySchedulers; the id is forwarded unchanged and the class keeps no state.
 */
package com.lorvito.sqtwin.ui.main.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.MyBalanceBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.main.contract.MyInfoFragmentContract;

import rx.Observable;

public class MyInfoFragmentModel  implements MyInfoFragmentContract.Model{
    @Override
    public Observable<MyBalanceBean> loadMyBalance(String userId) {
        return ApiClient.getService(3).getMyBalance(userId)
                .compose(RxTransformers.applySchedulers());
    }
}
