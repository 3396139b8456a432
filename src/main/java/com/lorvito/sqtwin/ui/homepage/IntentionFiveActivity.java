/*
 * Shows the volunteer data, one tab and IntentionFiveFragment per batch, and saves it under a name
 * the user chooses. launch packs the batch list and flags into the Intent, and initView reads them
 * back and builds the fragments and tabs. Fragments report edited school lists through
 * onDataResult, which writes them into volunteerData at the batch's index. The save and save-as
 * buttons open a name dialog. On confirm, buildSaveBean and buildVolunteerData turn volunteerData
 * into an UpAspirationBean for the presenter, and the presenter's results come back through
 * showResponseStatus or showSaveAsVol. The flags saveAs, isImport and errorCode are shared between
 * the click handlers, the builder and those result callbacks.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.activity.ActivityStack;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.bean.IntentionRedList;
import com.lorvito.sqtwin.bean.ResponseStatusMaMing;
import com.lorvito.sqtwin.bean.SaveAsVolBean;
import com.lorvito.sqtwin.bean.UpAspirationBean;
import com.lorvito.sqtwin.ui.homepage.contract.IntentionFiveContract;
import com.lorvito.sqtwin.ui.homepage.model.IntentionFiveModel;
import com.lorvito.sqtwin.ui.homepage.presenter.IntentionFivePresenter;
import com.lorvito.sqtwin.widget.NormalDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class IntentionFiveActivity extends BaseActivity<IntentionFivePresenter, IntentionFiveModel> implements IntentionFiveFragment.DataCallback, IntentionFiveContract.View {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_save_as)
    TextView tvSaveAs;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tab_layout)
    SlidingTabLayout sTablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    private boolean isImport;//是否来自导入
    private String itemName;//导入之后，传过来的名字
    /**
     * Set by each button before the dialog opens; it chooses the success and failure wording and,
     * for an update, the type string sent.
     */
    private boolean saveAs;
    private ArrayList<Fragment> fragments;
    private BasePageStateAdapter pagerAdapter;
    /**
     * Holds one entry per batch, and its index equals the tab position and the index handed to
     * each fragment through setData.
     */
    private ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean> volunteerData;
    /**
     * Whatever buildSaveBean puts from here is overwritten with the dialog text before the bean is
     * sent.
     */
    private String name;
    private String vid;
    private String fid;

    /**
     * Written only when buildVolunteerData returns null: 1 means a school has no majors and 2
     * means every batch is empty. It is read only in that null case, so a stale value is never
     * shown.
     */
    private int errorCode;

/**
 * Starts from the Intent and is replaced whenever a NOTE_EVENT string arrives; it is handed to
 * NoteActivity.
 */
