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

import rx.e_2;

public class QueryScoreContract {

    public interface View extends BaseView {

        /**
         * ProvinceInfo and GetProvinceInfo are different types: loadProvinces takes no argument,
         * while loadGetProvince takes a user code.
         */
        void showProvince(ProvinceInfo provinceInfo);
        void showScoreList(ScoreListData scoreListData);
        void showCharge(ChargeInfo chargeInfo);
        void showGetProvince(GetProvinceInfo provinceInfo);
        void showOrderInfo(OrderInfoShopCart orderInfoShopCart);
        void showScoreResult(ScoreResultData scoreResultData);
        void refreshScoreResult(ScoreResultData scoreResultData);
        void showRegionScore(RegionScoreData2 regionScoreData);
    }

    public interface Model extends BaseModel {

        e_2<ProvinceInfo> loadProvinces();
        e_2<ScoreListData> loadScoreList(String provinceCode, String annual, String batchCode);
        e_2<OrderInfoShopCart> createOrder(CreateOrderForAction createOrderForAction);
        e_2<ScoreResultData> loadScoreResult(String provinceCode, String annual, String batchCode, String subjectCode, String orderCode, String subjectMajCode, int pageNum, int pageSize, String majSchType, String sortField, String sorted);
        /**
         * This form inserts subjectSchCode and groupCode after subjectMajCode. As a result,
         * pageNum moves from the 7th argument in loadScoreResult to the 9th here, and sorted moves
         * from the 11th to the 13th.
         */
        e_2<ScoreResultData> loadScoreResultDetailed(String provinceCode, String annual, String batchCode, String subjectCode, String orderCode, String subjectMajCode, String subjectSchCode, String groupCode, int pageNum, int pageSize, String majSchType, String sortField, String sorted);
        e_2<GetProvinceInfo> loadGetProvince(String userCode);
        e_2<ChargeInfo> loadCharge(String userCode);
        e_2<RegionScoreData2> loadRegionScore(String userCode, String token, int pageNum, int pageSize);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {

    }
}
