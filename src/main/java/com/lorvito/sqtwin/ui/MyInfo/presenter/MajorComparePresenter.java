/*
 * Loads a major comparison report for a user, year and id and shows it on the view. It also
 * submits a compare charge by gid, type, ids and year. Each request's subscription goes into
 * mRxManage.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MajorComparisonBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.MajorCompareContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class MajorComparePresenter extends MajorCompareContract.Presenter{

    @Override
    public void loadMajorComparison(String user_id, int year, String id) {
        // The model takes user_id, year, id in that order.
        mRxManage.add(mModel.fetchMajorComparison(user_id,year,id).subscribe(new LoadingSubscriber<MajorComparisonBean>(mContext,true) {
            @Override
            protected void onSuccess(MajorComparisonBean bean) {
                // getStatus is read for the log line, so a null bean would throw before the view
                // is updated.
                AppLogger.info("专业报告对比_onNext"+bean.getStatus());
                mView.showMajorComparison(bean);
            }

            @Override
            protected void onFailure(String message) {
                AppLogger.info("_onError");
                // The log line carries no detail; the failure message goes only to the view.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void submitMajorCompare(String gid, String type, String ids, String year) {
        // ids and year are forwarded unchanged after gid and type.
        mRxManage.add(mModel.chargeMajorCompare(gid,type,ids,year).subscribe(new LoadingSubscriber<ChargeInfo>(mContext) {
            @Override
            protected void onSuccess(ChargeInfo bean) {

            }

            @Override
            protected void onFailure(String message) {

            }
        }));
    }
}
