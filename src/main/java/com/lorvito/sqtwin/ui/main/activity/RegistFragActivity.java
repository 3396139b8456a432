/*
 * Keeps the step-one values (phone, code and password) in fields and uses the onComplete flag to
 * track which step is on screen. toComplete stores the values, then swaps in the second step,
 * which reads them back through the getters. Pressing back on step two swaps step one in again
 * instead of closing the screen.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.ui.main.activity.fragment.RegistCompleteFragment;
import com.lorvito.sqtwin.ui.main.activity.fragment.RegistFirstFragment;

import butterknife.BindView;

/**
 * Registration in two steps in fragment_content: RegistFirstFragment (phone, SMS code, password),
 * then RegistCompleteFragment (profile), which sends the whole form.
 */
public class RegistFragActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;

    private String phone;
    private String code;
    private String password;
    /**
     * True while the second step is shown; both back paths read it.
     */
    private boolean onComplete;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolTitleLeft.setText("注册");
        toolTitleRight.setVisibility(View.GONE);
        // The fragment is replaced without a back stack entry, so steps are tracked by onComplete
        // and onBackPressed rather than by the fragment back stack.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content, new RegistFirstFragment())
                .commitAllowingStateLoss();
    }

    /**
     * Called by RegistFirstFragment when step 1 is filled in.
     */
    public void toComplete(String phone, String code, String password) {
        // The values are stored before the swap so the new fragment can read them through the
        // getters.
        this.phone = phone;
        this.code = code;
        this.password = password;
        onComplete = true;
        toolTitleLeft.setText("完善信息");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content, new RegistCompleteFragment())
                .commitAllowingStateLoss();
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getPassword() {
        return password;
    }

    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                // The toolbar back area goes through onBackPressed, so it follows the same step
                // logic as the system back key.
                onBackPressed();
                break;
            case R.id.tool_title_right:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (onComplete) {
            onComplete = false;
            toolTitleLeft.setText("注册");
            // A new first-step fragment is shown; the stored phone, code and password stay in
            // their fields until toComplete overwrites them.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_content, new RegistFirstFragment())
                    .commitAllowingStateLoss();
        } else {
            finish();
        }
    }
}