private String note;
    /**
     * Taken from the first batch's rule: VolunteerNum when isZJ, otherwise SchoolNum. It stays
     * null when there are no batches.
     */
    private String volunteerNum;

    /**
     * The extra keys written here must match the ones initView reads; the name parameter travels
     * under "itemName".
     */
    public static void launch(Activity activity, ArrayList<IntentionRedList.DataBeanX.VolunteerDescBean> volunteerData, boolean isZJ, String vid, String fid, boolean asImport, String name, String note) {

        Intent intent = new Intent(activity, IntentionFiveActivity.class);
        intent.putExtra("isZJ", isZJ);
        intent.putExtra("vid", vid);//id号
        intent.putExtra("fid", fid);//id号
        intent.putExtra("import", asImport);
        intent.putExtra("itemName", name);
        intent.putExtra(AppConstants.NOTE_KEY,note);
        intent.putParcelableArrayListExtra("Volunteerdata", volunteerData);
        activity.startActivity(intent);
    }

    private String tag="IntentionFiveActivity";


    @Override
    public int getLayoutId() {
        return R.layout.activity_intentionfive;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        note=getIntent().getStringExtra(AppConstants.NOTE_KEY);
        tvTitle.setText("调整确认志愿表");
        boolean isZJ = getIntent().getBooleanExtra("isZJ",false);
        vid=getIntent().getStringExtra("vid");
        fid=getIntent().getStringExtra("fid");
        itemName=getIntent().getStringExtra("itemName");

        volunteerData = getIntent().getParcelableArrayListExtra("Volunteerdata");
        isImport = getIntent().getBooleanExtra("import", false);
        // Save-as is offered only for an imported table, and the main button then reads as an
        // update instead of a save.
        tvSaveAs.setVisibility(isImport ? View.VISIBLE : View.GONE);
        tvSave.setText(isImport ? "更新" : "保存");
        // The isZJ flag chooses which batch-rule count becomes volunteerNum.
        if (isZJ) {
            if (volunteerData.size() != 0) {
                volunteerNum = volunteerData.get(0).getBatchRule().getVolunteerNum();
            }
        } else {
            if (volunteerData.size() != 0) {
                volunteerNum = volunteerData.get(0).getBatchRule().getSchoolNum();
            }
        }
        fragments = new ArrayList<>();
        // The title array is sized to the batch count, so an empty list yields an adapter with no
        // pages and no tabs.
        String[] stringTitles = new String[volunteerData.size()];
        for (int i = 0; i < volunteerData.size(); i++) {
            stringTitles[i] = volunteerData.get(i).getBatchName();
            IntentionFiveFragment fragment = new IntentionFiveFragment();
            fragments.add(fragment);
            // Passing index i lets the fragment's later onDataResult call replace the same
            // volunteerData slot.
            fragment.setData(isZJ, volunteerData.get(i), i);
        }


        pagerAdapter = new BasePageStateAdapter(getSupportFragmentManager(), fragments, Arrays.asList(stringTitles));
        //是否铺满屏幕宽度
        sTablayout.setTabSpaceEqual(stringTitles.length > 3 ? false : true);
        viewPager.setAdapter(pagerAdapter);
        sTablayout.setViewPager(viewPager, stringTitles);
        mRxManager.on(AppConstants.NOTE_EVENT, new Action1<String>() {
            @Override
            public void call(String note) {
                IntentionFiveActivity.this.note=note;
            }
        });
    }

    @OnClick({R.id.ll_back, R.id.tv_save, R.id.tv_save_as})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_save:
                // tv_save always clears saveAs, so only tv_save_as produces save-as wording; the
                // dialog type is 1 (update) for imports and 2 (save) otherwise.
                int type = isImport ? 1 : 2; //如果是来自导入之后，更新（修改）
                saveAs = false;
                showSaveDialog(type);
                break;
            case R.id.tv_save_as:
                saveAs = true;
                showSaveDialog(3);
                break;
        }
    }

    /**
     * @param type 1代表更新  2代表保存  3代表另存为
     */
    private void showSaveDialog(int type) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_code, null);
        final EditText school = (EditText) contentView.findViewById(R.id.et_school);
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
        tvTitle.setText(type == 1 ? "更新志愿表" : "保存志愿表");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        school.setText(type == 1 ? itemName : sdf.format(new Date()) + " 生成的志愿表");
        school.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});

        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only name keeps the dialog open; a non-blank name is sent
                // untrimmed.
                if (school.getText().toString().trim().isEmpty()) {
                    showShortToast("志愿表名称不能为空");
                    return;
                }
                UpAspirationBean buildSaveBean = buildSaveBean();
                // A null bean means validation failed, and errorCode chooses the toast; the dialog
                // is still dismissed below, so the user must reopen it.
                if (buildSaveBean == null) {
                    switch (errorCode) {
                        case 1:showShortToast("院校下专业不能为空");break;
                        case 2:showShortToast("志愿表不能为空");break;
                    }
                } else {
                    buildSaveBean.setName(school.getText().toString());
                    // Only type 1 calls saveAspiration, with type "1" unless saveAs is set; types
                    // 2 and 3 both call submitAspiration to create a new table.
                    switch (type) {
                        case 1:
                            //更新  是来自导入之后，需要修改的志愿表
                            buildSaveBean.setType(saveAs ? "2" : "1");
                            mPresenter.saveAspiration(buildSaveBean);
                            break;
                        case 2:
                            //保存
                            mPresenter.submitAspiration(buildSaveBean);
                            break;
                        case 3:
                            //导入之后，点击另存为,生成一份新的志愿表
                            mPresenter.submitAspiration(buildSaveBean);
                            break;
                    }
                }
                dialog.dismiss();

            }
        });
        dialog.show();
    }


    //处理上传志愿表的接口字段
    private UpAspirationBean buildSaveBean() {
        UpAspirationBean saveVolunteerBean = new UpAspirationBean();
        saveVolunteerBean.setFid(fid);
        saveVolunteerBean.setVid(vid);
        saveVolunteerBean.setGid(getSqtUser().getGid());
        saveVolunteerBean.setName(name);

        ArrayList<UpAspirationBean.UpAspirationData> dataBean = buildVolunteerData();
        if (dataBean == null) {
            saveVolunteerBean = null;
        } else {
            //全部的批次，全部的院校下面的专业
            saveVolunteerBean.setVolunteerData(dataBean);
        }
        return saveVolunteerBean;
    }

    /**
     * Walks batches, then schools, then majors. flag counts batches whose school list is null or
     * empty, and those batches are still added with only their batch value set. If every batch is
     * empty the result is null with errorCode 2. For example, three batches with two empty give
     * flag 2, which is not 3, so a list of three is returned. An empty volunteerData gives 0 == 0
     * and so returns null.
     */
    private ArrayList<UpAspirationBean.UpAspirationData> buildVolunteerData() {
        ArrayList<UpAspirationBean.UpAspirationData> upAspirationDatas = new ArrayList<>();
        int flag = 0;
        for (int i = 0; i < volunteerData.size(); i++) { //遍历批次
            UpAspirationBean.UpAspirationData upAspirationData = new UpAspirationBean.UpAspirationData();
            //批次放在了这里
            upAspirationData.setBatch(volunteerData.get(i).getBatch());
            ArrayList<UpAspirationBean.UpAspirationData.DataBean> dataBeans = new ArrayList<>();
            if (volunteerData.get(i).getData() == null || volunteerData.get(i).getData().size() == 0) {
                flag++;
            }
            for (int j = 0; volunteerData.get(i).getData() != null && j < volunteerData.get(i).getData().size(); j++) { //遍历单个批次下面的院校
                UpAspirationBean.UpAspirationData.DataBean dataBean = new UpAspirationBean.UpAspirationData.DataBean();
                // Integer.parseInt throws NumberFormatException if a school id is not numeric.
                dataBean.setSchoolId(Integer.parseInt(volunteerData.get(i).getData().get(j).getSchoolId()));
                List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean.MajorBean> major = volunteerData.get(i).getData().get(j).getMajor();
                ArrayList<Integer> majorInt = new ArrayList<>();
                List<UpAspirationBean.UpAspirationData.DataBean.MajorUrlBean> majorUrl = new ArrayList<>();
                // The first school with no majors aborts the whole build with errorCode 1, even
                // when every other batch is complete.
                if (major.size() == 0) {
                    errorCode = 1;
                    upAspirationDatas = null;
                    return upAspirationDatas;
                }
                // majorInt and majorUrl are filled in the same order, one entry per major, and
                // each url entry copies six fields of that major's MajorUrl.
                for (int k = 0; k < major.size(); k++) {
                    majorInt.add(Integer.valueOf(major.get(k).getMajorId()));
                    UpAspirationBean.UpAspirationData.DataBean.MajorUrlBean majorUrlBean=new UpAspirationBean.UpAspirationData.DataBean.MajorUrlBean();
                    majorUrlBean.setMajor(major.get(k).getMajorUrl().getMajorIdPublic());
                    majorUrlBean.setSchoolId(major.get(k).getMajorUrl().getSchoolId());
                    majorUrlBean.setType(major.get(k).getMajorUrl().getType());
                    majorUrlBean.setYear(major.get(k).getMajorUrl().getYear());
                    majorUrlBean.setId(major.get(k).getMajorUrl().getId());
                    majorUrlBean.setSearchId(major.get(k).getMajorUrl().getSearchId());
                    majorUrl.add(majorUrlBean);
                }
                dataBean.setMajorId(majorInt);
                dataBean.setMajorUrl(majorUrl);
                dataBeans.add(dataBean);
                // Resetting the same list after each school leaves it holding all schools once the
                // loop ends; a batch with no schools never gets setData called.
                upAspirationData.setData(dataBeans);
            }
            upAspirationDatas.add(upAspirationData);
        }
        if (volunteerData.size() == flag) {
            errorCode = 2;
            upAspirationDatas = null;
        }

        return upAspirationDatas;
    }

    public String getFid() {
        return fid;
    }

    @Override
    public void onDataResult(int position, List<IntentionRedList.DataBeanX.VolunteerDescBean.DataBean> dataBeans) {
        volunteerData.get(position).setData(dataBeans);
    }

    @Override
    public void showResponseStatus(ResponseStatusMaMing responseStatusMaMing) {
      switch (responseStatusMaMing.getStatus()){
          case 1:
              if (saveAs){
                  showShortToast("保存成功");
              }else {

                  showShortToast("" +(isImport?"更新成功":"保存成功"));
              }
              ActivityStack.getInstance().finishActivitiesOf(IntentionForeActivity.class);
              ActivityStack.getInstance().finishActivitiesOf(AspirationTwoActivity.class);
              ActivityStack.getInstance().finishActivitiesOf(AspirationActivity.class);
              finish();
              break;
          case -1401:
              //志愿表完全一致
              if (responseStatusMaMing.getData().getName() != null) {
                  final NormalDialog dialog = new NormalDialog(this, R.layout.dialog_layout, false);
                  dialog.setMessage("该志愿和\n“" + responseStatusMaMing.getData().getName() + "”\n完全一致，无需再次保存");
                  dialog.setllNoVisible(View.GONE);
                  dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
                      @Override
                      public void onYesClick() {
                          dialog.dismiss();
                      }
                  });
                  dialog.show();
              }
              break;
          case -1316:
              if (TextUtils.isEmpty(responseStatusMaMing.getMsg())){
                  showShortToast("最多只能保存10个志愿表");
              }else {
                  showShortToast(responseStatusMaMing.getMsg());
              }
              break;
          default:
              if (saveAs){
                  showShortToast("保存失败");
              }else {
                  showShortToast("" +(isImport?"更新失败":"保存失败"));
              }
              break;
      }

    }

    @Override
    public void showSaveAsVol(SaveAsVolBean saveAsVolBean) {
        switch (saveAsVolBean.getStatus()){
            case 1:
                if (saveAs){
                    showShortToast("保存成功");
                }else {

                    showShortToast("" +(isImport?"更新成功":"保存成功"));
                }
                ActivityStack.getInstance().finishActivitiesOf(IntentionForeActivity.class);
                ActivityStack.getInstance().finishActivitiesOf(AspirationTwoActivity.class);
                ActivityStack.getInstance().finishActivitiesOf(AspirationActivity.class);

                finish();
                break;
            case -1401:
                if (saveAsVolBean.getData().getName() != null) {
                    final NormalDialog dialog = new NormalDialog(this, R.layout.dialog_layout, false);
                    dialog.setMessage("该志愿和\n“" + saveAsVolBean.getData().getName() + "”\n完全一致，无需再次保存");
                    dialog.setllNoVisible(View.GONE);
                    dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case -1316:
                if (TextUtils.isEmpty(saveAsVolBean.getMsg())){
                    showShortToast("最多只能保存10个志愿表");
                }else {
                    showShortToast(saveAsVolBean.getMsg());
                }
                break;
            default:
                if (saveAs){
                    showShortToast("保存失败");
                }else {
                    showShortToast("" +(isImport?"更新失败":"保存失败"));
                }
                break;


    }
    }


    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @OnClick(R.id.rel_beizhu)
    void rel_beizhuOnclic(View view){
        NoteActivity.startNote(IntentionFiveActivity.this,note,200,fid);
    }
}
