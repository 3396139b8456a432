/*
 * Lists one school's majors and lets the user mark them as joined or not joined volunteer choices,
 * collecting the edits and posting them through mRxManager on MAJOR_INTENTION_SAVE. The school
 * arrives as an UpdateMajorListbean intent extra; initView fills the header from it and asks the
 * presenter for the majors, which come back in showIntentForeMajorList. That callback records
 * already-joined majors in joinedKeys and builds the adapter. Per-major changes arrive as
 * MAJOR_INTENTION_CHANGE events and are merged into changedMajors after school and major limit
 * checks, while joinMode tracks whether the add button reads "取消加入". Back and save either post
 * changedMajors or finish without saving.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.IntentionMajorListAdapter;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.AddMajorIntentionBean;
import com.lorvito.sqtwin.bean.IntentForeMajorListBean;
import com.lorvito.sqtwin.bean.UpdateMajorListbean;
import com.lorvito.sqtwin.ui.homepage.contract.IntentForeMajorListContract;
import com.lorvito.sqtwin.ui.homepage.model.IntentForeMajorListModel;
import com.lorvito.sqtwin.ui.homepage.presenter.IntentForeMajorListPresenter;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.BaseRatingBar;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IntentionForeMajorListActivity extends BaseActivity<IntentForeMajorListPresenter, IntentForeMajorListModel> implements IntentForeMajorListContract.View {


    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.rel_add_intention)
    RelativeLayout relAddIntention;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.tv_double)
    TextView tvDouble;
    @BindView(R.id.tv_985)
    TextView tv985;
    @BindView(R.id.tv_211)
    TextView tv211;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_rank_name)
    TextView tvRankName;
    @BindView(R.id.tv_rank_num)
    TextView tvRankNum;
    @BindView(R.id.ratingBar)
    BaseRatingBar ratingBar;
    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.mLoad_tip)
    LoadingTip mLoadingTip;
    private int loadState=0;
    private List<IntentForeMajorListBean.DataBeanX.DataBean> majorList;
    private IntentionMajorListAdapter majorAdapter;
    private UpdateMajorListbean updateBean;
    private String logTag="IntentionForeMajorListActivity";
    private NormalDialog dialog;
    /**
     * Pending edits, at most one per major, flagged by isDeleteOrAdd: true removes a joined major
     * and false adds a new one, as the save count shows; this list is what gets posted.
     */
    private List<AddMajorIntentionBean> changedMajors;
    //学校是否已经加入过
    private boolean schoolJoined;
    /**
     * True while the add button shows "取消加入"; it decides what the add button does next and how
     * save is checked.
     */
    private boolean joinMode=false;

    @OnClick({R.id.rel_back,R.id.tv_add,R.id.tool_title_right})
    void MajorListOnclick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                // Unsaved edits bring up a save prompt instead of leaving at once.
                if (changedMajors.size()!=0){
                    showSaveDialog();
                }else {
                   finish();
                }
                break;
            case R.id.tv_add:
                // Leaving join mode: the button goes back to "加入志愿", and each major still marked
                // in the adapter's addedKeys is turned into a removal entry.
                if (joinMode){
                    tvAdd.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvAdd.setBackgroundResource(R.drawable.app_login_shape);
                    tvAdd.setText("加入志愿");
                    joinMode = false;
                    // With nothing marked and nothing pending there is nothing to convert, so the
                    // list is not refreshed.
                    if (majorAdapter.getAddedKeys().size()==0&&changedMajors.size()==0){
                        return;
                    }
                    for (IntentForeMajorListBean.DataBeanX.DataBean bean:majorAdapter.getData()){
                        AddMajorIntentionBean addBean = new AddMajorIntentionBean();
                        addBean.setSchoolType(updateBean.isZJ()?"zj":"school");
                        addBean.setBatchId(updateBean.getAdmissionBatch());
                        addBean.setBatchName(updateBean.getBatchName());
                        // A major counts as marked when its key, the public major id joined with
                        // the school id, is in addedKeys; unmarked majors get no entry.
                        addBean.setDeleteOrAdd(majorAdapter.getAddedKeys().contains(bean.getMajorIdPublic()+updateBean.getSchoolId()));
                        if (addBean.isDeleteOrAdd()){
                            // The key is removed from addedKeys as it is converted, so a later
                            // pass does not convert it again.
                            majorAdapter.getAddedKeys().remove(bean.getMajorIdPublic()+updateBean.getSchoolId());
                            addBean.setIsRead(0);
                            addBean.setMajorId(bean.getMajorIdPublic());
                            addBean.setMajorName(bean.getMajorName());
                            addBean.setSchoolId(updateBean.getSchoolId());
                            addBean.setSchoolName(updateBean.getSchoolName());
                            AddMajorIntentionBean.MajorUrlBean urlBean = new AddMajorIntentionBean.MajorUrlBean();
                            urlBean.setMajorIdPublic(bean.getMajorIdPublic());
                            urlBean.setSchoolId(String.valueOf(updateBean.getSchoolId()));
                            urlBean.setType("1");
                            urlBean.setSearchId(bean.getSearch_id());
                            urlBean.setYear(String.valueOf(updateBean.getYear()));
                            urlBean.setId(bean.getId());
                            urlBean.setFod(String.valueOf(updateBean.getFilter_id()));
                            addBean.setMajorUrl(urlBean);
                            addBean.setScore_status(bean.getScore_status());
                            // Only majors already joined become removal entries, replacing any
                            // earlier entry equal to this one; for a major not yet joined, a
                            // pending entry is just dropped, undoing its add.
                            if (joinedKeys.contains(bean.getMajorIdPublic()+updateBean.getSchoolId())){
                                if (changedMajors.contains(addBean)){
                                    changedMajors.remove(addBean);
                                }
                                changedMajors.add(addBean);
                            }else{
                                if (changedMajors.contains(addBean)){
                                    changedMajors.remove(addBean);
                                }
                            }

                        }
                    }
                    majorAdapter.notifyDataSetChanged();
                }else{
                    // Entering join mode is refused once the current school count has reached the
                    // allowed school number.
                    if (!joinMode&&updateBean.getmCurrentSchoolNum()>=updateBean.getSchoolNum()) {
                        showShortToast("院校加入已达上线");
                        return;
                    }
                    tvAdd.setTextColor(mContext.getResources().getColor(R.color.app_main));
                    tvAdd.setBackgroundResource(R.drawable.login_shape_focus);
                    tvAdd.setText("取消加入");
                    joinMode = true;
                }
                break;
            case R.id.tool_title_right:
                // Save with no edits just closes the screen.
                if(changedMajors.size()==0){
                    finish();
                }else{
                    // These counts give the number of joined majors left after saving: joined
                    // minus removals plus additions.
                    int releaseDelete=0;
                    int releaseAdd=0;
                    for (AddMajorIntentionBean bean:changedMajors){
                        if (bean.isDeleteOrAdd()){
                            releaseDelete++;
                        }else{
                            releaseAdd++;
                        }
                    }
                    // In join mode at least one major must remain: 1 joined with one removal and
                    // no additions gives 1 - 1 + 0 = 0, so the minimum-major dialog shows and the
                    // screen stays open.
                    if (joinMode&&(joinedKeys.size()-releaseDelete+releaseAdd)>0){
                        mRxManager.post(AppConstants.MAJOR_INTENTION_SAVE,changedMajors);
                        finish();
                    }else if (joinMode&&(joinedKeys.size()-releaseDelete+releaseAdd)<=0) {
                        showMinMajorDialog();
                    }else if (!joinMode&&changedMajors.size()!=0){
                        mRxManager.post(AppConstants.MAJOR_INTENTION_SAVE,changedMajors);
                        finish();
                    }else{
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 保存意向dialog
     */

    private void showSaveDialog( ) {
        // "否" discards changedMajors and closes; "是" posts them on MAJOR_INTENTION_SAVE and then
        // closes; cancelling only dismisses the dialog.
        dialog = new NormalDialog(IntentionForeMajorListActivity.this,R.layout.dialog_layout,false);
        dialog.setCancelable(true);
        dialog.setMessage("是否保存当前信息？");
        dialog.setNoOnclickListener("否", new NormalDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setYesOnclickListener("是", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                mRxManager.post(AppConstants.MAJOR_INTENTION_SAVE,changedMajors);
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }
    /**
     * 至少需加入一个专业的提示dialog
     */

    private void showMinMajorDialog( ) {
        dialog = new NormalDialog(IntentionForeMajorListActivity.this,R.layout.dialog_layout,false);
        dialog.setllNoVisible(View.GONE);
        dialog.setCancelable(true);
        dialog.setMessage("需至少加入一个专业为志愿");
        // Confirm only dismisses, leaving the user here to keep at least one major.
        dialog.setYesOnclickListener("确认", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * joinedKeys is filled before the adapter is built, because the adapter gets that same list
     * instance.
     */
    @Override
    public void showIntentForeMajorList(IntentForeMajorListBean bean) {
        recyContent.setLayoutManager(new LinearLayoutManager(this));
        for (IntentForeMajorListBean.DataBeanX.DataBean bean1:bean.getData().getData()){
            // is_join of 1 marks a major already joined; the key uses the same id-plus-school-id
            // form as addedKeys and the change events.
            if (bean1.getIs_join()==1){
                joinedKeys.add(bean1.getMajorIdPublic()+updateBean.getSchoolId());
            }
        }
        majorAdapter = new IntentionMajorListAdapter(this,bean.getData().getData(),updateBean,joinedKeys);
        recyContent.setAdapter(majorAdapter);
        recyContent.addItemDecoration(new SpacesItemDecoration(5));
        // A school that is already joined opens in join mode with the "取消加入" label; otherwise the
        // button offers "加入志愿".
        schoolJoined = bean.getData().getSchoolIsJoin()==1;
        if (bean.getData().getSchoolIsJoin()==1){
            tvAdd.setTextColor(mContext.getResources().getColor(R.color.app_main));
            tvAdd.setBackgroundResource(R.drawable.login_shape_focus);
            tvAdd.setText("取消加入");
            joinMode = true;
        }else{
            tvAdd.setTextColor(mContext.getResources().getColor(R.color.white));
            tvAdd.setBackgroundResource(R.drawable.app_login_shape);
            joinMode = false;
            tvAdd.setText("加入志愿");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intentionmajorlist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    /**
     * Keys of majors already joined, filled from the loaded list in showIntentForeMajorList and
     * shared with the adapter.
     */
    private List<String> joinedKeys = new ArrayList<>();
    @Override
    public void initView() {
        toolTitleLeft.setText("专业列表");
        toolTitleRight.setText("保存");
        majorList = new ArrayList<>();
        // The intent must carry this extra, since the next line dereferences it.
        updateBean = getIntent().getParcelableExtra(AppConstants.UPDATE_MAJOR_LIST);
        tvSchoolName.setText(updateBean.getSchoolName());
        tvDouble.setVisibility("1".equals(updateBean.getIsFirstRate())?View.VISIBLE:View.GONE);
        tv985.setVisibility("1".equals(updateBean.getIs985())?View.VISIBLE:View.GONE);
        tv211.setVisibility("1".equals(updateBean.getIs211())?View.VISIBLE:View.GONE);
        tvProvince.setText(updateBean.getRankName());
        tvRankNum.setText(updateBean.getRank());
        ratingBar.setVisibility(View.GONE);
        mPresenter.updateMajorList(updateBean);
        changedMajors = new ArrayList<>();
        // Handles MAJOR_INTENTION_CHANGE events for one major; it dereferences majorAdapter, which
        // exists only after showIntentForeMajorList has run.
        mRxManager.on(AppConstants.MAJOR_INTENTION_CHANGE, new Action1<AddMajorIntentionBean>() {
            @Override
            public void call(AddMajorIntentionBean bean) {
                AppLogger.debug(logTag + bean.toString());
                AppLogger.debug(logTag+"--init---"+changedMajors.size());
                int count = 0 ;
                // A removal on a joined major is recorded, remove-then-add so the latest bean wins
                // and moves to the end; on a major not yet joined it only drops the pending add.
                if (bean.isDeleteOrAdd()){
                    if (joinedKeys.contains(bean.getMajorId()+updateBean.getSchoolId())){
                        if (changedMajors.contains(bean)){
                            changedMajors.remove(bean);
                            changedMajors.add(bean);
                        }else{
                            changedMajors.add(bean);
                        }
                    }else{
                        if (changedMajors.contains(bean)){
                            changedMajors.remove(bean);
                        }
                    }
                }else{
                   if (!joinedKeys.contains(bean.getMajorId()+updateBean.getSchoolId())){
                        // Outside join mode, a new major for a school of type "school" is rejected
                        // once the school limit is reached, and its key is taken back out of
                        // addedKeys.
                        if (!joinMode&&updateBean.getmCurrentSchoolNum()>=updateBean.getSchoolNum()&&updateBean.getSchoolType().equals("school")) {
                            majorAdapter.getAddedKeys().remove(bean.getMajorId()+updateBean.getSchoolId());
                            showShortToast("院校加入已达上线");
                            return ;
                        }
                        if (changedMajors.contains(bean)){
                            changedMajors.remove(bean);
                            changedMajors.add(bean);
                        }else{
                            changedMajors.add(bean);
                        }
                       // count is joined majors plus pending additions, with removals not
                       // subtracted: 2 joined and two pending additions give 2 + 2 = 4, which is
                       // over a getMajorNum() of 3, so this addition is undone.
                       count = joinedKeys.size();
                       for (AddMajorIntentionBean changeBean:changedMajors){
                           count = changeBean.isDeleteOrAdd()?count:count+1;
                       }
                       if (count>updateBean.getMajorNum()){
                           if (changedMajors.contains(bean)){
                               changedMajors.remove(bean);
                           }
                           majorAdapter.getAddedKeys().remove(bean.getMajorId()+updateBean.getSchoolId());
                           showShortToast("专业加入已达上线");
                           return ;
                       }
                    }else{
                        // Selecting a major that is already joined cancels its pending removal.
                        if (changedMajors.contains(bean)){
                            changedMajors.remove(bean);
                        }
                    }
                }
                AppLogger.debug(logTag+"--initFore---"+changedMajors.size());
                // count is above zero only after an accepted addition; join mode also turns on
                // when joined majors exist and no edits are pending.
                if (count>0||(joinedKeys.size()!=0&&changedMajors.size()==0)){
                    tvAdd.setTextColor(mContext.getResources().getColor(R.color.app_main));
                    tvAdd.setBackgroundResource(R.drawable.login_shape_focus);
                    tvAdd.setText("取消加入");
                    joinMode = true;
                }
                // Only the changed row is redrawn, at the position carried in the event bean.
                majorAdapter.notifyItemChanged(bean.getNumPostion());
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Shows the no-network tip; its reload hides the tip and repeats the same request with
        // updateBean.
        if (loadState==0){
            mLoadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            mLoadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    mLoadingTip.setViewGone();
                    mPresenter.updateMajorList(updateBean);
                }
            });
        }
    }
}
