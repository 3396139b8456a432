/*
 * Declares the contract for a score result screen. loadScoreList yields ScoreListData for
 * showScoreList, and two paged result calls yield ScoreResultData, which the View takes through
 * showScoreResult or refreshScoreResult. The presenter's three methods have the same argument
 * lists as the three Model calls, with loadScoreResultWide matching loadScoreResultDetailed.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.bean.ScoreResultData;

import rx.Observable;

public class ScoreResultContract {

    public interface View extends BaseView {
        void showScoreList(ScoreListData scoreListData);
        void showScoreResult(ScoreResultData scoreResultData);
        /**
         * Takes the same type as showScoreResult, so the presenter chooses which method receives
         * each emitted result.
         */
        void refreshScoreResult(ScoreResultData scoreResultData);
    }

    public interface Model extends BaseModel {

        Observable<ScoreListData> loadScoreList(String provinceId, String year, String subject);
        /**
         * These signatures match QueryScoreContract's argument for argument. The detailed form
         * adds gid in front and major_name after batch, which moves pageNum from 7th
         * to 9th.
         */
        Observable<ScoreResultData> loadScoreResult(String provinceId, String schoolArea, String year, String subject, String batch, String schoolName, int pageNum, int pageSize, String min, String max, String state);
        Observable<ScoreResultData> loadScoreResultDetailed(String gid, String schoolArea, String provinceId, String year, String subject, String batch, String major_name, String schoolName, int pageNum, int pageSize, String min, String max, String state);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void loadScoreList(String provinceId, String year, String subject);
        /**
         * page and pageSize are primitive ints, while min, max and state are Strings. The Strings
         * may be null, but the paging values may not.
         */
        public abstract void loadScoreResult(String provinceId, String schoolArea, String year, String subject, String batch, String schoolName, int page, int pageSize, String min, String max, String state);
        public abstract void loadScoreResultWide(String gid, String schoolArea, String provinceId, String year, String subject, String batch, String majorName, String schoolName, int page, int pageSize, String min, String max, String state);
    }
}
