/*
 * Loads the user's goal majors and prepares their score data for display. The single method
 * fetches by uid through mModel, then reshapes the response in a map step before the subscriber
 * hands it to the view. The reshaping walks three levels: goal entries, then each entry's schools,
 * then each school's raw score rows. Each raw row becomes a ScoreResultBean, and each school's
 * resulting list is stored with setScoreList.
 */
package com.lorvito.sqtwin.ui.homepage.presenter;

import com.lorvito.sqtwin.bean.MyObjectMajorBean;
import com.lorvito.sqtwin.bean.ScoreResultBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyGoalContract;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * Presenter for the user's goals, loaded by the user's uid.
 */
public class MyGoalPresenter extends MyGoalContract.Presenter {
    @Override
    public void loadMyGoal(String uid) {
        // The map step runs before the subscriber, so showMyObjectMajor receives the bean with
        // every school's scoreList already filled.
        mRxManage.add(mModel.fetchMyObjectMajor(uid)
                .map(new Func1<MyObjectMajorBean, MyObjectMajorBean>() {
                    @Override
                    public MyObjectMajorBean call(MyObjectMajorBean myObjectMajorBean) {
                        // Reshaping happens only for status 1. Other statuses reach the view
                        // unchanged, and a null list, schoolList or score inside a status-1 reply
                        // becomes a NullPointerException that map delivers as an error.
                        if (myObjectMajorBean.getStatus() == 1) {
                            List<MyObjectMajorBean.DataBean.ListBean> list
                                    = myObjectMajorBean.getData().getList();
                            List<MyObjectMajorBean.DataBean.ListBean.SchoolList>
                                    schoolLists = null;
                            List<List<ScoreResultBean>> resultBeenx;
                            List<ScoreResultBean> beens;
                            ScoreResultBean been;
                            ArrayList<ScoreResultBean> beanx;
                            // Goal entries are walked in order, and schoolLists is reassigned for
                            // each one.
                            for (int i = 0; i < list.size(); i++) {
                                schoolLists = list.get(i).getSchoolList();

                                // Each school gets a fresh list, so rows from different schools
                                // stay separate.
                                for (int j = 0; j < schoolLists.size(); j++) {
                                    beanx = new ArrayList<ScoreResultBean>();
                                    resultBeenx = schoolLists.get(j).getScore();
                                    // Wraps each raw score row in its own ScoreResultBean. For
                                    // example, a score of [[a], [b, c]] produces two beans, and an
                                    // empty score produces an empty list.
                                    for (int k = 0; k < resultBeenx.size(); k++) {
                                        beens = resultBeenx.get(k);
                                        been = new ScoreResultBean();
                                        been.setResultBeen(beens);
                                        beanx.add(been);
                                    }
                                    // The wrapped list is attached to the same school object
                                    // inside the returned bean.
                                    schoolLists.get(j).setScoreList(beanx);

                                }
                            }
                        }
                        return myObjectMajorBean;
                    }
                }).subscribe(new LoadingSubscriber<MyObjectMajorBean>(mContext, true) {
                    @Override
                    protected void onSuccess(MyObjectMajorBean myObjectMajorBean) {
                        mView.showMyObjectMajor(myObjectMajorBean);
                    }

                    @Override
                    protected void onFailure(String string) {
                        mView.showErrorTip(string);
                    }
                }));
    }
}
