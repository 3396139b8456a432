/*
 * Declares six Model calls: score results, charge, order creation, object major, major details and
 * a basic submit. Each returns an rx Observable whose bean type matches exactly one View show
 * method. Unlike the neighbouring contracts, the Presenter declares six abstract entry points that
 * a concrete presenter must implement. Five of them share their parameter lists with Model calls,
 * while loadTableList has no Model method of the same name.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.MajorDetailsBean;
import com.lorvito.sqtwin.bean.MajorDetailsInfo;
import com.lorvito.sqtwin.bean.ObjectMajorInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ScoreResultData;

import rx.Observable;

public class DiagnoseThreeContract {

    //contract
    public interface View extends BaseView {
        /**
         * Receives what submitScoreResult yields. The View has no separate method for further
         * pages.
         */
        void showScoreResult(ScoreResultData data);

        void showCharge(ChargeInfo data);

        void showOrderInfo(OrderInfoShopCart data);

        void showObjectMajor(ObjectMajorInfo data);

        void showMajorDetails(MajorDetailsInfo data);

        void showBasicResult(BasicBean data);

    }

    //model
    public interface Model extends BaseModel {
        /**
         * Fourteen positional parameters, mostly strings, so a misordered string argument still
         * compiles. page is an int here.
         */
        Observable<ScoreResultData> submitScoreResult(String gid, String schoolArea, String provinceId, String year, String subject,
                                                      String batch, String majorName, String schoolName, int page, int pageSize,
                                                      String min, String max, String state, String majorIdPublic);

        Observable<ChargeInfo> loadCharge(String userId);

        Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction);

        Observable<ObjectMajorInfo> loadObjectMajor(String userId);

        Observable<MajorDetailsInfo> loadMajorDetails(MajorDetailsBean majorDetailsBean);

        /**
         * All seven arguments are Strings, so a misordered one still compiles.
         */
        Observable<BasicBean> submitBasic(String userId, String majorIdBase, String majorIdPublic, String schoolId, String subjectType, String subjectIds, String type);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * Takes only the gid. No Model method shares its name, so the concrete presenter chooses
         * which Model call serves it.
         */
        public abstract void loadTableList(String gid);

        /**
         * Same seven String parameters, in the same order, as Model.submitBasic, with gid in the
         * userId slot.
         */
        public abstract void loadBasicInfo(String gid, String majorIdBase, String majorIdPublic, String schoolId,
                                           String subjectType, String subjectIds, String type);

        /**
         * Mirrors Model.submitScoreResult parameter for parameter, so the fourteen values can be
         * passed straight through. page and pageSize are the only ints.
         */
        public abstract void loadScoreData(String gid, String schoolArea, String provinceId, String year, String subject,
                                           String batch, String majorName, String schoolName, int page, int pageSize,
                                           String min, String max, String state, String majorIdPublic);

        /**
         * Takes a gid where Model.loadCharge names its only parameter userId.
         */
        public abstract void loadChargeInfo(String gid);

        /**
         * Passes the whole request in one MajorDetailsBean, matching Model.loadMajorDetails.
         */
        public abstract void loadMajorDetails(MajorDetailsBean bean);

        /**
         * Shares its name and CreateOrderForAction argument with Model.createOrder, whose
         * OrderInfoShopCart result is the type showOrderInfo takes.
         */
        public abstract void createOrder(CreateOrderForAction bean);


    }
}
