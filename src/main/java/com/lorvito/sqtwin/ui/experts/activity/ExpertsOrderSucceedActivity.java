/*
 * Shows the order-paid screen and handles its three buttons. Back and the main button both open
 * MainActivity and close this screen. The consulting button opens ChatActivity with the
 * "ExpertSucceed" and "PID" extras that ExpertsOrderActivity puts in the launching intent.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;

public class ExpertsOrderSucceedActivity extends BaseActivity {

    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expertordersucceed;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolTitleLeft.setText("订单支付成功");
        toolTitleRight.setVisibility(View.GONE);
    }

    @OnClick({R.id.rel_back, R.id.tv_to_main, R.id.tv_to_consulting})
    void ExpertsSucceedOnclic(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                // Back opens MainActivity instead of returning, since the order screen has already
                // finished itself.
                startActivity(MainActivity.class);
                finish();
                break;
            case R.id.tv_to_main: {
                startActivity(MainActivity.class);
                finish();
            }
            break;
            case R.id.tv_to_consulting: {
                // If this screen is started without extras, getExtras() returns null and this call
                // throws.
                ChatActivity.start(this,
                        getIntent().getExtras().getString("ExpertSucceed"),
                        getIntent().getExtras().getString("PID"));
                finish();
            }
            default:
                break;
        }
    }
}
