/*
 * Declares a two-call contract. loadVolunteerTalent yields VolunteerTalentInfo for
 * showVolunteerTalent, and createOrder turns a CreateOrderForAction into an OrderInfoShopCart for
 * showOrderInfo, both as rx Observables.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.VolunteerTalentInfo;

import rx.Observable;

public class RecommendTabContract {

    public interface View extends BaseView {

        void showVolunteerTalent(VolunteerTalentInfo volunteerTalentInfo);
        void showOrderInfo(OrderInfoShopCart orderInfoShopCart);

    }

    public interface Model extends BaseModel {

        Observable<VolunteerTalentInfo> loadVolunteerTalent(String uid);
        Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void createOrder(CreateOrderForAction createOrderForAction);

        /**
         * The presenter names this String gid, while the Model's loadVolunteerTalent names it uid.
         */
        public abstract void loadVolunteerTalent(String gid);

    }

}
