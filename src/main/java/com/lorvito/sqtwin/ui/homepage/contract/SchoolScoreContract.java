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

        Observable<GetProvinceInfo> loadGetProvince(String type);
        /**
         * This has the same name as loadScoreResult elsewhere but a different argument list: there
         * is no min, max or state, it starts with gid and schoolId, and pageNum is the 7th
         * argument.
         */
        Observable<ScoreResultData> loadScoreResult(String gid, String schoolId, String provinceId, String year, String subject, String batch, int pageNum, int pageSize);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void loadProvinceInfo(String type);
        public abstract void loadSchoolScore(String user_id, String schoolId, String province_id, String year, String subject, String batch, int page, int count);

    }
}
