/*
 * Shows and edits the logged-in user's basic profile: name, sex, household registration and, when
 * the server allows it, school area, school, grade and class. initView fills the views from
 * getSqtUser() and asks the presenter for the ninety-day check. Only a status-1 reply whose data
 * reports isChange turns on school editing, attaches the school-row listeners and loads the region
 * list. Edits come back through wheel-picker popups, the "ConfirmOk" Rx event and
 * onActivityResult, and several of these set dataChanged so that leaving asks for confirmation.
 * submitInfo builds a PostUpdateInfo, and a status-1 reply replaces the cached user and closes the
 * screen with RESULT_OK.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.AllRegion;
import com.lorvito.sqtwin.bean.BeanId;
import com.lorvito.sqtwin.bean.NinetyDays;
import com.lorvito.sqtwin.bean.PostUpdateInfo;
import com.lorvito.sqtwin.bean.RegisterSchool;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.bean.UpdateUserInfo;
import com.lorvito.sqtwin.ui.MyInfo.contract.MyBasicInfoContract;
import com.lorvito.sqtwin.ui.MyInfo.model.MyBasicInfoModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.MyBasicInfoPresenter;
import com.lorvito.sqtwin.ui.homepage.SearchViewActivity;
import com.lorvito.sqtwin.ui.main.activity.SchoolAddActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.wheelpicker.WheelPickerUtils;

import java.util.Arrays;
import java.util.List;

import rx.functions.Action1;

/**
 * 基本信息
 */
