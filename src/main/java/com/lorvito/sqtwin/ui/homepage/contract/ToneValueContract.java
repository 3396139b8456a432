/*
 * Declares empty presenter, view and model roles that only tie the base MVP types together and add
 * no methods of their own.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;

public class ToneValueContract {
    public abstract static class Presenter extends BasePresenter<View, Model> {
    }

    public interface View extends BaseView {
    }

    public interface Model extends BaseModel {
    }
}
