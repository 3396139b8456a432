/*
 * Defines a paged consume-record listing: loadExpenseRecords takes a user id and page, and
 * fetchConsumeRecords returns a ConsumeRecordInfo Observable for that page, which the view shows
 * through showConsumeRecord.
 */
package com.lorvito.sqtwin.ui.MyInfo.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.ConsumeRecordInfo;

import rx.Observable;

public class ExpenseRecordContract {

    public interface View extends BaseView {
        void showConsumeRecord(ConsumeRecordInfo data);

    }

    public interface Model extends BaseModel {
        Observable<ConsumeRecordInfo> fetchConsumeRecords(String userId, int p);
    }

    public static abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void loadExpenseRecords(String user_id, int page);

    }
}
