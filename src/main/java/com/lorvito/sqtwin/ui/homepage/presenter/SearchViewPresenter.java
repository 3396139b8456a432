/*
 * Fetches industry data and province data for the search view. Each method starts one model
 * request, registers it with mRxManage, and passes either the response or the failure message to
 * mView. The industry request's subscriber is built with the context only, while the province
 * request also passes true.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.IndustryBean;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.SearchViewContract;

/**
 * 搜索出数据
 **/

public class SearchViewPresenter extends SearchViewContract.Presenter {

    @Override
    public void loadIndustries() {
        // No arguments are sent. The IndustryBean goes straight to showIndustry.
        mRxManage.add(mModel.loadIndustries()
                .subscribe(new LoadingSubscriber<IndustryBean>(mContext) {
                    @Override
                    protected void onSuccess(IndustryBean data) {
                        mView.showIndustry(data);
                    }


                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }
                })
        );

    }

    @Override
    public void loadProvinceInfo(String province_name) {
        // Province data is fetched by province_name through loadProvince, not through the
        // argument-free loadProvinces used by QueryScorePrsenter. The result goes to showProvince.
        mRxManage.add(mModel.loadProvince(province_name)
                .subscribe(new LoadingSubscriber<ProvinceInfo>(mContext, true) {
                    @Override
                    protected void onSuccess(ProvinceInfo data) {
                        mView.showProvince(data);

                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);

                    }
                }));

    }
}
