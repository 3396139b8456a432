/*
 * The Presenter's three abstract methods correspond to the three Model Observables, and their
 * results return through the View's return callbacks. The parameters do not match one to one. The
 * presenter's loadShopMall takes a type and a loading flag, while the model takes a user id.
 * checkActivityCode takes a gid and an activity code, while loadActivityCode takes userId and
 * getFlowValueCode. An implementing presenter therefore has to supply the model's arguments
 * itself.
 */
package com.lorvito.sqtwin.ui.main.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ActivityCodeBean;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ShopMallInfo;
import com.lorvito.sqtwin.bean.ShopOrderBuyMany;

import rx.Observable;

public class ShopContract {

    public interface View extends BaseView {
        void returnShopMallInfo(ShopMallInfo shopMallInfo);

        void returnActivityCode(ActivityCodeBean activityCodeBean);

        void returnOrderInfo(OrderInfoShopCart orderInfoShopCart);
    }

    public interface Model extends BaseModel {
        Observable<OrderInfoShopCart> createShopOrder(ShopOrderBuyMany param);

        Observable<ShopMallInfo> loadShopMall(String userId);

        Observable<ActivityCodeBean> loadActivityCode(String userId, String getFlowValueCode);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadShopMall(String type, boolean isShowLoading);

        public abstract void checkActivityCode(String gid, String activityCode);

        public abstract void createOrder(ShopOrderBuyMany shopOrderBuyMany);
    }
}
