/*
 * Declares the contract for a score query screen that combines province lists, score lists, paged
 * score results, region scores, charge lookup and order creation. Each Model call yields an rx
 * Observable whose bean type one View method takes. ScoreResultData has both a show and a refresh
 * method, and two Model calls produce it. The presenter's loadScoreResultWide has the same
 * thirteen parameters as loadScoreResultDetailed, and its loadScoreResult has the same eleven
 * parameters as the Model's.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.RegionScoreData2;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.bean.ScoreResultData;

import rx.Observable;

public class QueryScoreContract {

    public interface View extends BaseView {

        /**
         * ProvinceInfo and GetProvinceInfo are different types: loadProvinces takes no argument,
         * while loadGetProvince takes a type.
         */
        void showProvince(ProvinceInfo provinceInfo);
        void showScoreList(ScoreListData scoreListData);
        void showCharge(ChargeInfo chargeInfo);
        void showGetProvince(GetProvinceInfo provinceInfo);
        void showOrderInfo(OrderInfoShopCart orderInfoShopCart);
        void showScoreResult(ScoreResultData scoreResultData);
        /**
         * Takes the same ScoreResultData as showScoreResult, so the presenter chooses which of the
         * two a result reaches.
         */
        void refreshScoreResult(ScoreResultData scoreResultData);
        void showRegionScore(RegionScoreData2 regionScoreData);
    }

    public interface Model extends BaseModel {

        Observable<ProvinceInfo> loadProvinces();
        Observable<ScoreListData> loadScoreList(String provinceId, String year, String subject);
        Observable<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction);
        /**
         * schoolArea is the second argument both here and in the detailed form, while provinceId
         * is first here and third there, after gid and schoolArea.
         */
        Observable<ScoreResultData> loadScoreResult(String provinceId, String schoolArea, String year, String subject, String batch, String schoolName, int pageNum, int pageSize, String min, String max, String state);
        /**
         * This form adds gid in front and major_name after batch. As a result,
         * pageNum moves from the 7th argument in loadScoreResult to the 9th here, and state moves
         * from the 11th to the 13th.
         */
        Observable<ScoreResultData> loadScoreResultDetailed(String gid, String schoolArea, String provinceId, String year, String subject, String batch, String major_name, String schoolName, int pageNum, int pageSize, String min, String max, String state);
        Observable<GetProvinceInfo> loadGetProvince(String type);
        /**
         * The Model names this String userCode, while the presenter's loadCharge names it gid.
         */
        Observable<ChargeInfo> loadCharge(String userCode);
        /**
         * Takes the same arguments, in the same order, as LRecyclerViewContract's loadRegionScore.
         */
        Observable<RegionScoreData2> loadRegionScore(String provinceId, String subject, int pageNum, int pageSize);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void loadProvinceList();
        public abstract void createOrder(CreateOrderForAction createOrderForAction);
        public abstract void loadCharge(String gid);
        public abstract void loadRegionScore(String provinceId, String subject, int page, int pageSize);
        public abstract void loadScoreList(String provinceId, String year, String subject);
        public abstract void loadScoreResult(String provinceId, String schoolArea, String year, String subject, String batch, String schoolName, int page, int pageSize, String min, String max, String state);
        public abstract void loadScoreResultWide(String gid, String schoolArea, String provinceId, String year, String subject, String batch, String majorName, String schoolName, int page, int pageSize, String min, String max, String state);
        public abstract void loadProvinceInfo(String type);
    }
}
