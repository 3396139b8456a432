/*
 * Shows the signed-in user's profile on the personal tab and sends taps on its rows to the
 * personal screens. showUser redraws the header from the stored user on every resume, when the tab
 * becomes visible and after the basic-info screen returns, then asks the presenter for the
 * balance. The answer comes back through showMyBalance, which fills the four counts, the red dot
 * and messageList. messageList is the only state shared between that callback and the click
 * handler, which hands it to MyMessageActivity. Settings open without a login; any other row sends
 * a signed-out user to LoginActivity instead.
 */
package com.lorvito.sqtwin.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.MyBalanceBean;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.ui.MyInfo.CollectCompareActivity;
import com.lorvito.sqtwin.ui.MyInfo.InviteBageActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyAspirationActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyBasicInfoActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyCheckActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyCollectActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyGoalActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyMessageActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyReportActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyScoreActivity;
import com.lorvito.sqtwin.ui.MyInfo.MySettingActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyrecommendLogActivity;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.main.contract.MyInfoFragmentContract;
import com.lorvito.sqtwin.ui.main.model.MyInfoFragmentModel;
import com.lorvito.sqtwin.ui.main.presenter.MyInfoFragmentPresenter;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * The "me" tab: the user's name and school, the bonus/assessment/recommend/report counts, and the
 * rows to the personal screens. Every row but the settings needs a login.
 */
public class MyInfoFragment extends BaseFragment<MyInfoFragmentPresenter, MyInfoFragmentModel> implements MyInfoFragmentContract.View {

    /**
     * Request code that onActivityResult matches to redraw the header, whatever result the
     * basic-info screen returns.
     */
    private static final int REQUEST_BASIC_INFO = 101;
    /** The kinds ("1" to "4") of unanswered messages from the last balance, for MyMessageActivity's red dots. */
    private ArrayList<String> messageList;

