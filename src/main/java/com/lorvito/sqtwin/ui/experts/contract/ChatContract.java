/*
 * Pairs the chat screen's data side with its display side. Model exposes two rx Observable
 * requests, one for feedback detail and one for a student reply, and View has a matching show
 * method for each result type. Presenter only fixes both interfaces as the type arguments of
 * BasePresenter.
 */
package com.lorvito.sqtwin.ui.experts.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.FeedbackDetailInfo;
import com.lorvito.sqtwin.bean.StudentBackInfo;

import rx.Observable;

public class ChatContract {
    public interface View extends BaseView {
        void showFeedbackDetail(FeedbackDetailInfo feedbackDetailInfo);
        void showStudentBack(StudentBackInfo studentBackInfo);
    }
    public interface Model extends BaseModel{
        Observable<FeedbackDetailInfo> requestFeedbackDetail(String gid,int currentPage,int pageSize,String apply_id,String msg_id,String state);
        /**
         * requestStudentBack is the only request here that takes a type as well as gid.
         */
        Observable<StudentBackInfo> requestStudentBack(String gid,String type,String apply_id,String content,String msg_id);
    }
    public static abstract class Presenter extends BasePresenter<View,Model> {
    }
}
