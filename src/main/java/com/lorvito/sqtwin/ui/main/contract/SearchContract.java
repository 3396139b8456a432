package com.lorvito.sqtwin.ui.main.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.AssociateInfo;
import com.lorvito.sqtwin.bean.SameSchoolPublicBean;
import com.lorvito.sqtwin.bean.SearchExpertsBean;
import com.lorvito.sqtwin.bean.SearchMajorInfo;
import com.lorvito.sqtwin.bean.SearchSchoolInfo;
import com.lorvito.sqtwin.bean.StatusInfo;

import rx.Observable;

public class SearchContract {

    public interface View extends BaseView {
        void showAssociate(AssociateInfo bean);

        void showSameSchool(SameSchoolPublicBean bean);

        void showExperts(SearchExpertsBean bean);

        void showMajors(SearchMajorInfo bean);

        void showSchools(SearchSchoolInfo bean);

        void showCollectStatus(StatusInfo info);

        void showSameSchoolMore(SameSchoolPublicBean bean);

        void showSchoolFilter(SearchSchoolInfo entity);
    }

    public interface Model extends BaseModel {
        Observable<StatusInfo> searchStatus(String userId, int page, int pageSize);

        Observable<SearchSchoolInfo> searchSchools(String key, String province, int page, int pageSize, String subject);

        Observable<SearchMajorInfo> searchMajors(String key, String province, int page, int pageSize, String subject, Integer typeOfSchool);

        Observable<AssociateInfo> associateSearch(String key, String s, Integer typeOfSchool);

        Observable<SameSchoolPublicBean> searchSameSchoolPublic(String userId, String province, String name, String subject,
                                                                String lowestScore, String highestScore, int page, int pageSize);

        Observable<SameSchoolPublicBean> searchSameSchoolPublicByMajor(String name, String province, String subject, String s, String userId,
                                                                       String type, String level, int page, int pageSize);

        Observable<SearchSchoolInfo> searchSchoolsByType(String key, String province, int page, int pageSize, String type);

        Observable<SearchExpertsBean> searchExperts(String key, String province, int page, int pageSize, String fieldId);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void searchSchools(String eid, String type, int page, int offset, String sortSchool);

        public abstract void searchMajors(String eid, String type, int start, int count, String major, Integer collegeCatType);

        public abstract void searchStatus(String type, int page, int offset);

        public abstract void loadAssociates(String major, String type, Integer collegeCatType);

        public abstract void loadSameSchoolPublic(String type, String gid, String schoolId, String majorId, String enrollId,
                                                  String enrollYear, int page, int offset);

        public abstract void loadSameSchoolPublicFiltered(String type, String provinceId, String gid, String schoolId, String majorId,
                                                          String enrollId, String enrollYear, int page, int offset);

        public abstract void searchSchoolsPaged(String eid, String type, int page, int offset, String sortSchool);

        public abstract void searchExperts(String eid, String type, int pageIndex, int pageOffset, String query);
    }
}
