/*
 * Shows an order built from a settlement string, lets the user apply a discount code and
 * red-envelope bonuses, and pays through Alipay, WeChat or a server-side "success" path. The
 * server response fills the goods list, the pay-type list and the price fields, and sets the
 * switch states. Each switch toggle recomputes the total from the stored server amounts and
 * animates the change. Every payment path ends in a presenter status query. Once the server
 * reports the order as paid, the activity either opens a follow-up screen chosen by the server's
 * action id or returns RESULT_OK to its caller, then finishes.
 */
package com.lorvito.sqtwin.ui.shoppingmall;

import android.animation.ValueAnimator;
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ConfirmOrderInfo;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorReportInfo1;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.bean.PayInfo;
import com.lorvito.sqtwin.bean.QueryScoreInfo;
import com.lorvito.sqtwin.bean.RecommendBean;
import com.lorvito.sqtwin.bean.TellBackGrounInfo;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.ui.MyInfo.MyAssessmentActivity;
import com.lorvito.sqtwin.ui.homepage.AspirationTwoActivity;
import com.lorvito.sqtwin.ui.homepage.DiagnoseThreeActivity;
import com.lorvito.sqtwin.ui.homepage.DiagnoseTwoActivity;
import com.lorvito.sqtwin.ui.homepage.QueryScoreActivity;
import com.lorvito.sqtwin.ui.homepage.RecommendActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.ui.shoppingmall.contract.ConfirmAnOrderContract;
import com.lorvito.sqtwin.ui.shoppingmall.model.ConfirmAnOrderModel;
import com.lorvito.sqtwin.ui.shoppingmall.presenter.ConfirmAnOrderPresenter;
import com.lorvito.sqtwin.utils.AlipayResult;
import com.lorvito.sqtwin.utils.WxInstallUtils;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.PreferenceUtils;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Implements the contract view for ConfirmAnOrderPresenter, and listens to both switches through
 * onCheckedChanged.
 */
