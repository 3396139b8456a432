package com.lorvito.sqtwin.ui.main.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ExpertReadMessage;
import com.lorvito.sqtwin.bean.ExpertsContentBean;
import com.lorvito.sqtwin.bean.ExpertsFilterBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.main.contract.ExpertsContract;

import rx.Observable;

/**
 * Forwards each ExpertsContract.Model call to ApiClient.getService(3) and applies
 * RxTransformers.applySchedulers to every result.
 */
public class ExpertsModel implements ExpertsContract.Model {

    @Override
    public Observable<ExpertsFilterBean> loadExpertsFilter(String type) {

        return ApiClient.getService(3).expertListFilter(type).compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ExpertsContentBean> loadExpertsContent(String keyword, Integer page, Integer pageSize, int sort) {

        // Arguments keep their order, and the boxed page and pageSize reach the service as region and level, as given,
        // null included.
        return ApiClient.getService(3).getExpertList(keyword,page,pageSize,sort)
                .compose(RxTransformers.applySchedulers());
    }

    @Override
    public Observable<ExpertReadMessage> loadExpertReadMessage(String expertId) {

        return ApiClient.getService(3).isExpertRed(expertId)
                .compose(RxTransformers.applySchedulers());
    }
}
