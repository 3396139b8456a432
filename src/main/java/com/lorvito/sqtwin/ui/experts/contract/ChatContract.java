package com.lorvito.sqtwin.ui.experts.contract;

import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.FeedbackDetailInfo;
import com.lorvito.sqtwin.bean.StudentBackInfo;

import rx.Observable;

/**
 * Each Model request returns an Observable of the same bean type that the matching View show
 * method takes.
 */
public class ChatContract {
    public interface View extends BaseView {
        void showFeedbackDetail(FeedbackDetailInfo feedbackDetailInfo);
        void showStudentBack(StudentBackInfo studentBackInfo);
    }
    public interface Model extends BaseModel{
        Observable<FeedbackDetailInfo> requestFeedbackDetail(String gid,int orderId,int feedbackId,String keyword,String startTime,String endTime);
        /**
         * requestStudentBack is the only request here that takes a token as well as gid.
         */
        Observable<StudentBackInfo> requestStudentBack(String gid,String token,String secondSchool,String phoneNum,String weChat);
    }
    public static abstract class Presenter extends BasePresenter<View,Model> {
    }
}