public class ConfirmAnOrderActivity extends BaseActivity<ConfirmAnOrderPresenter,
        ConfirmAnOrderModel> implements CompoundButton.OnCheckedChangeListener, ConfirmAnOrderContract.View {


    @BindView(R.id.rel_back)
    RelativeLayout relBack;

    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.recy_confirm_order)
    RecyclerView recyConfirmOrder;
    @BindView(R.id.bt_confirm_pay)
    Button btConfirmPay;
    @BindView(R.id.RecyclerView_pay_type)
    RecyclerView mRecyPayType;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.Tv_Bonus1)
    TextView Tv_Bonus1;
    @BindView(R.id.Tv_Bonus2)
    TextView Tv_Bonus2;
    @BindView(R.id.Tv_Bonus_detail)
    TextView Tv_Bonus_detail;

    @BindView(R.id.Tv_discount_money)
    TextView Tv_discount_money;
    @BindView(R.id.rl_discount)
    RelativeLayout rlDicounts;
    @BindView(R.id.rl_bonus)
    RelativeLayout rl_bonus;
    @BindView(R.id.tv_endline)
    TextView tvEndline;
    @BindView(R.id.ll_offer)
    LinearLayout ll_offer;
    @BindView(R.id.Tv_total_money)
    TextView TvTotalMoney;

    @BindView(R.id.switch_button_discount)
    SwitchButton switch_button_discount;

    /**
     * Starts empty and is handed to PayTypeAdapter; its contents come from showConfirmOrder
     * through the adapter's clearItems and addItems.
     */
    private List<String> payTypes;
    private PayTypeAdapter payTypeAdapter;

    /**
     * Rows are replaced wholesale on every showConfirmOrder; goodsList is only the initial backing
     * list passed in initAdapters.
     */
    private CommonRecycleViewAdapter<ConfirmOrderInfo.DataBean.OrderGoodsBean> goodsAdapter;
    private List<ConfirmOrderInfo.DataBean.OrderGoodsBean> goodsList;

    /**
     * Settlement key from the caller; it is sent with every presenter request and is also saved to
     * preferences.
     */
    private String settlement;
    /**
     * Initial selection handed to PayTypeAdapter, then overwritten with the adapter's selection on
     * each confirm click.
     */
    private String payType="alipay";
    /**
     * Mirrors the bonus switch; submitPay receives true or null from it, never false.
     */
    private Boolean bonusChecked = true;
    /**
     * Mirrors the discount switch; it is forwarded to submitPay the same way as bonusChecked.
     */
    private Boolean DisChecked = true;

    private IWXAPI wxApi;
    private String flags;
    private String actionType;
    /**
     * Discount-code reduction in whole units, taken from the server's getDiffPrice.
     */
    private int discountMoney;
    private ValueAnimator totalAnimator;
    /**
     * Value of one bonus, computed as bonus total / count and truncated to int; stays 0 when there
     * are no bonuses.
     */
    private int bonusValue;
    /**
     * Undiscounted order total from the server; it stays null until the first successful
     * showConfirmOrder, which makes refreshTotal a no-op before then.
     */
    private Float ok;
    /**
     * Combined value of all bonuses; it is subtracted whole from the total when bonuses are on.
     */
    private float f_bouTotal;
    /**
     * Last total shown or targeted, used as the start point of the next animation so consecutive
     * toggles chain smoothly.
     */
    private float mDisplayedPrice;

    /**
     * Created during field initialization on the activity's thread, so handleMessage runs there
     * even though the Alipay result is produced on a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // launchAliPay always posts what == 1 with the Map returned by payV2, which
                    // makes this cast hold.
                    AlipayResult result = new AlipayResult((Map<String, String>) msg.obj);
                    String resultStatus = result.getResultStatus();
                    AppLogger.debug("resultStatus------" + result.toString());
                    result.getResult();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        // resultStatus 为"9000"代表支付成功
                        mPresenter.queryOrderStatus(LoginCache.getUser().getGid(), settlement,actionType);

                    }else {
                            Toast.makeText(mContext,"支付失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Warning shown before payment for grade "3" users in the eighth month; only "购买" continues to
     * submitPay, and "取消" just closes the dialog.
     */
    private void showRepurchaseDialog() {
        final NormalDialog dialog = new NormalDialog(ConfirmAnOrderActivity.this, R.layout.dialog_layout, false);
        dialog.setMessage("新购买的商品将在9月1日前失效，建议8月31日后再购买，是否现在购买？");
        dialog.setYesOnclickListener("购买", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {

                // Same call and arguments as the direct path in initView, so confirming here is
                // equivalent to paying without the dialog.
                mPresenter.submitPay(LoginCache.getUser().getGid(),
                        settlement,
                        bonusChecked ? bonusChecked : null,
                        payType,
                        DisChecked == true ? DisChecked : null);
                dialog.dismiss();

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
     * Updates the bonus labels for an amount still payable. It counts how many bonuses are needed
     * to cover old, rounded up and capped at bonusCount. Example: bonusValue 10, old 25,
     * bonusCount 5 gives 2 with remainder 5, rounded to 3; 30 >= 25, so the label reads "抵￥25.0".
     */
    private void showtBonus(float old) {
        int ss;
        float s2;

        if (bonusValue==0){
            ss = 0;
            s2 = 0;
        }else {
            ss = (int)(old / bonusValue);
            s2 = old % bonusValue;
        }
                // A nonzero remainder needs one more bonus; with bonusValue 0 both values are 0,
                // so no bonus is shown.
                if (s2!=0){
          ss= ss+1;
        }
        // There can never be more usable bonuses than the user holds.
        if (ss>bonusCount){
            ss=bonusCount;
        }
        Tv_Bonus1.setText("可用" + ss + "个红包");
                // The deduction label shows at most the payable amount, and otherwise the value of
                // the bonuses actually used.
                if ( (bonusValue * ss >=old)) {
                    Tv_Bonus2.setText("抵￥"+old);
                }else {
                    Tv_Bonus2.setText("抵￥"+ ss*bonusValue);

                }


    }

    /**
     * 进入确认订单界面并且传所要的充值或购买系列的结算信息
     */
    public static void start(Activity context, String settlement, String flags) {
        // Settlement goes inside a Bundle under "Settlement" and flags as a separate extra;
        // initView reads both, and flags must be non-null because initView calls equals on it.
        Intent intent = new Intent(context, ConfirmAnOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Settlement",settlement);
        intent.putExtras(bundle);
        intent.putExtra("flags", flags);
        context.startActivity(intent);
    }

    //总价动画
    private void animate(final TextView textView, float start, float end) {

        // Equal values start no animation, so the existing text stays as it is.
        if(start==end) {return;}
        // Start and end are truncated to int, so in-between frames show whole amounts only (for
        // example "￥50.0").
        totalAnimator=ValueAnimator.ofInt((int)start,(int)end);
        totalAnimator.setDuration(400);
        totalAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText("￥"+Float.parseFloat(animation.getAnimatedValue().toString()));
            }
        });
        totalAnimator.start();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmanorder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Must exist before initAdapters, which hands this list to PayTypeAdapter.
        payTypes = new ArrayList<>();
        //获取上个页面传过来的结算信息
        settlement = this.getIntent().getExtras().getString("Settlement");
        //根据flags判断支付完成后的处理方式
        flags = this.getIntent().getStringExtra("flags");

        // Only the exact flag "ACTIONTYPE" selects follow-up navigation in handleOrderCallback;
        // any other value just returns a result to the caller.
        if (flags.equals("ACTIONTYPE")) {
            //actiontype为1，支付完成后执行后续动作
            actionType = "1";
        }else{
            //actiontype为0，支付完成后只返回结果
            actionType = "0";
        }

        initToolbar();

        initAdapters();

        // With an empty settlement no order is fetched, and the screen stays unfilled with ok
        // null.
        if(!TextUtils.isEmpty(settlement)){

            mPresenter.getConfirmOrder(LoginCache.getUser().getGid(), settlement);
        }

        // Both switches share this activity as listener, and onCheckedChanged tells them apart by
        // view id.
        switchButton.setOnCheckedChangeListener(this);
        switch_button_discount.setOnCheckedChangeListener(this);

        // Any "toconfirmorder" event re-checks the order status, the same way a completed Alipay
        // or bonus-only payment does.
        mRxManager.on("toconfirmorder", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mPresenter.queryOrderStatus(LoginCache.getUser().getGid(), settlement,actionType);

            }
        });

        // throttleFirst drops further taps for 500 ms after one is accepted, so a quick double tap
        // does not submit payment twice.
        com.jakewharton.rxbinding.view.RxView.clicks(this.findViewById(R.id.bt_confirm_pay))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        // Jumps any running total animation to its end value before paying, so the
                        // shown total matches the target.
                        if(totalAnimator!=null){
                            totalAnimator.end();
                        }

                        // Pay type is read at click time, so changes in the list after loading are
                        // respected.
                        payType = payTypeAdapter.getSelectedType();

                        Calendar c =Calendar.getInstance();
                        int month = c.get(Calendar.MONTH);
                        // Calendar.MONTH is zero-based, hence the +1; a grade of "3" in the eighth
                        // month goes through the warning dialog first.
                        if(getSqtUser().getGrade().equals("3") && (month+1==8)){
                            showRepurchaseDialog();
                        }
                        else {
                            mPresenter.submitPay(LoginCache.getUser().getGid(),
                                    settlement,
                                    bonusChecked ? bonusChecked : null,
                                    payType,
                                    DisChecked == true ? DisChecked : null);

                        }
                    }
                });

        saveWxPayEntry();
    }

    /**
     * Stores the current settlement under the preference key "towxpayentry"; it runs once, at the
     * end of initView.
     */
    private void saveWxPayEntry(){
        PreferenceUtils.putString(this, "towxpayentry", settlement);
    }

    @OnClick({R.id.rel_back})
    public void Confirm_ONclick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;

            default:
        }
    }

    /**
     * Working total for the initial display: the server total minus each deduction the server
     * marks as checked.
     */
    private Float t;
    /**
     * Number of bonuses the user holds, parsed from a string; it is the cap in showtBonus and the
     * divisor for bonusValue.
     */
    private int bonusCount;


    @Override
    public void showConfirmOrder(ConfirmOrderInfo confirmOrderInfo) {
        // Only status 1 updates the screen; any other status leaves it unchanged without a
        // message.
        switch (confirmOrderInfo.getStatus()) {
            case 1:

                // An empty end date hides the line; otherwise the line shows the date from the
                // server.
                if (TextUtils.isEmpty(confirmOrderInfo.getData().getEndAt())) {
                    tvEndline.setVisibility(View.GONE);
                } else {
                    tvEndline.setText("订单中所有商品有效截止" + confirmOrderInfo.getData().getEndAt());
                }

                // Clearing first makes a repeated response replace the goods instead of appending
                // them.
                goodsAdapter.clearItems();
                goodsAdapter.addItems(confirmOrderInfo.getData().getOrderGoods());
                // The server total must parse as a float, or a NumberFormatException is thrown
                // here.
                ok = Float.parseFloat(confirmOrderInfo.getData().getOrder().getTotalPrice());
                t = ok;


               List<String> types = confirmOrderInfo.getData().getPayTypeArr().getPayType();

                payTypeAdapter.clearItems();
                payTypeAdapter.addItems(types);

                // 优惠码相关
                discountMoney = confirmOrderInfo.getData().getProCode().getDiffPrice();
                // The minus sign is shown only when a nonzero discount exists, for example "-20元"
                // versus "0元".
                Tv_discount_money.setText((discountMoney == 0 ? "" : "-") + String.valueOf(discountMoney) + "元");
                int DisCanChange = confirmOrderInfo.getData().getProCode().getCanChange();
                int DisIsChecked = confirmOrderInfo.getData().getProCode().getIsChecked();
                // The switch is shown only when the server allows changes; its checked state is
                // set only in that case.
                switch_button_discount.setVisibility(DisCanChange == 0 ? View.GONE : View.VISIBLE);
                if (DisCanChange == 1) {
                    switch_button_discount.setChecked(DisIsChecked == 1 ? true : false);
                }
                // The local flag always follows the server's checked value, whether or not the
                // switch is visible.
                DisChecked = DisIsChecked==1?true:false;
                // The discount is subtracted from t only when the server pre-checks it, regardless
                // of canChange.
                if (DisIsChecked == 1) {
                    t = t - confirmOrderInfo.getData().getProCode().getDiffPrice();
                }

                // With no discount amount the switch is hidden even when changes are allowed.
                if (discountMoney == 0) {
                    switch_button_discount.setVisibility(View.GONE);
                }
                // The row disappears only when the discount is neither changeable nor applied.
                if (DisCanChange == 0 && DisIsChecked == 0) {
                    rlDicounts.setVisibility(View.GONE);
                }
                //算可用红包个数
                f_bouTotal = confirmOrderInfo.getData().getBonus().getTotalPrice();

                // The count arrives as a string and must be numeric.
                bonusCount = Integer.parseInt(confirmOrderInfo.getData().getBonus().getNum());


                // The zero guard avoids dividing by zero; otherwise, for example, total 30 over 3
                // bonuses gives bonusValue 10.
                if (bonusCount == 0) {
                    bonusValue = 0;
                } else {
                    bonusValue = (int) (f_bouTotal / bonusCount);
                }
                Tv_Bonus_detail.setText("共" + bonusCount + "个红包");

                int bonusCanChange = confirmOrderInfo.getData().getBonus().getCanChange();
                int bonusIsChecked = confirmOrderInfo.getData().getBonus().getIsChecked();
                // Bonus switch handling follows the same canChange and isChecked rules as the
                // discount switch above.
                switchButton.setVisibility(bonusCanChange == 0 ? View.GONE : View.VISIBLE);
                if (bonusCanChange == 1) {
                    switchButton.setChecked(bonusIsChecked == 1 ? true : false);
                }
                bonusChecked = bonusIsChecked == 1 ? true : false;

                // The whole bonus total is subtracted here, while showtBonus labels only the part
                // of it that covers the price.
                if (bonusIsChecked == 1) {
                    t = t - f_bouTotal;

                }
                if (bonusCanChange == 0 && bonusIsChecked == 0) {
                    rl_bonus.setVisibility(View.GONE);
                }


                // The offer section is hidden only when both the discount and the bonus rows are
                // fixed and unapplied.
                if (DisCanChange == 0 &&
                        DisIsChecked == 0 &&
                        bonusCanChange == 0 &&
                        bonusIsChecked == 0) {
                    ll_offer.setVisibility(View.GONE);
                }
                int payCanChange = confirmOrderInfo.getData().getPayTypeArr().getCanChange();
                String payIsChecked = confirmOrderInfo.getData().getPayTypeArr().getIsChecked();
                // When the server marks the pay type as unchangeable, its checked type is passed
                // to the adapter as the default.
                if (payCanChange == 0) {
                    payTypeAdapter.setDefaultType(payIsChecked);
                }


                // Cancels any animation that setChecked may have started through onCheckedChanged,
                // so the direct text below is not overwritten by a later frame.
                if (totalAnimator != null) {
                    totalAnimator.cancel();
                }
                // Deductions larger than the total are shown as ￥0.0 instead of a negative amount.
                if (t < 0) {
                    TvTotalMoney.setText("￥0.0");
                } else {
                    TvTotalMoney.setText("￥" + t);
                }

                // Bonus labels are computed against the total after the discount when the discount
                // applies, floored at 0.
                if(DisChecked){
                    showtBonus(ok-discountMoney>0?ok-discountMoney:0);

                }else {
                    showtBonus(ok);
                }

                // Sets the starting point for the next toggle animation to the total just shown.
                mDisplayedPrice=t;
                break;
            default:

        }
    }


    @Override
    public void showPayInfo(final PayInfo payInfo) {
        AppLogger.info("status   =========    " + payInfo.getStatus());
        switch (payInfo.getStatus()) {
            case 1:

                //如果成功且不需要调起支付宝以及微信支付，则直接跳到支付成功页面
                if (payInfo.getData().getPay().equals("success")) {
                    // When the server reports the order already settled, no payment SDK is needed;
                    // request code 36 is the one onActivityResult checks to query the status.
                    Intent intent = new Intent(ConfirmAnOrderActivity.this, AlipayCompleteActivity.class);
                    startActivityForResult(intent, 36);
                } else {
                    //否则，调起支付宝支付或微信支付
                    if ("alipay".equals(payInfo.getData().getType())) {
                        // The choice of Alipay uses the type returned by the server.
                        launchAliPay(payInfo);

                    } else if (payType.equals("wxpay") && !WxInstallUtils.isWxInstalled(getApplicationContext())) {
                        // The WeChat check uses the locally selected payType; when WeChat is
                        // missing, nothing is launched and only the message is shown.
                        showShortToast("尚未安装微信或微信版本过低");
                    } else {
                        launchWxPay(payInfo);

                    }

                }

                break;
            default:
                showShortToast("请稍候再试");
        }
    }


    private void launchWxPay(PayInfo payInfo){
        // Registers the app with the WeChat API before sending the request.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // Every PayReq field is copied from the server's wxpay block; the timestamp is converted
        // to a string because PayReq expects one.
        com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        req.appId = payInfo.getData().getWxpay().getAppid();
        req.partnerId = payInfo.getData().getWxpay().getPartnerid();
        req.prepayId = payInfo.getData().getWxpay().getPrepayid();
        req.nonceStr = payInfo.getData().getWxpay().getNoncestr();
        // Sent as the decimal string of the server timestamp.
        req.timeStamp = String.valueOf(payInfo.getData().getWxpay().getTimestamp());
        req.packageValue = payInfo.getData().getWxpay().getPackageX();
        req.sign = payInfo.getData().getWxpay().getSign();

        wxApi.sendReq(req);
    }

    private void launchAliPay(final PayInfo payInfo) {
        // payV2 is called with the server-signed order string; the runnable runs on a new thread
        // and returns its result map through the handler.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ConfirmAnOrderActivity.this);
                AppLogger.debug("AliPayType"+ alipay.getVersion());
                Map<String, String> result = alipay.payV2(payInfo.getData().getAlipay(), true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Hands the result to the handler, whose case 1 reads it on the activity's thread.
                handler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }





    private void handleOrderCallback(TellBackGrounInfo payTellBackInfo) {
        // Follow-up screens open only when actionType is "1"; every other value sets RESULT_OK
        // with "majorrebuyover" instead.
        if (actionType.equals("1")) {
            int actionId = -1;


            TellBackGrounInfo.DataBean.ActionBean.ParamBean param = null;
            Intent i = null;
            // Without a server action, the result is reported back to the caller in the same way
            // as for actionType "0".
            if (payTellBackInfo.getData().getAction() == null) {

                Intent intent = getIntent();
                intent.putExtra("majorrebuyover", true);
                setResult(Activity.RESULT_OK, intent);

            } else {
                param = payTellBackInfo.getData().getAction().getParam();
                // Maps the server's action id strings "-3", "-2", "-1", "0", "1", "2", "3" and "8"
                // onto indices 0 through 7; any other id leaves -1, and no screen opens.
                switch (payTellBackInfo.getData().getAction().getActionId()) {
                    case "-3":
                        actionId = 0;
                        break;
                    case "-2":
                        actionId = 1;
                        break;
                    case "-1":
                        actionId = 2;
                        break;
                    case "0":
                        actionId = 3;
                        break;
                    case "1":
                        actionId = 4;
                        break;
                    case "2":
                        actionId = 5;
                        break;
                    case "3":
                        actionId = 6;
                        break;
                    case "8":
                        actionId = 7;
                        break;
                    default:
                        break;
                }

                // Each case builds the extras its target screen reads from param; numeric fields
                // go through Integer.parseInt, so non-numeric strings throw.
                switch (actionId) {
                    case 0:

                        i = new Intent(this, DiagnoseTwoActivity.class);
                        startActivity(i);
                        break;
                    //学校详情
                    case 1:
                        i = new Intent(this, SchoolDetailActivity.class);
                        ToCollegesDetailInfo1 collegesDetail = new ToCollegesDetailInfo1();
                        collegesDetail.setImgUrl(param.getPicUrl());
                        collegesDetail.setSchoolName(param.getSchoolName());
                        collegesDetail.setAddressCity(param.getAddressCity());
                        collegesDetail.setIs211(param.getIs211());
                        collegesDetail.setIs985(param.getIs985());
                        collegesDetail.setIs11(param.getIs11());
                        // The collect flag arrives as a string and must be numeric.
                        collegesDetail.setIsCollect(Integer.parseInt(param.getCollect()));
                        collegesDetail.setSchoolId(param.getSchoolId());
                        i.putExtra("CollegesDetail", collegesDetail);
                        startActivity(i);

                        break;
                    //志愿表格
                    case 2:
                        i = new Intent(this, AspirationTwoActivity.class);
                        i.putExtra("majorstamp", param.getMajorstamp());
                        i.putExtra("fid", param.getFid());
                        startActivity(i);
                        break;
                    //专业分数线
                    case 3:
                        i = new Intent(this, QueryScoreActivity.class);
                        i.putExtra("tag", 2);
                        i.putExtra("title", "专业分数线");
                        QueryScoreInfo queryscoreInfo = new QueryScoreInfo();
                        queryscoreInfo.setAreaName(param.getAreaName());
                        queryscoreInfo.setAreaId(param.getProvinceId());
                        queryscoreInfo.setYear(param.getYear());
                        queryscoreInfo.setType(param.getSubject());
                        queryscoreInfo.setBatch(param.getBatch());
                        queryscoreInfo.setMajorWords(param.getMajorName());
                        queryscoreInfo.setSchoolWords(param.getSchoolName());
                        i.putExtra("data", queryscoreInfo);
                        startActivity(i);
                        break;
                    //我的测评
                    case 4:
                        Bundle bundle = new Bundle();
                        bundle.putString("webTitle", "我的测评");
                        bundle.putString("MyAssessment",
                                AppConstants.baseUrl + "TalentTest/Index");

                        // Uses the BaseActivity helper that starts a class with a Bundle; the URL
                        // combines AppConstants.baseUrl with the assessment path.
                        startActivity(MyAssessmentActivity.class, bundle);

                        break;
                    //志愿填报
                    case 5:

                        i = new Intent(this, RecommendActivity.class);

                        RecommendBean bean = new RecommendBean();
                        bean.setIntenarealistId(param.getI_id());
                        bean.setIntenarealist(param.getI_name());
                        bean.setAdressid(Integer.parseInt(param.getH_id()));
                        bean.setAdress(param.getH_name());
                        bean.setType(Integer.parseInt(param.getSubject()));
                        // A blank rank or score becomes null in the bean; both values must be
                        // non-null for trim to work.
                        bean.setRank(TextUtils.isEmpty(param.getRank().trim()) ? null : param.getRank());
                        bean.setScore(TextUtils.isEmpty(param.getScore().trim()) ? null : param.getScore());
                        i.putExtra("flags", "1");
                        i.putExtra("from_purchased", bean);
                        startActivity(i);
                        break;
                    //专业报告
                    case 6:
                        // The param type selects one of four report screens; any other type opens
                        // nothing.
                        switch (Integer.parseInt(param.getType())) {
                            case 1:
                                i = new Intent(this, MajorReportActivity.class);

                                MajorReportInfo1 majorReportReturn = new MajorReportInfo1();
                                majorReportReturn.setGid(LoginCache.getUser().getGid());
                                majorReportReturn.setYear(Integer.parseInt(param.getYear()));
                                majorReportReturn.setSchoolId(Integer.parseInt(param.getSchoolId()));
                                majorReportReturn.setSearchId(param.getSearchId());
                                majorReportReturn.setId(param.getId());
                                majorReportReturn.setMajorIdPublic(Integer.parseInt(param.getMajorIdPublic()));
                                majorReportReturn.setFod(param.getFod());

                                i.putExtra("to_majorreport", majorReportReturn);
                                startActivity(i);
                                break;
                            case 2:
                                MajorReportSchInfo1 majorReportSchInfo = new MajorReportSchInfo1();
                                majorReportSchInfo.setId(param.getId());
                                majorReportSchInfo.setMajorIdPublic(Integer.parseInt(param.getMajorIdPublic()));
                                majorReportSchInfo.setSchoolId(Integer.parseInt(param.getSchoolId()));
                                majorReportSchInfo.setGid(LoginCache.getUser().getGid());
                                majorReportSchInfo.setYear(Integer.parseInt(param.getYear()));

                                i = new Intent(this, MajorReportSchActivity.class);
                                i.putExtra("from_SchDetail", majorReportSchInfo);
                                startActivity(i);

                                break;
                            case 3:
                                MajorCollectInfo majorCollectInfo = new MajorCollectInfo();
                                majorCollectInfo.setMajor_id(Integer.parseInt(param.getMajorIdBase()));
                                majorCollectInfo.setYear(Integer.parseInt(param.getYear()));

                                i = new Intent(this, MajorReportPubZyActivity.class);
                                i.putExtra("flags", "0");
                                i.putExtra("to_majrepub", majorCollectInfo);
                                startActivity(i);
                                break;
                            case 4:
                                MajSchReToProReBean majSchRebean = new MajSchReToProReBean();
                                majSchRebean.setGid(LoginCache.getUser().getGid());
                                majSchRebean.setYear(Integer.parseInt(param.getYear()));
                                majSchRebean.setTplid(Integer.parseInt(param.getTplId()));

                                Intent proreIntent = new Intent(this, ProfessionReportActivity.class);
                                proreIntent.putExtra("majschre_to_prore", majSchRebean);
                                proreIntent.putExtra("flags", "0");
                                // Starts the activity through mContext, while the other cases call
                                // startActivity on this activity.
                                mContext.startActivity(proreIntent);
                                break;
                            default:
                                break;

                        }
                        break;

                    case 7:
                        i = new Intent(this, DiagnoseThreeActivity.class);
                        startActivity(i);
                        break;
                }

                // 通知订单已支付
                mRxManager.post("orderpaid", true);


            }

        } else {
            // With actionType "0" the caller gets RESULT_OK and "majorrebuyover", and no screen is
            // opened.
            Intent intent = getIntent();
            intent.putExtra("majorrebuyover", true);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void showTellBackInfo(TellBackGrounInfo info) {
        AppLogger.info("支付完成回调       ==========      " + info.getStatus());
        AppLogger.info("支付完成         " + info.getData().toString() + "\n" + "actiontype  ====  " + actionType);
        switch (info.getStatus()) {
            case 1:
                // Only order status 1 (paid) runs the callback and finishes; statuses 0, 2 and 99
                // only show a toast and keep the screen open.
                switch (info.getData().getOrderStatus()) {
                    case 2:
                        showShortToast("支付中");
                        break;
                    case 0:
                        showShortToast("未付款");
                        break;
                    case 1:
                        showShortToast("购买成功");
                        // Runs before finish so any setResult inside it is delivered to the
                        // caller.
                        handleOrderCallback(info);
                        // The activity closes only after a confirmed payment.
                        finish();
                        break;
                    case 99:
                        showShortToast("过期订单");
                        break;
                }
                break;
            default:
                showShortToast("当前状态异常，请稍候再试");
        }
    }


    //初始化Toolbar
    private void initToolbar() {
        toolTitleLeft.setText("确认订单");
        toolTitleRight.setVisibility(View.GONE);
        // Must be initialized before initAdapters, which passes it to the goods adapter.
        goodsList = new ArrayList<>();


    }

    //适配器
    private void initAdapters() {

        // Each row shows the goods image, name, description and price, plus the quantity as "x"
        // followed by the count.
        goodsAdapter = new CommonRecycleViewAdapter<ConfirmOrderInfo.DataBean.OrderGoodsBean>(this, R.layout.item_confirm_order, goodsList) {

            @Override
            public void convert(ViewHolderHelper helper, ConfirmOrderInfo.DataBean.OrderGoodsBean item, int position) {
                // The gift label appears only when the goods id parses to 1; the id must be
                // numeric.
                helper.setText(R.id.Tv_give_gift, Integer.parseInt(item.getGoodsId()) == 1 ? "购买套餐后赠送" : "");
                helper.loadImage(R.id.iv_commodity, item.getGoodsInfo().getImg());
                helper.setText(R.id.tv_commodity_title, item.getGoodsInfo().getGoodsName());
                helper.setText(R.id.tv_commodity_desc, item.getGoodsInfo().getDesc().getDescPart2());
                helper.setText(R.id.tv_commodity_price, item.getGoodsInfo().getPrice().getPriceValue());
                helper.setText(R.id.amount_view, "x" + item.getNum());

            }
        };
        recyConfirmOrder.setLayoutManager(new LinearLayoutManager(this));
        recyConfirmOrder.setAdapter(goodsAdapter);

        // Receives the shared payTypes list, the default "alipay" and mRxManager; the current
        // selection is read back with getSelectedType.
        payTypeAdapter = new PayTypeAdapter(this, R.layout.item_pay_type, payTypes,payType, mRxManager);
        mRecyPayType.setLayoutManager(new LinearLayoutManager(this));
        mRecyPayType.setAdapter(payTypeAdapter);

    }

    /**
     * Loading and error callbacks from the contract do nothing on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK is only logged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 36 is the request code used in showPayInfo for orders settled without an SDK
                // payment.
                case 36:
                    AppLogger.info("我使用红包支付");
                    mPresenter.queryOrderStatus(LoginCache.getUser().getGid(),
                            settlement,actionType);
                    break;
                default:
                    break;
            }
        } else {
            AppLogger.debug("ActivityResult resultCode error", new Object[0]);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches end any running animation first, so the next one starts from
        // mDisplayedPrice.
        switch (buttonView.getId()) {
            case R.id.switch_button:
                bonusChecked = isChecked;

                // Ending the animation moves the text to the previous target before the new
                // animation begins.
                if(totalAnimator!=null){
                    totalAnimator.end();
                }

                refreshTotal(bonusChecked,DisChecked);
                break;
            case R.id.switch_button_discount:
                DisChecked = isChecked;

                if(totalAnimator!=null){
                    totalAnimator.end();
                }
               refreshTotal(bonusChecked,DisChecked);
                break;
            default:
                break;
        }
    }



    /**
     * Recomputes the payable total from the stored server amounts and the two flags, floored at 0.
     * Example: ok 100, bonus total 30, discount 20: both on gives 50, bonus only 70, discount only
     * 80, neither 100.
     */
    private void refreshTotal(Boolean chek,Boolean dischk){
        float price;
        // Toggles before the first order load have no total to work from.
        if (ok == null) {
            return;
        }

        // Each deduction is subtracted whole, and the result is clamped so it never goes below 0.
        if(chek){
             if(dischk){
                  price= ok-f_bouTotal-discountMoney>0?ok-f_bouTotal-discountMoney:0;
             }
             else {
                     price=ok-f_bouTotal>0?ok-f_bouTotal:0;
             }
        }else {
             if(dischk){
                    price=ok-discountMoney>0?ok-discountMoney:0;
             }
             else {
                    price=ok;
             }
         }
         // Animates from the last shown amount to the new one, then records the new amount as the
         // starting point for the next change.
         animate(TvTotalMoney,mDisplayedPrice,price);
         mDisplayedPrice=price;

        // Mirrors showConfirmOrder: bonus labels use the total after the discount when the
        // discount is on.
        if(dischk){
            showtBonus(ok-discountMoney>0?ok-discountMoney:0);

        }else {
            showtBonus(ok);
        }
    }

}
