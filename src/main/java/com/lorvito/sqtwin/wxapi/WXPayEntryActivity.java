/*
 * Shows the outcome of a WeChat payment. initView fills in the order number saved in preferences
 * and the current time, then hands the launching intent to the WeChat SDK, which answers through
 * onResp. onNewIntent repeats this for later intents. onResp sets the result text and, on success,
 * notifies the order page.
 */
package com.lorvito.sqtwin.wxapi;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.utils.helper.PreferenceUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 微信支付结果页：微信SDK回调到这里，支付成功时通知确认订单页查询订单状态
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.tv_ordernum)
    TextView orderNum;
    @BindView(R.id.tv_deltype)
    TextView deltype;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.tv_pay)
    TextView pay;
    @BindView(R.id.iv_paydown)
    ImageView iv_paydown;

    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wxpayentry;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        toolTitleLeft.setText("支付结果");
        toolTitleRight.setVisibility(View.GONE);
        // Reads the number stored under the "towxpayentry" preference key.
        orderNum.setText("订单号：" + PreferenceUtils.getString(this, "towxpayentry"));
        deltype.setText("支付方式：微信支付");
        // The time shown is when this screen opened, not a time reported with the payment result.
        time.setText(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date(System.currentTimeMillis())));
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Must run after api is created; the SDK reports back through onReq or onResp on this
        // handler.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at the newest intent. The next line relies on
        // initView having created api.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other command types are ignored, leaving the fields as initView set them.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                pay.setText("支付成功");
                iv_paydown.setVisibility(View.VISIBLE);
                // 通知确认订单页向服务器查询订单状态
                mRxManager.post("toconfirmorder", true);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                pay.setText("支付已取消");
                break;
            // Any other error code is shown as a failure.
            default:
                pay.setText("支付失败");
                break;
        }
    }

    @OnClick({R.id.rel_back})
    public void onClick(View view) {
        finish();
    }
}
