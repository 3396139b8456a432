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
        Observable<ExpertsFilterBean> loadExpertsFilter(String type);

        Observable<ExpertsContentBean> loadExpertsContent(String keyword, Integer page, Integer pageSize, int sort);

        Observable<ExpertReadMessage> loadExpertReadMessage(String expertId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
