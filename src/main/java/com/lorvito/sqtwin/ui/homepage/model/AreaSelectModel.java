package com.lorvito.sqtwin.ui.homepage.model;

import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.bean.ApplyConstantsBean;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.SchoolAreaData;
import com.lorvito.sqtwin.bean.SubjectsBean;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.AreaSelectContract;

import rx.e_2;

/**
 * Each loader builds its request on ApiClient service 3 and passes it through
 * RxTransformers.applySchedulers(). Arguments are forwarded unchanged.
 */
public class AreaSelectModel implements AreaSelectContract.Model{

    @Override
    public e_2<ProvinceInfo> loadProvinces() {
        return ApiClient.getService(3)
                .getProvinceList()
                .a(RxTransformers.applySchedulers());
    }

    /**
     * Declared with the raw e_2 type, so callers get no element type and must cast the result
     * themselves.
     */
    @Override
    public e_2 loadCities(String p_id) {
        return ApiClient.getService(3)
                .getCityList(p_id)
                .a(RxTransformers.applySchedulers());
    }

    @Override
    public e_2<SchoolAreaData> loadSchoolAreas() {
        return ApiClient.getService(3)
                .getSchoolAreaList()
                .a(RxTransformers.applySchedulers());
    }

    @Override
    public e_2<SubjectsBean> loadSubjects(String area_id) {
        return ApiClient.getService(3)
                .getSubjectList(area_id)
                .a(RxTransformers.applySchedulers());
    }

    @Override
    public e_2<ApplyConstantsBean> loadApplyConstants(String area_id) {
        return ApiClient.getService(3)
                .getApplyConstants(area_id)
                .a(RxTransformers.applySchedulers());
    }
}
