/*
 * Loads comparison data and adds or removes compare entries for a user, passing each result to the
 * view. Every method subscribes a LoadingSubscriber to a model observable, registers it with
 * mRxManage, and on failure passes the model's message to showErrorTip. loadThreeData and
 * loadAddAndDel also log the response status on success and a marker on failure; loadGoToCompare
 * logs nothing.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.AddAndDelBean;
import com.lorvito.sqtwin.bean.GoToCompareBean;
import com.lorvito.sqtwin.bean.ThreeDataBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.CompareContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class ComparePresenter extends CompareContract.Presenter {

    public void loadThreeData(String userId,String type) {
        // Built with true, unlike the other two loaders, which use the one-argument constructor.
        mRxManage.add(mModel.loadThreeData(userId,type).subscribe(new LoadingSubscriber<ThreeDataBean>(mContext,true) {
            @Override
            protected void onSuccess(ThreeDataBean threeDataBean) {
                // The status is only logged; the bean goes to showThreeData whatever its status.
                AppLogger.info("_onNext           " + threeDataBean.getStatus());
                mView.showThreeData(threeDataBean);
            }

            @Override
            protected void onFailure(String msg) {
                AppLogger.info("_onError           ");
                mView.showErrorTip(msg);
            }
        }));
    }

    /**
     * The three values are forwarded as is. On failure the model's message goes to the view.
     */
    public void loadGoToCompare(String user_id, String type, String contrastId) {
        mRxManage.add(mModel.loadGoToCompare(user_id, type, contrastId).subscribe(new LoadingSubscriber<GoToCompareBean>(mContext) {
                    @Override
                    protected void onSuccess(GoToCompareBean goToCompareBean) {
                        mView.showGoToCompare(goToCompareBean);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        mView.showErrorTip(msg);
                    }
                })
        );
    }

    /**
     * All six strings go to addOrDelCompare unchanged; whether an entry is added or removed is
     * left to the model and these arguments, not decided here.
     */
    public void loadAddAndDel(String user_id, String type, String contrastId, String id, String operation, String year) {
        mRxManage.add(mModel.addOrDelCompare(user_id, type, contrastId, id, operation, year)
                .subscribe(new LoadingSubscriber<AddAndDelBean>(mContext) {
                    @Override
                    protected void onSuccess(AddAndDelBean addAndDelBean) {
                        AppLogger.info("addAndDelBean       _onNext           " + addAndDelBean.getStatus());
                        // The result is passed on whatever its status; no check is made here.
                        mView.showAddAndDelResult(addAndDelBean);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        AppLogger.info("addAndDelBean       _onError           ");
                        mView.showErrorTip(msg);
                    }
                })
        );
    }
}
