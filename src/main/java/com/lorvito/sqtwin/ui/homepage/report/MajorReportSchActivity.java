/*
 * Shows one school's report for one major as a RecyclerView of report sections, and puts a
 * pay/login shade over it when the user has not unlocked it. initView reads the launching
 * parcelable, builds the query and issues the first load through the presenter, then creates the
 * section items that later callbacks fill. showMajorReportSch picks one of several access states
 * and stores it in payState, which the throttled pay-button handler uses to choose an action:
 * order, charge, login or charge-with-params. Charge, order and collect responses come back
 * through the contract callbacks, which clear the adapter and reload the report. The more-menu and
 * bottom share dialog only work once a share URL has arrived.
 */
package com.lorvito.sqtwin.ui.homepage.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.umeng.analytics.social.UMPlatformData;
import com.umeng.analytics.MobclickAgent;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.MajorBottomAdapter;
import com.lorvito.sqtwin.adapter.MajorReportSchZyAdapter;
import com.lorvito.sqtwin.activity.ActivityStack;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ChargeReturnIdInfo;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.InfoBean;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorChargeInfo;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorReportSchBean;
import com.lorvito.sqtwin.bean.MajorReportSchInfo;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.ui.homepage.CompareActivity;
import com.lorvito.sqtwin.ui.homepage.item.HintItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorReportItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorReportItem2;
import com.lorvito.sqtwin.ui.homepage.item.ReportInfoItem;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.ui.homepage.item.SchoolCounterpartsItem;
import com.lorvito.sqtwin.ui.homepage.item.SchoolSalaryItem;
import com.lorvito.sqtwin.ui.homepage.item.ScoreResultItem;
import com.lorvito.sqtwin.ui.homepage.contract.MajorReportSchContract;
import com.lorvito.sqtwin.ui.homepage.model.MajorReportSchModel;
import com.lorvito.sqtwin.ui.homepage.presenter.MajorReportSchPresenter;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.DensityUtils;
import com.lorvito.sqtwin.utils.helper.ShareUtils;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import rx.functions.Action1;

/**
 * Implements the adapter's empty-list callback, the contract's view callbacks, the loading tip's
 * reload hook and the bottom dialog's view binding, so this one object receives every asynchronous
 * result the screen depends on.
 */
