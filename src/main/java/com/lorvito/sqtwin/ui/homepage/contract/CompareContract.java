/*
 * Declares comparison calls keyed by user id and a type string. loadThreeData takes only those two
 * values, loadGoToCompare adds a contrastId, and addOrDelCompare changes entries. Each call
 * returns an rx Observable whose bean type matches one View show method, and the Presenter is
 * abstract and empty.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.AddAndDelBean;
import com.lorvito.sqtwin.bean.GoToCompareBean;
import com.lorvito.sqtwin.bean.ThreeDataBean;

import rx.Observable;

/**
 * Compare contract. One call both adds and removes entries. The operation string selects which, and
 * its result goes to showAddAndDelResult.
 */
public class CompareContract {
    public interface View extends BaseView {
        void showThreeData(ThreeDataBean data);

        void showGoToCompare(GoToCompareBean data);

        void showAddAndDelResult(AddAndDelBean data);
    }

    public interface Model extends BaseModel {

        Observable<ThreeDataBean> loadThreeData(String userId, String type);

        /**
         * contrastId is a String like the other two arguments, so all three can be swapped without
         * a compile error.
         */
        Observable<GoToCompareBean> loadGoToCompare(String userId, String type, String contrastId);

        /**
         * All six parameters are Strings, including id and year, so a misordered one still
         * compiles.
         */
        Observable<AddAndDelBean> addOrDelCompare(String userId, String type, String contrastId, String id, String operation, String year);

    }

    public static abstract class Presenter extends BasePresenter<View, Model> {


    }

}
