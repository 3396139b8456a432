package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.ElectiveSubjectBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseFourContract;

import rx.e_2;

/**
 * Forwards to ApiClient service 3 with RxTransformers.applySchedulers().
 */
public class DiagnoseFourModel implements DiagnoseFourContract.Model{
    @Override
    public e_2<ElectiveSubjectBean> loadElectiveSubjects(String userId) {
        return ApiClient.getService(3)
                .getElectiveSubjects(userId)
                .a(RxTransformers.applySchedulers());
    }

    /**
     * subjects is sent as one string. Any list format is left to the caller.
     */
    @Override
    public e_2<BasicBean> submitBasic(String userId, String subjects) {
        return ApiClient.getService(3)
                .postElectiveSubjects(userId, subjects)
                .a(RxTransformers.applySchedulers());
    }
}