public class MajorReportSchActivity extends BaseActivity<MajorReportSchPresenter, MajorReportSchModel>
        implements MajorBottomAdapter.OnEmptyListener, MajorReportSchContract.View, LoadingTip.onReloadListener, BottomDialog.ViewListener
{
    @BindView(R.id.loading_tip)
    LoadingTip mloadingtip;
    @BindView(R.id.rl_shade)
    RelativeLayout rlShade;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.listview)
    RecyclerView listview;
    /**
     * Palette from resources, handed unchanged to the position section in bindReportData.
     */
    private int[] colorArray;
    private String majorName;
    private CreateOrderForAction orderAction;
    /**
     * reportPlace, reportProperty and reportIndustry are copied from each successful response; a
     * value of 1 adds the matching optional section to the list.
     */
    private int reportPlace;
    private  int reportProperty;
    private  int reportIndustry;
    private CreateOrderForAction.DataBean orderData;
    private MajorReportSchZyAdapter zyAdapter;
    private MajorReportSchInfo1 majorInfo;
    private ArrayList<ReportItem> itemList;
    private Dialog moreDialog;
    /**
     * Indexed by entry position in the percent lists, so the i-th entry gets the i-th colour.
     */
    private int[] enterpriseColors;
    private TextView collectText;
    private TextView clearLabel;
    private TextView clearButton;
    private String shareUrl;
    private MajorReportSchInfo queryInfo;
    private BaseBottomDialog bottomDialog;
    private UMPlatformData shareInfo;
    /**
     * Purchase id, taken from the response id when it is non-zero or from a charge response;
     * passed as a string to CompareActivity.
     */
    private int buyId;
    /**
     * True when the response's is_distribute equals "0"; it hides the compare row and is handed to
     * the adapter as its no-data flag.
     */
    private boolean distributeHidden;
    /**
     * True when is_period equals "0"; it hides the compare row and is handed to the adapter as its
     * period-year flag.
     */
    private boolean compareHidden;
    /**
     * Chooses what the pay button does: 1 submits a shop order, 2 spends a report count, 3 opens
     * login, 4 calls submitChargeWithParams; it is reset to 0 after a successful charge.
     */
    private int payState;
    private ReportInfoItem majorInfoItem;
    private MajorReportItem2 positionItem;
    private SchoolSalaryItem salaryItem;
    private SchoolCounterpartsItem counterpartsItem;
    private MajorReportItem reportPercentItem;
    private MajorReportItem cityRankItem;
    private MajorReportItem industryItem;
    private MajorReportItem majorDetailItem;
    private HintItem sectionItem;
    private HintItem descItem;
    private ScoreResultItem scoreItem;
    /**
     * Read from the "need_refresh" extra; when true, a "refresh" event is posted on mRxManager
     * after free or unlocked loads.
     */
    private boolean needRefresh;

    /**
     * Flipped only in showCharge after the server accepts a collect request, or set true by a
     * response's collection flag.
     */
    private boolean collected = false;

    /**
     * Each section is created once and the same instances are reused on every reload, so later
     * responses overwrite their data rather than creating new views. The integers are passed to
     * the constructors as they stand.
     */
    private void initItems()
    {
        majorInfoItem = new ReportInfoItem(0);
        positionItem = new MajorReportItem2(1);
        salaryItem = new SchoolSalaryItem(2);
        counterpartsItem = new SchoolCounterpartsItem(3);

        reportPercentItem = new MajorReportItem(6);
        cityRankItem = new MajorReportItem(7);
        industryItem = new MajorReportItem(9);
        majorDetailItem = new MajorReportItem(8);
        sectionItem = new HintItem(10);
        descItem = new HintItem(11);
        scoreItem = new ScoreResultItem(12);
    }

    /**
     * Pushes the response's chart data into the prepared section items. The parameter shadows the
     * field of the same name, so this.majorInfo below is the launching parcelable and not the
     * response.
     */
    private void bindReportData(MajorReportSchBean majorInfo, String type)
    {
        MajorReportSchBean.DataBeanX.MajorPositionDistributionBean majorPositionDistribution1 = majorInfo.getData().getMajorPositionDistribution();
        MajSchReToProReBean bean = new MajSchReToProReBean();
        // The position section also gets the user's gid and the year from the launching
        // parcelable, not from the response.
        bean.setGid(getSqtUser().getGid());
        bean.setYear(this.majorInfo.getYear());
        positionItem.bindData(majorPositionDistribution1,bean, type, colorArray);

        MajorReportSchBean.DataBeanX.MajorAverageSalaryBean averageSalary = majorInfo.getData().getMajorAverageSalary();
        // The same name list labels both the salary and the counterparts section.
        List<String> labels = majorInfo.getData().getName();
        salaryItem.setSalaryAndLabels(averageSalary, labels);

        MajorReportSchBean.DataBeanX.MajorProfessionalCounterpartsBean majorCounterparts = majorInfo.getData().getMajorProfessionalCounterparts();
        counterpartsItem.setCounterparts(majorCounterparts, labels);

        List<MajorReportSchBean.DataBeanX.reportPercent> schoolPercents = majorInfo.getData().getReportPercent();
        ArrayList<ChooseBean1> mchooseBeans = new ArrayList<>();
        // Each percent entry becomes a ChooseBean1 with the colour at the same index and its value
        // string parsed as a float and truncated, e.g. "37.8" gives 37.
        for(int i=0 ; i<schoolPercents.size() ; i++)
        {
            mchooseBeans.add(new ChooseBean1(enterpriseColors[i], schoolPercents.get(i).getName(),(int) Float.parseFloat(schoolPercents.get(i).getValue())));
        }
        reportPercentItem.setSchPercents(schoolPercents,mchooseBeans);

        cityRankItem.setSchExtraPercents(majorInfo.getData().getCityRanking());

        List<MajorReportSchBean.DataBeanX.reportPercent> industry_data = majorInfo.getData().getIndustryData();

        // Industry data may be absent; then the industry item keeps whatever it held before.
        if(industry_data !=null){
            ArrayList<ChooseBean1> mchooseBeans2 = new ArrayList<>();
            for(int i=0 ; i<industry_data.size() ; i++)
            {
                mchooseBeans2.add(new ChooseBean1(enterpriseColors[i], industry_data.get(i).getName() ,(int)Float.parseFloat(industry_data.get(i).getValue())));
            }
            industryItem.setSchSecondPercents(industry_data,mchooseBeans2);
        }
        // Scores are bound here for unlocked reports; the locked branch of showMajorReportSch
        // binds them separately.
        scoreItem.setScores(majorInfo.getData().getScoreResult());
    }

    /**
     * show pop window for menu
     */
    private void showMoreMenu()
    {
        View contentView = getLayoutInflater().inflate(R.layout.title_select_more, null);
        // The compare row is hidden when compareHidden is set, and again further down when
        // distributeHidden is set, so either flag removes it.
        contentView.findViewById(R.id.ll_compare).setVisibility(compareHidden ? View.GONE : View.VISIBLE);

        moreDialog = new Dialog(MajorReportSchActivity.this, R.style.transparentFrameWindowStyle);
        moreDialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window w = moreDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // With right/top gravity, lp.x and lp.y act as pixel offsets from the top-right corner of
        // the window.
        w.setGravity(Gravity.RIGHT | Gravity.TOP);
        lp.x = 20;
        lp.y = 135;
        w.setAttributes(lp);
        moreDialog.setCanceledOnTouchOutside(true);
        moreDialog.show();
        collectText = (TextView) contentView.findViewById(R.id.tv_collection);
        // The label shows the collected state at the moment the menu opens; showCharge updates it
        // after the server replies.
        collectText.setText(collected ? "取消收藏" : "收藏");
        collectText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                MajorCollectInfo collectInfo = new MajorCollectInfo();
                collectInfo.setGid(getSqtUser().getGid());
                collectInfo.setSchool_id(majorInfo.getSchoolId());
                collectInfo.setMajor_id(majorInfo.getMajorIdPublic());
                collectInfo.setYear(majorInfo.getYear());
                collectInfo.setType(2);
                // collect_type 2 asks to remove an existing collection and 1 to add one. The local
                // flag is not changed here and only flips when showCharge sees status 1.
                collectInfo.setCollect_type(collected ? 2 : 1);

                mPresenter.submitCollect(collectInfo);
                moreDialog.dismiss();
            }
        });

        if(distributeHidden){
            contentView.findViewById(R.id.ll_compare).setVisibility(View.GONE);
        }

        contentView.findViewById(R.id.tv_compare).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checked again here, so a tap on the compare entry does nothing when distribution
                // data is hidden.
                if(!distributeHidden)
                {
                    // Needs buyId and the info item's data from an earlier successful load.
                    CompareActivity.start(MajorReportSchActivity.this,  String.valueOf(buyId), majorInfoItem.getInfo().getMajorName(), 0, String.valueOf(majorInfo.getYear()));
                    moreDialog.dismiss();
                }
            }
        });

        contentView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showShareDialog();
                moreDialog.dismiss();
            }
        });

        contentView.findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Clears every activity on the stack before starting the main screen, so back does
                // not return to a stale report.
                ActivityStack.getInstance().finishAll();
                MainActivity.start(MajorReportSchActivity.this);
                finish();
            }
        });
    }

    /**
     * Sends the same state to the six sections that render a locked or unlocked variant; the info,
     * description, detail, hint and score items are not touched. Called with 0 for unlocked
     * content or with the current payState.
     */
    private void refreshItems(int payState)
    {
        positionItem.setSelectedIndex(payState);
        counterpartsItem.setSelectedIndex(payState);
        salaryItem.setSelectedIndex(payState);
        reportPercentItem.setPosition(payState);
        cityRankItem.setPosition(payState);
        industryItem.setPosition(payState);
    }

    /**
     * The null checks mean nothing happens unless those views were set up.
     */
    @Override
    public void onListEmpty(int size)
    {
        if(clearLabel != null)
            clearLabel.setVisibility(View.VISIBLE);
        if(clearButton != null)
        {
            clearButton.setBackgroundResource(R.drawable.bottom_clear);
            clearButton.setEnabled(false);
        }
    }

    /**
     * Ignores the message, shows the no-network state and registers this activity so that a tap on
     * the tip calls reload().
     */
    @Override
    public void showErrorTip(String msg)
    {
        mloadingtip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
        mloadingtip.setOnReloadListener(this);
    }

    @Override
    public void stopLoading()
    {

    }

    /**
     * Handles the collect response: only status 1 flips the flag and updates the menu label and
     * toast; any other status leaves the state as it was.
     */
    @Override
    public void showCharge(ChargeInfo info)
    {
        switch(info.getStatus())
        {
            case 1:
                collected = !collected;
                collectText.setText(collected? "取消收藏" : "收藏"  );
                showShortToast(collected? "收藏成功" : "取消收藏");
                break;
        }
    }

    /**
     * Statuses 1 and -1006 both count as unlocked: the list is cleared, payState goes to 0, the
     * report is requested again, the shade is hidden and the menu shown. Only status 1 shows the
     * success toast, status 0 shows a failure toast, and other statuses are ignored.
     */
    @Override
    public void showChargeReturnId(ChargeReturnIdInfo chargeInfo)
    {
        switch(chargeInfo.getStatus())
        {
            case 1:
            case -1006:
                zyAdapter.clearAllItems();
                payState=0;
                mPresenter.loadMajorReportSch(queryInfo);
                buyId = chargeInfo.getData().getBuyId();
                rlShade.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                if(chargeInfo.getStatus()==1)
                showShortToast("扣费成功");
                break;
            case 0:
                showShortToast("扣费失败");
                break;
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showMajorReportSch(MajorReportSchBean majorInfo)
    {
        mloadingtip.setViewGone();
        switch(majorInfo.getStatus())
        {
            case 1:
            // The section flags are read first because the list assembly at the end of this case
            // depends on them.
            reportPlace = majorInfo.getData().getReport_place();
            reportProperty=majorInfo.getData().getReport_property();
            reportIndustry=majorInfo.getData().getReport_industry();
                String report_count_str = majorInfo.getData().getReport_count_str();
                InfoBean info = majorInfo.getData().getInfo();
                majorName = info.getMajorName();
                majorInfoItem.setInfo(info);
                // The detail item is fed the school and major ids from the launching parcelable,
                // not from the response.
                majorDetailItem.setTotal(this.majorInfo.getSchoolId());
                majorDetailItem.setRank(this.majorInfo.getMajorIdPublic());
                majorDetailItem.setSummary(majorInfo.getData().getInfo().getMajorType());
                descItem.setHint(majorInfo.getData().getDesc());
                compareHidden = majorInfo.getData().getIs_period().equals("0");
                String period_year = majorInfo.getData().getPeriod_year();
                distributeHidden = majorInfo.getData().getIs_distribute().equals("0");

                // Three access paths follow. Logged in and bought, or data status 0 (free), shows
                // full content. Logged in but not bought shows the shade with a charge or shop
                // prompt. Not logged in shows the login prompt.
                if(isLogin()){
                    if(majorInfo.getData().isBuy_report_bool()||majorInfo.getData().getStatus()==0)
                    {
                        shareUrl = majorInfo.getData().getShareUrl();
                        // An id of 0 leaves buyId as it was, for example the value set by a charge
                        // response.
                        if(majorInfo.getData().getId()!=0)
                        buyId = majorInfo.getData().getId();

                AppLogger.info(majorInfo.getData().getStatus() + "");

                //数据不全，免费查看
                if(majorInfo.getData().getStatus()==0)
                    showShortToast("数据不全，免费查看");
                        // A refresh event is posted only for free or distribution-hidden reports,
                        // and only if the caller asked for it.
                        if((majorInfo.getData().getStatus()==0||distributeHidden)&&needRefresh)
                            mRxManager.post("refresh", 1);
                        //处理收藏图标
                        if(majorInfo.getData().isCollection_bool())
                            collected = true;
                        zyAdapter.setNoData(distributeHidden);
                        zyAdapter.setYearTag(period_year);
                        zyAdapter.setShowPeriodYear(compareHidden);
                        bindReportData(majorInfo,info.getMajorType());


                        // Even unlocked reports get a shade when is_period is "0"; payState 4
                        // makes the pay button call submitChargeWithParams.
                        if(majorInfo.getData().getIs_period().equals("0")){
                            payState = 4;
                            rlShade.setVisibility(View.VISIBLE);
                            tvPay.setText(getResources().getString(R.string.new_hint));
                            btPay.setText(getResources().getString(R.string.new_hint_bt));

                        }else {
                            rlShade.setVisibility(View.GONE);
                        }
                        // Sections are switched to their full variant with 0 even when payState is
                        // 4, because only the shade covers them in that case.
                        refreshItems(0);
                        llMore.setVisibility(View.VISIBLE);

                    }else {
                        llMore.setVisibility(View.GONE);
                        rlShade.setVisibility(View.VISIBLE);

                        // report_count is parsed as an int. A positive count such as "3" gives
                        // payState 2, which spends a count; 0 gives payState 1, which sends the
                        // user to the shop.
                        if(Integer.parseInt(majorInfo.getData().getReport_count()) > 0){
                            payState = 2;
                            refreshItems(payState);
                            tvPay.setText(report_count_str);
                            btPay.setText(getResources().getString(R.string.charge_hint_bt));
                        }else{
                            payState = 1;
                            refreshItems(payState);
                            tvPay.setText(getResources().getString(R.string.shop_hint));
                            btPay.setText(getResources().getString(R.string.shop_hint_bt));
                        }
                        // In the locked branch only the scores are bound; the other sections keep
                        // their previous data.
                        scoreItem.setScores(majorInfo.getData().getScoreResult());
                    }
                }else {
                    // Not logged in: payState 3 makes the pay button open LoginActivity.
                    payState = 3;
                   refreshItems(payState);
                   tvPay.setText(getResources().getString(R.string.login_hint));
                   btPay.setText(getResources().getString(R.string.login_hint_bt));
                   rlShade.setVisibility(View.VISIBLE);
                }

            // A local list that shadows the field and is built in a fixed order: info, optional
            // scores, description, position, salary, counterparts, the three flag-controlled
            // sections, detail, hint.
            ArrayList<ReportItem> itemList =new ArrayList<>();
            itemList.add(majorInfoItem);

                  //录取分数线
                if(isLogin())
                   if(majorInfo.getData().getMajorScoreLine().size()!=0)
                       itemList.add(scoreItem);
            itemList.add(descItem);
            itemList.add(positionItem);
            itemList.add(salaryItem);
            itemList.add(counterpartsItem);
            if(reportProperty==1)
                 itemList.add(reportPercentItem);
            if(reportPlace==1)
                itemList.add(cityRankItem);
            if(reportIndustry==1)
                itemList.add(industryItem);
           itemList.add(majorDetailItem);
           itemList.add(sectionItem);
           // addItems appends, so the reload paths clear the adapter first to avoid duplicate
           // sections.
           zyAdapter.addItems(itemList);
           // Posted so the scroll runs after the RecyclerView has laid out the new items.
           listview.post(new Runnable()
           {
               @Override
               public void run()
               {
                   listview.scrollToPosition(0);
               }
           });
                break;
            default:
                mloadingtip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                rlShade.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public void showOrderInfo(OrderInfoShopCart bean)
    {
        AppLogger.info(bean.toString());
        switch(bean.getStatus())
        {
            case 1:
                Intent intent = new Intent(this, ConfirmAnOrderActivity.class);
                intent.putExtra("flags","35");
                intent.putExtra("Settlement", bean.getData().getOrderId());
                startActivityForResult(intent, 666);
                break;
        }
    }

    @Override
    public void refreshChargeReturnId(ChargeReturnIdInfo chargeInfo)
    {
        // Status 1 unlocks the report the same way as showChargeReturnId and also posts the
        // refresh event when needRefresh is set.
        switch(chargeInfo.getStatus())
        {
            case 1:
                    if(needRefresh)
                        mRxManager.post("refresh", 1);
                zyAdapter.clearAllItems();
                payState=0;
                mPresenter.loadMajorReportSch(queryInfo);
                    buyId = chargeInfo.getData().getBuyId();
                    rlShade.setVisibility(View.GONE);
                    llMore.setVisibility(View.VISIBLE);
                    if(chargeInfo.getStatus()==1)
                        showShortToast("扣费成功");
                break;
            // -1003 opens a dialog whose confirm button submits the prepared order template with
            // the current user's gid.
            case-1003:
                final NormalDialog dialog = new NormalDialog(MajorReportSchActivity.this, R.layout.dialog_layout,false);
                dialog.setMessage("请购买“大数据报告套餐”");
                dialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener()
                {
                    @Override
                    public void onNoClick()
                    {
                        dialog.dismiss();
                    }
                });
                dialog.setYesOnclickListener("去商城", new NormalDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        dialog.dismiss();
                        orderAction.setGid(getSqtUser().getGid());
                        mPresenter.submitOrder(orderAction);
                    }
                });
                dialog.show();
            // The default path shows a generic network-error toast.
            default:
                showShortToast("网络异常，请稍候再试");
                break;
        }
    }

    @Override
    public void bindView(View view)
    {
        switch(bottomDialog.getFragmentTag())
        {
            case "1":
                break;
            case "2":
                // Without a share URL no buttons are wired and a loading toast is shown instead.
                if(shareUrl != null)
                {
                    view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            bottomDialog.dismiss();
                        }
                    });
                    view.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Each platform button shares shareUrl through ShareUtils under that
                            // platform's ShareSDK name, then records the matching Umeng media with
                            // the user's gid.
                            ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(Wechat.NAME).getName(), shareUrl);
                            shareInfo = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, getSqtUser().getGid());
                            shareWithSdk();
                        }
                    });
                    view.findViewById(R.id.ll_wb).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(SinaWeibo.NAME).getName(), shareUrl);
                            shareInfo = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, getSqtUser().getGid());
                            shareWithSdk();
                        }
                    });
                    view.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QQ.NAME).getName(), shareUrl);
                            shareInfo = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, getSqtUser().getGid());
                            shareWithSdk();
                        }
                    });
                    view.findViewById(R.id.ll_qqspace).setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QZone.NAME).getName(), shareUrl);
                            shareInfo = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, getSqtUser().getGid());
                            shareWithSdk();
                        }
                    });
                }else
                {
                    showShortToast("正在加载，请稍候");
                }
                break;
        }
    }

    private void showShareDialog()
    {
        bottomDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(this)
                .setHeight(DensityUtils.dp2px(165))
                .setLayoutRes(R.layout.title_share)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("2")
                .show();
    }

    /**
     * start share
     */
    private void shareWithSdk()
    {
        shareInfo.setGender(UMPlatformData.GENDER.MALE);
        shareInfo.setWeiboId("weiboId");
        MobclickAgent.onSocialEvent(getApplicationContext(), shareInfo);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_majorrep;
    }

    @Override
    public void initPresenter()
    {
        // Connects presenter, view and model; the base class is expected to call this before
        // initView uses mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView()
    {
        orderAction = new CreateOrderForAction();
        orderData = new CreateOrderForAction.DataBean();

        itemList = new ArrayList<>();
        colorArray = getResources().getIntArray(R.array.ColorArray);
        enterpriseColors=getResources().getIntArray(R.array.EnterpriseColorArray);
        zyAdapter = new MajorReportSchZyAdapter(this,itemList);
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.addItemDecoration(new SpacesItemDecoration(10));
        listview.setAdapter(zyAdapter);

        Intent intent = getIntent();
        // The "from_SchDetail" parcelable must be present, since its fields are read right away.
        majorInfo = intent.getParcelableExtra("from_SchDetail");
        needRefresh= intent.getBooleanExtra("need_refresh", false);
        queryInfo = new MajorReportSchInfo();


        // The gid is null for guests, so the report request is made without a user.
        queryInfo.setGid(isLogin() ? getSqtUser().getGid() : null);
        queryInfo.setId(majorInfo.getId());
        queryInfo.setMajorIdPublic(majorInfo.getMajorIdPublic());
        queryInfo.setSchoolId(majorInfo.getSchoolId());
        queryInfo.setYear(majorInfo.getYear());
        mPresenter.loadMajorReportSch(queryInfo);

        // The order template holds fixed type 2 and pay_type 3. The gid is filled at submission
        // time because the user may log in after this point.
        orderData.setYear(majorInfo.getYear());
        orderData.setSchoolId(majorInfo.getSchoolId());
        orderData.setMajorIdPublic(majorInfo.getMajorIdPublic());
        orderData.setType(2);
        orderAction.setPay_type(3);
        orderAction.setData(orderData);

        // throttle clicks on the pay button
        com.jakewharton.rxbinding.view.RxView.clicks(findViewById(R.id.bt_pay)).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                switch (payState){
                    case 1:
                        orderAction.setGid(getSqtUser().getGid());
                        mPresenter.submitOrder(orderAction);
                        break;
                    case 2:
                        MajorChargeInfo chargeInfo = new MajorChargeInfo();
                        chargeInfo.setGid(getSqtUser().getGid());
                        chargeInfo.setYear(majorInfo.getYear());
                        chargeInfo.setMajor_id(majorInfo.getMajorIdPublic());
                        chargeInfo.setSchool_id(majorInfo.getSchoolId());
                        mPresenter.submitCharge(chargeInfo);
                        break;
                    case 3:
                        LoginActivity.start((MajorReportSchActivity) mContext,null);
                        break;
                    case 4:
                        mPresenter.submitChargeWithParams(getSqtUser().getGid(),String.valueOf(queryInfo.getSchoolId()),String.valueOf(queryInfo.getMajorIdPublic()));
                        break;
                }
            }
        });

        // The items are created here; they must exist before showMajorReportSch or bindReportData
        // write into them.
        initItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(resultCode == Activity.RESULT_OK)
        {
            switch(requestCode)
            {
                case 666:
                    //购买成功，刷新页面
                    zyAdapter.clearItems();
                    MajorChargeInfo chargeInfo1 = new MajorChargeInfo();
                     chargeInfo1.setGid(getSqtUser().getGid());
                     chargeInfo1.setYear(majorInfo.getYear());
                     chargeInfo1.setMajor_id(majorInfo.getMajorIdPublic());
                     chargeInfo1.setSchool_id(majorInfo.getSchoolId());
                     mPresenter.submitCharge(chargeInfo1);
                     break;
            }
        }else
        {
            // Any non-OK result, including a user cancel, is only logged.
            AppLogger.debug("ActivityResult resultCode error");
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    @OnClick({R.id.ll_back,R.id.ll_more,R.id.bt_pay})
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.ll_more:
                if(shareUrl != null){
                    if(moreDialog!=null&&moreDialog.isShowing())
                        moreDialog.dismiss();
                    else
                   showMoreMenu();
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void reload()
    {
        mPresenter.loadMajorReportSch(queryInfo);
    }
}
