package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.GetMyMessageBean;

import rx.Observable;

public class MyMessageContract {

    public interface View extends BaseView {

        void showMyMessage(GetMyMessageBean getMyMessageBean);

        void showChargeInfo(ChargeInfo myMessageBean);

    }

    public interface Model extends BaseModel {
        /**
         * p and page_size are Strings here, not ints as in the other paged fetches, so callers
         * pass them as text.
         */
        Observable<GetMyMessageBean> fetchMyMessage(String userId, String p, String page_size);

        /**
         * Keyed by open_id rather than userId, and every argument, amt included, is a String.
         */
        Observable<ChargeInfo> chargeMyMessage(String open_id, String amt, String el_prof_id, String term_info);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadMyMessages(String user_id, String page, String pageSize);
        public abstract void sendMessage(String receiverId, String senderId, String content, String payment);

    }
}
