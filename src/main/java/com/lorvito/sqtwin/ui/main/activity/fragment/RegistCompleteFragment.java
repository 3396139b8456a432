/*
 * Holds each picker result in a field until submit builds one PostRegistInfo, which also carries
 * the phone, code and password kept by RegistFragActivity. The region list is loaded once in
 * initView and cached in regionData. The household picker and the school-area picker both use it
 * and both report back through the "ConfirmOk" RxManager event; pickingHousehold tells that single
 * handler which field the choice belongs to. The school itself comes from SchoolAddActivity
 * through onActivityResult and is queried by the chosen area. On a status-1 reply the returned
 * user is cached in LoginCache before MainActivity opens.
 */
package com.lorvito.sqtwin.ui.main.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.AllRegion;
import com.lorvito.sqtwin.bean.BeanId;
import com.lorvito.sqtwin.bean.PostRegistInfo;
import com.lorvito.sqtwin.bean.RegistInfo;
import com.lorvito.sqtwin.bean.RegisterSchool;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.main.activity.RegistFragActivity;
import com.lorvito.sqtwin.ui.main.activity.SchoolAddActivity;
import com.lorvito.sqtwin.ui.main.contract.CompleteInfoContract;
import com.lorvito.sqtwin.ui.main.model.CompleteModel;
import com.lorvito.sqtwin.ui.main.presenter.CompletePresenter;
import com.lorvito.sqtwin.utils.helper.JsonUtils;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.ClearEditText;
import com.lorvito.sqtwin.widget.wheelpicker.WheelPickerUtils;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * Register step 2: household, name, sex, invitation code, school area and school, grade and class.
 * login sends step 1 and step 2 together; a new user lands on MainActivity with the reward in
 * "Moneynum".
 */
public class RegistCompleteFragment extends BaseFragment<CompletePresenter, CompleteModel> implements CompleteInfoContract.View {

