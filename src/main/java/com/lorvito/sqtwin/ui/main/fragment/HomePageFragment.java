/*
 * Serves as a hub of entry points: tiles open the college, book and score-lookup screens, while
 * the title, tv_turn and diagnostic entries first require a logged-in user. Requests go out
 * through mPresenter, following PostionContract, and results come back asynchronously to the
 * on…Loaded/Created/Status callbacks. Tapping the title chains these calls: onEvaluationStatus
 * either opens the purchased report or offers the store, and accepting the offer calls
 * createOrder, whose result arrives in onOrderCreated. On startup it also loads the user's
 * ninety-day data and shows a reward dialog when the host activity's intent carries an amount.
 */
package com.lorvito.sqtwin.ui.main.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.NinetyDays;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.UserIsBuyEvaluation;
import com.lorvito.sqtwin.ui.MyInfo.InviteBageActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyAssessmentActivity;
import com.lorvito.sqtwin.ui.homepage.AspirationActivity;
import com.lorvito.sqtwin.ui.homepage.CollegesAllActivity;
import com.lorvito.sqtwin.ui.homepage.DiagnoseActivity;
import com.lorvito.sqtwin.ui.homepage.ProfessionalbooksActivity;
import com.lorvito.sqtwin.ui.homepage.QueryScoreActivity;
import com.lorvito.sqtwin.ui.homepage.QueryScoreNewActivity;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.main.contract.PostionContract;
import com.lorvito.sqtwin.ui.main.model.PostionModel;
import com.lorvito.sqtwin.ui.main.presenter.PostionPresenter;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;

import java.io.File;

public class HomePageFragment extends BaseFragment<PostionPresenter, PostionModel> implements PostionContract.View {

    private FileDownloadNotificationHelper<BaseNotificationItem> taskQueue;
    private TextView moneyText;
    private String moneyNum;
    private Dialog rewardDialog;

