/*
 * Lets the user edit a saved 志愿表, whose batches appear as tabs, and then either update it in place
 * or save it as a new table. initView reads the table's ids from the launching intent and asks the
 * presenter for its detail. showVolunteerDetail then builds one BatchFirstFragment per batch from
 * the shared schools list, and each fragment writes its edited selection back into that list
 * through onSelectionChanged. Both save paths turn schools into an UpAspirationBean with
 * buildUpAspirationBean, mark it with type "1" (update) or "2" (save as), and send it.
 * showSaveAsVol reports the reply and returns a result to the caller, using the saveAs flag set at
 * click time to tell the two paths apart.
 */
package com.lorvito.sqtwin.ui.MyInfo;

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
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.bean.SaveAsVolBean;
import com.lorvito.sqtwin.bean.UpAspirationBean;
import com.lorvito.sqtwin.bean.VolunteerDetailBean;
import com.lorvito.sqtwin.ui.MyInfo.contract.AspirationModifyContract;
import com.lorvito.sqtwin.ui.MyInfo.fragment.BatchFirstFragment;
import com.lorvito.sqtwin.ui.MyInfo.model.AspirationModifyModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.AspirationModifyPresenter;
import com.lorvito.sqtwin.widget.NormalDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AspirationModifyActivity extends BaseActivity<AspirationModifyPresenter, AspirationModifyModel> implements AspirationModifyContract.View, BatchFirstFragment.SelectionListener {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Filled only in showVolunteerDetail, with one fragment per entry of schools in the same
     * order, so the tab index, the fragment index and the schools index all match.
     */
    private List<Fragment> fragments;//一个fragment代表一个批次的一个志愿信息
    /**
     * Copied from the launching intent in initView; vid and fid go into every upload bean, and vid
     * is also passed to the rename screen.
     */
    private String vid, fid, size;
    private boolean is33;
    /**
     * Set just before a save request is sent, because showSaveAsVol handles the replies of both
     * paths and reads this flag to pick the toast and the result extras.
     */
    private boolean saveAs;//true另存为  false保存
    /**
     * Null until a status-1 detail reply arrives; fragments replace its per-batch school lists
     * through onSelectionChanged, and buildUpAspirationBean reads the edited result.
     */
    private List<VolunteerDetailBean.DataBeanX.SchoolBean> schools;
    /**
     * Name typed in the save-as dialog, kept so a successful reply can return it to the caller as
     * item_name.
     */
    private String savedName;
    /**
     * 0 means the detail has not loaded, 1 that a school has no majors and 2 that every batch is
     * empty. It is set only when buildUpAspirationBean returns null and is never reset, so read it
     * only right after a null return.
     */
    private int validationError;


    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_aspiration;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String time = intent.getStringExtra("time");
        vid = intent.getStringExtra("vid");
        fid = intent.getStringExtra("fid");
        size = intent.getStringExtra("size");
        String isZJ = intent.getStringExtra("isZJ");
        // True only when the extra is exactly "3+3".
        is33 = isZJ.equals("3+3");
        tvName.setText(name);
        tvTime.setText(time);
        // Until this detail reply is handled, schools stays null, no tabs exist, and both save
        // buttons silently do nothing.
        mPresenter.loadVolunteerDetail(getSqtUser().getGid(), vid);
        // showVolunteerDetail appends to this list, so the list must exist before that reply is
        // handled.
        fragments = new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 55, the rename screen opened from rl_item_tab, is handled; its back_content
        // replaces the shown name, which the update path then sends as the table name.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 55:
                    String body = data.getStringExtra("back_content");
                    tvName.setText(body);
                    break;
            }
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R.id.ll_back, R.id.tv_save_as, R.id.tv_save, R.id.rl_item_tab})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back://返回
                finish();
                break;
            case R.id.tv_save_as://保存成新的志愿表
                saveAs = true;
                showSaveAsDialog();
                break;
            case R.id.tv_save://更新当前志愿表
                saveAs = false;
                // A failed build shows a toast only for codes 1 and 2; code 0 (detail not loaded)
                // returns without any message.
                UpAspirationBean bean = buildUpAspirationBean();
                if (bean == null) {
                    switch (validationError) {
                        case 1:
                            showShortToast("院校下专业不能为空");
                            break;
                        case 2:
                            showShortToast("志愿表不能为空");
                            break;
                    }
                    return;
                }
                // Type "1" updates the table identified by vid, while the save-as path uses "2"
                // and its own name.
                bean.setType("1");
                mPresenter.saveAspiration(bean);
                break;
            case R.id.rl_item_tab://点击跳转到修改志愿表名称的界面
                // The current name is sent as content so the rename screen can prefill it, and the
                // new name comes back under request code 55.
                Intent intent = new Intent(this, ChangeNameActivity.class);
                intent.putExtra("title", "修改志愿表名称");
                intent.putExtra("tag", "4");
                intent.putExtra("vid", vid);
                intent.putExtra("content", tvName.getText().toString());
                startActivityForResult(intent, 55);
                break;
        }
    }


    @Override
    public void onSelectionChanged(int position, List<VolunteerDetailBean.DataBeanX.SchoolBean.DataBean> selectedSchools) {
        // position is the batch index that showVolunteerDetail passed to the fragment in bindData,
        // so it maps straight onto schools; the fragment's list replaces that batch's whole school
        // list.
        schools.get(position).setData(selectedSchools);
    }

    @Override
    public void showSaveAsVol(SaveAsVolBean saveAsVolBean) {
        switch (saveAsVolBean.getStatus()) {
            case 1://提交成功
                Intent intent = new Intent();
                // whichAction tells the caller which kind of save happened; only save-as adds
                // item_id, the id of the new table taken from the reply.
                intent.putExtra("whichAction", saveAs);
                if (saveAs) {
                    showShortToast("保存成功");
                    intent.putExtra("item_name", savedName);
                    intent.putExtra("item_id", saveAsVolBean.getData().getOtherSaveVid());
                }else {
                    showShortToast("更新成功");
                    intent.putExtra("item_name", tvName.getText().toString());
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case -1401://提交重复
                // A duplicate reply without a name shows nothing; otherwise a dialog names the
                // identical existing table.
                if (saveAsVolBean.getData().getName() == null)
                    return;
                final NormalDialog dialog1 = new NormalDialog(this, R.layout.dialog_layout, false);
                dialog1.setMessage("该志愿和\n“" + saveAsVolBean.getData().getName()
                        + "”\n完全一致，无需再次保存");
                // Hides the second button so the dialog offers only 确定, which simply closes it.
                dialog1.setllNoVisible(View.GONE);
                dialog1.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog1.dismiss();
                    }
                });
                dialog1.show();
                break;
            case -1316:
                // The server's message is preferred, with a fixed limit message as fallback; any
                // other status is ignored and the screen stays open.
                if (TextUtils.isEmpty(saveAsVolBean.getMsg())) {
                    showShortToast("最多只能保存10个志愿表");
                } else {
                    showShortToast(saveAsVolBean.getMsg());
                }

                break;
        }
    }


    @Override
    public void showVolunteerDetail(VolunteerDetailBean bean) {
        // Only status 1 builds the tabs; any other status leaves schools null, so later saves
        // return null without a toast.
        switch (bean.getStatus()) {
            case 1://查询志愿表详情成功
                boolean mType;
                // True only when isZj equals 1; every fragment receives the same value.
                mType = bean.getData().getIsZj() == 1;
                schools = bean.getData().getSchool();
                String[] mTitles = new String[schools.size()];
                for (int i = 0; i < schools.size(); i++) {
                    mTitles[i] = schools.get(i).getBatchName();
                    BatchFirstFragment fragment = new BatchFirstFragment();
                    fragments.add(fragment);
                    // Each fragment gets its batch's SchoolBean, its index i (which comes back
                    // through onSelectionChanged) and fid.
                    fragment.bindData(mType, schools.get(i), i, fid);
                }
                BasePageStateAdapter pagerStateAdapter =
                        new BasePageStateAdapter(getSupportFragmentManager(), fragments, Arrays.asList(mTitles));
                // Tabs share the width equally only for up to three batches; with four or more
                // batches, each tab takes its own width.
                tabLayout.setTabSpaceEqual(mTitles.length > 3 ? false : true);
                viewPager.setAdapter(pagerStateAdapter);
                tabLayout.setViewPager(viewPager, mTitles);
                break;
        }
    }

    //将voldetail转换成上传的UpAspirationBean
    private UpAspirationBean buildUpAspirationBean() {
        // Copies the edited detail into the upload bean. It returns null and sets validationError
        // when a school has no majors or when no batch has any school, and returns null with
        // validationError 0, which shows no toast, while the detail has not loaded.
        if (schools == null) {
            validationError = 0;
            return null;
        }
        UpAspirationBean data = new UpAspirationBean();
        data.setFid(fid);
        data.setVid(vid);
        data.setGid(getSqtUser().getGid());
        // The name comes from tvName, so a rename made through the rename screen is included; the
        // save-as path overwrites it afterwards.
        data.setName(tvName.getText().toString());
        ArrayList<UpAspirationBean.UpAspirationData> volunteerData = new ArrayList<>();
        //有几个批次的志愿
        int null_zhiyuanCount = 0;
        for (int i = 0; i < schools.size(); i++) {
            UpAspirationBean.UpAspirationData upAspirationData = new UpAspirationBean.UpAspirationData();
            upAspirationData.setBatch(schools.get(i).getBatch());
            List<UpAspirationBean.UpAspirationData.DataBean> dataBeans = new ArrayList<>();
            // An empty batch is still added to volunteerData with its batch set; setData is simply
            // never called for it.
            if (schools.get(i).getData() == null || schools.get(i).getData().size() == 0) {
                null_zhiyuanCount++;
            }
            //一个批次的定制志愿
            for (int j = 0; schools.get(i).getData() != null && j < schools.get(i).getData().size(); j++) {
                UpAspirationBean.UpAspirationData.DataBean dataBean = new UpAspirationBean.UpAspirationData.DataBean();
                // School and major ids arrive as strings and are parsed into integers for the
                // upload.
                dataBean.setSchoolId(Integer.parseInt(schools.get(i).getData().get(j).getSchoolId()));
                List<VolunteerDetailBean.DataBeanX.SchoolBean.DataBean.MajorBean> majorBeans = schools.get(i).getData().get(j).getMajor();
                List<Integer> majorId = new ArrayList<>();
                List<UpAspirationBean.UpAspirationData.DataBean.MajorUrlBean> majorUrls = new ArrayList<>();
                // A single school without majors aborts the whole build, even if every other
                // school is complete.
                if (majorBeans.size() == 0) {//不允许有院校下面没有专业
                    validationError = 1;
                    return null;
                }
                for (int k = 0; k < majorBeans.size(); k++) {
                    majorId.add(Integer.valueOf(majorBeans.get(k).getMajorId()));
                    UpAspirationBean.UpAspirationData.DataBean.MajorUrlBean majorUrlBean = new UpAspirationBean.UpAspirationData.DataBean.MajorUrlBean();
                    // Each major's URL fields are copied one by one into the upload's own
                    // MajorUrlBean type.
                    majorUrlBean.setMajor(majorBeans.get(k).getMajorUrl().getMajor());
                    majorUrlBean.setSchoolId(majorBeans.get(k).getMajorUrl().getSchoolId());
                    majorUrlBean.setType(majorBeans.get(k).getMajorUrl().getType());
                    majorUrlBean.setYear(majorBeans.get(k).getMajorUrl().getYear());
                    majorUrlBean.setId(majorBeans.get(k).getMajorUrl().getId());
                    majorUrlBean.setSearchId(majorBeans.get(k).getMajorUrl().getSearchId());
                    majorUrls.add(majorUrlBean);
                }
                dataBean.setMajorId(majorId);
                dataBean.setMajorUrl(majorUrls);

                dataBeans.add(dataBean);
                // Called once per school with the same growing list, so the batch ends up holding
                // all of its schools.
                upAspirationData.setData(dataBeans);
            }
            volunteerData.add(upAspirationData);

        }
        // Example: with three batches of which two are empty, the count is 2 and the upload goes
        // ahead with all three batches; only when all three are empty does it return null with
        // code 2. An empty schools list also gives 0 == 0 and therefore returns null.
        if (schools.size() == null_zhiyuanCount) {
            validationError = 2;
            return null;
        } else {
            data.setVolunteerData(volunteerData);
        }
        return data;
    }

    //另存为的dialog
    private void showSaveAsDialog() {
        View dialogView = LayoutInflater.from(AspirationModifyActivity.this).inflate(R.layout.dialog_code, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.et_school);
        TextView title = (TextView) dialogView.findViewById(R.id.tv_title);
        title.setText("保存志愿表");
        // Prefills today's date as yyyy-MM-dd followed by a suffix, and caps the input at 30
        // characters.
        editText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 生成的志愿表");
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setCanceledOnTouchOutside(true);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only name keeps the dialog open with a toast; any other
                // name closes the dialog, whether or not the build succeeds.
                if (editText.getText().toString().trim().isEmpty()) {
                    showShortToast("志愿表名称不能为空");
                } else {
                    UpAspirationBean bean = buildUpAspirationBean();
                    if (bean == null) {
                        switch (validationError) {
                            case 1:
                                showShortToast("院校下专业不能为空");
                                break;
                            case 2:
                                showShortToast("志愿表不能为空");
                                break;
                        }
                    } else {
                        bean.setType("2");
                        // The typed text is sent untrimmed as the new table's name, replacing the
                        // name taken from tvName, and savedName keeps the same text for the reply.
                        bean.setName(editText.getText().toString());
                        savedName = editText.getText().toString();
                        mPresenter.saveAspiration(bean);
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

}
