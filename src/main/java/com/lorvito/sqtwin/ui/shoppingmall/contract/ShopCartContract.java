/*
 * Declares empty View and Model roles for the shopping cart, with an abstract Presenter typed on
 * both through BasePresenter.
 */
package com.lorvito.sqtwin.ui.shoppingmall.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;

public class ShopCartContract {
    public interface View extends BaseView {

    }

    public interface Model extends BaseModel {

    }

    public static abstract class Presenter extends BasePresenter<View, Model> {

    }
}
