/*
 * Declares a contract for two lookups. loadProvince yields ProvinceInfo for showProvince, and
 * loadIndustries, which takes no argument, yields IndustryBean for showIndustry.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.IndustryBean;
import com.lorvito.sqtwin.bean.ProvinceInfo;

import rx.Observable;

public class SearchViewContract {

    public interface View extends BaseView {

        void showProvince(ProvinceInfo provinceInfo);
        void showIndustry(IndustryBean industryBean);

    }

    public interface Model extends BaseModel {

        Observable<ProvinceInfo> loadProvince(String userCode);
        Observable<IndustryBean> loadIndustries();

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void loadIndustries();
        /**
         * The presenter names this String province_name, while the Model's loadProvince names its
         * String userCode.
         */
        public abstract void loadProvinceInfo(String province_name);

    }
}
