/*
 * Shows one major's report as a list of sections in a RecyclerView and handles unlocking it,
 * collecting it, comparing it and sharing it. initView builds the request from the intent's
 * parcelable, asks the presenter to load it and creates the section objects. showMajorReport
 * either fills the sections, when the report is bought or free, or shows a pay shade and sets
 * payMode. The pay button dispatches on payMode to a shop order, a count charge or a new-data
 * charge. A successful charge resets payMode to 0 and reloads, and a confirmed shop order comes
 * back through onActivityResult to trigger that charge.
 */
package com.lorvito.sqtwin.ui.homepage.report;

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
import com.lorvito.sqtwin.activity.ActivityStack;
import com.lorvito.sqtwin.adapter.MajorBottomAdapter;
import com.lorvito.sqtwin.adapter.MajorReportZyAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ChargeReturnIdInfo;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.InfoBean;
import com.lorvito.sqtwin.bean.MajorChargeInfo;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorReportBean;
import com.lorvito.sqtwin.bean.MajorReportInfo;
import com.lorvito.sqtwin.bean.MajorReportInfo1;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.ui.homepage.CompareActivity;
import com.lorvito.sqtwin.ui.homepage.contract.MajorReportContract;
import com.lorvito.sqtwin.ui.homepage.item.FilterItem;
import com.lorvito.sqtwin.ui.homepage.item.HintItem;
import com.lorvito.sqtwin.ui.homepage.item.InfoItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorCounterpartsItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorDistributionItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorReportItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorSalaryItem;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.ui.homepage.item.ScoreResultItem;
import com.lorvito.sqtwin.ui.homepage.model.MajorReportModel;
import com.lorvito.sqtwin.ui.homepage.presenter.MajorReportPresenter;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.DensityUtils;
import com.lorvito.sqtwin.utils.helper.ShareUtils;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

import rx.functions.Action1;

/**
 * Acts as the presenter's view and as the listener for the empty list, the reload tip and the
 * bottom share dialog, so results of every network call arrive through the show and refresh
 * methods below.
 */
public class MajorReportActivity extends BaseActivity<MajorReportPresenter, MajorReportModel> implements MajorBottomAdapter.OnEmptyListener, MajorReportContract.View, LoadingTip.onReloadListener, BottomDialog.ViewListener {