    @BindView(R.id.rel_basic_info)
    RelativeLayout relBasicInfo;
    @BindView(R.id.rel_invite_bage)
    RelativeLayout relInviteBage;
    @BindView(R.id.rel_my_collect)
    LinearLayout relMyCollect;
    @BindView(R.id.rel_my_assexxment)
    LinearLayout relMyAssexxment;
    @BindView(R.id.rel_purchased)
    LinearLayout relPurchased;
    @BindView(R.id.rel_my_setting)
    RelativeLayout relMySetting;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_info)
    TextView tvUserInfo;
    @BindView(R.id.iv_user_sex)
    ImageView ivUserSex;
    @BindView(R.id.iv_red_point)
    ImageView ivRedPoint;
    @BindView(R.id.tv_bonus_num)
    TextView bonusNum;
    @BindView(R.id.tv_assessment_num)
    TextView assessmentNum;
    @BindView(R.id.tv_recommend_num)
    TextView recommendNum;
    @BindView(R.id.tv_report_num)
    TextView reportNum;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a tab that becomes visible is redrawn, so the header is current again when the user
        // switches back to it.
        if (!hidden) {
            showUser();
        }
    }

    private void showUser() {
        // Returns without touching the views while they are not bound (tvUserName null), so every
        // later line can use the bound fields.
        if (tvUserName == null) {
            return;
        }
        // Signed out: show the login prompt, hide the name, school, sex icon and red dot, and
        // reset the four counts to "0" with no network call.
        if (!isLogin()) {
            tvLogin.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.GONE);
            tvUserInfo.setVisibility(View.GONE);
            ivUserSex.setVisibility(View.GONE);
            ivRedPoint.setVisibility(View.GONE);
            bonusNum.setText("0");
            assessmentNum.setText("0");
            recommendNum.setText("0");
            reportNum.setText("0");
            return;
        }
        // Signed in: the red dot keeps its last visibility until showMyBalance sets it from the
        // new balance.
        SQTUser user = getSqtUser();
        tvLogin.setVisibility(View.GONE);
        tvUserName.setVisibility(View.VISIBLE);
        tvUserInfo.setVisibility(View.VISIBLE);
        ivUserSex.setVisibility(View.VISIBLE);
        tvUserName.setText(user.getName());
        // Grade codes "1", "2" and "3" map to the three senior-high year labels; any other code,
        // null included, gives an empty label. A null school name also prints as empty, so both
        // missing gives just the single space.
        String grade = "1".equals(user.getGrade()) ? "高一" : "2".equals(user.getGrade()) ? "高二" : "3".equals(user.getGrade()) ? "高三" : "";
        tvUserInfo.setText((user.getSchoolName() == null ? "" : user.getSchoolName()) + " " + grade);
        // Sex "1" shows the male icon; every other value, null included, shows the female one.
        ivUserSex.setImageResource("1".equals(user.getSex()) ? R.mipmap.sex_man : R.mipmap.sex_woman);
        // Each redraw asks for a fresh balance; the counts on screen stay those of the last answer
        // until showMyBalance runs.
        mPresenter.loadMyBalance(user.getGid());
    }

    public void MyInFG_Onclick(View view) {
        // Settings is checked before the login test, so it is the only row that opens while signed
        // out.
        if (view.getId() == R.id.rel_my_setting) {
            startActivity(MySettingActivity.class, null);
            return;
        }
        // Every other row sends a signed-out user to LoginActivity and opens nothing else.
        if (!isLogin()) {
            LoginActivity.start(getActivity(), null);
            return;
        }
        switch (view.getId()) {
            // The login prompt is hidden while signed in, so a tap on it here does nothing.
            case R.id.tv_login:
                break;
            case R.id.rel_basic_info:
                // Started for a result so that the header picks up profile edits on return.
                startActivityForResult(new Intent(getActivity(), MyBasicInfoActivity.class), REQUEST_BASIC_INFO);
                break;
            case R.id.rel_invite_bage:
                startActivity(InviteBageActivity.class, null);
                break;
            case R.id.rel_my_collect:
                startActivity(MyCollectActivity.class, null);
                break;
            case R.id.rel_my_assexxment:
                startActivity(MyAspirationActivity.class, null);
                break;
            case R.id.rel_purchased:
                startActivity(MyReportActivity.class, null);
                break;
            case R.id.rel_my_goal:
                startActivity(MyGoalActivity.class, null);
                break;
            case R.id.rel_my_compare:
                startActivity(CollectCompareActivity.class, null);
                break;
            case R.id.rel_my_count:
                startActivity(MyCheckActivity.class, null);
                break;
            case R.id.rel_my_recommend:
                startActivity(MyrecommendLogActivity.class, null);
                break;
            case R.id.rl_evaluate:
                startActivity(MyScoreActivity.class, null);
                break;
            case R.id.rl_my_message:
                // Passes the message kinds from the last successful balance; this is null until
                // one has arrived.
                startActivity(new Intent(getActivity(), MyMessageActivity.class).putStringArrayListExtra("messageList", messageList));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the basic-info request triggers a redraw; other request codes just go to the
        // superclass.
        if (requestCode == REQUEST_BASIC_INFO) {
            showUser();
        }
    }

    @Override
    public void showMyBalance(MyBalanceBean myBalanceBean) {
        // Only status 1 updates the view; any other status leaves the counts, red dot and
        // messageList as they were.
        switch (myBalanceBean.getStatus()) {
            case 1:
                MyBalanceBean.DataBean data = myBalanceBean.getData();
                bonusNum.setText(String.valueOf(data.getBonus()));
                assessmentNum.setText(String.valueOf(data.getAssessment()));
                recommendNum.setText(String.valueOf(data.getRecommend()));
                reportNum.setText(String.valueOf(data.getReport()));
                // The dot shows when the message count is above zero, e.g. 3 shows it and 0 hides
                // it.
                ivRedPoint.setVisibility(data.getMessage() > 0 ? View.VISIBLE : View.GONE);
                messageList = data.getMessageList();
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Errors are not shown, so a failed balance request leaves the header and counts as they were.
     */
    @Override
    public void showErrorTip(String msg) {

    }
}
