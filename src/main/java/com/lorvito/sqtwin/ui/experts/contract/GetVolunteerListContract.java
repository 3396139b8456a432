/*
 * Pairs a single request with its display: Model fetches volunteer content by gid and vid as an rx
 * Observable, View shows the resulting VolunteerContentInfo, and Presenter binds both through
 * BasePresenter.
 */
package com.lorvito.sqtwin.ui.experts.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.VolunteerContentInfo;

import rx.Observable;

public class GetVolunteerListContract {
    public interface Model extends BaseModel{
        Observable<VolunteerContentInfo> requestVolunteerContent(String gid,String vid);
    }
    public interface View extends BaseView{
      void showVolunteerContent(VolunteerContentInfo volunteerContentInfo);
    }
    public static abstract class Presenter extends BasePresenter<View,Model>{
    }
}
