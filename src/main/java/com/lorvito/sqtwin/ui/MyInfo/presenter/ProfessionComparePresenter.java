/*
 * Handles three profession-comparison calls. It loads a comparison by user, year and tplId,
 * compares from a ProfessionComparisonInfo, and submits a compare charge by gid, type, ids and
 * year. The two loaders send their result or error message to the view, and each subscription goes
 * into mRxManage.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ProfesComparisonBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.ProfessionCompareContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class ProfessionComparePresenter extends ProfessionCompareContract.Presenter{

    @Override
    public void loadProfesComparison(String user_id, int year, String tplId) {
        // year is an int and tplId a String; they are forwarded as user_id, year, tplId.
        mRxManage.add(mModel.fetchProfesComparison(user_id,year,tplId)
                .subscribe(new LoadingSubscriber<ProfesComparisonBean>(mContext) {
                    @Override
                    protected void onSuccess(ProfesComparisonBean bean) {
                        // The status is read for logging, so the bean must be non-null to reach
                        // the view.
                        AppLogger.info(" 职业对比    _onNext"+bean.getStatus());
                        mView.showProfesComparison(bean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        AppLogger.info("tou_onError");
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void loadProfessionComparison(ProfessionComparisonInfo info) {
       // The whole info object goes to the model unchanged. This call passes true to
       // LoadingSubscriber, while loadProfesComparison does not.
       mRxManage.add( mModel.compareProfession(info).subscribe(new LoadingSubscriber<ProfessionComparisonBean>(mContext,true) {
           @Override
           protected void onSuccess(ProfessionComparisonBean bean) {
               // The result goes to showProfessionComparison, a different view method from the one
               // loadProfesComparison uses.
               mView.showProfessionComparison(bean);
           }

           @Override
           protected void onFailure(String message) {
               AppLogger.info("_onError");
               mView.showErrorTip(message);
           }
       }));
    }

    @Override
    public void submitProfessionCompare(String gid,String type,String ids,String year) {
        // year follows ids. All four values are forwarded unchanged.
        mRxManage.add(mModel.chargeProfessionCompare(gid,type,ids,year).subscribe(new LoadingSubscriber<ChargeInfo>(mContext) {
            @Override
            protected void onSuccess(ChargeInfo bean) {

            }

            @Override
            protected void onFailure(String message) {

            }
        }));
    }
}
