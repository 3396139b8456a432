/*
 * Sets up View, Model and Presenter roles with nothing added beyond BaseView, BaseModel and
 * BasePresenter.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;

public class InvitePageContract {

    public interface View extends BaseView {
    }

    public interface Model extends BaseModel {
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
    }
}
