package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.ChangeNameContract;

import rx.Observable;

public class ChangeNameModel implements ChangeNameContract.Model{
    @Override
    public Observable<ChargeInfo> changeName(String lastname, String firstname, String userId) {
        // Last name goes before first name, as in the parameters. No value is checked for null or
        // empty here.
        return ApiClient.getService(3).postNameChange(lastname,firstname,userId).compose(RxTransformers.applySchedulers());
    }
}
