package com.lorvito.sqtwin.ui.MyInfo.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.MyInfo.contract.ChangeNameContract;

import rx.Observable;

public class ChangeNameModel implements ChangeNameContract.Model{
    @Override
    public Observable<ChargeInfo> changeName(String gid, String vid, String name) {
        // The three values go out in order as gid, vid and the new name of the volunteer table
        // (site/UpdateName). No value is checked for null or empty here.
        return ApiClient.getService(3).updateVolunteerName(gid,vid,name).compose(RxTransformers.applySchedulers());
    }
}
