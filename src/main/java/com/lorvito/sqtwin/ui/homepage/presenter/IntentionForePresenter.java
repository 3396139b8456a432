/*
 * Forwards intention-list operations to mModel, each through a LoadingSubscriber registered with
 * mRxManage, and hands every result to its own mView method. The add operations pass the
 * bottom-list adapter into the model along with the beans and get back only a Boolean. Filtering
 * is the one chain that composes applySchedulers and stops the view's loading state when it
 * completes. The two list-submit paths show failures as a short toast instead of going through the
 * view, and most loaders here ignore failures entirely.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.adapter.IntentionForeBottomAdapter;
import com.lorvito.sqtwin.bean.AddMajorIntentionBean;
import com.lorvito.sqtwin.bean.IntentionFragmentBean;
import com.lorvito.sqtwin.bean.IntentionListBean;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.bean.NoteInfoBean;
import com.lorvito.sqtwin.bean.ResponseStatusGAOJIEJING;
import com.lorvito.sqtwin.bean.ResponseStatusMaMing;
import com.lorvito.sqtwin.bean.UpdateFiltrateBean;
import com.lorvito.sqtwin.bean.UpdateMyIntentionListGaoJieJing;
import com.lorvito.sqtwin.bean.UpdateMyIntentionListMaMing;
import com.lorvito.sqtwin.bean.VolunteerDataBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.IntentionForeContract;
import com.lorvito.sqtwin.utils.helper.ToastUtils;

import java.util.List;

public class IntentionForePresenter extends IntentionForeContract.Presenter {

    @Override
    public void addMajorIntention(IntentionForeBottomAdapter refreshAdapter, AddMajorIntentionBean bean) {
        // The adapter is handed to the model as is; this single-bean call reports through
        // showBooleanResult, while the list version below reports through showBooleanFlag.
        mRxManage.add(mModel.addMajorIntention(refreshAdapter, bean)
                .subscribe(new LoadingSubscriber<Boolean>(mContext) {
                    @Override
                    protected void onSuccess(Boolean diff) {
                        mView.showBooleanResult(diff);
                    }

                    // Left empty, as in most methods of this class, so a failed add gives the view
                    // no callback; only filterIntentionList reaches showErrorTip.
                    @Override
                    protected void onFailure(String errMsg) {

                    }
                }));
    }

    @Override
    public void addMajorIntentions(IntentionForeBottomAdapter refreshAdapter, List<AddMajorIntentionBean> beanList) {
        mRxManage.add(mModel.addMajorIntentions(refreshAdapter, beanList)
                .subscribe(new LoadingSubscriber<Boolean>(mContext) {
                    @Override
                    protected void onSuccess(Boolean isSuccess) {
                        mView.showBooleanFlag(isSuccess);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                    }
                }));
    }

    @Override
    public void filterIntentionList(UpdateFiltrateBean bean) {
        // Passes the text "计算中..." ("calculating...") and true to the LoadingSubscriber, the only
        // three-argument constructor call in this class.
        mRxManage.add(mModel.filterIntentions(bean)
                .compose(RxTransformers.<IntentionListBean>applySchedulers())
                .subscribe(new LoadingSubscriber<IntentionListBean>(mContext, "计算中...", true) {
                    @Override
                    protected void onSuccess(IntentionListBean intentionListBean) {
                        mView.showIntentionList(intentionListBean);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        mView.showErrorTip(errMsg);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // stopLoading runs after the parent's onCompleted and only on normal
                        // completion; onFailure shows the error text without calling it.
                        mView.stopLoading();
                    }
                }));

    }


    @Override
    public void submitIntentionList(UpdateMyIntentionListGaoJieJing bean) {
        // The GaoJieJing and MaMing submit paths take different beans and response types and call
        // different show methods, but both report failures the same way.
        mRxManage.add(mModel.updateIntentionListGaoJieJing(bean)
                .subscribe(new LoadingSubscriber<ResponseStatusGAOJIEJING>(mContext) {
                    @Override
                    protected void onSuccess(ResponseStatusGAOJIEJING response) {
                        mView.showResponseStatusGaoJieJing(response);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        // The failure goes to a short toast through ToastUtils rather than through
                        // mView.
                        ToastUtils.showShort(errMsg);
                    }
                }));
    }

    @Override
    public void updateIntentionList(UpdateMyIntentionListMaMing bean) {
        mRxManage.add(mModel.updateIntentionListMaMing(bean)
                .subscribe(new LoadingSubscriber<ResponseStatusMaMing>(mContext) {
                    @Override
                    protected void onSuccess(ResponseStatusMaMing response) {
                        mView.showResponseStatusMaMing(response);
                    }

                    @Override
                    protected void onFailure(String errMsg) {
                        ToastUtils.showShort(errMsg);
                    }
                }));
    }

    @Override
    public void loadNote(String gid, Integer fid) {
        // gid and fid go to the model unchanged; the NoteInfoBean goes to showNoteInfo, and
        // failures are ignored.
        mRxManage.add(mModel.loadNote(gid, fid)
                .subscribe(new LoadingSubscriber<NoteInfoBean>(mContext) {
                    @Override
                    protected void onSuccess(NoteInfoBean noteInfoBean) {
                        mView.showNoteInfo(noteInfoBean);
                    }

                    @Override
                    protected void onFailure(String errMsg) {

                    }
                }));
    }

    @Override
    public void loadIntentionRedList(String gid, Integer filterId, Integer batch) {
        // Uses the two-argument LoadingSubscriber with true, unlike the other loaders in this
        // class, which use the one-argument form.
        mRxManage.add(mModel.loadIntentionRedList(gid, filterId, batch)
                .subscribe(new LoadingSubscriber<IntentionRedList>(mContext, true) {
                    @Override
                    protected void onSuccess(IntentionRedList intentionRedList) {
                        mView.showIntentionRedList(intentionRedList);
                    }

                    @Override
                    protected void onFailure(String errMsg) {

                    }


                }));
    }


    @Override
    public void loadVolunteerData(List<IntentionRedList.DataBeanX.VolunteerDescBean> collegeList) {
        // The argument is a list of the volunteer entries nested inside IntentionRedList, but
        // nothing here makes loadIntentionRedList run first.
        mRxManage.add(mModel.loadVolunteers(collegeList)
                .subscribe(new LoadingSubscriber<List<VolunteerDataBean>>(mContext) {
                    @Override
                    protected void onSuccess(List<VolunteerDataBean> volunteerDataBeanList) {
                        mView.showVolunteerList(volunteerDataBeanList);
                    }

                    @Override
                    protected void onFailure(String errMsg) {

                    }
                }));
    }

    /**
     * Takes the gid and filterId like loadIntentionRedList, with a year instead of a batch, but
     * reads through loadIntentionFragment into an IntentionFragmentBean.
     */
    @Override
    public void loadIntentionFragment(String gid, Integer year, Integer filterId) {
        mRxManage.add(mModel.loadIntentionFragment(gid, year, filterId)
                .subscribe(new LoadingSubscriber<IntentionFragmentBean>(mContext) {
                    @Override
                    protected void onSuccess(IntentionFragmentBean intentionFragmentBean) {
                        mView.showIntentionFragment(intentionFragmentBean);
                    }

                    @Override
                    protected void onFailure(String errMsg) {

                    }
                }));
    }
}
