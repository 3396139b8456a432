/*
 * Declares two paged queries for a list screen. loadRegionScore yields RegionScoreData2 for
 * showRegionScore, and loadScoreRank yields ScoreRankData for showScoreRank. The presenter's two
 * abstract methods take the same arguments, in the same order, as the Model calls.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.RegionScoreData2;
import com.lorvito.sqtwin.bean.ScoreRankData;

import rx.Observable;

public class LRecyclerViewContract {

    public interface View extends BaseView {
        void showRegionScore(RegionScoreData2 regionScoreData);
        void showScoreRank(ScoreRankData scoreRankData);

    }

    public interface Model extends BaseModel {

        /**
         * page and pageSize are primitive ints, so they can never be null. loadScoreRank adds year
         * between provinceId and subject.
         */
        Observable<RegionScoreData2> loadRegionScore(String provinceId, String subject, int page, int pageSize);
        Observable<ScoreRankData> loadScoreRank(String provinceId, String year, String subject, int page, int pageSize);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void loadRegionScore(String provinceId, String subject, int page, int pageSize);
        /**
         * provinceId, year and subject are all Strings, so the compiler will not catch them being
         * passed out of order.
         */
        public abstract void loadScoreRank(String provinceId, String year, String subject, int page, int pageSize);
    }
}
