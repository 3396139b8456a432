/*
 * Drives order creation, fee checks and filter loading for the view, each as one model request
 * whose result goes to a matching view method. Every method subscribes a LoadingSubscriber built
 * with true and registers it with mRxManage. loadFilter alone reshapes the data first: a map step
 * fills name-string lists and picks the merge bean before the subscriber sees the result. The
 * three fee methods take the same JudgeFeeBean type but call three different model and view
 * methods.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.FilterDataBean;
import com.lorvito.sqtwin.bean.JudgeFeeBean;
import com.lorvito.sqtwin.bean.JudgeFeeInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.RequiredBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.homepage.contract.AspirationTwoContract;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class AspirationTwoPresenter extends AspirationTwoContract.Presenter {

    public void createOrder(CreateOrderForAction bean) {
        mRxManage.add(mModel.createOrder(bean).subscribe(new LoadingSubscriber<OrderInfoShopCart>(mContext, true) {
            @Override
            protected void onSuccess(OrderInfoShopCart baseBeanByPass) {
                mView.showOrderInfo(baseBeanByPass);
            }

            @Override
            protected void onFailure(String msg) {

            }
        }));
    }

    public void judgeFee(JudgeFeeBean bean) {
        mRxManage.add(mModel.loadJudgeFee(bean).subscribe(new LoadingSubscriber<JudgeFeeInfo>(mContext, true) {
            @Override
            protected void onSuccess(JudgeFeeInfo judgeFeeInfo) {
                mView.showJudgeFee(judgeFeeInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
    public void loadFilter(String userId, String filterId) {
        // map runs on each emitted FilterDataBean before the subscriber, so showFilterData
        // receives the bean after these changes; it returns the same object it was given, changed
        // in place.
        mRxManage.add(mModel.loadFilterData(userId,filterId).map(new Func1<FilterDataBean, FilterDataBean>() {
            @Override
            public FilterDataBean call(FilterDataBean filterDataBean) {
                // Only a status of 1 is reshaped; any other status passes through untouched to
                // showFilterData.
                if (filterDataBean.getStatus() == 1){
                    FilterDataBean.DataBean dataBean = filterDataBean.getData();
                    // Without subjectAll the four string lists are left unset, but the merge bean
                    // below is still chosen.
                    if (dataBean.getSubjectAll() != null){
                        List<String> required_wenketStr = new ArrayList<String>();
                        List<String> required_likeStr = new ArrayList<String>();
                        List<String> othersStr = new ArrayList<String>();
                        List<String> levelStr = new ArrayList<String>();
                        List<RequiredBean> required_wenke = dataBean.getSubjectAll().getRequired_wenke();
                        List<RequiredBean> required_like = dataBean.getSubjectAll().getRequired_like();
                        List<RequiredBean> others = dataBean.getSubjectAll().getOthers();
                        List<RequiredBean> level = dataBean.getSubjectAll().getLevel();
                        // Each loop copies getName() in list order, so index i of a string list
                        // names the same entry as index i of its RequiredBean list; for example,
                        // required_wenke holding beans named A and B yields [A, B]. An empty
                        // source list gives an empty string list.
                        for (int i = 0; i < required_wenke.size(); i++) {
                            required_wenketStr.add(required_wenke.get(i).getName());
                        }
                        for (int i = 0; i < required_like.size(); i++) {
                            required_likeStr.add(required_like.get(i).getName());
                        }
                        for (int i = 0; i < others.size(); i++) {
                            othersStr.add(others.get(i).getName());
                        }
                        for (int i = 0; i < level.size(); i++) {
                            levelStr.add(level.get(i).getName());
                        }
                        // The string lists are stored beside the original bean lists, which stay
                        // on subjectAll.
                        dataBean.getSubjectAll().setRequiredStr_wenke(required_wenketStr);
                        dataBean.getSubjectAll().setRequiredStr_like(required_likeStr);
                        dataBean.getSubjectAll().setOthersStr(othersStr);
                        dataBean.getSubjectAll().setLevelStr(levelStr);
                    }
                    // timeRange is used whenever it is non-null; filter is used only otherwise,
                    // even if it is null too.
                    if (dataBean.getTimeRange() != null){
                        dataBean.setMergeBean(dataBean.getTimeRange());
                    }else{
                        dataBean.setMergeBean(dataBean.getFilter());
                    }
                }
                return filterDataBean;
            }
        }).subscribe(new LoadingSubscriber<FilterDataBean>(mContext, true) {
            @Override
            protected void onSuccess(FilterDataBean filterDataBean) {
                mView.showFilterData(filterDataBean);
            }

            @Override
            protected void onFailure(String msg) {
                // Failure shows the fixed key "getFilter" rather than the model's message.
                mView.showErrorTip("getFilter");
            }
        }));
    }

    /**
     * loadFeeInfo calls loadJudgeFeeDetail and shows the detail, while loadFeeDetail below calls
     * loadJudgeFeeSummary and shows the summary, so the method name and the model call do not line
     * up.
     */
    public void loadFeeInfo(JudgeFeeBean bean) {
        mRxManage.add(mModel.loadJudgeFeeDetail(bean).subscribe(new LoadingSubscriber<JudgeFeeInfo>(mContext, true) {
            @Override
            protected void onSuccess(JudgeFeeInfo judgeFeeInfo) {
                mView.showJudgeFeeDetail(judgeFeeInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }

    public void loadFeeDetail(JudgeFeeBean bean) {
        mRxManage.add(mModel.loadJudgeFeeSummary(bean).subscribe(new LoadingSubscriber<JudgeFeeInfo>(mContext, true) {
            @Override
            protected void onSuccess(JudgeFeeInfo judgeFeeInfo) {
                mView.showJudgeFeeSummary(judgeFeeInfo);
            }

            @Override
            protected void onFailure(String msg) {
                mView.showErrorTip(msg);
            }
        }));
    }
}
