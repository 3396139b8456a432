/*
 * Loads three kinds of collected entries page by page: profession, public-major and major
 * collections. It also submits a collect charge. Each load pipes the model's stream through map,
 * which copies every entry whose is_distribute is "1" into the data's resultCanSelected list. It
 * then subscribes a LoadingSubscriber that shows the bean, shows an error, or stops the view's
 * loading on completion. Every subscription is added to mRxManage.
 */
package com.lorvito.sqtwin.ui.MyInfo.presenter;

import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MajorCollectbean;
import com.lorvito.sqtwin.bean.MajorPublicCollectbean;
import com.lorvito.sqtwin.bean.ProCollectbean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.ProfessionCollectContract;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ProfessionCollectPresenter extends ProfessionCollectContract.Presenter{

    @Override
    public void loadProfessionCollect(String user_id, int page, int overdue, String lastEntryId,String lastUpdateAt) {
        // The five arguments go to the model unchanged. lastEntryId and lastUpdateAt are
        // Strings.
        mRxManage.add(mModel.fetchProCollect(user_id,page,overdue,lastEntryId,lastUpdateAt)
                .map(new Func1<ProCollectbean, ProCollectbean>() {
                    // Runs on each emitted bean before the subscriber sees it, so onSuccess
                    // receives the bean with resultCanSelected already filled.
                    @Override
                    public ProCollectbean call(ProCollectbean collectbean) {
                        // keep only the entries whose is_distribute flag is "1" as selectable
                        List<ProCollectbean.DataBean.ResultBean> result = collectbean.getData().getResult();
                        // A fresh list is built, so result keeps all its entries in their original
                        // order. A null data or result throws before the loop, and an empty result
                        // gives an empty list.
                        ArrayList<ProCollectbean.DataBean.ResultBean> list = new ArrayList<>();
                        for (ProCollectbean.DataBean.ResultBean bean : result) {
                            // The flag is compared as a String, and a null flag throws here. In
                            // RxJava the exception ends the stream as an error instead of reaching
                            // onSuccess. Example: flags "1", "0", "1" give a two-entry list
                            // holding the first and third entries.
                            if (bean.getIs_distribute().equals("1")) {
                                list.add(bean);
                            }
                        }
                        // The filtered list replaces any earlier resultCanSelected on this data
                        // object, and the same bean is returned rather than a copy.
                        collectbean.getData().setResultCanSelected(list);
                        return collectbean;
                    }
                })
                .subscribe(new LoadingSubscriber<ProCollectbean>(mContext,true) {
                    @Override
                    protected void onSuccess(ProCollectbean bean) {
                        // bean here is the mapped bean, carrying both result and
                        // resultCanSelected.
                        mView.showProCollect(bean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(String.valueOf(overdue));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // stopLoading runs after the base onCompleted and only on the completion
                        // path; the failure handler does not call it.
                        mView.stopLoading();
                    }
                }));
    }

    @Override
    public void submitCollect(String gid, String type, String entryId) {
        // gid is passed first, then type and entryId.
        mRxManage.add(mModel.chargeProfessionCollect(gid,type,entryId)
                .subscribe(new LoadingSubscriber<ChargeInfo>(mContext,true) {
                    @Override
                    protected void onSuccess(ChargeInfo bean) {
                        // The ChargeInfo reply is passed on without inspection.
                        mView.showChargeInfo(bean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip("collect");
                    }
                }));
    }

    /**
     * Takes the same five pass-through arguments as loadProfessionCollect, but fetches from the
     * public-major source and shows the result with showMajorPublicCollect.
     */
    @Override
    public void loadPublicCollect(String user_id, int page, int overdue, String lastEntryId,String lastUpdateAt) {
        mRxManage.add(mModel.fetchMajorPublicCollect(user_id,page,overdue,lastEntryId,lastUpdateAt)
                .map(new Func1<MajorPublicCollectbean, MajorPublicCollectbean>() {
                    // Applies the same filter over MajorPublicCollectbean entries: only an
                    // is_distribute of "1" is copied, order is kept and result is left untouched.
                    @Override
                    public MajorPublicCollectbean call(MajorPublicCollectbean collectbean) {
                        // keep only the entries whose is_distribute flag is "1" as selectable
                        List<MajorPublicCollectbean.DataBean.ResultBean> result = collectbean.getData().getResult();
                        ArrayList<MajorPublicCollectbean.DataBean.ResultBean> list = new ArrayList<>();
                        for (MajorPublicCollectbean.DataBean.ResultBean bean : result) {
                            // A null is_distribute throws, and the stream ends as an error.
                            if (bean.getIs_distribute().equals("1")) {
                                list.add(bean);
                            }
                        }
                        // The selectable list is set on the same data object, so the view gets one
                        // bean holding both lists.
                        collectbean.getData().setResultCanSelected(list);
                        return collectbean;
                    }
                })
                .subscribe(new LoadingSubscriber<MajorPublicCollectbean>(mContext,true) {
                    @Override
                    protected void onSuccess(MajorPublicCollectbean bean) {
                        mView.showMajorPublicCollect(bean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // Passes the failure message to the view; loading is stopped only in
                        // onCompleted.
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mView.stopLoading();
                    }
                }));
    }

    /**
     * The third loader, with the same arguments and filter, works on MajorCollectbean and shows
     * the result with showMajorCollect.
     */
    @Override
    public void loadMajorCollect(String user_id, int page, int overdue, String lastEntryId, String lastUpdateAt) {
        mRxManage.add(mModel.fetchMajorCollect(user_id,page,overdue,lastEntryId,lastUpdateAt)
                .map(new Func1<MajorCollectbean, MajorCollectbean>() {
                    @Override
                    public MajorCollectbean call(MajorCollectbean collectbean) {
                        // keep only the entries whose is_distribute flag is "1" as selectable
                        List<MajorCollectbean.DataBean.ResultBean> result = collectbean.getData().getResult();
                        ArrayList<MajorCollectbean.DataBean.ResultBean> list = new ArrayList<>();
                        for (MajorCollectbean.DataBean.ResultBean bean : result) {
                            // Example: entries flagged "0", "1" leave a one-entry
                            // resultCanSelected holding the second entry; a null flag throws here.
                            if (bean.getIs_distribute().equals("1")) {
                                list.add(bean);
                            }
                        }
                        // Overwrites resultCanSelected on the data object and returns the same
                        // bean.
                        collectbean.getData().setResultCanSelected(list);
                        return collectbean;
                    }
                })
                .subscribe(new LoadingSubscriber<MajorCollectbean>(mContext,true) {
                    @Override
                    protected void onSuccess(MajorCollectbean bean) {
                        mView.showMajorCollect(bean);
                    }

                    @Override
                    protected void onFailure(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs after super.onCompleted, the same order used by the other two
                        // loaders.
                        mView.stopLoading();
                    }
                }));
    }
}
