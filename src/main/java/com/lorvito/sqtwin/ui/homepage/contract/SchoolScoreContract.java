package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.GetProvinceInfo;
import com.lorvito.sqtwin.bean.ScoreResultData;

import rx.Observable;

public class SchoolScoreContract {

    public interface View extends BaseView {
        void showGetProvince(GetProvinceInfo provinceInfo);
        void showScoreResult (ScoreResultData scoreResultData);
    }

    public interface Model extends BaseModel {

        Observable<GetProvinceInfo> loadGetProvince(String userCode);
        /**
         * This has the same name as loadScoreResult elsewhere but a different argument list: there
         * is no orderCode, subjectSchCode follows subjectMajCode, and pageNum is the 7th argument.
         */
        Observable<ScoreResultData> loadScoreResult(String provinceCode, String annual, String batchCode, String subjectCode, String subjectMajCode, String subjectSchCode, int pageNum, int pageSize);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void loadProvinceInfo(String province_name);
        public abstract void loadSchoolScore(String user_id, String score, String province_id, String club_plan, String specialization_type, String batch_category, int reading_order, int is_value_desc);

    }
}
