/*
 * Loads the school filter options and, before the view sees them, reshapes the four option groups
 * into one list stored on the response. The model's Observable passes through a map step, and the
 * mutated object is then delivered through a LoadingSubscriber registered with mRxManage. Success
 * goes to showSchoolFilter and failure to showErrorTip. stopLoading is called only after normal
 * completion.
 */
package com.lorvito.sqtwin.ui.experts.presenter;

import com.lorvito.sqtwin.bean.SchoolFilterInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.experts.contract.SchoolFilterContract;

import java.util.ArrayList;

import rx.functions.Func1;

public class SchoolFilterPresenter extends SchoolFilterContract.Presenter {


    public void requestSchoolFilter(String gid) {
        mRxManage.add(mModel.requestSchoolFilter(gid)
                .map(new Func1<SchoolFilterInfo, SchoolFilterInfo>() {
                    @Override
                    public SchoolFilterInfo call(SchoolFilterInfo schoolFilterInfo) {
                        // The list always has four entries in a fixed order: index 0 SchoolArea, 1
                        // SchoolType, 2 Degree, 3 Fame, each tagged with that label.
                        ArrayList<SchoolFilterInfo.DataBean.SumListBean> mDataList = new ArrayList<>();
                        // If getData() returns null, the exception thrown here is routed by RxJava
                        // to the subscriber's onError path and does not reach the caller of
                        // requestSchoolFilter.
                        mDataList.add(new SchoolFilterInfo.DataBean.SumListBean("SchoolArea", schoolFilterInfo.getData().getSchoolArea()));
                        mDataList.add(new SchoolFilterInfo.DataBean.SumListBean("SchoolType", schoolFilterInfo.getData().getSchoolType()));
                        mDataList.add(new SchoolFilterInfo.DataBean.SumListBean("Degree", schoolFilterInfo.getData().getDegree()));
                        mDataList.add(new SchoolFilterInfo.DataBean.SumListBean("Fame", schoolFilterInfo.getData().getFame()));
                        // The same SchoolFilterInfo instance is modified in place and returned, so
                        // showSchoolFilter receives the original response with sumList now filled
                        // in.
                        schoolFilterInfo.getData().setSumList(mDataList);
                        return schoolFilterInfo;
                    }
                })
                        .subscribe(new LoadingSubscriber<SchoolFilterInfo>(mContext) {
                            @Override
                            protected void onSuccess(SchoolFilterInfo data) {
                                mView.showSchoolFilter(data);
                            }

                            @Override
                            protected void onFailure(String msg) {
                                mView.showErrorTip(msg);
                            }

                            @Override
                            public void onCompleted() {
                                // super.onCompleted() runs first, so LoadingSubscriber finishes
                                // its own completion handling before the view is told to stop
                                // loading.
                                super.onCompleted();
                                // RxJava calls onCompleted and onError exclusively, so after a
                                // failure stopLoading is not called here and only showErrorTip
                                // runs.
                                mView.stopLoading();
                            }
                        }));

    }
}
