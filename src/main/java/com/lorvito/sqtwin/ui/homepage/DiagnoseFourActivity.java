/*
 * Lets the user settle on exactly three elective subjects and shows, for each target school major,
 * whether that choice allows applying. initView reads a comma-separated id string from the intent
 * extra "subjects" into confirmedSubjectIds, then the presenter loads subjects and targets, which
 * showElectiveSubjects hands to the two adapters. Opening the drop-down copies confirmedSubjectIds
 * into selectedSubjectIds as a draft, and the tv_next button commits that draft back and redraws
 * the targets. The tv_confirm button requires three committed ids, counts targets failing
 * isTargetAvailable, asks through a dialog if any fail, and submits the sorted ids, whose reply
 * reaches showBasicResult.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.activity.ActivityStack;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.BasicBean;
import com.lorvito.sqtwin.bean.ElectiveSubjectBean;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.ui.MyInfo.MyGoalActivity;
import com.lorvito.sqtwin.ui.homepage.contract.DiagnoseFourContract;
import com.lorvito.sqtwin.ui.homepage.model.DiagnoseFourModel;
import com.lorvito.sqtwin.ui.homepage.presenter.DiagnoseFourPresenter;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.widget.DropDownMenu;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 选考科目最终确认页面
 */
public class DiagnoseFourActivity extends BaseActivity<DiagnoseFourPresenter,DiagnoseFourModel> implements DiagnoseFourContract.View {

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.load_tip)
    LoadingTip loadTip;
    @BindView(R.id.dropmenu)
    DropDownMenu dropmenu;
    LoadingTip contentLoadTip;

    /**
     * One tab only; its label is replaced by getSubjectTabText once subjects load and whenever the
     * draft is committed.
     */
    private String[] tabTitles = {"选考科目"};
    /**
     * One popup view per tab; setupDropMenu adds only the subject filter.
     */
    private List<View> popupViews = new ArrayList<>();
    private SubjectFilterAdapter subjectAdapter;
    private TargetAdapter targetAdapter;

    /**
     * Draft selection edited in the drop-down; reset from confirmedSubjectIds on every tab click
     * and capped at three by the item click handler.
     */
    private List<Integer> selectedSubjectIds;
    /**
     * Committed selection that drives the target labels, the tab text and the submitted ids.
     */
    private List<Integer> confirmedSubjectIds;
    /**
     * Starts empty so getSubjectTabText can run before data arrives; replaced by the loaded list.
     */
    private List<ElectiveSubjectBean.DataBean.SubjectBean> subjects=new ArrayList<>();
    /**
     * Null until a status-1 load; tv_confirm only reads it inside a loop bounded by targetCount,
     * which stays 0 until then.
     */
    private List<ElectiveSubjectBean.DataBean.TargetBean> targets;
    private int targetCount;
    /**
     * Positions that TargetAdapter.convert labelled 可报考 while binding; cleared on commit and
     * rebuilt by tv_confirm.
     */
    private List<Integer> unavailableIndexes=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_diagnose_four;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        tvTitle.setText("确定选考科目");
        // The extra may be absent; a null becomes an empty array, so the committed list starts
        // empty.
        String cSubjectIds=getIntent().getStringExtra("subjects");

        //选中的科目Id集合
        List<Integer> subjectIdList=parseSubjectIds(cSubjectIds==null?new String[]{}:cSubjectIds.replace("0","").split(","));

        // The draft stays empty here and is only filled when the tab is clicked.
        selectedSubjectIds=new ArrayList<>();
        confirmedSubjectIds=new ArrayList<>();
        confirmedSubjectIds.addAll(subjectIdList);

        subjectAdapter=new SubjectFilterAdapter(this);
        targetAdapter=new TargetAdapter(this);

        // The adapters must exist before setupDropMenu attaches them to the RecyclerViews, and
        // contentLoadTip must be set there before any load result arrives.
        setupDropMenu();

        // The result arrives in showElectiveSubjects, or in showErrorTip on failure.
        mPresenter.loadElectiveSubjects(getSqtUser().getGid());
    }

    /**
     * 设置筛选下拉菜单
     */
    private void setupDropMenu() {

        //选考科目筛选切换的View
        View subjectFilterRapper=getLayoutInflater().inflate(R.layout.dropmenu_subjects,null);
        RecyclerView subjectFilterRecycler =(RecyclerView) subjectFilterRapper.findViewById(R.id.recycle_view);
        TextView tvNext=(TextView)subjectFilterRapper.findViewById(R.id.tv_next);
        // Subjects are laid out four per row.
        subjectFilterRecycler.setLayoutManager(new GridLayoutManager(this,4,GridLayoutManager.VERTICAL,false));
        subjectFilterRecycler.setAdapter(subjectAdapter);

        //点击确定按钮
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空可报考条目记录并刷新目标列表
                unavailableIndexes.clear();
                // RecyclerView rebinds on its next layout pass, after confirmedSubjectIds is
                // replaced below, so the labels follow the committed draft.
                targetAdapter.notifyDataSetChanged();

                confirmedSubjectIds.clear();
                // Copies the contents rather than sharing the list, so later draft edits do not
                // leak into the committed selection until the next commit.
                confirmedSubjectIds.addAll(selectedSubjectIds);

                dropmenu.setTabText(getSubjectTabText());
                //关闭菜单下拉菜单
                dropmenu.closeMenu();
            }
        });

        //目标
        View targetRapper=getLayoutInflater().inflate(R.layout.dropmenu_content_recy,null);
        RecyclerView targetRecycler=(RecyclerView) targetRapper.findViewById(R.id.recycle_view);
        // This tip lives inside the target content view, so it is looked up here rather than bound
        // by ButterKnife.
        contentLoadTip=(LoadingTip) targetRapper.findViewById(R.id.loading_tip);
        TextView tvConfirm=(TextView) targetRapper.findViewById(R.id.tv_confirm);

        targetRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        targetRecycler.addItemDecoration(new SpacesItemDecoration(5));
        targetRecycler.setAdapter(targetAdapter);

        //点击确定按钮
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the committed ids, not the draft, so an uncommitted selection is ignored.
                if(confirmedSubjectIds.size()!=3){
                    DiagnoseFourActivity.this.showShortToast("3+3模式下必须选择3个选考科目");
                }else{
                    // unavailableIndexes is rebuilt here with the positions of every target that is
                    // "可报考", so this is the number of targets that are not.
                    unavailableIndexes.clear();
                    for(int i=0;i<targetCount;i++){
                        if(isTargetAvailable(targets.get(i))){
                            unavailableIndexes.add(i);
                        }
                    }
                    // Despite its name, this holds the number of failing targets: with 5 targets
                    // of which 3 pass, the list has 3 entries and available is 2, so the dialog is
                    // shown.
                    int available=targetCount-unavailableIndexes.size();
                    if(available!=0){
                        showIncompleteDialog();
                    }else{
                        // Every target passes, so the ids are submitted without asking;
                        // joinSubjectIds sorts confirmedSubjectIds in place.
                        mPresenter.submitDiagnoseBasic(getSqtUser().getGid(),joinSubjectIds(confirmedSubjectIds));
                    }
                }
            }
        });


        popupViews.add(subjectFilterRapper);
        // The subject filter is the only popup; the target list is the content shown under the
        // menu.
        dropmenu.setDropDownMenu(Arrays.asList(tabTitles),popupViews,targetRapper);
        dropmenu.setOnItemDropClickListener(new DropDownMenu.OnItemDropClickListener() {
            @Override
            public void LinearLayoutClickerListener(boolean isShowing) {

            }

            @Override
            public void DropOnclickListener(int position) {
                // A tab click restarts the draft from the committed ids, so edits left uncommitted
                // by closing the menu are discarded.
                selectedSubjectIds.clear();
                selectedSubjectIds.addAll(confirmedSubjectIds);
                // Rebinds so the check marks match the reset draft.
                subjectAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 更新科目筛选条目的状态
     * @param tvContent 条目中内容的TextView
     * @param ivChose 条目选中的图标
     * @param selected 是否选中
     * @param context 用于读取颜色资源
     */
    private void updateFilterItem(TextView tvContent,ImageView ivChose,boolean selected,Context context){
        // Selected items show the check icon on the main-app colors; others hide it on gray with
        // font_1 text.
        ivChose.setVisibility(selected?View.VISIBLE:View.GONE);
        tvContent.setBackgroundColor(selected?context.getResources().getColor(R.color.background_app_main):context.getResources().getColor(R.color.gray));
        tvContent.setTextColor(selected?context.getResources().getColor(R.color.app_main):context.getResources().getColor(R.color.font_1));
    }

    //======================================适配器
    private class SubjectFilterAdapter extends CommonRecycleViewAdapter<ElectiveSubjectBean.DataBean.SubjectBean> {

        public SubjectFilterAdapter(Context context) {
            super(context, R.layout.item_diagnose_four_filter);
        }

        @Override
        public void convert(ViewHolderHelper helper, ElectiveSubjectBean.DataBean.SubjectBean item, int position) {
            TextView contentView=(TextView) helper.getView(R.id.tv_content);
            ImageView ivChoose=(ImageView) helper.getView(R.id.iv_choose);

            contentView.setText(item.getName());

            // Subject ids arrive as strings and are parsed to match the Integer lists; a
            // non-numeric id throws NumberFormatException.
            Integer id=Integer.parseInt(item.getId());
            updateFilterItem(contentView,ivChoose,selectedSubjectIds.contains(id),context);

            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(selectedSubjectIds.contains(id)){
                        // id is an Integer, so this is remove(Object) and removes the value, not
                        // the element at that index.
                        selectedSubjectIds.remove(id);
                        updateFilterItem(contentView,ivChoose,false,context);
                    }else{
                        // A fourth pick is rejected with a toast and the draft is left as it was.
                        if(selectedSubjectIds.size()>=3){
                            DiagnoseFourActivity.this.showShortToast("3+3模式下必须选择3个选考科目");
                        }else{
                            selectedSubjectIds.add(id);
                            // Only the clicked row is restyled, so no full rebind is needed.
                            updateFilterItem(contentView,ivChoose,true,context);
                        }
                    }
                }
            });

        }
    }


    private class TargetAdapter extends CommonRecycleViewAdapter<ElectiveSubjectBean.DataBean.TargetBean>{

        public TargetAdapter(Context context) {
            super(context, R.layout.item_diagnose_four);
        }

        @Override
        public void convert(ViewHolderHelper helper, final ElectiveSubjectBean.DataBean.TargetBean item, final int position) {
            // Starts from 不可报考 so a recycled row never keeps an earlier 可报考 label; the branches
            // below overwrite it when the target passes.
            helper.setText(R.id.tv_tab,"不可报考");
            helper.setTextColor(R.id.tv_tab,getResources().getColor(R.color.switch_closecolor));

            if(item.getSubjectRangeId().size()==0){//为空则该专业针对所有考生开放
                if(!unavailableIndexes.contains(position)){
                    unavailableIndexes.add(position);
                }
                helper.setText(R.id.tv_tab,"可报考");
                helper.setTextColor(R.id.tv_tab,getResources().getColor(R.color.orange1));
            }else{//不为空,那么该专业只针对有对应科目的考生开放

                if(confirmedSubjectIds.size()==0){//考生尚未选择任何科目时,按可报考处理
                    if(!unavailableIndexes.contains(position)){
                        unavailableIndexes.add(position);
                    }
                    helper.setText(R.id.tv_tab,"可报考");
                    helper.setTextColor(R.id.tv_tab,getResources().getColor(R.color.orange1));
                }else{
                    //判断该专业开放的针对科目是否存在于已选科目中,只要有一个存在,那么这个条目的状态就是可报名的
                    boolean flag=false;
                    // A single shared subject is enough: committed [1,4,6] against range ["4","9"]
                    // matches on 4, since ids are compared as strings.
                    for(Integer id:confirmedSubjectIds){
                        if(item.getSubjectRangeId().contains(String.valueOf(id))){
                            flag=true;
                            break;
                        }
                    }
                    // With no match there is no else, so the row keeps the default label and its
                    // position is not recorded; these branches follow the same rules as
                    // isTargetAvailable.
                    if(flag){//可报考
                        if(!unavailableIndexes.contains(position)){
                            unavailableIndexes.add(position);
                        }
                        helper.setText(R.id.tv_tab,"可报考");
                        helper.setTextColor(R.id.tv_tab,getResources().getColor(R.color.orange1));
                    }

                }
            }
            helper.setText(R.id.school_name,item.getSchoolName());
            helper.setText(R.id.major_name,item.getMajorNamePublic());

            //点击条目跳转至专业详情
            helper.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //条目点击
                    MajorReportSchInfo1 info=new MajorReportSchInfo1();
                    // Both ids arrive as strings and are parsed to int; the year is the current
                    // calendar year.
                    info.setMajorIdPublic(Integer.parseInt(item.getMajorIdPublic()));
                    info.setSchoolId(Integer.parseInt(item.getSchoolId()));
                    info.setYear(Calendar.getInstance().get(Calendar.YEAR));
                    Intent intent=new Intent(context,MajorReportSchActivity.class);
                    // The detail screen receives the info under the key "from_SchDetail".
                    intent.putExtra("from_SchDetail",info);
                    context.startActivity(intent);
                }
            });
        }
    }

    //=============================================================显示
    @Override
    public void showElectiveSubjects(ElectiveSubjectBean electiveSubjectBean) {
        // Both tips are hidden whatever the status; any status other than 1 leaves the lists empty
        // with no message.
        loadTip.setViewGone();
        contentLoadTip.setViewGone();
        switch (electiveSubjectBean.getStatus()){
            case 1:
                ElectiveSubjectBean.DataBean data=electiveSubjectBean.getData();
                //选考科目
                subjects=data.getSubject();
                // addItems is fed the new subject list; the tab text below is built only after
                // subjects is set, so it can show the names of the ids from the intent.
                subjectAdapter.addItems(subjects);
                //设置科目名称信息
                dropmenu.settabTexts(new ArrayList<String>(){{add(getSubjectTabText());}});
                //目标内容
                targets=data.getTarget();
                // targetCount caches the size that tv_confirm and showIncompleteDialog count
                // against.
                targetCount=data.getTarget().size();
                targetAdapter.addItems(data.getTarget());
                // An empty target list shows the no-result tip inside the content area.
                if(targetCount==0){
                    contentLoadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                }
                break;
        }
    }

    @Override
    public void showBasicResult(BasicBean basicBean) {
        // Status 1 opens the success dialog; any other status only shows a toast.
        switch (basicBean.getStatus()){
            case 1:
                //基本信息提交成功
                showSaveSuccessDialog();
                break;
            default:
                showShortToast("保存失败，请稍候再试");
                break;
        }
    }

    /**
     * No-ops; loading is signalled only through the LoadingTip views.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // The message "1" shows the no-network tip, whose reload repeats the initial load; any
        // other message only shows a toast.
        if(msg.equals("1")){
            loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    mPresenter.loadElectiveSubjects(getSqtUser().getGid());
                }
            });
        }else{
            showShortToast("网络异常，请稍候再试");
        }
    }

    //======================================点击
    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        // Only ll_back is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    //==============================================工具方法
    /**
     * 将选考科目子id排序后拼接成字符串,用逗号分割
     * @param subjectList 科目Id集合
     * @return 拼接后的字符串
     */
    private String joinSubjectIds(List<Integer> subjectList){
        String elective_subjects="";
        if(subjectList.size()!=0){
            // Sorts the caller's list in place, so [6,1,4] becomes [1,4,6] and yields "1,4,6"; an
            // empty list yields "".
            Collections.sort(subjectList);
            for(int i=0;i<subjectList.size();i++){
                elective_subjects+=subjectList.get(i)+(i==subjectList.size()-1?"":",");
            }
        }
        return elective_subjects;
    }

    /**
     * 将前一界面传过来的选考科目Id转为integer集合
     * @param sIds 字符串形式的科目Id
     * @return 科目Id集合
     */
    private List<Integer> parseSubjectIds(String[] sIds){
        List<Integer> ids=new ArrayList<>();
        if(sIds.length!=0){
            for(String id:sIds){
                // Empty pieces, as from a leading comma or ",,", are skipped; a non-numeric piece
                // makes Integer.valueOf throw NumberFormatException.
                if(!id.equals("")){
                ids.add(Integer.valueOf(id));
            }
            }
        }
        return ids;
    }

    /**
     * 获取头部选考科目tab的文字显示
     * @return tab文字
     */
    private String getSubjectTabText(){
        String text="";
        //拼接名字
        for(int i=0;i<subjects.size();i++){
            for(int j=0;j<confirmedSubjectIds.size();j++){
                if(subjects.get(i).getId().equals(String.valueOf(confirmedSubjectIds.get(j)))){
                    text+=subjects.get(i).getName()+" ";
                }
            }
        }
        // Falls back to the plain tab title when no committed id matches a loaded subject, for
        // example before data arrives.
        return text.equals("")?"选考科目":text;
    }

    /**
     * 判断目标是否可报考
     */
    private boolean isTargetAvailable(ElectiveSubjectBean.DataBean.TargetBean item){
        // An empty range means the target is open to everyone, and an empty selection counts as
        // passing; otherwise one shared subject is needed.
        if(item.getSubjectRangeId().size()==0||confirmedSubjectIds.size()==0){
            return true;
        }
        for(Integer id:confirmedSubjectIds){
            if(item.getSubjectRangeId().contains(String.valueOf(id))){
                return true;
            }
        }
        return false;
    }

    /**
     * 显示所选的志愿科目不全
     */
    private void showIncompleteDialog(){
        final NormalDialog dialog=new NormalDialog(this,R.layout.dialog_layout,false);
        // Uses the same failing count computed in tv_confirm, which has just rebuilt
        // unavailableIndexes.
        dialog.setMessage("有"+(targetCount-unavailableIndexes.size())+"个专业选考科目不满足\n无法报考，是否完成选科？");
        dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                // Confirming submits the committed ids even though some targets fail; cancelling
                // only closes the dialog.
                mPresenter.submitDiagnoseBasic(getSqtUser().getGid(),joinSubjectIds(confirmedSubjectIds));
            }
        });
        dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 保存成功时弹出对话框
     */
    private void showSaveSuccessDialog(){
        final NormalDialog dialog=new NormalDialog(this,R.layout.dialog_layout,false);
        dialog.setMessage("保存成功!查看我的目标专业");
        dialog.setYesOnclickListener("查看", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // Closes MyGoalActivity and every diagnose step, this one included, so a fresh
                // MyGoalActivity opens with no diagnose screens behind it.
                ActivityStack.getInstance().finishActivitiesOf(MyGoalActivity.class);
                ActivityStack.getInstance().finishActivitiesOf(DiagnoseActivity.class);
                ActivityStack.getInstance().finishActivitiesOf(DiagnoseTwoActivity.class);
                ActivityStack.getInstance().finishActivitiesOf(DiagnoseThreeActivity.class);
                ActivityStack.getInstance().finishActivitiesOf(DiagnoseFourActivity.class);
                dialog.dismiss();
                startActivity(MyGoalActivity.class);
            }
        });
        dialog.setNoOnclickListener("返回首页", new NormalDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                // Clears the whole activity stack before opening MainActivity.
                ActivityStack.getInstance().finishAll();
                dialog.dismiss();
                MainActivity.start(DiagnoseFourActivity.this);
            }
        });
        dialog.show();
    }

}