public class MyBasicInfoActivity extends BaseActivity<MyBasicInfoPresenter, MyBasicInfoModel> implements View.OnClickListener, View.OnKeyListener, MyBasicInfoContract.View {
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.ed_name)
    TextView ed_name;
    @BindView(R.id.rel_name)
    RelativeLayout rel_name;//名字的相对布局
    @BindView(R.id.tv_sex)
    TextView tv_sex;//性别 Id  rel_sex 关联
    @BindView(R.id.tv_household)
    TextView tv_household;//户籍 Id  rel_household 关联
    @BindView(R.id.tv_phone_number)
    TextView Tv_Phone;
    @BindView(R.id.tv_scharea)
    TextView tvScharea;//学校所在地
    @BindView(R.id.tv_schname)
    TextView tvSchname;//学校名称
    @BindView(R.id.tv_grade)
    TextView tvGrade;//年级
    @BindView(R.id.ed_class)
    TextView etClass;//班级

    @BindView(R.id.rel_class)
    RelativeLayout RelClass;//班级 布局
    @BindView(R.id.rel_grade)
    RelativeLayout RelGrade;//年级 布局
    @BindView(R.id.rel_schname)
    RelativeLayout RelSchname;//学校名称 布局
    @BindView(R.id.rel_scharea)
    RelativeLayout RelSchArea;//学校所在地 布局

    @BindView(R.id.iv_scharea)
    ImageView ivScharea;//学校所在地 箭头
    @BindView(R.id.iv_schname)
    ImageView ivSchname;//学校名称 箭头
    @BindView(R.id.iv_grade)
    ImageView ivGrade;//年级 箭头
    @BindView(R.id.iv_class)
    ImageView ivClass;//班级 箭头

    /**
     * Region tree stored by showAllRegions. It stays null until loadRegions replies, and the area
     * row ignores clicks while it is null.
     */
    private AllRegion regionData;//三级联动数据

    /**
     * Area chosen through the "ConfirmOk" event. While null, submitInfo and the school search fall
     * back to the cached user's province, city and area ids.
     */
    private BeanId selectedRegion;
    private RegisterSchool selectedSchool;
    /**
     * Household area returned by the search screen under request 102. While null, submitInfo sends
     * the cached user's household province id instead.
     */
    private SchoolAreaInfo householdArea;

    private String sexOptions[] = {"男", "女"};
    /**
     * Set by the sex picker, by any OK activity result and by the enter key on name or class. When
     * it is set, rel_back asks before closing instead of finishing at once.
     */
    private boolean dataChanged = false;
    private String placeholderText = "";
    /**
     * Turned on only by showNinetyDays. While it is false, submitInfo leaves out the area, school,
     * class and grade fields.
     */
    private boolean schoolEditable = false;

    /**
     * 隐藏键盘函数
     */
    private void hideKeyboard() {
        // Uses the decor view's window token, so the keyboard hides whichever view holds focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Opens a one-column wheel popup that writes the pick into tv, and dims the window to 0.7
     * alpha while it shows. Dismissal restores full alpha and sets dataChanged even if the value
     * was left the same.
     */
    private void showOneWheelPicker(final TextView tv, final List list, final boolean isOnly) {
        PopupWindow picker = WheelPickerUtils.oneWheelPickerPop(getLayoutInflater()
                .inflate(R.layout.wheelview, null), tv, list, isOnly);
        // The dismiss listener captures this same attributes object, sets alpha back to 1 and
        // reapplies it with setAttributes.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        picker.setAnimationStyle(R.style.pop_anim);
        getWindow().setAttributes(params);
        picker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
                dataChanged = true;
            }
        });
    } //显示滚轮

    /**
     * Grade picker with the same dim-and-restore handling as showOneWheelPicker, but with no
     * animation style and no change to dataChanged.
     */
    private void showGradePicker(List<String> data, TextView tvTarget) {
        PopupWindow picker = WheelPickerUtils.oneWheelPickerPop(getLayoutInflater()
                .inflate(R.layout.wheelview, null), tvTarget, data, false);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        picker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    } //显示年级


    /**
     * 设置学校信息相关的点击监听
     */
    private void bindListeners() {
        // These rows get this activity as listener, so their clicks go to onClick. For rel_class
        // this replaces the binding's listener to MyBasic_Occlick, whose switch has no rel_class
        // case. The region list is requested next, for the area picker.
        RelClass.setOnClickListener(this);
        RelGrade.setOnClickListener(this);
        RelSchArea.setOnClickListener(this);
        RelSchname.setOnClickListener(this);
        //获取所有区域信息
        mPresenter.loadRegions();
    }

    /**
     * 显示三级联动<选择学校所在地用>
     */
    private void showRegionPicker(List<AllRegion.DataBean> data, TextView tv) {
        // Three-column province/city/area popup fed from regionData. It writes into tv and uses
        // the same dim-and-restore handling as the other pickers.
        PopupWindow picker = WheelPickerUtils.threeWheelPickerPop(getLayoutInflater()
                .inflate(R.layout.wheelviewthree, null), tv, data);
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;
        getWindow().setAttributes(params);
        picker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Shown when leaving with dataChanged set. Confirming finishes with RESULT_OK without sending
     * anything, and cancelling only closes the dialog.
     */
    private void confirmExit() {
        NormalDialog dialog = new NormalDialog(this, R.layout.dialog_layout, false);
        dialog.setMessage("信息尚未保存，确定离开吗？");
        dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                setResult(RESULT_OK);
                finish();
            }
        });
        dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setCanCancleOutSide(true);
        dialog.show();
    }

    /**
     * Hands the request to the presenter, and the reply arrives in showUpdateUserInfo. An empty
     * trimmed name, or an empty school while school editing is on, shows a toast and sends
     * nothing.
     */
    private void submitInfo() {
        PostUpdateInfo updateInfo = new PostUpdateInfo();
        if(TextUtils.isEmpty(ed_name.getText().toString().trim())){
            showShortToast("用户名不能为空");
        }else {
            updateInfo.setName(ed_name.getText().toString().trim());
            // The household id is the picked area's id, or else the cached user's household
            // province id.
            updateInfo.setHousehold(householdArea == null ? getSqtUser().getHouseholdProvinceId() : String.valueOf(householdArea.getId()));
            // Any sex text other than 男 is sent as 2.
            updateInfo.setSex(tv_sex.getText().toString().trim().equals("男") ? "1" : "2");
            if (schoolEditable) {
                // Region ids come from the last ConfirmOk event, or else from the cached user.
                if (selectedRegion != null) {
                    updateInfo.setProvince(selectedRegion.getProvinceId());
                    updateInfo.setCity(selectedRegion.getCityId());
                    updateInfo.setArea(selectedRegion.getRegionID());
                } else {
                    updateInfo.setProvince(getSqtUser().getProvinceId());
                    updateInfo.setCity(getSqtUser().getCityId());
                    updateInfo.setArea(getSqtUser().getAreaId());
                }

                // Unlike the name, the school text is checked untrimmed, and it is sent as the
                // school name rather than an id.
                if(tvSchname.getText().toString().isEmpty()){
                    showShortToast("请选择学校");
                    return;
                }else {
                    updateInfo.setSchool(tvSchname.getText().toString());
                }

                updateInfo.setClassname(etClass.getText().toString().trim());
                // Grade text maps 高一/高二/高三 to 1/2/3. Any other text leaves the grade unset in the
                // request.
                if(tvGrade.getText().toString().trim().equals("高一")){
                    updateInfo.setGrade("1");
                }else if(tvGrade.getText().toString().trim().equals("高二")){
                    updateInfo.setGrade("2");
                }else if(tvGrade.getText().toString().trim().equals("高三")){
                    updateInfo.setGrade("3");
                }
            }
            updateInfo.setGid(getSqtUser().getGid());
            mPresenter.updateBasicInfo(updateInfo);
        }

    }

    /**
     * 点击监听事件
     */
    @OnClick({R.id.rel_back, R.id.rel_name, R.id.rel_class, R.id.rel_sex, R.id.rel_household, R.id.tool_title_right})
    public void MyBasic_Occlick(View v) {
        // Click handler attached by the view binding to back, name, class, sex, household and the
        // save title.
        switch (v.getId()) {
            case R.id.rel_back:
                // Back with pending edits asks first. Otherwise it finishes without setting a
                // result.
                if (dataChanged) {
                    confirmExit();
                } else {
                    finish();
                }
                break;
            case R.id.rel_name:
                //名字
                Intent change = new Intent(this, ChangeNameActivity.class);
                change.putExtra("title", "名字");
                // The current name is passed only when non-empty. The edited value returns under
                // request 11 as back_content.
                if (!ed_name.getText().toString().isEmpty()) {
                    change.putExtra("content", ed_name.getText().toString());
                }
                startActivityForResult(change, 11);
                break;
            case R.id.rel_sex:
                //性别
                showOneWheelPicker(tv_sex, Arrays.asList(sexOptions), false);

                break;
            case R.id.rel_household:
                //户籍
                Intent household = new Intent(this, SearchViewActivity.class);
                // The search screen gets flags 1, and its reply under request 102 carries the
                // chosen area as the areaBean parcelable.
                household.putExtra("flags", "1");
                startActivityForResult(household, 102);
                break;
            case R.id.tool_title_right:
                //提交保存信息
                submitInfo();
                break;
            default:
                break;
        }

    }

    @Override
    public void showAllRegions(AllRegion data) {
        // Only stored here. The area picker reads it on the next rel_scharea click.
        this.regionData = data;

    }

    @Override
    public void showNinetyDays(NinetyDays ninetyDays) {
        // Any status other than 1 leaves schoolEditable false and the school rows unwired.
        switch (ninetyDays.getStatus()){
            case 1:
                // Only a true isChange unlocks editing. The area, school and class arrows are then
                // shown, and ivGrade is left as it is even though the grade row becomes clickable.
                if(ninetyDays.getData().isChange()){
                    schoolEditable = ninetyDays.getData().isChange();
                    bindListeners();
                    //显示箭头
                    ivScharea.setVisibility(View.VISIBLE);
                    ivSchname.setVisibility(View.VISIBLE);
                    ivClass.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void showUpdateUserInfo(UpdateUserInfo info) {
        // On status 1 the reply's user is round-tripped through JSON into an SQTUser, stored in
        // LoginCache, and the screen finishes with RESULT_OK. Other statuses do nothing, so the
        // screen stays open.
        switch (info.getStatus()){
            case 1:
                LoginCache.setUser(JsonUtils.fromJson(JsonUtils.toJson(info.getData().getUser()), SQTUser.class));
                showShortToast("保存成功");
                AppLogger.info(getSqtUser().toString());
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mybasicinfo;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        toolTitleLeft.setText("基本信息");
        toolTitleRight.setText("保存");
        // Cached sex 1 shows 男 and any other value shows 女, the reverse of the mapping in
        // submitInfo.
        tv_sex.setText(getSqtUser().getSex().equals("1") ? "男" : "女");
        ed_name.setText(getSqtUser().getName());
        tv_household.setText(getSqtUser().getDomicile());
        Tv_Phone.setText(getSqtUser().getPhone());

        // Area names are joined with slashes, as province/city/area.
        tvScharea.setText(getSqtUser().getProvinceName() + "/" + getSqtUser().getCityName() + "/" + getSqtUser().getAreaName());
        tvSchname.setText(getSqtUser().getSchoolName());
        // Grade codes 1 to 3 become 高一 to 高三. Other codes leave the grade text as laid out.
        if ("1".equals(getSqtUser().getGrade())) {
            tvGrade.setText("高一");
        } else if ("2".equals(getSqtUser().getGrade())) {
            tvGrade.setText("高二");
        } else if ("3".equals(getSqtUser().getGrade())) {
            tvGrade.setText("高三");
        }

        etClass.setText(getSqtUser().getClassname());

        // Region picks arrive as a "ConfirmOk" event carrying a BeanId. A new region clears the
        // school text, so submitInfo refuses to save until a school is picked again.
        mRxManager.on("ConfirmOk", new Action1<BeanId>() {
            @Override
            public void call(BeanId regionName) {
                selectedRegion = regionName;
                selectedSchool = null;
                tvSchname.setText("");
            }
        });
        mPresenter.loadNinetyDays(getSqtUser().getGid());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result marks the screen as changed, whatever its request code, and cancelled
        // results touch nothing. Codes: 11 is name, 12 is class, 102 is household and 105 is
        // school.
        if (RESULT_OK == resultCode) {
            dataChanged = true;
            if (102 == requestCode) {
                householdArea = data.getParcelableExtra("areaBean");
                tv_household.setText(householdArea.getName());
            }
            if (requestCode == 11) {
                String content = data.getStringExtra("back_content");
                ed_name.setText(content);
            }
            if (requestCode == 12) {
                String content = data.getStringExtra("back_content");
                etClass.setText(content);
            }

            if (requestCode == 105) {
                String schoolName = data.getStringExtra("SchoolName");
                // An empty school name keeps the old text and shows a retry toast.
                if (!TextUtils.isEmpty(schoolName)) {
                    tvSchname.setText(schoolName);
                } else {
                    showShortToast("稍后再试");
                }
            }

        }
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the three-column picker only once regionData has arrived. Before that the
            // click does nothing.
            case R.id.rel_scharea: {
                //学校所在地
                if (regionData != null) {
                    showRegionPicker(regionData.getData(), tvScharea);
                }

            }
            break;
            case R.id.rel_schname: {
                //学校名称
                hideKeyboard();
                // The school search needs area text first. It sends the picked region's id, or
                // else the cached user's area id, and the result comes back under request 105 as
                // SchoolName.
                if (tvScharea.getText().toString().isEmpty()) {
                    showShortToast("请先选择学校所在地");
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString(AppConstants.KEY_AREA_ID, selectedRegion == null ? getSqtUser().getAreaId() : selectedRegion.getRegionID());
                    startActivityForResult(SchoolAddActivity.class, bundle, 105);
                }

            }
            break;
            // Grade choices come from the highsch_grade string array.
            case R.id.rel_grade: {
                //年级
                String str_grade[] = getResources().getStringArray(R.array.highsch_grade);
                List<String> datas = Arrays.asList(str_grade);
                showGradePicker(datas, tvGrade);
            }
            break;
            // Class reuses ChangeNameActivity with title 班级, and its result comes back under
            // request 12.
            case R.id.rel_class: {
                //班级
                Intent ChangeClass = new Intent(this, ChangeNameActivity.class);
                ChangeClass.putExtra("title", "班级");
                if (!etClass.getText().toString().isEmpty()) {
                    ChangeClass.putExtra("content", etClass.getText().toString());
                }
                startActivityForResult(ChangeClass, 12);


            }
            break;
            default:
                break;
        }

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the ACTION_DOWN of KEYCODE_ENTER in the name or class field.
        AppLogger.debug("我是执行的搜索点击执行");
        switch (v.getId()) {
            case R.id.ed_name: {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 得到InputMethodManager的实例
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text is cleared, focus is dropped and the text is written back,
                    // leaving the field trimmed and unfocused. The edit counts as a change.
                    String name = ed_name.getText().toString().trim();
                    ed_name.setText("");
                    ed_name.clearFocus();//使输入框失去焦点
                    ed_name.setText(name);
                    dataChanged = true;
                    AppLogger.debug("我是执行的搜索点击" + name);
                    // Returning false leaves the key event unconsumed for other handlers.
                    return false;
                }
            }
            break;
            case R.id.ed_class: {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 得到InputMethodManager的实例
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The class text goes through the same trim, unfocus and rewrite steps as the
                    // name.
                    String cn = etClass.getText().toString().trim();
                    etClass.setText("");
                    etClass.clearFocus();
                    etClass.setText(cn);
                    dataChanged = true;
                    AppLogger.debug("我是执行的搜索点击" + cn);
                    return false;
                }
            }

        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
