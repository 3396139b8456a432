/*
 * Declares a reduced score query contract with three Model calls. loadProvinces takes no argument
 * and yields ProvinceInfo, loadGetProvince takes a type and yields GetProvinceInfo, and
 * loadScoreList yields ScoreListData. Each result has its own View show method.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.ProvinceInfo;
import com.lorvito.sqtwin.bean.ScoreListData;

import rx.Observable;

public class QueryScoreNewContract {

    public interface View extends BaseView {

        void showProvince(ProvinceInfo provinceInfo);
        void showScoreList(ScoreListData scoreListData);
        void showGetProvince(GetProvinceInfo provinceInfo);

    }

    public interface Model extends BaseModel {

        Observable<ProvinceInfo> loadProvinces();
        Observable<ScoreListData> loadScoreList(String provinceId, String year, String subject);
        Observable<GetProvinceInfo> loadGetProvince(String type);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        /**
         * Takes no argument, the same shape as the Model's loadProvinces.
         */
        public abstract void loadRegions();
        public abstract void loadProvinceInfo(String type);
        public abstract void loadScoreList(String provinceId, String year, String subject);
    }
}
