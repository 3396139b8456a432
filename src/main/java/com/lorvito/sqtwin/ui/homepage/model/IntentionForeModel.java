/*
 * Holds the data layer for the intention screen. The remote methods take the service from
 * ApiClient.getService(3), call one endpoint and pass the result through an RxTransformers
 * transformer. addMajorIntention and addMajorIntentions instead edit the bottom adapter's nested
 * list (batch, then school entries, then majors) in place, then emit true; nothing here tells the
 * adapter that its data changed. loadVolunteers turns that same nested list into VolunteerDataBean
 * objects with integer ids. filterIntentions decrypts its response to a String and parses it with
 * Gson into IntentionListBean.
 */
package com.lorvito.sqtwin.ui.homepage.model;

import com.google.gson.GsonBuilder;
import com.lorvito.sqtwin.adapter.IntentionForeBottomAdapter;
import com.lorvito.sqtwin.api.ApiClient;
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
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.contract.IntentionForeContract;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

/**
 * Has no fields, so no state is carried from one call to the next. Each method builds a new
 * Observable, and any shared data lives in the adapter or the beans passed in.
 */
public class IntentionForeModel implements IntentionForeContract.Model {

    /**
     * Passes the arguments through unchanged. filterId and batch go to the service as given, so
     * null or out-of-range values are left for the service to handle.
     */
    @Override
    public Observable<IntentionRedList> loadIntentionRedList(String gid, Integer filterId, Integer batch) {
        // The request is only built here. As with the other remote methods, the work happens when
        // the caller subscribes, and the scheduler choice comes from
        // RxTransformers.applySchedulers().
        return ApiClient.getService(3)
                .getRedData(gid, filterId, batch)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Forwards gid, year and filterId to getVoFilter unchanged, so a null year or filterId reaches
     * the service as is. The response is not checked or reshaped here.
     */
    @Override
    public Observable<IntentionFragmentBean> loadIntentionFragment(String gid, Integer year, Integer filterId) {
        return ApiClient.getService(3)
                .getVoFilter(gid, year, filterId)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Fetches the note for one fid and emits the service's NoteInfoBean as received, with no
     * caching between calls.
     */
    @Override
    public Observable<NoteInfoBean> loadNote(String gid, Integer fid) {
        return ApiClient.getService(3)
                .getNoteInfo(gid, fid)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Posts the whole list object through saveParam in a single request. The status bean is
     * returned without any check of its content, so the caller must read success or failure from
     * it.
     */
    @Override
    public Observable<ResponseStatusGAOJIEJING> updateIntentionListGaoJieJing(UpdateMyIntentionListGaoJieJing updateMyIntentionListGaoJieJings) {
        return ApiClient.getService(3)
                .saveParam(updateMyIntentionListGaoJieJings)
                .compose(RxTransformers.applySchedulers());
    }

    /**
     * Same shape as the call above, but it uses saveVolunteerByFid and yields
     * ResponseStatusMaMing; the parameter name is kept as it stands.
     */
    @Override
    public Observable<ResponseStatusMaMing> updateIntentionListMaMing(UpdateMyIntentionListMaMing updateMyIntentionListGaoJieJings) {
        return ApiClient.getService(3)
                .saveVolunteerByFid(updateMyIntentionListGaoJieJings)
                .compose(RxTransformers.applySchedulers());
    }

    // Adds the major to (or, when isDeleteOrAdd() is set, removes it from) the adapter's batch/school tree
    @Override
    public Observable<Boolean> addMajorIntention(IntentionForeBottomAdapter intentionForeBottomAdapter, AddMajorIntentionBean addBean) {
        // No scheduler transformer is composed on this Observable. The tree edits therefore run
        // synchronously on the thread that subscribes, and each new subscription repeats them
        // against the adapter's current data.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // getData() returns the list the adapter holds, so every add or remove below
                // changes the adapter's contents directly.
                List<IntentionRedList.DataBeanX.VolunteerDescBean> data = intentionForeBottomAdapter.getData();
                // Tracks whether any batch matched addBean's batch id. If none did, a whole new
                // batch is appended after the loop.
                boolean isHasBatch = false;
                // The loop never breaks. Every batch whose id matches gets the same edit, and
                // batches are visited from last to first.
                for (int j = data.size() - 1; j >= 0; j--) {
                    if (data.get(j).getBatch() == addBean.getBatchId()) {
                        isHasBatch = true;
                        List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean> schoolList = data.get(j).getData();
                        boolean isHasSchool = false;
                        // Runs from the top index down. A school appended inside the loop lands
                        // above i and is never revisited, and removing the entry at i only shifts
                        // entries that were already visited.
                        for (int i = schoolList.size() - 1; i >= 0; i--) {
                            IntentionRedList.DataBeanX.VolunteerDescBean.DataBean schoolBean = schoolList.get(i);
                            // The stored id is a String, while addBean's id is turned into one
                            // with String.valueOf. For example, 1024 becomes "1024", so only an
                            // exact text match counts.
                            if (schoolBean.getSchoolId().equals(String.valueOf(addBean.getSchoolId()))) {
                                isHasSchool = true;
                                // A "school" entry collects its majors in one list: the major is
                                // added to it or removed from it. Any other type keeps one major
                                // per entry, so adding makes a new entry with the same schoolId
                                // and deleting drops the whole entry.
                                if (addBean.getSchoolType().equals("school")) {
                                    List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean> major = schoolBean.getMajor();
                                    IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean rightBean = null;
                                    boolean isHas = false;
                                    // There is no break, so when several majors share the id,
                                    // rightBean ends up as the last one and isHas is true.
                                    for (IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean bean2 : major) {
                                        if (bean2.getMajorId().equals(addBean.getMajorId())) {
                                            isHas = true;
                                            rightBean = bean2;
                                        }
                                    }
                                    // Not yet present: a major is appended only for an add
                                    // request. A delete request for a missing major changes
                                    // nothing.
                                    if (!isHas) {
                                        if (!addBean.isDeleteOrAdd()) {
                                            // The URL is copied field by field, fod included, into
                                            // a new MajorUrlBean, so the stored major does not
                                            // share addBean's URL object.
                                            IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean();
                                            majorUrl.setId(addBean.getMajorUrl().getId());
                                            majorUrl.setMajorIdPublic(addBean.getMajorUrl().getMajorIdPublic());
                                            majorUrl.setSchoolId(addBean.getMajorUrl().getSchoolId());
                                            majorUrl.setType(addBean.getMajorUrl().getType());
                                            majorUrl.setYear(addBean.getMajorUrl().getYear());
                                            majorUrl.setSearchId(addBean.getMajorUrl().getSearchId());
                                            majorUrl.setFod(addBean.getMajorUrl().getFod());
                                            // The new major is given the fixed type "major" along
                                            // with addBean's id, name, isRead and score_status.
                                            major.add(new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean(addBean.getMajorId(), addBean.getMajorName(), "major", majorUrl, addBean.getIsRead(), addBean.getScore_status()));
                                        }
                                    } else {
                                        // isHas is always true in this branch. remove(Object)
                                        // drops the first element equal to rightBean, so at most
                                        // one major is removed per matching school entry.
                                        if (isHas && addBean.isDeleteOrAdd()) {
                                            major.remove(rightBean);
                                        }
                                    }
                                } else {
                                    List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean> major = schoolBean.getMajor();
                                    boolean isHas = false;
                                    // Only this entry's own majors are checked. Each entry with
                                    // the matching schoolId is judged on its own, so the add or
                                    // delete decision is made once per such entry.
                                    for (IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean bean2 : major) {
                                        if (bean2.getMajorId().equals(addBean.getMajorId())) {
                                            isHas = true;
                                        }
                                    }
                                    // For non-school types, adding creates a new sibling entry
                                    // that holds only this major. It starts with isRed 0 and
                                    // copies the school id, name and type from addBean.
                                    if (!isHas && !addBean.isDeleteOrAdd()) {
                                        IntentionRedList.DataBeanX.VolunteerDescBean.DataBean dataBean = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean();
                                        dataBean.setSchoolId(String.valueOf(addBean.getSchoolId()));
                                        dataBean.setIsRed(0);
                                        dataBean.setSchoolName(addBean.getSchoolName());
                                        dataBean.setType(addBean.getSchoolType());
                                        // Double-brace initialisation creates an anonymous
                                        // ArrayList subclass whose instance block adds the single
                                        // major. That subclass also holds a reference to the
                                        // enclosing OnSubscribe.
                                        dataBean.setMajor(new ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean>() {
                                            {
                                                IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean();
                                                majorUrl.setId(addBean.getMajorUrl().getId());
                                                majorUrl.setMajorIdPublic(addBean.getMajorUrl().getMajorIdPublic());
                                                majorUrl.setSchoolId(addBean.getMajorUrl().getSchoolId());
                                                majorUrl.setType(addBean.getMajorUrl().getType());
                                                majorUrl.setYear(addBean.getMajorUrl().getYear());
                                                majorUrl.setSearchId(addBean.getMajorUrl().getSearchId());
                                                majorUrl.setFod(addBean.getMajorUrl().getFod());
                                                add(new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean(addBean.getMajorId(), addBean.getMajorName(), "major", majorUrl, addBean.getIsRead(), addBean.getScore_status()));
                                            }
                                        });
                                        // This test depends on DataBean.equals. With Object's
                                        // identity equality a newly built entry is never found, so
                                        // it is always appended; only an overridden equals could
                                        // make it skip.
                                        if (!schoolList.contains(dataBean)) {
                                            schoolList.add(dataBean);
                                        }
                                    } else if (addBean.isDeleteOrAdd() && isHas) {
                                        // For non-school types, deleting removes the whole school
                                        // entry rather than a single major from it.
                                        if (schoolList.contains(schoolBean)) {
                                            schoolList.remove(schoolBean);
                                        }
                                    }
                                }
                                // Recomputes the entry's isRed after the edit: it is 1 unless some
                                // major has isRed 0. For example, majors with isRed 1 and 0 give
                                // 0, and an empty major list gives 1. It still runs on an entry
                                // just removed, which then changes only that detached object.
                                schoolBean.setIsRed(1);
                                for (IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean r : schoolBean.getMajor()) {
                                    if (r.getIsRed() == 0) {
                                        schoolBean.setIsRed(0);
                                    }
                                }
                            }
                        }
                        // No entry in this batch had the schoolId, so a new one holding just this
                        // major is prepared.
                        if (!isHasSchool) {
                            IntentionRedList.DataBeanX.VolunteerDescBean.DataBean dataBean = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean();
                            dataBean.setSchoolId(String.valueOf(addBean.getSchoolId()));
                            dataBean.setIsRed(0);
                            dataBean.setSchoolName(addBean.getSchoolName());
                            dataBean.setType(addBean.getSchoolType());
                            // For a new DataBean, whether getMajor() starts out null depends on
                            // the bean's own field setup. Either branch ends with a list that
                            // holds exactly the one new major.
                            if (dataBean.getMajor() == null) {
                                dataBean.setMajor(new ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean>() {
                                    {
                                        IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean();
                                        majorUrl.setId(addBean.getMajorUrl().getId());
                                        majorUrl.setMajorIdPublic(addBean.getMajorUrl().getMajorIdPublic());
                                        majorUrl.setSchoolId(addBean.getMajorUrl().getSchoolId());
                                        majorUrl.setType(addBean.getMajorUrl().getType());
                                        majorUrl.setYear(addBean.getMajorUrl().getYear());
                                        majorUrl.setSearchId(addBean.getMajorUrl().getSearchId());
                                        majorUrl.setFod(addBean.getMajorUrl().getFod());
                                        add(new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean(addBean.getMajorId(), addBean.getMajorName(), "major", majorUrl, addBean.getIsRead(), addBean.getScore_status()));
                                    }
                                });
                            } else {
                                IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean();
                                majorUrl.setId(addBean.getMajorUrl().getId());
                                majorUrl.setMajorIdPublic(addBean.getMajorUrl().getMajorIdPublic());
                                majorUrl.setSchoolId(addBean.getMajorUrl().getSchoolId());
                                majorUrl.setType(addBean.getMajorUrl().getType());
                                majorUrl.setYear(addBean.getMajorUrl().getYear());
                                majorUrl.setSearchId(addBean.getMajorUrl().getSearchId());
                                majorUrl.setFod(addBean.getMajorUrl().getFod());
                                dataBean.getMajor().add(new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean(addBean.getMajorId(), addBean.getMajorName(), "major", majorUrl, addBean.getIsRead(), addBean.getScore_status()));
                            }
                            // The entry is built for both flags but attached only for an add.
                            // Deleting a major from a school that is absent from the batch leaves
                            // the list as it was.
                            if (!addBean.isDeleteOrAdd()) {
                                schoolList.add(dataBean);
                            }
                        }
                    }
                }
                // No batch matched. This path does not consult isDeleteOrAdd(), so it appends a
                // new batch holding one school with one major for either flag.
                if (!isHasBatch) {
                    IntentionRedList.DataBeanX.VolunteerDescBean descBean = new IntentionRedList.DataBeanX.VolunteerDescBean();
                    // The new batch starts with expending false and takes its id and name from
                    // addBean.
                    descBean.setExpending(false);
                    descBean.setBatch(addBean.getBatchId());
                    descBean.setBatchName(addBean.getBatchName());
                    descBean.setData(new ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean>() {
                        {
                            // Unlike the entries built above, this school entry gets no setIsRed
                            // call, so its isRed keeps whatever value DataBean starts with.
                            IntentionRedList.DataBeanX.VolunteerDescBean.DataBean dataBean = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean();
                            dataBean.setSchoolId(String.valueOf(addBean.getSchoolId()));
                            dataBean.setSchoolName(addBean.getSchoolName());
                            dataBean.setType(addBean.getSchoolType());
                            if (dataBean.getMajor() == null) {
                                dataBean.setMajor(new ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean>() {
                                    {
                                        IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean();
                                        majorUrl.setId(addBean.getMajorUrl().getId());
                                        majorUrl.setMajorIdPublic(addBean.getMajorUrl().getMajorIdPublic());
                                        majorUrl.setSchoolId(addBean.getMajorUrl().getSchoolId());
                                        majorUrl.setType(addBean.getMajorUrl().getType());
                                        majorUrl.setYear(addBean.getMajorUrl().getYear());
                                        majorUrl.setSearchId(addBean.getMajorUrl().getSearchId());
                                        majorUrl.setFod(addBean.getMajorUrl().getFod());
                                        add(new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean(addBean.getMajorId(), addBean.getMajorName(), "major", majorUrl, addBean.getIsRead(), addBean.getScore_status()));
                                    }
                                });
                            } else {
                                IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean();
                                majorUrl.setId(addBean.getMajorUrl().getId());
                                majorUrl.setMajorIdPublic(addBean.getMajorUrl().getMajorIdPublic());
                                majorUrl.setSchoolId(addBean.getMajorUrl().getSchoolId());
                                majorUrl.setType(addBean.getMajorUrl().getType());
                                majorUrl.setYear(addBean.getMajorUrl().getYear());
                                majorUrl.setSearchId(addBean.getMajorUrl().getSearchId());
                                majorUrl.setFod(addBean.getMajorUrl().getFod());
                                dataBean.getMajor().add(new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean(addBean.getMajorId(), addBean.getMajorName(), "major", majorUrl, addBean.getIsRead(), addBean.getScore_status()));
                            }
                            add(dataBean);
                        }
                    });
                    // Appended at the end of the adapter's list, after any existing batches.
                    data.add(descBean);
                }
                // Always emits exactly one true and then completes. The value does not say whether
                // anything changed, and any exception thrown above comes before it.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }

        });
    }


    /**
     * Applies the same batch, school and major edit as addMajorIntention to each bean, in list
     * order, within one subscription. An empty list changes nothing and still emits true. No
     * scheduler transformer is composed here either.
     */
    @Override
    public Observable<Boolean> addMajorIntentions(IntentionForeBottomAdapter intentionForeBottomAdapter, List<AddMajorIntentionBean> addBeans) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Beans are processed one after another on the same tree, so later beans see
                // earlier edits. For example, adding a major and then deleting it in the same list
                // leaves it absent.
                for (AddMajorIntentionBean addBean : addBeans) {
                    // Read again for each bean, but getData() hands back the adapter's list, so
                    // every pass sees the earlier changes.
                    List<IntentionRedList.DataBeanX.VolunteerDescBean> data = intentionForeBottomAdapter.getData();
                    boolean isHasBatch = false;
                    for (int j = data.size() - 1; j >= 0; j--) {
                        if (data.get(j).getBatch() == addBean.getBatchId()) {
                            isHasBatch = true;
                            List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean> schoolList = data.get(j).getData();
                            boolean isHasSchool = false;
                            // Same top-down index walk as in addMajorIntention, so a school
                            // appended or removed for this bean does not disturb the entries still
                            // to be visited.
                            for (int i = schoolList.size() - 1; i >= 0; i--) {
                                IntentionRedList.DataBeanX.VolunteerDescBean.DataBean schoolBean = schoolList.get(i);
                                if (schoolBean.getSchoolId().equals(String.valueOf(addBean.getSchoolId()))) {
                                    isHasSchool = true;
                                    // Same rule as the single version: "school" entries collect
                                    // majors in one list, and other types keep one major per
                                    // entry.
                                    if (addBean.getSchoolType().equals("school")) {
                                        List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean> major = schoolBean.getMajor();
                                        IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean rightBean = null;
                                        boolean isHas = false;
                                        for (IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean bean2 : major) {
                                            if (bean2.getMajorId().equals(addBean.getMajorId())) {
                                                isHas = true;
                                                rightBean = bean2;
                                            }
                                        }
                                        if (!isHas) {
                                            if (!addBean.isDeleteOrAdd()) {
                                                IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean();
                                                majorUrl.setId(addBean.getMajorUrl().getId());
                                                majorUrl.setMajorIdPublic(addBean.getMajorUrl().getMajorIdPublic());
                                                majorUrl.setSchoolId(addBean.getMajorUrl().getSchoolId());
                                                majorUrl.setType(addBean.getMajorUrl().getType());
                                                majorUrl.setYear(addBean.getMajorUrl().getYear());
                                                majorUrl.setSearchId(addBean.getMajorUrl().getSearchId());
                                                majorUrl.setFod(addBean.getMajorUrl().getFod());
                                                major.add(new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean(addBean.getMajorId(), addBean.getMajorName(), "major", majorUrl, addBean.getIsRead(), addBean.getScore_status()));
                                            }
                                        } else {
                                            // isHas is always true here. Only the first major
                                            // equal to rightBean is removed.
                                            if (isHas && addBean.isDeleteOrAdd()) {
                                                major.remove(rightBean);
                                            }
                                        }
                                    } else {
                                        List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean> major = schoolBean.getMajor();
                                        boolean isHas = false;
                                        for (IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean bean2 : major) {
                                            if (bean2.getMajorId().equals(addBean.getMajorId())) {
                                                isHas = true;
                                            }
                                        }
                                        if (!isHas && !addBean.isDeleteOrAdd()) {
                                            IntentionRedList.DataBeanX.VolunteerDescBean.DataBean dataBean = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean();
                                            dataBean.setSchoolId(String.valueOf(addBean.getSchoolId()));
                                            dataBean.setIsRed(0);
                                            dataBean.setSchoolName(addBean.getSchoolName());
                                            dataBean.setType(addBean.getSchoolType());
                                            dataBean.setMajor(new ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean>() {
                                                {
                                                    IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean();
                                                    majorUrl.setId(addBean.getMajorUrl().getId());
                                                    majorUrl.setMajorIdPublic(addBean.getMajorUrl().getMajorIdPublic());
                                                    majorUrl.setSchoolId(addBean.getMajorUrl().getSchoolId());
                                                    majorUrl.setType(addBean.getMajorUrl().getType());
                                                    majorUrl.setYear(addBean.getMajorUrl().getYear());
                                                    majorUrl.setSearchId(addBean.getMajorUrl().getSearchId());
                                                    majorUrl.setFod(addBean.getMajorUrl().getFod());
                                                    add(new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean(addBean.getMajorId(), addBean.getMajorName(), "major", majorUrl, addBean.getIsRead(), addBean.getScore_status()));
                                                }
                                            });
                                            // This depends on DataBean.equals. Under identity
                                            // equality the fresh entry is always appended.
                                            if (!schoolList.contains(dataBean)) {
                                                schoolList.add(dataBean);
                                            }
                                        } else if (addBean.isDeleteOrAdd() && isHas) {
                                            if (schoolList.contains(schoolBean)) {
                                                schoolList.remove(schoolBean);
                                            }
                                        }
                                    }
                                    // isRed becomes 0 as soon as one major has isRed 0, and stays
                                    // 1 otherwise, an empty list included.
                                    schoolBean.setIsRed(1);
                                    for (IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean r : schoolBean.getMajor()) {
                                        if (r.getIsRed() == 0) {
                                            schoolBean.setIsRed(0);
                                        }
                                    }
                                }
                            }
                            if (!isHasSchool) {
                                IntentionRedList.DataBeanX.VolunteerDescBean.DataBean dataBean = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean();
                                dataBean.setSchoolId(String.valueOf(addBean.getSchoolId()));
                                dataBean.setIsRed(0);
                                dataBean.setSchoolName(addBean.getSchoolName());
                                dataBean.setType(addBean.getSchoolType());
                                if (dataBean.getMajor() == null) {
                                    dataBean.setMajor(new ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean>() {
                                        {
                                            IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean();
                                            majorUrl.setId(addBean.getMajorUrl().getId());
                                            majorUrl.setMajorIdPublic(addBean.getMajorUrl().getMajorIdPublic());
                                            majorUrl.setSchoolId(addBean.getMajorUrl().getSchoolId());
                                            majorUrl.setType(addBean.getMajorUrl().getType());
                                            majorUrl.setYear(addBean.getMajorUrl().getYear());
                                            majorUrl.setSearchId(addBean.getMajorUrl().getSearchId());
                                            majorUrl.setFod(addBean.getMajorUrl().getFod());
                                            add(new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean(addBean.getMajorId(), addBean.getMajorName(), "major", majorUrl, addBean.getIsRead(), addBean.getScore_status()));
                                        }
                                    });
                                } else {
                                    IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean();
                                    majorUrl.setId(addBean.getMajorUrl().getId());
                                    majorUrl.setMajorIdPublic(addBean.getMajorUrl().getMajorIdPublic());
                                    majorUrl.setSchoolId(addBean.getMajorUrl().getSchoolId());
                                    majorUrl.setType(addBean.getMajorUrl().getType());
                                    majorUrl.setYear(addBean.getMajorUrl().getYear());
                                    majorUrl.setSearchId(addBean.getMajorUrl().getSearchId());
                                    majorUrl.setFod(addBean.getMajorUrl().getFod());
                                    dataBean.getMajor().add(new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean(addBean.getMajorId(), addBean.getMajorName(), "major", majorUrl, addBean.getIsRead(), addBean.getScore_status()));
                                }
                                // The entry is only attached for an add. A delete for a school
                                // that is not in the batch is a no-op.
                                if (!addBean.isDeleteOrAdd()) {
                                    schoolList.add(dataBean);
                                }
                            }
                        }
                    }

                    // Runs whether the bean asks to add or delete, and appends a fresh batch built
                    // only from this bean.
                    if (!isHasBatch) {
                        IntentionRedList.DataBeanX.VolunteerDescBean descBean = new IntentionRedList.DataBeanX.VolunteerDescBean();
                        descBean.setExpending(false);
                        descBean.setBatch(addBean.getBatchId());
                        descBean.setBatchName(addBean.getBatchName());
                        descBean.setData(new ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean>() {
                            {
                                // Like the single version, this school entry does not have isRed
                                // set.
                                IntentionRedList.DataBeanX.VolunteerDescBean.DataBean dataBean = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean();
                                dataBean.setSchoolId(String.valueOf(addBean.getSchoolId()));
                                dataBean.setSchoolName(addBean.getSchoolName());
                                dataBean.setType(addBean.getSchoolType());
                                if (dataBean.getMajor() == null) {
                                    dataBean.setMajor(new ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean>() {
                                        {
                                            IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean();
                                            majorUrl.setId(addBean.getMajorUrl().getId());
                                            majorUrl.setMajorIdPublic(addBean.getMajorUrl().getMajorIdPublic());
                                            majorUrl.setSchoolId(addBean.getMajorUrl().getSchoolId());
                                            majorUrl.setType(addBean.getMajorUrl().getType());
                                            majorUrl.setYear(addBean.getMajorUrl().getYear());
                                            majorUrl.setSearchId(addBean.getMajorUrl().getSearchId());
                                            majorUrl.setFod(addBean.getMajorUrl().getFod());
                                            add(new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean(addBean.getMajorId(), addBean.getMajorName(), "major", majorUrl, addBean.getIsRead(), addBean.getScore_status()));
                                        }
                                    });
                                } else {
                                    IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean majorUrl = new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean.MajorUrlBean();
                                    majorUrl.setId(addBean.getMajorUrl().getId());
                                    majorUrl.setMajorIdPublic(addBean.getMajorUrl().getMajorIdPublic());
                                    majorUrl.setSchoolId(addBean.getMajorUrl().getSchoolId());
                                    majorUrl.setType(addBean.getMajorUrl().getType());
                                    majorUrl.setYear(addBean.getMajorUrl().getYear());
                                    majorUrl.setSearchId(addBean.getMajorUrl().getSearchId());
                                    majorUrl.setFod(addBean.getMajorUrl().getFod());
                                    dataBean.getMajor().add(new IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean(addBean.getMajorId(), addBean.getMajorName(), "major", majorUrl, addBean.getIsRead(), addBean.getScore_status()));
                                }
                                add(dataBean);
                            }
                        });
                        data.add(descBean);
                    }
                }
                // A single true is sent only after every bean has been processed, not one per
                // bean.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<IntentionListBean> filterIntentions(UpdateFiltrateBean update) {
        // Unlike the other remote methods, only decryptResponse is composed here. Any threading
        // therefore depends on that transformer or the caller, and the decrypted body reaches map
        // as a String.
        return ApiClient.getService(3)
                .searchFiltrate(update)
                .compose(RxTransformers.decryptResponse())
                .map(new Func1<String, IntentionListBean>() {
                    @Override
                    public IntentionListBean call(String s) {
                        // A new Gson is built for every emission. The date format governs how Date
                        // fields are parsed, serializeNulls affects only serialising, and
                        // malformed JSON makes fromJson throw, which map delivers as an error.
                        return new GsonBuilder()
                                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                                .serializeNulls()
                                .create()
                                .fromJson(s, IntentionListBean.class);
                    }
                });
    }