    @BindView(R.id.iv_household)
    ImageView ivHousehold;
    @BindView(R.id.user_houlseId)
    TextView Tv_user_houlseId;
    @BindView(R.id.Account_id)
    RelativeLayout AccountId;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.Name)
    ClearEditText Name;
    @BindView(R.id.Name_id)
    RelativeLayout NameId;
    @BindView(R.id.tv_man)
    TextView Tv_man;
    @BindView(R.id.tv_woman)
    TextView Tv_woman;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.Invitation)
    ClearEditText Invitation;
    @BindView(R.id.Invitation_id)
    RelativeLayout InvitationId;
    @BindView(R.id.before_agreement)
    TextView beforeAgreement;
    @BindView(R.id.forget_rel)
    RelativeLayout forgetRel;
    @BindView(R.id.user_schoolareaId)
    TextView userSchoolareaId;
    @BindView(R.id.user_schoolId)
    TextView userSchoolId;
    @BindView(R.id.user_grade)
    TextView userGrade;
    @BindView(R.id.user_class)
    ClearEditText Etclassname;

    /**
     * onActivityResult matches this request code to recognise the result from the school picker.
     */
    private static final int REQUEST_SCHOOL = 105;
    /**
     * Stays null until showRegion delivers the region list. Until then both region pickers refuse
     * to open.
     */
    private AllRegion regionData;
    private BeanId household;
    private BeanId schoolArea;
    /**
     * Set just before a region picker opens and read by the "ConfirmOk" handler. Both pickers post
     * the same event, so this flag must be set before each open or a choice would land in the
     * wrong field.
     */
    private boolean pickingHousehold;
    /**
     * Starts as "1", which matches the highlight showSex draws in initView.
     */
    private String sex = "1";
    /**
     * Stays null until a grade is picked, and submit blocks while it is null.
     */
    private String grade;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_regist_complete;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        showSex();
        // Both sex labels share one listener that forwards to onViewClicked, where the view id
        // decides the value.
        View.OnClickListener sexListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        Tv_man.setOnClickListener(sexListener);
        Tv_woman.setOnClickListener(sexListener);
        mRxManager.on("ConfirmOk", new Action1<BeanId>() {
            @Override
            public void call(BeanId region) {
                // Only one of the two fields is replaced. A new school area also clears the shown
                // school name, because that school was found for the previous area.
                if (pickingHousehold) {
                    household = region;
                } else {
                    schoolArea = region;
                    userSchoolId.setText("");
                }
            }
        });
        // The region list loads asynchronously and showRegion stores it when it arrives.
        mPresenter.loadAllRegion();
    }

    private void showSex() {
        // The selected sex label is drawn in blue (#3f8cf2) and the other in grey (#999999).
        Tv_man.setTextColor("1".equals(sex) ? Color.parseColor("#3f8cf2") : Color.parseColor("#999999"));
        Tv_woman.setTextColor("2".equals(sex) ? Color.parseColor("#3f8cf2") : Color.parseColor("#999999"));
    }

    /**
     * Opens the three-wheel region picker for tv. If the regions have not arrived yet, it shows a
     * retry toast and requests them again instead, and the user has to tap again.
     */
    private void showRegionPicker(TextView tv, boolean forHousehold) {
        if (regionData == null) {
            showShortToast("请稍候再试");
            mPresenter.loadAllRegion();
            return;
        }
        pickingHousehold = forHousehold;
        WheelPickerUtils.threeWheelPickerPop(getActivity().getLayoutInflater()
                .inflate(R.layout.wheelviewthree, null), tv, regionData.getData());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Account_id:
                showRegionPicker(Tv_user_houlseId, true);
                break;
            case R.id.tv_man:
                sex = "1";
                showSex();
                break;
            case R.id.tv_woman:
                sex = "2";
                showSex();
                break;
            case R.id.schoolarea_id:
                showRegionPicker(userSchoolareaId, false);
                break;
            case R.id.school_id:
                // Searching for a school needs an area first. The chosen area's region id is
                // passed under SCHOOL_QUERY.
                if (schoolArea == null) {
                    showShortToast("请先选择学校所在地");
                } else {
                    Intent intent = new Intent(getActivity(), SchoolAddActivity.class);
                    intent.putExtra(AppConstants.SCHOOL_QUERY, schoolArea.getRegionID());
                    startActivityForResult(intent, REQUEST_SCHOOL);
                }
                break;
            case R.id.rl_grade:
                // grade stores the 1-based position as a string while the label shows the entry
                // text. For example, tapping the third entry stores "3".
                final String[] grades = getResources().getStringArray(R.array.highsch_grade);
                new AlertDialog.Builder(getActivity()).setItems(grades, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userGrade.setText(grades[which]);
                        grade = String.valueOf(which + 1);
                    }
                }).show();
                break;
            case R.id.tv_agreement:
                showShortToast("注册即表示同意用户协议");
                break;
            case R.id.login:
                submit();
                break;
        }
    }

    /**
     * Checks in order: household, name, school area together with a school name, then grade. The
     * first missing one is toasted and nothing is sent. Class name and invitation code are
     * optional and are sent trimmed, even when empty.
     */
    private void submit() {
        String name = Name.getText().toString().trim();
        if (household == null) {
            showShortToast("请选择户籍");
        } else if (TextUtils.isEmpty(name)) {
            showShortToast("请输入姓名");
        } else if (schoolArea == null || TextUtils.isEmpty(userSchoolId.getText().toString())) {
            showShortToast("请选择学校");
        } else if (grade == null) {
            showShortToast("请选择年级");
        } else {
            // The cast requires this fragment to be hosted by RegistFragActivity, which holds the
            // phone, code and password from step one.
            RegistFragActivity activity = (RegistFragActivity) getActivity();
            PostRegistInfo info = new PostRegistInfo();
            info.setPhone(activity.getPhone());
            info.setCode(activity.getCode());
            info.setPassword(activity.getPassword());
            info.setName(name);
            info.setSex(sex);
            // The household sends only the chosen region's province id, as a string. The school
            // area sends its province, city and region ids.
            info.setHousehold(String.valueOf(household.getProvinceId()));
            info.setProvince(schoolArea.getProvinceId());
            info.setCity(schoolArea.getCityId());
            info.setArea(schoolArea.getRegionID());
            // The school is sent as the displayed name text, not as an id.
            info.setSchool(userSchoolId.getText().toString());
            info.setGrade(grade);
            info.setClassname(Etclassname.getText().toString().trim());
            info.setInvitationCode(Invitation.getText().toString().trim());
            mPresenter.submitRegistInfo(info);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and a missing intent are ignored. Only the "SchoolName" extra is used.
        if (requestCode == REQUEST_SCHOOL && resultCode == Activity.RESULT_OK && data != null) {
            userSchoolId.setText(data.getStringExtra("SchoolName"));
        }
    }

    @Override
    public void showRegion(AllRegion region) {
        regionData = region;
    }

    @Override
    public void showRegistInfo(RegistInfo registInfo) {
        switch (registInfo.getStatus()) {
            case 1:
                // The user object goes through JSON and back to turn the response's user type into
                // an SQTUser before it is cached.
                LoginCache.setUser(JsonUtils.fromJson(JsonUtils.toJson(registInfo.getData().getUser()), SQTUser.class));
                showShortToast("注册成功");
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP closes any activities above an existing MainActivity in the task, and
                // the host activity is then finished as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Moneynum", registInfo.getData().getMoney());
                startActivity(intent);
                getActivity().finish();
                break;
            default:
                // Any status other than 1 shows the server message and keeps everything entered.
                showShortToast(registInfo.getMsg());
                break;
        }
    }

    @Override
    public void showSchools(RegisterSchool registerSchool) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // msg is ignored, so every failure gives the same network toast.
        showShortToast("网络异常，请稍候再试");
    }
}
