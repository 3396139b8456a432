/*
 * Declares the contract for a screen that updates, filters and lists intention entries, loads
 * notes and adds majors. The Model returns rx Observables and the View receives their results. Two
 * update paths exist side by side, each with its own request and response types:
 * updateIntentionListGaoJieJing yields ResponseStatusGAOJIEJING and updateIntentionListMaMing
 * yields ResponseStatusMaMing, and each has its own View method. loadVolunteers takes a list of
 * the VolunteerDescBean type nested inside IntentionRedList. Adding intentions passes an
 * IntentionForeBottomAdapter through both the presenter and the Model along with the beans.
 */
package com.lorvito.sqtwin.ui.homepage.contract;

import com.lorvito.sqtwin.adapter.IntentionForeBottomAdapter;
import com.lorvito.sqtwin.base.BaseModel;
import com.lorvito.sqtwin.base.BasePresenter;
import com.lorvito.sqtwin.base.BaseView;
import com.lorvito.sqtwin.bean.AddMajorIntentionBean;
import com.lorvito.sqtwin.bean.IntentionFragmentBean;
import com.lorvito.sqtwin.bean.IntentionListBean;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.bean.NoteInfoBean;
import com.lorvito.sqtwin.bean.ResponseStatusGAOJIEJING;
import com.lorvito.sqtwin.bean.ResponseStatusMaMing;
import com.lorvito.sqtwin.bean.UpdateFiltrateBean;
import com.lorvito.sqtwin.bean.UpdateMyIntentionListGaoJieJing;
import com.lorvito.sqtwin.bean.UpdateMyIntentionListMaMing;
import com.lorvito.sqtwin.bean.VolunteerDataBean;

import java.util.List;

import rx.Observable;

public class IntentionForeContract {

    public interface View extends BaseView {

        void showResponseStatusGaoJieJing(ResponseStatusGAOJIEJING responseStatus);

        void showResponseStatusMaMing(ResponseStatusMaMing responseStatus);

        /**
         * Takes a whole List, matching loadVolunteers, which emits a List<VolunteerDataBean> per
         * item rather than each bean on its own.
         */
        void showVolunteerList (List<VolunteerDataBean> volunteerDataBean);

        void showIntentionFragment(IntentionFragmentBean intentionFragmentBean);

        void showIntentionList(IntentionListBean intentionListBean);

        void showIntentionRedList(IntentionRedList intentionRedListBean);

        /**
         * showBooleanFlag and showBooleanResult both take a boxed Boolean, so either may receive
         * null, and the presenter decides which one a Boolean result reaches.
         */
        void showBooleanFlag (Boolean booleanFlag);

        void showNoteInfo(NoteInfoBean noteInfoBean);

        void showBooleanResult(Boolean booleanResult);

    }

    public interface Model extends BaseModel {

        Observable<ResponseStatusGAOJIEJING> updateIntentionListGaoJieJing(UpdateMyIntentionListGaoJieJing updateMyIntentionList);

        Observable<ResponseStatusMaMing> updateIntentionListMaMing(UpdateMyIntentionListMaMing updateMyIntentionList);

        Observable<List<VolunteerDataBean>> loadVolunteers(List<IntentionRedList.DataBeanX.VolunteerDescBean> volunteerList);

        /**
         * loadIntentionFragment and loadIntentionRedList both take the user id and a filterId,
         * with a year or a batch, and yield different beans.
         */
        Observable<IntentionFragmentBean> loadIntentionFragment(String userid, Integer year, Integer filterId);

        Observable<IntentionRedList> loadIntentionRedList(String userid, Integer filterId, Integer batch);

        Observable<IntentionListBean> filterIntentions(UpdateFiltrateBean updateFiltrate);

        /**
         * The Model receives the UI adapter itself along with the beans. The single and list forms
         * both yield Observable<Boolean>.
         */
        Observable<Boolean> addMajorIntentions(IntentionForeBottomAdapter adapter, List<AddMajorIntentionBean> addMajorIntentionBeen);

        Observable<Boolean> addMajorIntention(IntentionForeBottomAdapter adapter, AddMajorIntentionBean addMajorIntentionBean);

        /**
         * fid is a boxed Integer and may be null. The presenter's loadNote takes the same gid and
         * fid pair, and the result goes to showNoteInfo.
         */
        Observable<NoteInfoBean> loadNote(String gid,Integer fid);

    }

    public abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void addMajorIntention(IntentionForeBottomAdapter refreshAdapter, AddMajorIntentionBean bean);

        public abstract void addMajorIntentions(IntentionForeBottomAdapter refreshAdapter, List<AddMajorIntentionBean> beanList);

        public abstract void filterIntentionList(UpdateFiltrateBean bean);

        /**
         * submitIntentionList and updateIntentionList divide the two update paths by request type:
         * the GaoJieJing bean and the MaMing bean respectively.
         */
        public abstract void submitIntentionList(UpdateMyIntentionListGaoJieJing bean);

        public abstract void updateIntentionList(UpdateMyIntentionListMaMing bean);

        public abstract void loadNote(String gid, Integer fid);

        /**
         * Here the order is filterId then batch, while loadIntentionFragment takes year then
         * filterId. All three are boxed Integers, so a swapped order still compiles.
         */
        public abstract void loadIntentionRedList(String gid, Integer filterId, Integer batch);

        /**
         * The parameter is named collegeList, but it has the VolunteerDescBean list type that the
         * Model's loadVolunteers takes.
         */
        public abstract void loadVolunteerData(List<IntentionRedList.DataBeanX.VolunteerDescBean> collegeList);

        public abstract void loadIntentionFragment(String gid, Integer year, Integer filterId);
    }

}
