/*
 * Each model Observable feeds the view callback of the same bean type: filter options, a page of
 * experts, and the unread-reply flag, each keyed by gid. In loadExpertsContent, region and level
 * are boxed Integers so they can be null for no filter, which ExpertsFragment sends for its "不限"
 * entry.
 */
package com.lorvito.sqtwin.ui.main.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ExpertReadMessage;
import com.lorvito.sqtwin.bean.ExpertsContentBean;
import com.lorvito.sqtwin.bean.ExpertsFilterBean;

import rx.Observable;

public class ExpertsContract {

    public interface View extends BaseView {
        void showExpertsFilter(ExpertsFilterBean expertsFilterBean);

        void showExpertsContent(ExpertsContentBean expertsContentBean);

        void showExpertReadMessage(ExpertReadMessage expertReadMessage);
    }

    public interface Model extends BaseModel {
        Observable<ExpertsFilterBean> loadExpertsFilter(String gid);

        Observable<ExpertsContentBean> loadExpertsContent(String gid, Integer region, Integer level, int page);

        Observable<ExpertReadMessage> loadExpertReadMessage(String gid);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
