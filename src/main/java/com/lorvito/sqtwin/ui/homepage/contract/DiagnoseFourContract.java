package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.ElectiveSubjectBean;

import rx.Observable;

/**
 * Elective subjects contract. submitBasic takes the user id before the subject string, as
 * DiagnoseContract's takes it before the major ids. Both are strings, so swapped arguments still
 * compile.
 */
public class DiagnoseFourContract {

    //contract
    public interface View extends BaseView {
        void showElectiveSubjects(ElectiveSubjectBean data);

        void showBasicResult(BasicBean data);

    }

    //model
    public interface Model extends BaseModel {
        Observable<ElectiveSubjectBean> loadElectiveSubjects(String userId);

        Observable<BasicBean> submitBasic(String userId, String subjectString);

    }

    public static abstract class Presenter extends BasePresenter<View, Model> {


    }
}