    @Override
    public Observable<List<VolunteerDataBean>> loadVolunteers(List<IntentionRedList.DataBeanX.VolunteerDescBean> descBeans) {
        // Builds a separate flat structure from the adapter-shaped tree. Each call creates new
        // lists, so the input beans are only read, never changed.
        return Observable.create(new Observable.OnSubscribe<List<VolunteerDataBean>>() {
            @Override
            public void call(Subscriber<? super List<VolunteerDataBean>> subscriber) {
                // Gets one VolunteerDataBean per batch, in input order. An empty descBeans list
                // emits an empty list.
                List<VolunteerDataBean> bean = new ArrayList<>();

                for (IntentionRedList.DataBeanX.VolunteerDescBean descBean : descBeans) {
                    // Only the batch id carries over to the output; the batch name and expanded
                    // state are not copied.
                    VolunteerDataBean dataBean = new VolunteerDataBean();
                    dataBean.setBatch(descBean.getBatch());
                    List<VolunteerDataBean.DataBean> vdBeans = new ArrayList<>();
                    // Each school entry becomes one output entry. Its schoolName, type and isRed
                    // are left out of the result.
                    for (IntentionRedList.DataBeanX.VolunteerDescBean.DataBean db : descBean.getData()) {
                        VolunteerDataBean.DataBean vdBean = new VolunteerDataBean.DataBean();
                        // majorIds and mubs are filled in step, so index k in both refers to the
                        // same major. For example, majors "12" then "7" give majorIds [12, 7] with
                        // their URLs in that order.
                        List<Integer> majorIds = new ArrayList<>();
                        List<VolunteerDataBean.DataBean.MajorUrlBean> mubs = new ArrayList<>();
                        for (IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean majorBean : db.getMajor()) {
                            // The major id is parsed from text. A non-numeric or empty id throws
                            // NumberFormatException, which ends this Observable with an error
                            // instead of a list.
                            majorIds.add(Integer.parseInt(majorBean.getMajorId()));
                            // Six URL fields are copied. fod, which the add paths set on
                            // MajorUrlBean, is not carried into VolunteerDataBean.
                            VolunteerDataBean.DataBean.MajorUrlBean majorUrlBean = new VolunteerDataBean.DataBean.MajorUrlBean();
                            majorUrlBean.setId(majorBean.getMajorUrl().getId());
                            majorUrlBean.setMajorIdPublic(majorBean.getMajorUrl().getMajorIdPublic());
                            majorUrlBean.setSchoolId(majorBean.getMajorUrl().getSchoolId());
                            majorUrlBean.setSearchId(majorBean.getMajorUrl().getSearchId());
                            majorUrlBean.setType(majorBean.getMajorUrl().getType());
                            majorUrlBean.setYear(majorBean.getMajorUrl().getYear());
                            mubs.add(majorUrlBean);
                        }
                        // The school id is parsed in the same way as the major ids. For example,
                        // "1024" becomes 1024, while a non-numeric id throws before this entry is
                        // added.
                        vdBean.setSchoolId(Integer.parseInt(db.getSchoolId()));
                        vdBean.setMajorId(majorIds);
                        vdBean.setMajorUrl(mubs);
                        vdBeans.add(vdBean);
                    }
                    dataBean.setData(vdBeans);
                    bean.add(dataBean);
                }

                // The whole converted list is emitted once, after every batch has been processed,
                // and then the Observable completes.
                subscriber.onNext(bean);
                subscriber.onCompleted();

            }

        }).compose(RxTransformers.applySchedulers());
    }
}
