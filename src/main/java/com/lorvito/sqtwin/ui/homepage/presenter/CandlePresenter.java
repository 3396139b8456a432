package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.CandleInfoBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.CandleContract;

public class CandlePresenter extends CandleContract.Presenter {

    /**
     * The four values go to the model in this order. The score degrees stay strings and are
     * neither parsed nor checked here.
     */
    public void loadCandleInfo(String scoreOneDegree, String scoreTwoDegree, String subjectCode, String provinceCode) {
        mRxManage.add(mModel.loadCandleInfo(scoreOneDegree,scoreTwoDegree,subjectCode,provinceCode).subscribe(new LoadingSubscriber<CandleInfoBean>(mContext, true) {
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
