/*
 * Declares a contract for listing all majors for a user and searching majors by text. loadAllMajor
 * yields VolunteerAllMajorInfo for showAllMajor, and searchMajor yields VolunteerSearchMajorInfo.
 * The presenter's loadAllMajors and searchMajors take the same String arguments and name the user
 * gid.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.VolunteerAllMajorInfo;
import com.lorvito.sqtwin.bean.VolunteerSearchMajorInfo;

import rx.Observable;

public class SearchTabContract {

    public interface View extends BaseView {

        void showAllMajor(VolunteerAllMajorInfo volunteerAllMajorInfo);
        void showSearchMajor(VolunteerSearchMajorInfo volunteerSearchMajorInfo);

    }

    public interface Model extends BaseModel {

        Observable<VolunteerAllMajorInfo> loadAllMajor(String uid);
        /**
         * uid and content are both Strings, so swapping them still compiles.
         * showSearchMajor receives the result.
         */
        Observable<VolunteerSearchMajorInfo> searchMajor(String uid, String content);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void loadAllMajors(String gid);

        public abstract void searchMajors(String gid, String content);

    }
}
