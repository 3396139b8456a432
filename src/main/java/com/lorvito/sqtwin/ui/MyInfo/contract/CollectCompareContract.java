/*
 * Sets up View, Model and Presenter roles that add no methods of their own to BaseView, BaseModel
 * and BasePresenter.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;

public class CollectCompareContract {

    public interface View extends BaseView {
    }

    public interface Model extends BaseModel {
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
    }
}
