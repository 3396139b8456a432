/*
 * Model fetches the volunteer list for a gid as an rx Observable of VolunteerListBean, View shows
 * it through showVolunteerList, and Presenter binds the two through BasePresenter.
 */
package com.lorvito.sqtwin.ui.experts.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.VolunteerListBean;

import rx.Observable;

public class VolunteerListContract {
    public interface View extends BaseView {
        void showVolunteerList(VolunteerListBean vlBean);
    }
    public interface Model extends BaseModel{
        Observable<VolunteerListBean> requestVolunteerList(String gid);
    }
    public static abstract class Presenter extends BasePresenter<View,Model> {
    }
}