    /**
     * Colours the characters from begin (inclusive) to end (exclusive) of str in a fixed colour
     * and replaces the TextView's text; the indexes must lie within str or setSpan throws.
     */
    private void highlightText(TextView textView, int begin, int end, String str) {
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#f25915")), begin, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Builds a new dialog on each call and keeps it in rewardDialog so both button listeners can
     * dismiss it; moneyNum must already be set because it goes into the message.
     */
    private void showRewardDialog() {
        rewardDialog = new Dialog(getActivity(), R.style.MyDialog);
        rewardDialog.setCancelable(true);
        rewardDialog.setCanceledOnTouchOutside(true);
        rewardDialog.setContentView(R.layout.dialog_activity);
        rewardDialog.show();
        moneyText = (TextView) rewardDialog.findViewById(R.id.Tv_Num_money);
        String content = "奖励红包" + moneyNum + "元已放入账户";
        // With moneyNum "5" the text is 奖励红包5元已放入账户: 包 is at index 3 and 元 at index 5, so only
        // index 4, the amount, is highlighted; a longer amount just moves 元 further right.
        int index_yuan = content.indexOf("元");
        int index_bao = content.indexOf("包");
        highlightText(moneyText, index_bao + 1, index_yuan, content);      /*高亮显示*/
        rewardDialog.findViewById(R.id.iv_cancel_act).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rewardDialog.dismiss();
            }
        });
        rewardDialog.findViewById(R.id.bt_to_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before navigating so the dialog is no longer showing when the user
                // comes back.
                rewardDialog.dismiss();
                startActivity(InviteBageActivity.class, null);
            }
        });
    }

    /**
     * Zero means no notification has been posted, and cancelNotification then skips the system
     * call.
     */
    private int notificationId = 0;
    private File cacheFile = null;

    private void cancelNotification() {
        if (notificationId != 0) {
            NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        }
    }

    @Override
    public void scrollToTop() {

    }

    @Override
    public void onNinetyDaysLoaded(NinetyDays ninetyDays) {
        // Only status 1 is handled; any other status leaves the stored user unchanged, and the
        // grade is written only if the user is still logged in when the response arrives.
        switch (ninetyDays.getStatus()) {
            case 1:
                if (isLogin()){
                    getSqtUser().setGrade(ninetyDays.getData().getGrade());
                }
                break;
        }
    }

    @Override
    public void onOrderCreated(OrderInfoShopCart orderInfoShopCart) {
        switch (orderInfoShopCart.getStatus()) {
            case 1:
                // Status 1 opens order confirmation with the new order id; any other status only
                // shows a try-again-later toast.
                ConfirmAnOrderActivity.start(getActivity(), orderInfoShopCart.getData().getOrderId(), "39");
                break;
            default:
                showShortToast("请稍候再试");
                break;
        }
    }

    @Override
    public void onEvaluationStatus(UserIsBuyEvaluation userIsBuyEvaluation) {
        switch (userIsBuyEvaluation.getStatus()){
            case 1:
                // A purchased evaluation opens the report page with the returned URL under the key
                // MyAssessment; otherwise a dialog offers the store, and its confirm button
                // creates an order that continues in onOrderCreated.
                if(userIsBuyEvaluation.getData().isIsBuy()){
                    Bundle bundle = new Bundle();
                    bundle.putString("webTitle", "我的测评");
                    bundle.putString("MyAssessment",userIsBuyEvaluation.getData().getUrl());
                    startActivity(MyAssessmentActivity.class, bundle);
                }else{
                    //提示框
                    final NormalDialog dialog = new NormalDialog(getActivity(), R.layout.dialog_layout, false);
                    dialog.setMessage("请购买“大数据报告套餐”");
                    dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    });
                    dialog.setYesOnclickListener("去商城", new NormalDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                            mPresenter.createOrder(new CreateOrderForAction(getSqtUser().getGid(), 1, null));
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void initPresenter() {
        // Connects this fragment as the view and mModel as the data source, so presenter results
        // reach the callbacks above.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Created here and cleared in onDestroy, so onDestroy depends on initView having run.
        taskQueue = new FileDownloadNotificationHelper<>();
        if (isLogin()) {
            mPresenter.loadNinetyDays(getSqtUser().getGid());
        }
        // The amount comes from the host activity's intent, not from fragment arguments; a missing
        // or empty extra skips the reward dialog.
        moneyNum = getActivity().getIntent().getStringExtra("Moneynum");
        if (!TextUtils.isEmpty(moneyNum)) {
            showRewardDialog();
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only non-OK results are logged; OK results are not acted on.
        if (resultCode != Activity.RESULT_OK) {
            AppLogger.debug("ActivityResult resultCode error");
        }
    }

    /**
     * One handler serves every listed id; entries that need an account send logged-out users to
     * LoginActivity instead of opening the screen.
     */
    @SuppressLint("WrongConstant")
    @OnClick({R.id.title, R.id.ll_colleges, R.id.tv_turn, R.id.ll_professional,
            R.id.ll_school_score, R.id.ll_major_score, R.id.ll_area_score, R.id.ll_rank_score,
            R.id.ll_professional_diagnostic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title:
               if (!isLogin()){
                   LoginActivity.start(getActivity(),null);
               }else{
                   // The outcome arrives in onEvaluationStatus, which chooses between opening the
                   // report and offering a purchase.
                   mPresenter.loadUserIsBuyEvaluation(getSqtUser().getGid());
               }
                break;
            case R.id.ll_colleges:
                startActivity(CollegesAllActivity.class, null);
                break;
            case R.id.ll_professional:
                startActivity(ProfessionalbooksActivity.class, null);
                break;
            case R.id.tv_turn:
                if (!isLogin()){
                    LoginActivity.start(getActivity(),null);
                }else{
                    startActivity(AspirationActivity.class, null);
                }
                break;
            case R.id.ll_professional_diagnostic:
                if (!isLogin()){
                    LoginActivity.start(getActivity(),null);
                }else{
                    startActivity(DiagnoseActivity.class, null);
                }
                break;
            case R.id.ll_school_score:
                // The three score lookups share QueryScoreActivity and differ only in the type
                // number and page title passed in.
                QueryScoreActivity.start(getActivity(), 1, "院校分数线");
                break;
            case R.id.ll_major_score:
                QueryScoreActivity.start(getActivity(), 2, "专业分数线");
                break;
            case R.id.ll_area_score:
                QueryScoreActivity.start(getActivity(), 3, "地区批次线");
                break;
            case R.id.ll_rank_score:
                startActivity(QueryScoreNewActivity.class, null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clears the download notification helper and any posted notification before the base
        // class tears down.
        taskQueue.clear();
        cancelNotification();
        super.onDestroy();
    }

}
