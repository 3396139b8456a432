/*
 * Fetches one user's score record: fetchMyScore returns a MyScoreInfo1 Observable for a user id,
 * the view displays it through showMyScore, and the presenter starts the request with loadMyScore.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.MyScoreInfo1;

import rx.Observable;

public class MyScoreContract {

    public interface View extends BaseView {
        void showMyScore(MyScoreInfo1 myScoreInfo);
    }

    public interface Model extends BaseModel {
        Observable<MyScoreInfo1> fetchMyScore(String userId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadMyScore(String user_id);
    }
}
