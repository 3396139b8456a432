/*
 * Reads a user's elective subjects and saves the chosen subjects. Each goes through one ApiClient
 * service 3 call with applySchedulers.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.ElectiveSubjectBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseFourContract;

import rx.Observable;

public class DiagnoseFourModel implements DiagnoseFourContract.Model{
    @Override
    public Observable<ElectiveSubjectBean> loadElectiveSubjects(String userId) {
        // Calls getElectiveSubject with userId only.
        return ApiClient.getService(3)
                .getElectiveSubject(userId)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * subjectString is sent as one string. Any list format is left to the caller.
     */
    @Override
    public Observable<BasicBean> submitBasic(String userId, String subjectString) {
        // The save goes to saveDiagSubject and returns a BasicBean.
        return ApiClient.getService(3)
                .saveDiagSubject(userId, subjectString)
                .compose(RxTransformers.applySchedulers());
    }
}
