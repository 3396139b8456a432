/*
 * Declares empty View and Model interfaces and an empty abstract Presenter, so a screen built on
 * them gets only what BaseView, BaseModel and BasePresenter provide.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;

public class BatchLineContract {

    public interface View extends BaseView {

    }

    public interface Model extends BaseModel {

    }

    public static abstract class Presenter extends BasePresenter<View, Model> {


    }

}
