package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.CandleInfoBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.CandleContract;

public class CandlePresenter extends CandleContract.Presenter {

    /**
     * The four values go to the model in this order. They stay strings and are neither parsed
     * nor checked here.
     */
    public void loadCandleInfo(String provinceId, String subject, String scoreOrRank, String type) {
        mRxManage.add(mModel.loadCandleInfo(provinceId,subject,scoreOrRank,type).subscribe(new LoadingSubscriber<CandleInfoBean>(mContext, true) {
            @Override
            protected void onSuccess(CandleInfoBean candleInfoBean) {
                mView.showCandleInfo(candleInfoBean);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
