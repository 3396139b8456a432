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
         * type and minTime are Strings. Paging goes by minTime here, not by an int page as in the
         * other paged fetches.
         */
        Observable<GetMyMessageBean> fetchMyMessage(String userId, String type, String minTime);

        /**
         * Keyed by login_gid rather than userId, and every argument, msg_id included, is a String.
         */
        Observable<ChargeInfo> chargeMyMessage(String login_gid, String msg_id, String answer, String type);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadMyMessages(String user_id, String type, String minTime);
        public abstract void sendMessage(String login_gid, String msg_id, String answer, String type);

    }
}
