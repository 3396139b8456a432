/*
 * Holds View, Model and Presenter roles that declare no members past their base types.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;

public class MajorRePubContract {

    public interface View extends BaseView {
    }

    public interface Model extends BaseModel {
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
    }
}
