/*
 * Shows an expert-service order for confirmation and takes payment for it through Alipay or WeChat
 * Pay. initView reads the order id from the launching intent, asks the presenter for the order and
 * hooks up the pay button. The presenter answers through showExpertsOrder, which fills the views
 * and the pay-type list, and later through showPayInfo, which carries the server's payment data.
 * Alipay runs on a worker thread and hands its result to the main-thread handler; on success the
 * handler asks the presenter for the order status, and showTellBackInfo opens the success screen
 * once the order is paid. The fields orderId, payType and actionType are shared by all of these
 * steps.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.PayTypeAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ExpertsOrderBean;
import com.lorvito.sqtwin.bean.PayInfo;
import com.lorvito.sqtwin.bean.TellBackGrounInfo;
import com.lorvito.sqtwin.ui.experts.contract.ExpertsOrderContract;
import com.lorvito.sqtwin.ui.experts.model.ExpertsOrderModel;
import com.lorvito.sqtwin.ui.experts.presenter.ExpertsOrderPresenter;
import com.lorvito.sqtwin.utils.AlipayResult;
import com.lorvito.sqtwin.utils.WxInstallUtils;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.ImageLoader;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class ExpertsOrderActivity extends BaseActivity<ExpertsOrderPresenter, ExpertsOrderModel>
        implements ExpertsOrderContract.View {

    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name_two)
    TextView tvNameTwo;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_service_amount_content)
    TextView tvServiceAmountContent;
    @BindView(R.id.tv_invoice_content)
    TextView tvInvoiceContent;
    @BindView(R.id.rel_invoice)
    RelativeLayout rel_invoice;
    @BindView(R.id.mPayTypeRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.Tv_total_money)
    TextView TvTotalMoney;

    private PayTypeAdapter adapter;
    private List<String> payTypes;
    /**
     * The adapter receives this starting value. The pay-button stream replaces it with
     * adapter.getSelectedType() before each pay request, and showPayInfo reads it for the WeChat
     * install check.
     */
    private String payType = "alipay";//当前默认支付方式
    /**
     * A new instance is created and registered on every startWxPay call.
     */
    private IWXAPI wxApi;
    /**
     * Set in initView from the "orderID" extra. It is sent with every pay and tell-back request
     * and is also written to preferences by openWxPayEntry.
     */
    private String orderId;
    /**
     * Nothing in this class reassigns it, so every tell-back request sends "0".
     */
    private String actionType = "0";

    /**
     * Writes orderId to preferences under "towxpayentry". It has to run after initView assigns
     * orderId; called earlier, it would store null.
     */
    private void openWxPayEntry() {
        PreferenceUtils.putString(this, "towxpayentry", orderId);
    }

    /**
     * Opens the order confirmation screen for the given order.
     */
    public static void start(Activity context, String orderId) {
        Intent intent = new Intent(context, ExpertsOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderID", orderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
     * posted as message 1 to the handler, because the handler then uses the presenter and shows
     * toasts, which belongs on the main thread.
     */
    private void startAliPay(final PayInfo info) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ExpertsOrderActivity.this);
                AppLogger.debug("AliPayType" + alipay.getVersion());
                Map<String, String> result = alipay.payV2(info.getData().getAlipay(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the prepay fields returned by the server into a PayReq and hands it to the WeChat
     * app. The boolean returned by sendReq is ignored, so nothing in this method reports the
     * payment outcome.
     */
    private void startWxPay(PayInfo info) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        com.tencent.mm.opensdk.modelpay.PayReq payReq = new com.tencent.mm.opensdk.modelpay.PayReq();
        payReq.appId = info.getData().getWxpay().getAppid();
        payReq.partnerId = info.getData().getWxpay().getPartnerid();
        payReq.prepayId = info.getData().getWxpay().getPrepayid();
        payReq.nonceStr = info.getData().getWxpay().getNoncestr();
        // PayReq.timeStamp is a String field, so the numeric timestamp is converted here.
        payReq.timeStamp = String.valueOf(info.getData().getWxpay().getTimestamp());
        payReq.packageValue = info.getData().getWxpay().getPackageX();
        payReq.sign = info.getData().getWxpay().getSign();
        wxApi.sendReq(payReq);
    }

    /**
     * bt_confirm_pay never reaches this switch: the click stream set up in initView replaces this
     * listener on it, and payment starts from that stream.
     */
    @OnClick({R.id.rel_back, R.id.bt_confirm_pay})
    void ExpertsOnclick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showExpertsOrder(ExpertsOrderBean info) {
        ImageLoader.loadCircleImage(this, ivIcon, info.getData().getInfo().getAvatar());
        tvNameTwo.setText(info.getData().getInfo().getName());
        tvIdentity.setText(info.getData().getInfo().getLevel());
        tvServiceAmountContent.setText("" + info.getData().getOrderGoods().getServerPrice());
        // A postage of 0 hides the invoice row; any other value shows the row with that amount,
        // for example 5 shows "5".
        if (info.getData().getOrderGoods().getPostage() == 0) {
            rel_invoice.setVisibility(View.GONE);
        } else {
            if (rel_invoice.getVisibility() == View.GONE) {
                rel_invoice.setVisibility(View.VISIBLE);
            }
            tvInvoiceContent.setText(info.getData().getOrderGoods().getPostage() + "");
        }

        TvTotalMoney.setText("￥" + info.getData().getTotalPrice());

        // This local list shadows the payTypes field. Its items reach the adapter only through
        // addItems.
        ArrayList<String> payTypes = new ArrayList<String>();
        payTypes.add("alipay");
        payTypes.add("wxpay");
        adapter.addItems(payTypes);

    }

    @Override
    public void showPayInfo(PayInfo payInfo) {
        AppLogger.info("status   =========    " + payInfo.getStatus());
        switch (payInfo.getStatus()) {
            case 1:
                if (!payInfo.getData().getPay().equals("success")) {
                    if ("alipay".equals(payInfo.getData().getType())) { //支付宝
                        startAliPay(payInfo);
                    } else if (payType.equals("wxpay") && !WxInstallUtils.isWxInstalled(getApplicationContext())) { //微信
                        showShortToast("尚未安装微信或微信版本过低");
                    } else
                        startWxPay(payInfo);
                }
                break;
            default:
                showShortToast("请稍候再试");
                break;
        }
    }

    @Override
    public void showTellBackInfo(TellBackGrounInfo info) {
        AppLogger.info("支付完成回调       ==========      " + info.getStatus());
        AppLogger.info("支付完成         " + info.getData().toString() + "\n" + "actiontype  ====  " + actionType);
        switch (info.getStatus()) {
            case 1:
                switch (info.getData().getOrderStatus()) {
                    case 0:
                        showShortToast("未付款");
                        break;
                    case 1://支付成功
                        showShortToast("购买成功");
                        Bundle bundle = new Bundle();
                        // ExpertsOrderSucceedActivity reads these two extras to open the chat: the
                        // expert's name joined with their level, and the apply_id.
                        bundle.putString("ExpertSucceed", info.getData().getProfessor().getName() + info.getData().getProfessor().getLevel());
                        bundle.putString("PID", info.getData().getProfessor().getApply_id());
                        startActivity(ExpertsOrderSucceedActivity.class, bundle);
                        // The paid order screen closes, so back navigation from the success screen
                        // cannot return to it.
                        finish();
                        break;
                    case 2:
                        showShortToast("支付中");
                        break;
                    case 99:
                        showShortToast("过期订单");
                        break;
                }
                break;
            default:

                showShortToast("当前状态异常，请稍候再试");
                break;
        }

    }


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //支付宝异步通知
                case 1:
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    AppLogger.debug("resultStatus------" + payResult.toString());
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only a resultStatus of "9000" leads to the tell-back request that fetches
                    // the server-side order status. Every other value only shows a failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //订单回调
                        mPresenter.requestTellBack(LoginCache.getUser().getGid(), orderId, actionType);

                    } else {
                        //判断resultStatus 为非“9000”则代表可能支付失败
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_expertsorder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        toolTitleLeft.setText("确认订单");
        toolTitleRight.setVisibility(View.GONE);

        payTypes = new ArrayList<>();
        // The adapter gets the empty payTypes field list, the initial payType and mRxManager;
        // showExpertsOrder fills it in later.
        adapter = new PayTypeAdapter(this, R.layout.item_pay_type, payTypes, payType, mRxManager);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        // start supplies the "orderID" extra that this line and the next read.
        mPresenter.requestExpertsOrder(getSqtUser().getGid(), getIntent().getExtras().getString("orderID"));
        orderId = getIntent().getExtras().getString("orderID");

        // When a "toconfirmorder" event arrives on mRxManager, its Boolean payload is ignored and
        // the same tell-back request an Alipay success makes is sent.
        mRxManager.on("toconfirmorder", new Action1<Boolean>() {

            @Override
            public void call(Boolean aBoolean) {
                mPresenter.requestTellBack(LoginCache.getUser().getGid(), orderId, actionType);
            }
        });
        // throttleFirst passes the first click and drops any others within 500 ms. For example,
        // taps at 0 ms and 300 ms send one pay request, and a further tap at 600 ms sends a
        // second.
        com.jakewharton.rxbinding.view.RxView.clicks(findViewById(R.id.bt_confirm_pay))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        //确认支付
                        payType = adapter.getSelectedType();
                        mPresenter.requestPay(LoginCache.getUser().getGid(), orderId, null, payType, null);
                    }
                });
        // Runs last, after orderId has been assigned above, so the stored value is the current
        // order id.
        openWxPayEntry();


    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }
}
