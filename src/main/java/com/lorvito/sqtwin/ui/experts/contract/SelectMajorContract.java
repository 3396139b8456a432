/*
 * Defines two parallel requests keyed by a level string, one for regular majors and one for
 * optional majors, both returning RegularMajorInfo as an rx Observable. View has a matching show
 * method for each, and Presenter binds View and Model through BasePresenter.
 */
package com.lorvito.sqtwin.ui.experts.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.RegularMajorInfo;

import rx.Observable;

public class SelectMajorContract {
    public interface View extends BaseView {
        void showRegularMajor(RegularMajorInfo regularMajorInfo);
        void showOptionalMajor(RegularMajorInfo regularMajorInfo);
    }
    public interface Model extends BaseModel{
        Observable<RegularMajorInfo> requestRegularMajor(String level);
        Observable<RegularMajorInfo> requestOptionalMajor(String level);
    }
    public static abstract class Presenter extends BasePresenter<View,Model> {
    }
}
