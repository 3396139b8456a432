/*
 * Declares two calls that both take an UpAspirationBean. updateAspiration yields a
 * ResponseStatusMaMing for showResponseStatus, and saveAspiration yields a SaveAsVolBean for
 * showSaveAsVol. The presenter exposes these as submitAspiration and saveAspiration.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ResponseStatusMaMing;
import com.lorvito.sqtwin.bean.SaveAsVolBean;
import com.lorvito.sqtwin.bean.UpAspirationBean;

import rx.Observable;

public class IntentionFiveContract {

    public interface View extends BaseView {

        void showResponseStatus(ResponseStatusMaMing responseStatus);

        /**
         * The parameter is named upAspirationBean but holds the SaveAsVolBean result, not the
         * request.
         */
        void showSaveAsVol(SaveAsVolBean upAspirationBean);
    }

    public interface Model extends BaseModel {
        Observable<ResponseStatusMaMing> updateAspiration(UpAspirationBean upAspiration);
        Observable<SaveAsVolBean> saveAspiration(UpAspirationBean upAspiration);
    }

    public abstract static class Presenter extends BasePresenter<IntentionFiveContract.View, IntentionFiveContract.Model> {
        public abstract void saveAspiration(UpAspirationBean upAspirationBean);

        public abstract void submitAspiration(UpAspirationBean upAspirationBean);
    }
}