    /**
     * Colors loaded from R.array.ColorArray in initView and passed to the distribution section.
     */
    private int[] colorArray;
    /**
     * Colors from R.array.EnterpriseColorArray, indexed by position when building the percent and
     * industry chart entries.
     */
    private int[] enterpriseColors;
    private BaseBottomDialog bottomDialog;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    /**
     * Backing list handed to zyAdapter; the adapter's addItems and clear calls work on the report
     * sections placed in it.
     */
    private ArrayList<ReportItem> adapterData;
    private TextView collectText;
    private TextView actionButton;
    private TextView hintView;
    private MajorDistributionItem headerSection;
    private MajorReportItem percentSection;
    private MajorSalaryItem counterpartsSection;
    private MajorCounterpartsItem professionalSection;
    private MajorReportZyAdapter zyAdapter;
    private FilterItem filterSection;
    private HintItem salarySection;
    private HintItem descriptionSection;
    private MajorReportItem cityRankingSection;
    private MajorReportItem industrySection;
    private InfoItem majorInfoSection;
    /**
     * Parcelable read from the intent extra "to_majorreport"; its fields are copied into
     * majorReportInfo once, in initView.
     */
    private MajorReportInfo1 intentInfo;
    /**
     * Purchase id used by the compare screen. It comes from the report's data id when that is
     * non-zero, or from a charge response.
     */
    private int buyId;
    /**
     * Toggled only when a collect request returns status 1, so the menu label follows the server's
     * answer rather than the tap.
     */
    private boolean isCollected = false;
    /**
     * Request object reused for every load and reload and as the source of ids for collect, charge
     * and compare calls.
     */
    private MajorReportInfo majorReportInfo;
    /**
     * True when the report's is_period equals "0". It hides the compare entry and, on a bought
     * report, switches to payMode 3.
     */
    private boolean isPeriod;
    /**
     * True when is_distribute equals "0". It also hides compare and is passed to the adapter as
     * its no-data flag.
     */
    private boolean isDistribute;
    private Dialog moreDialog;
    private UMPlatformData shareHelper;
    /**
     * Each of these three flags adds its optional section to the list only when the report sets it
     * to 1.
     */
    private int reportProperty;
    private int reportIndustry;
    private int reportPlace;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.bt_pay)
    Button btPay;
    // 0: paid, 1: order from the shop, 2: charge the report count, 3: charge for new data
    private int payMode;
    @BindView(R.id.rl_shade)
    RelativeLayout rlShade;
    /**
     * Stays null until a bought or free report arrives, and the more menu refuses to open while it
     * is null.
     */
    private String shareUrl;
    private MajorReportItem schoolInfoSection;
    private ScoreResultItem scoreSection;
    /**
     * Built once in initView and reused both by payMode 1 and by the shop prompt in
     * refreshChargeReturnId.
     */
    private CreateOrderForAction createOrderAction;
    private CreateOrderForAction.DataBean orderDataBean;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;

    @BindView(R.id.listview)
    RecyclerView mrecyclerView;

    /**
     * Pushes the report's data into the already created section objects. It must run after
     * initSections, and only when the report is viewable.
     */
    private void fillReport(MajorReportBean bean, List<String> nameList) {

        MajorReportBean.DataBeanXX.MajorPositionDistributionBean majorPositionDistribution = bean.getData().getMajorPositionDistribution();


        headerSection.setDistribution(majorPositionDistribution, colorArray);

        MajorReportBean.DataBeanXX.MajorAverageSalaryBean majorAverageSalary = bean.getData().getMajorAverageSalary();

        counterpartsSection.setSalaryAndLabels(majorAverageSalary, nameList);

        MajorReportBean.DataBeanXX.MajorProfessionalCounterpartsBean majorProfessionalCounterparts = bean.getData().getMajorProfessionalCounterparts();
        professionalSection.setCounterparts(majorProfessionalCounterparts, nameList);

        List<MajorReportBean.DataBeanXX.reportPercent> reportPercent1 = bean.getData().getReportPercent();
        ArrayList<ChooseBean1> list1 = new ArrayList<>();

        // Each entry takes the color at its own index, so the list may not hold more entries than
        // enterpriseColors. A value such as "12.7" becomes 12, because the cast truncates the
        // parsed float.
        for (int i = 0; i < reportPercent1.size(); i++) {
            list1.add(new ChooseBean1(enterpriseColors[i], reportPercent1.get(i).getName(), (int) Float.parseFloat(reportPercent1.get(i).getValue())));
        }


        percentSection.setPercents(reportPercent1, list1);

        List<MajorReportBean.DataBeanXX.reportPercent> cityRanking = bean.getData().getCityRanking();
        cityRankingSection.setMajorPercents(cityRanking);
        List<MajorReportBean.DataBeanXX.reportPercent> industryData = bean.getData().getIndustryData();
        // Only industry data is treated as optional here; when it is absent the industry section
        // keeps whatever it held before.
        if (industryData != null) {
            ArrayList<ChooseBean1> list3 = new ArrayList<>();

            for (int i = 0; i < industryData.size(); i++) {
                list3.add(new ChooseBean1(enterpriseColors[i], industryData.get(i).getName(), (int) Float.parseFloat(industryData.get(i).getValue())));
            }
            industrySection.setMajorExtraPercents(industryData, list3);
        }
        scoreSection.setScores(bean.getData().getScoreResult());

    }

    /**
     * Creates the section objects that fillReport, setSectionMode and showMajorReport write to. It
     * runs at the end of initView, so the sections exist before the first report response is
     * handled on the main thread.
     */
    private void initSections() {
        filterSection = new FilterItem();
        majorInfoSection = new InfoItem(1);
        headerSection = new MajorDistributionItem(3, majorReportInfo);
        counterpartsSection = new MajorSalaryItem(4);
        professionalSection = new MajorCounterpartsItem(5);
        percentSection = new MajorReportItem(6);
        cityRankingSection = new MajorReportItem(7);
        industrySection = new MajorReportItem(9);
        schoolInfoSection = new MajorReportItem(8);
        salarySection = new HintItem(10);
        descriptionSection = new HintItem(11);
        scoreSection = new ScoreResultItem(12);

    }

    /**
     * Passes the current mode to every chart section: 0 for a viewable report, 2 when a count
     * charge is offered, 1 when only the shop is offered.
     */
    private void setSectionMode(int mode) {
        headerSection.setSelectedIndex(mode);
        professionalSection.setSelectedIndex(mode);
        counterpartsSection.setSelectedIndex(mode);
        percentSection.setPosition(mode);
        cityRankingSection.setPosition(mode);
        industrySection.setPosition(mode);
    }

    /**
     * The same InfoBean goes to both the filter section and the major info section, so both show
     * one consistent header.
     */
    private void loadFilterInfo(MajorReportBean majReport) {
        MajorReportBean.DataBeanXX.FilterInfo filter = majReport.getData().getFilter();
        filterSection.setFilterInfo(filter);
        InfoBean info = majReport.getData().getInfo();
        filterSection.setText(filter.getRiskGrade());
        filterSection.setInfo(info);
        majorInfoSection.setInfo(info);
    }


    /**
     * Builds a new popup each time it opens. The menu is anchored to the top right, with x and y
     * as pixel offsets from that corner.
     */
    private void showMoreMenu() {
        moreDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        View more = getLayoutInflater().inflate(R.layout.title_select_more, null);
        LinearLayout llCompare = (LinearLayout) more.findViewById(R.id.ll_compare);
        // Compare is hidden when isPeriod is set. The isDistribute check further down can hide it
        // as well.
        llCompare.setVisibility(isPeriod ? View.GONE : View.VISIBLE);
        moreDialog.setContentView(more, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window w = moreDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setGravity(Gravity.TOP | Gravity.RIGHT);
        lp.x = 20;
        lp.y = 140;

        w.setAttributes(lp);
        moreDialog.setCanceledOnTouchOutside(true);
        moreDialog.show();
        collectText = (TextView) more.findViewById(R.id.tv_collection);
        // The label starts from isCollected; showCharge rewrites the same TextView when the server
        // confirms a change.
        collectText.setText(isCollected ? "取消收藏" : "收藏");
        collectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MajorCollectInfo majorCollectInfo = new MajorCollectInfo();
                majorCollectInfo.setGid(getSqtUser().getGid());
                majorCollectInfo.setSchool_id(majorReportInfo.getSchoolId());
                majorCollectInfo.setMajor_id(majorReportInfo.getMajorIdPublic());
                majorCollectInfo.setYear(majorReportInfo.getYear());
                majorCollectInfo.setType(1);
                majorCollectInfo.setSearch_id(majorReportInfo.getSearchId());
                majorCollectInfo.setMajor_list_id(majorReportInfo.getId());
                majorCollectInfo.setFod(String.valueOf(majorReportInfo.getFod()));
                // Collect type 2 asks to remove an existing collection and 1 asks to add one; the
                // answer comes back through showCharge.
                majorCollectInfo.setCollect_type(isCollected ? 2 : 1);
                mPresenter.submitCollect(majorCollectInfo);
            }
        });

        if (isDistribute) {
            more.findViewById(R.id.ll_compare).setVisibility(View.GONE);
        }
        more.findViewById(R.id.tv_compare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This repeats the isDistribute check, so compare stays inert even if the row were
                // visible.
                if (!isDistribute) {
                    CompareActivity.start(MajorReportActivity.this,
                            String.valueOf(buyId),
                            majorInfoSection.getInfo().getMajorName(),
                            0,
                            String.valueOf(majorReportInfo.getYear()));
                    moreDialog.dismiss();
                }
            }
        });
        more.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                moreDialog.dismiss();
            }
        });
        more.findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every tracked activity before starting the main screen, then finishes
                // this one too.
                ActivityStack.getInstance().finishAll();
                MainActivity.start(MajorReportActivity.this);
                MajorReportActivity.this.finish();
            }
        });
    }

    /**
     * The tag "2" is what bindView switches on when the dialog hands over its inflated layout.
     */
    private void showShareDialog() {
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
     * Reads shareHelper, so each share listener assigns a fresh UMPlatformData just before calling
     * this.
     */
    private void registerShare() {
        shareHelper.setGender(UMPlatformData.GENDER.MALE);
        shareHelper.setWeiboId("weiboId");
        MobclickAgent.onSocialEvent(getApplicationContext(), shareHelper);
    }


    @Override
    public void onListEmpty(int count) {
        if (hintView != null) {
            hintView.setVisibility(View.VISIBLE);
        }
        if (actionButton != null) {
            actionButton.setBackgroundResource(R.drawable.bottom_clear);
            actionButton.setEnabled(false);
        }
    }

    @Override
    public void showCharge(ChargeInfo chargeInfo) {
        AppLogger.info("" + chargeInfo.getStatus());
        switch (chargeInfo.getStatus()) {
            case 1:
                isCollected = !isCollected;
                collectText.setText(isCollected ? "取消收藏" : "收藏");
                showShortToast(isCollected ? "收藏成功" : "取消收藏");
                break;
        }
    }

    @Override
    public void showChargeReturnId(ChargeReturnIdInfo chargeInfo) {
        switch (chargeInfo.getStatus()) {
            case 1:
            case -1006:
                // Clearing before the reload stops showMajorReport from appending a second copy of
                // every section.
                zyAdapter.clearAllItems();
                mPresenter.loadMajorReport(majorReportInfo);
                // Resetting to 0 makes the throttled pay button a no-op until a reload sets a new
                // mode.
                payMode = 0;
                rlShade.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);

                buyId = chargeInfo.getData().getBuyId();


                if (chargeInfo.getStatus() == 1) {
                    showShortToast("扣费成功");


                }

                break;
            // Status 0 shows only a failure toast; the shade and payMode stay, so the user can
            // retry.
            case 0:
                showShortToast("扣费失败");
                break;
        }
    }


    @Override
    public void bindView(View view) {
        switch (bottomDialog.getFragmentTag()) {
            case "2":
                view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomDialog.dismiss();
                    }
                });
                view.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(Wechat.NAME).getName(), shareUrl);
                        shareHelper = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, getSqtUser().getGid());
                        registerShare();
                    }
                });

                view.findViewById(R.id.ll_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(SinaWeibo.NAME).getName(), shareUrl);
                        shareHelper = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, getSqtUser().getGid());
                        registerShare();
                    }
                });

                view.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QQ.NAME).getName(), shareUrl);
                        shareHelper = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, getSqtUser().getGid());
                        registerShare();
                    }
                });
                view.findViewById(R.id.ll_qqspace).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QZone.NAME).getName(), shareUrl);
                        shareHelper = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, getSqtUser().getGid());
                        registerShare();
                    }
                });
                break;
            // No dialog is created with tag "1" in this class, so this case binds nothing.
            case "1":
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_majorrep;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        createOrderAction = new CreateOrderForAction();
        orderDataBean = new CreateOrderForAction.DataBean();
        adapterData = new ArrayList<>();
        colorArray = getResources().getIntArray(R.array.ColorArray);
        enterpriseColors = getResources().getIntArray(R.array.EnterpriseColorArray);

        zyAdapter = new MajorReportZyAdapter(this, adapterData);


        mrecyclerView.setLayoutManager(new LinearLayoutManager(this));

        SpacesItemDecoration decoration = new SpacesItemDecoration(10);
        mrecyclerView.addItemDecoration(decoration);

        mrecyclerView.setAdapter(zyAdapter);

        // The activity depends on this extra; every later id, year and fod is read from it.
        intentInfo = getIntent().getParcelableExtra("to_majorreport");  //选择的专业信息


        majorReportInfo = new MajorReportInfo();

        majorReportInfo.setGid(getSqtUser().getGid());
        majorReportInfo.setSearchId(intentInfo.getSearchId());


        majorReportInfo.setId(intentInfo.getId());
        majorReportInfo.setYear(intentInfo.getYear());
        majorReportInfo.setMajorIdPublic(intentInfo.getMajorIdPublic());
        majorReportInfo.setSchoolId(intentInfo.getSchoolId());
        // fod arrives as a string and is stored as an int; getId is likewise parsed to an int for
        // the order and charge requests.
        majorReportInfo.setFod(Integer.parseInt(intentInfo.getFod()));


        // The load is requested before initSections; the sections are created later in this same
        // method, before any response is handled.
        mPresenter.loadMajorReport(majorReportInfo);

        orderDataBean.setSchoolId(majorReportInfo.getSchoolId());
        orderDataBean.setMajorIdPublic(majorReportInfo.getMajorIdPublic());
        orderDataBean.setType(1);
        orderDataBean.setYear(majorReportInfo.getYear());
        orderDataBean.setSearchId(majorReportInfo.getSearchId());
        orderDataBean.setId(Integer.parseInt(majorReportInfo.getId()));
        orderDataBean.setFod(String.valueOf(majorReportInfo.getFod()));
        createOrderAction.setGid(getSqtUser().getGid());
        // Pay type 3 and type 1 are fixed for every shop order made from this screen.
        createOrderAction.setPay_type(3);
        createOrderAction.setData(orderDataBean);


        // throttleFirst keeps the first tap and drops any further taps for the next 500 ms. Taps
        // at 0, 200 and 600 ms send two requests, at 0 and at 600 ms, which keeps repeated charges
        // or orders in check.
        RxView.clicks(findViewById(R.id.bt_pay))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Mode 0, a paid report, matches no case, so the button does nothing.
                        switch (payMode) {
                            case 1:
                                mPresenter.submitOrder(createOrderAction);
                                break;
                            case 2:

                                MajorChargeInfo charge_info1 = new MajorChargeInfo();
                                charge_info1.setGid(getSqtUser().getGid());
                                charge_info1.setYear(majorReportInfo.getYear());
                                charge_info1.setMajor_id(majorReportInfo.getMajorIdPublic());
                                charge_info1.setSchool_id(majorReportInfo.getSchoolId());
                                charge_info1.setSearch_id(majorReportInfo.getSearchId());
                                charge_info1.setMajor_list_id(Integer.parseInt(majorReportInfo.getId()));
                                mPresenter.submitCharge(charge_info1);
                                break;
                            // Charges for the newer data with only the gid, school, major and fod
                            // as strings; the result is handled by whichever charge callback the
                            // presenter uses.
                            case 3:
                                //新数据扣费
                                mPresenter.submitChargeWithParams(getSqtUser().getGid(),
                                        String.valueOf(majorReportInfo.getSchoolId()),
                                        String.valueOf(majorReportInfo.getMajorIdPublic()),
                                        String.valueOf(majorReportInfo.getFod()));

                                break;
                        }
                    }
                });

        initSections();
    }

    @Override
    public void showMajorReport(MajorReportBean bean) {
        loadingTip.setViewGone();
        switch (bean.getStatus()) {
            case 1:

                reportPlace = bean.getData().getReport_place();
                reportProperty = bean.getData().getReport_property();
                reportIndustry = bean.getData().getReport_industry();
                String report_count_str = bean.getData().getReport_count_str();

                List<String> nameList = bean.getData().getName();
                schoolInfoSection.setTotal(majorReportInfo.getSchoolId());
                schoolInfoSection.setRank(majorReportInfo.getMajorIdPublic());
                schoolInfoSection.setSummary(bean.getData().getInfo().getMajorType());

                descriptionSection.setHint(bean.getData().getDesc());

                // Both flags compare against the string "0", so any other value, including "1",
                // leaves them false.
                isPeriod = bean.getData().getIs_period().equals("0") ? true : false;
                String period_year = bean.getData().getPeriod_year();
                isDistribute = bean.getData().getIs_distribute().equals("0") ? true : false;
                loadFilterInfo(bean);
                //报告购买状态
                if (bean.getData().isBuy_report_bool() || bean.getData().getStatus() == 0) {
                    shareUrl = bean.getData().getShareUrl();
                    // A zero id leaves buyId unchanged, so a buyId set from a charge response
                    // survives the reload that follows it.
                    if (bean.getData().getId() != 0) {
                        buyId = bean.getData().getId();
                    }
                    if (bean.getData().getStatus() == 0) {
                        showShortToast("数据不全，免费查看");
                    }
                    llMore.setVisibility(View.VISIBLE);
                    rlShade.setVisibility(View.GONE);
                    isCollected = bean.getData().isCollection_bool();
                    zyAdapter.setNoData(isDistribute);
                    zyAdapter.setYear(period_year);
                    zyAdapter.setShowPeriodYear(isPeriod);
                    fillReport(bean, nameList);


                    // Even a viewable report shows the shade again when isPeriod is set, offering
                    // the new-data charge in payMode 3.
                    if (isPeriod) {
                        payMode = 3;
                        rlShade.setVisibility(View.VISIBLE);
                        tvPay.setText(getResources().getString(R.string.new_hint));
                        btPay.setText(getResources().getString(R.string.new_hint_bt));
                    }

                    setSectionMode(0);
                } else {
                    llMore.setVisibility(View.GONE);
                    rlShade.setVisibility(View.VISIBLE);

                    // report_count is parsed as an int. A count of 3 gives payMode 2, a count
                    // charge with the server's count string; a count of 0 gives payMode 1, a shop
                    // order.
                    if (Integer.parseInt(bean.getData().getReport_count()) > 0) {
                        payMode = 2;

                        setSectionMode(payMode);

                        tvPay.setText(report_count_str);
                        btPay.setText(getResources().getString(R.string.charge_hint_bt));
                    } else {
                        payMode = 1;

                        setSectionMode(payMode);

                        tvPay.setText(getResources().getString(R.string.shop_hint));
                        btPay.setText(getResources().getString(R.string.shop_hint_bt));
                    }

                    // Scores are filled even when locked, because fillReport, which otherwise sets
                    // them, is skipped in this branch.
                    scoreSection.setScores(bean.getData().getScoreResult());

                }


                // Fixed order with optional sections: the score section needs a non-empty score
                // line, and the percent, city and industry sections need their flag equal to 1.
                // With no options the list has 8 sections; with every option it has 12.
                ArrayList<ReportItem> test = new ArrayList<>();
                test.add(filterSection);
                test.add(majorInfoSection);
                if (bean.getData().getMajorScoreLine().size() != 0) {
                    test.add(scoreSection);
                }
                test.add(descriptionSection);
                test.add(headerSection);
                test.add(counterpartsSection);
                test.add(professionalSection);
                if (reportProperty == 1) {

                    test.add(percentSection);
                }
                if (reportPlace == 1) {

                    test.add(cityRankingSection);
                }
                if (reportIndustry == 1) {

                    test.add(industrySection);
                }


                test.add(schoolInfoSection);


                test.add(salarySection);
                // addItems appends, so each reload path clears the adapter first.
                zyAdapter.addItems(test);

                // post defers the scroll until the newly added items have gone through layout, so
                // the list returns to its top.
                mrecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mrecyclerView.smoothScrollToPosition(0);
                    }
                });

                break;
            // Hiding the shade here keeps the no-result tip from sitting under a pay prompt.
            default:

                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                rlShade.setVisibility(View.GONE);

        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
        loadingTip.setOnReloadListener(this);

    }

    @Override
    public void showOrderInfo(OrderInfoShopCart orderInfo) {
        switch (orderInfo.getStatus()) {
            case 1:
                Intent intent = new Intent(this, ConfirmAnOrderActivity.class);
                intent.putExtra("flags", "34");
                intent.putExtra("Settlement", orderInfo.getData().getOrderId());
                startActivityForResult(intent, 664);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the array loaded in initView, and null before it has run.
     */
    public int[] getEnterpriseColors() {
        return enterpriseColors;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode != RESULT_OK) {
            AppLogger.debug("ActivityResult resultCode error", new Object[0]);
        } else {
            switch (requestCode) {
                case 664:
                    zyAdapter.clearItems();
                    MajorChargeInfo charge_info = new MajorChargeInfo();
                    charge_info.setGid(getSqtUser().getGid());
                    charge_info.setYear(majorReportInfo.getYear());
                    charge_info.setMajor_id(majorReportInfo.getMajorIdPublic());
                    charge_info.setSchool_id(majorReportInfo.getSchoolId());
                    charge_info.setSearch_id(majorReportInfo.getSearchId());
                    charge_info.setMajor_list_id(Integer.parseInt(majorReportInfo.getId()));
                    mPresenter.submitCharge(charge_info);
                    break;
            }
        }
    }


    @OnClick({R.id.ll_back, R.id.ll_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_more:
                if (shareUrl != null) {
                    if (moreDialog == null || !moreDialog.isShowing()) {
                        showMoreMenu();
                    } else {

                        moreDialog.dismiss();
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void reload() {
        mPresenter.loadMajorReport(majorReportInfo);
    }

    @Override
    public void refreshChargeReturnId(ChargeReturnIdInfo chargeInfo) {
        switch (chargeInfo.getStatus()) {
            //提示购买大数据报告套餐
            case -1003:
                final NormalDialog dialog = new NormalDialog(this, R.layout.dialog_layout, false);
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
                        // Submits the prebuilt order; its result arrives in showOrderInfo, which
                        // opens the confirm screen.
                        mPresenter.submitOrder(createOrderAction);
                    }
                });
                dialog.show();
                break;
            case 1:
                zyAdapter.clearAllItems();
                mPresenter.loadMajorReport(majorReportInfo);
                payMode = 0;
                rlShade.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);

                buyId = chargeInfo.getData().getBuyId();


                if (chargeInfo.getStatus() == 1) {
                    showShortToast("扣费成功");
                }
                break;
            default:
                showShortToast("网络异常，请稍候再试");

                break;

        }
    }

}
