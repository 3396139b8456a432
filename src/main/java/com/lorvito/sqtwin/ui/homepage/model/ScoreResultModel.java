/*
 * Fetches score lists, school score results and detailed major score results through
 * ApiClient.getService(3), each as an Observable with RxTransformers.applySchedulers() composed
 * on. The three methods repeat the like-named ones in QueryScoreModel call for call.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.ScoreResultContract;

import rx.Observable;

public class ScoreResultModel implements ScoreResultContract.Model {

    /**
     * provinceId, year and subject are all Strings and go out in that order.
     */
    @Override
    public Observable<ScoreListData> loadScoreList(String provinceId, String year,String subject) {
        return ApiClient.getService(3).getScoreListData(provinceId, year, subject)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Eleven parameters become twelve service arguments, because the literal "1" is inserted after
     * count and ahead of min, max and state.
     */
    @Override
    public Observable<ScoreResultData> loadScoreResult(String provinceId, String schoolArea, String year, String subject, String batch, String schoolName, int page, int count, String  min, String max, String state) {
        return ApiClient.getService(3).getSchoolScoreData(provinceId,schoolArea,year, subject,batch,schoolName,page,count,"1", min, max,state)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Thirteen parameters become fourteen service arguments.
     */
    @Override
    public Observable<ScoreResultData> loadScoreResultDetailed(String gid, String schoolArea, String provinceId, String year, String subject, String batch, String major_name, String schoolName, int page, int count, String  min, String max, String state) {
        // major_name is placed before schoolName and min after count. The final service
        // argument is always null from here.
        return ApiClient.getService(3).getMajorScoreData2(gid,schoolArea,provinceId, year,subject,batch,major_name,schoolName,page,count, min, max,state,null)
                .compose(RxTransformers.applySchedulers());
    }
}
