/*
 * Presenter for the shop screens. It loads mall data, checks an activity code and creates an
 * order. Each request goes through mModel with a LoadingSubscriber, its subscription is added to
 * mRxManage, and a successful result goes to the matching mView return callback.
 */
package com.lorvito.sqtwin.ui.main.presenter;

import com.lorvito.sqtwin.bean.ActivityCodeBean;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ShopMallInfo;
import com.lorvito.sqtwin.bean.ShopOrderBuyMany;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.ui.main.contract.ShopContract;
import com.lorvito.sqtwin.utils.helper.AppLogger;

public class ShopPresenter extends ShopContract.Presenter {

    @Override
    public void loadShopMall(String type,boolean isShowLoading) {
        // isShowLoading is passed straight to LoadingSubscriber as its second argument, so the
        // caller decides per call.
        mRxManage.add(mModel.loadShopMall(type).subscribe(new LoadingSubscriber<ShopMallInfo>(mContext,isShowLoading) {
            @Override
            protected void onSuccess(ShopMallInfo shopMallInfo) {
                mView.returnShopMallInfo(shopMallInfo);
            }

            @Override
            protected void onFailure(String message) {
                // Failures here are both shown to the user and logged with their message.
                mView.showErrorTip(message);
                AppLogger.info("_onError  =  "+message);
            }
        }));
    }

    @Override
    public void checkActivityCode(String gid, String activityCode) {
        mRxManage.add(mModel.loadActivityCode(gid,activityCode).subscribe(new LoadingSubscriber<ActivityCodeBean>(mContext) {
            @Override
            protected void onSuccess(ActivityCodeBean activityCodeBean) {
                mView.returnActivityCode(activityCodeBean);
            }

            // Failures are dropped, so the view gets no callback when the code check fails.
            @Override
            protected void onFailure(String message) {

            }
        }));
    }

    @Override
    public void createOrder(ShopOrderBuyMany shopOrderBuyMany) {
        // This subscriber gets a fixed wait message plus a true flag. Its failures are also
        // dropped.
        mRxManage.add(mModel.createShopOrder(shopOrderBuyMany).subscribe(new LoadingSubscriber<OrderInfoShopCart>(mContext,"请稍后...",true) {
            @Override
            protected void onSuccess(OrderInfoShopCart orderInfoShopCart) {
                mView.returnOrderInfo(orderInfoShopCart);
            }

            @Override
            protected void onFailure(String message) {

            }
        }));
    }
}
