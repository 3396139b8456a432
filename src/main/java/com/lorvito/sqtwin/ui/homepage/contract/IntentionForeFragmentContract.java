/*
 * Declares View, Model and Presenter types with no members of their own, so each carries only what
 * BaseView, BaseModel or BasePresenter declares.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;

public class IntentionForeFragmentContract {

    public interface View extends BaseView {

    }

    public interface Model extends BaseModel {

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {

    }
}
