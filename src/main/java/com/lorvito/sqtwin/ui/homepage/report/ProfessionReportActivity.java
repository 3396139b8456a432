/*
 * Shows a profession report as a RecyclerView of report sections, and runs the unlock, purchase,
 * collection and sharing flows around it. initView reads the launch parameters, builds the order
 * request and the section items, and asks the presenter for the report summary. showProReport then
 * either locks the report behind a shaded pay panel and sets payState, or requests template detail
 * data, which showProReportTpl fills into the sections before handing them to the adapter. The pay
 * button dispatches on payState; successful charges clear the adapter and reload the summary. A
 * confirmed order from ConfirmAnOrderActivity clears the adapter and requests the charge instead.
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

import com.jakewharton.rxbinding.view.RxView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.activity.ActivityStack;
import com.lorvito.sqtwin.adapter.ProfessionReportZyAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ChooseBean1;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.ProReportBean;
import com.lorvito.sqtwin.bean.ProReportTplBean;
import com.lorvito.sqtwin.bean.ResultBean;
import com.lorvito.sqtwin.ui.homepage.CompareActivity;
import com.lorvito.sqtwin.ui.homepage.contract.ProfessionReportContract;
import com.lorvito.sqtwin.ui.homepage.item.CareerChangeItem;
import com.lorvito.sqtwin.ui.homepage.item.GrowthCycleItem;
import com.lorvito.sqtwin.ui.homepage.item.HintItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorReportItem;
import com.lorvito.sqtwin.ui.homepage.item.RelatedProfessionItem;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.ui.homepage.item.ResultItem;
import com.lorvito.sqtwin.ui.homepage.item.TemplateSalaryItem;
import com.lorvito.sqtwin.ui.homepage.item.TplDistributionItem;
import com.lorvito.sqtwin.ui.homepage.model.ProfessionReportModel;
import com.lorvito.sqtwin.ui.homepage.presenter.ProfessionReportPresenter;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.DensityUtils;
import com.lorvito.sqtwin.utils.helper.ShareUtils;
import com.lorvito.sqtwin.utils.helper.ToastUtils;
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
 * Implements the contract's view callbacks that the presenter invokes, the LoadingTip reload hook,
 * and the bottom dialog's view binding. mPresenter, mModel and mRxManager are not declared here
 * and come from BaseActivity.
 */
public class ProfessionReportActivity extends BaseActivity<ProfessionReportPresenter, ProfessionReportModel>
        implements ProfessionReportContract.View, LoadingTip.onReloadListener, BottomDialog.ViewListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.bt_pay)
    Button btPay;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    /**
     * Shows the no-result or no-network state; each time it is set, this activity is registered as
     * its reload listener.
     */
    @BindView(R.id.loading_tip)
    LoadingTip loadTip;
    /**
     * tvPay and btPay texts are rewritten for each payState, and rlShade covers the report while
     * it is locked or is a period report.
     */
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_shade)
    RelativeLayout rlShade;

    /**
     * Holds the displayed sections: filled through addItems and emptied with clearAllItems before
     * each charge-driven reload.
     */
    private ProfessionReportZyAdapter adapter;
    /**
     * A new dialog is built each time the menu opens; onClick uses isShowing to decide between
     * opening and dismissing.
     */
    private Dialog moreDialog;
    private TemplateSalaryItem salarySection;//平均薪资
    private int[] colors;//专业分布的颜色
    /**
     * Indexed by entry position in showProReportTpl, so a chart list longer than this array throws
     * ArrayIndexOutOfBoundsException. Also exposed through getEnterpriseColors.
     */
    private int[] enterpriseColors;//企业性质及产业分布的颜色
    /**
     * Also 0 after a successful charge, which the pay click switch ignores. The value doubles as
     * the index given to applySectionType while the report is locked.
     */
    private int payState;// 支付状态(1 需要付费,2 需要充值,3 最新版本购买)
    /**
     * Handed to the adapter's constructor. showProReport and showProReportTpl build local lists
     * with the same name and pass those through addItems instead.
     */
    private ArrayList<ReportItem> sectionItems;
    private TplDistributionItem majorSection;//各专业的分布
    private GrowthCycleItem growthSection;//成长周期
    private CareerChangeItem careerChangeSection;//职业变动
    private RelatedProfessionItem relatedSection;// 关联专业
    private HintItem footerSection;//底部提示
    private HintItem descriptionSection;//描述
    private MajorReportItem percentChart;//进入企业的百分比展示
    private MajorReportItem cityChart;//分布在不同城市百分比展示
    private MajorReportItem industryChart;//分布在不同产业的百分比展示
    private ResultItem reportHeader;//提供头部信息
    /**
     * Built in initView with the template id, the year and type 4, then wrapped in orderRequest
     * with the user gid and pay_type 3. The pay button (state 1) and the -1003 dialog submit it
     * unchanged.
     */
    private CreateOrderForAction.DataBean orderData;
    private CreateOrderForAction orderRequest;
    private Intent intent;
    private boolean isPeriodReport;//是否是历史报告
    private boolean isDistributed;
    private int reportId;//报告ID
    /**
     * This class only reads it, always as the major index sent to loadProfessionReport and
     * majorSection.setDistribution.
     */
    public Integer selectedMajor = 0;//选中专业的positon
    private int reportProperty;//进入企业的性质
    private int reportPlace;//分布在不同城市
    private int reportIndustry;//分布在不同产业
    /**
     * Read from the "need_refresh" extra, defaulting to false. It gates every "refresh" event with
     * value 3 posted on mRxManager.
     */
    private boolean needRefresh;//是否需要发送refresh事件
    /**
     * Rebound each time the more menu opens; showCharge rewrites its text after a collection
     * toggle.
     */
    private TextView collectionText;
    /**
     * Set true from collection_bool and flipped only by showCharge. It chooses the action code 1
     * or 2 sent by the collection click.
     */
    private boolean collected = false;
    /**
     * Reassigned for the chosen platform just before setupShareContent reports it.
     */
    private UMPlatformData shareContent;
    /**
     * Assigned only on the unlocked path of showProReport; while it is null the more button does
     * nothing.
     */
    private String shareUrl;
    private List<ProReportBean.DataBeanX.RelatedBean> relatedList;
    /**
     * Its tag, "2" for the share sheet, selects the wiring in bindView.
     */
    private BaseBottomDialog bottomDialog;
    /**
     * Read from the "majschre_to_prore" extra when flags is "0". Supplies tplid and year to every
     * presenter call and to the order.
     */
    private MajSchReToProReBean reportParams;//上一界面带来的参数配置
    private String reportName;// 报告名称

    //设置各章节的显示类型
    private void applySectionType(int SelectVersion) {
        //各专业的分布
        majorSection.setSelectedIndex(SelectVersion);
        //成长周期
        growthSection.setIndex(SelectVersion);
        //平均薪资
        salarySection.setSelectedIndex(SelectVersion);
        //职业变动
        careerChangeSection.setIndex(SelectVersion);
        // relatedSection and the three charts follow the same index. It is 0 when showProReport
        // unlocks the report, and equals payState (1 buy, 2 charge) when it is locked.
        relatedSection.setSelectedIndex(SelectVersion);
        percentChart.setPosition(SelectVersion);
        cityChart.setPosition(SelectVersion);
        industryChart.setPosition(SelectVersion);
    }

    //章节内容初始化
    private void initSections() {
        //各专业分布模板
        majorSection = new TplDistributionItem(1);
        //成长周期
        growthSection = new GrowthCycleItem(2);
        //平均薪资
        salarySection = new TemplateSalaryItem(3);
        //职业变动
        careerChangeSection = new CareerChangeItem(4);
        //进入企业性质
        percentChart = new MajorReportItem(6);
        //不同城市分布
        cityChart = new MajorReportItem(7);
        //产业分布
        industryChart = new MajorReportItem(9);
        //相关专业
        relatedSection = new RelatedProfessionItem(5);
        //底部提示
        footerSection = new HintItem(10);
        //下方描述内容
        descriptionSection = new HintItem(11);
    }


    /**
     * Handles the report summary. Status 1 either unlocks the report and asks for its detail data,
     * or locks it and lists the sections under the pay panel. Any other status shows the no-result
     * tip, whose reload repeats the summary request.
     */
    @Override
    public void showProReport(ProReportBean proReportBean) {
        switch (proReportBean.getStatus()) {
            case 1:
                ResultBean result = proReportBean.getData().getResult();
                relatedList = proReportBean.getData().getRelated();
                reportName = result.getName();
                // 报告头部信息
                reportHeader = new ResultItem();
                // reportHeader is rebuilt from each response and is always the first item in both
                // section lists.
                reportHeader.setResult(result);
                // 分布城市
                reportPlace = proReportBean.getData().getReport_place();
                // 企业性质
                reportProperty = proReportBean.getData().getReport_property();
                //分布产业
                reportIndustry = proReportBean.getData().getReport_industry();
                //是否需支付标识
                String report_count_str = proReportBean.getData().getReport_count_str();
                //专业描述
                descriptionSection.setHint(proReportBean.getData().getDesc());
                //相关专业
                relatedSection.setRelated(relatedList, reportParams);
                // 是否是历史报告
                isPeriodReport = proReportBean.getData().getIs_period().equals("0");
                // 是否有地域and企业性质数据
                isDistributed = proReportBean.getData().getIs_distribute().equals("0");
                String year = proReportBean.getData().getPeriod_year();

                //继续支付
                if (proReportBean.getData().isBuy_tpl_bool() || proReportBean.getData().getStatus() == 0) {
                    shareUrl = proReportBean.getData().getShareUrl();
                    // An id of 0 keeps the previous reportId.
                    if (proReportBean.getData().getId() != 0)
                        reportId = proReportBean.getData().getId();
                    if (proReportBean.getData().getStatus() == 0) {
                        showShortToast("数据不全，免费查看");
                    }
                    // Posted only when the caller asked for refresh and the data is incomplete or
                    // undistributed.
                    if ((proReportBean.getData().getStatus() == 0 || isDistributed) && needRefresh)
                        mRxManager.post("refresh", 3);
                    rlShade.setVisibility(View.GONE);
                    llMore.setVisibility(View.VISIBLE);
                    if (proReportBean.getData().isCollection_bool())
                        collected = true;
                    // A period report stays readable but the shade returns with the new-version
                    // text. Setting payState 3 makes the pay button call loadChargeByPair.
                    if (isPeriodReport) {
                        payState = 3;
                        rlShade.setVisibility(View.VISIBLE);
                        tvPay.setText(getResources().getString(R.string.new_hint));
                        btPay.setText(getResources().getString(R.string.new_hint_bt));
                    }
                    // Resets every section to display index 0 before the detail data arrives.
                    applySectionType(0);
                    adapter.setNoData(isDistributed);
                    adapter.setPeriodYear(year);
                    adapter.setShowPeriodYear(isPeriodReport);
                    // The year string is parsed here, so a non-numeric year throws
                    // NumberFormatException. The last four arguments are fixed as 0, 0, "" and "".
                    mPresenter.loadProfessionReport(reportParams.getTplid(), Integer.parseInt(proReportBean.getData().getYear()), selectedMajor, 0, 0, "", "");

                } else {
                    // Locked path: report_count "3" gives payState 2 (charge from remaining
                    // count), while "0" gives payState 1 (buy). The server's report_count_str
                    // becomes the hint text only in the charge case.
                    if (Integer.parseInt(proReportBean.getData().getReport_count()) > 0) {
                        payState = 2;
                        applySectionType(payState);
                        tvPay.setText(report_count_str);
                        btPay.setText(getResources().getString(R.string.charge_hint_bt));
                    } else {
                        payState = 1;
                        applySectionType(payState);
                        tvPay.setText(getResources().getString(R.string.shop_hint));
                        btPay.setText(getResources().getString(R.string.shop_hint_bt));
                    }
                    llMore.setVisibility(View.GONE);
                    rlShade.setVisibility(View.VISIBLE);
                    // Sections appear in this fixed order. The three charts and related majors
                    // appear only when their flags equal 1 or the list is non-empty.
                    ArrayList<ReportItem> sectionItems = new ArrayList<>();
                    sectionItems.add(reportHeader);
                    sectionItems.add(descriptionSection);
                    sectionItems.add(majorSection);
                    sectionItems.add(growthSection);
                    sectionItems.add(salarySection);
                    sectionItems.add(careerChangeSection);
                    if (reportProperty == 1)
                        sectionItems.add(percentChart);
                    if (reportPlace == 1)
                        sectionItems.add(cityChart);
                    if (reportIndustry == 1)
                        sectionItems.add(industryChart);
                    if (relatedList.size() != 0)
                        sectionItems.add(relatedSection);
                    sectionItems.add(footerSection);
                    adapter.addItems(sectionItems);
                    // Posting defers the scroll until the view's queued layout of the newly added
                    // items has run.
                    recycleView.post(new Runnable() {
                        @Override
                        public void run() {
                            recycleView.smoothScrollToPosition(0);
                        }
                    });
                }
                break;
            default:
                // Covers every non-1 status.
                loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                loadTip.setOnReloadListener(this);
                break;

        }
    }

    @Override
    public void showCharge(final ChargeInfo chargeInfo) {
        // Logs the status for every response, including the ones the switch ignores.
        AppLogger.info(chargeInfo.getStatus() + "");
        switch (chargeInfo.getStatus()) {
            case 1:
                // Only status 1 flips the local flag; other statuses leave the collection state
                // and text unchanged.
                collected = !collected;
                collectionText.setText(collected ? "取消收藏" : "收藏");
                showShortToast(collected ? "收藏成功" : "取消收藏");
                break;
        }
    }

    @Override
    public void updateCharge(ChargeInfo chargeInfo) {
        // Status 1 and -1006 are both treated as unlocked; only 1 shows the success toast.
        switch (chargeInfo.getStatus()) {
            case 1:
            case -1006:
                if (needRefresh)
                    mRxManager.post("refresh", 3);
                adapter.clearAllItems();
                // With payState 0 the pay button does nothing until a later summary sets a new
                // state.
                payState = 0;
                // Reloads the summary with the same gid, year and template, so showProReport runs
                // again.
                mPresenter.loadProReport(getSqtUser().getGid(), reportParams.getYear(), reportParams.getTplid());
                rlShade.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                if (chargeInfo.getStatus() == 1)
                    ToastUtils.showShort("扣费成功");
                break;
            // -1003 asks the user to buy the report package; "go to mall" submits the prepared
            // order, whose reply is handled in showOrderInfo.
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
                        mPresenter.submitOrder(orderRequest);
                    }
                });
                // No break follows, so execution falls into default and the failure toast also
                // shows with the dialog.
                dialog.show();
            default:
                ToastUtils.showShort("扣费失败");
                break;
        }
    }

    @Override
    public void showProReportTpl(ProReportTplBean proReportTplBeanX) {
        loadTip.setViewGone();
        switch (proReportTplBeanX.getStatus()) {
            case 1:
                // 各专业分布百分比
                ProReportTplBean.DataBeanXX.TplMajorDistributionBean tplMajorDistribution = proReportTplBeanX.getData().getTplMajorDistribution();
                // majorSection receives the selected major, the launch params and the ColorArray
                // colors together with the distribution.
                majorSection.setDistribution(tplMajorDistribution, selectedMajor, reportParams, colors);

                //成长周期
                List<ProReportTplBean.DataBeanXX.TplGrowthCycleBean> tplGrowthCycle = proReportTplBeanX.getData().getTplGrowthCycle();
                // The same name list labels both the salary and career-change sections.
                List<String> name = proReportTplBeanX.getData().getName();
                growthSection.setGrowthCycles(tplGrowthCycle);

                // 该专业学生薪资分布情况
                ProReportTplBean.DataBeanXX.TplAverageSalaryBeanX tplAverageSalary = proReportTplBeanX.getData().getTplAverageSalary();
                salarySection.setSalary(tplAverageSalary);
                salarySection.setLabels(name);

                // 该专业毕业生职业变动情况
                ProReportTplBean.DataBeanXX.TplCareerChangeBeanX tplCareerChange = proReportTplBeanX.getData().getTplCareerChange();
                careerChangeSection.setCareerChange(tplCareerChange, tplCareerChange.getSummary());
                careerChangeSection.setTags(name);

                // 在进入企业的性质
                percentChart = new MajorReportItem(6);
                List<ProReportTplBean.DataBeanXX.reportPercent> reportPercent1 = proReportTplBeanX.getData().getReportPercent();
                ArrayList<ChooseBean1> list = new ArrayList<ChooseBean1>();
                for (int i = 0; i < reportPercent1.size(); i++) {
                    // Each entry takes the colour at its index. The value is parsed as float and
                    // truncated, so "37.8" becomes 37.
                    list.add(new ChooseBean1(enterpriseColors[i], (reportPercent1.get(i).getName()), (int) Float.parseFloat(reportPercent1.get(i).getValue())));
                }
                percentChart.setTplPercents(reportPercent1, list);

                // 就业地分布
                cityChart = new MajorReportItem(7);
                // The city chart gets only the raw entries, with no colour list.
                List<ProReportTplBean.DataBeanXX.reportPercent> cityRanking = proReportTplBeanX.getData().getCityRanking();
                cityChart.setTplExtraPercents(cityRanking);
                // 就业产业分布
                industryChart = new MajorReportItem(9);
                List<ProReportTplBean.DataBeanXX.reportPercent> industryData = proReportTplBeanX.getData().getIndustryData();
                // When industryData is null the chart stays empty, yet it is still added if
                // reportIndustry is 1.
                if (industryData != null) {
                    ArrayList<ChooseBean1> list1 = new ArrayList<ChooseBean1>();
                    for (int i = 0; i < industryData.size(); i++) {
                        list1.add(new ChooseBean1(enterpriseColors[i], (industryData.get(i).getName()), (int) Float.parseFloat(industryData.get(i).getValue())));
                    }
                    industryChart.setTplSecondPercents(industryData, list1);
                }
                ArrayList<ReportItem> sectionItems = new ArrayList<>();
                sectionItems.add(reportHeader);
                sectionItems.add(descriptionSection);
                sectionItems.add(majorSection);
                sectionItems.add(growthSection);
                sectionItems.add(salarySection);
                sectionItems.add(careerChangeSection);
                if (reportProperty == 1)
                    sectionItems.add(percentChart);
                if (reportPlace == 1)
                    sectionItems.add(cityChart);
                if (reportIndustry == 1)
                    sectionItems.add(industryChart);
                if (relatedList.size() != 0)
                    sectionItems.add(relatedSection);
                sectionItems.add(footerSection);
                adapter.addItems(sectionItems);
                // Scrolls immediately here, unlike the posted scroll in showProReport.
                recycleView.smoothScrollToPosition(0);
                break;
            default:
                loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                loadTip.setOnReloadListener(this);
                break;
        }
    }

    @Override
    public void refreshCharge(ChargeInfo chargeInfo) {
        // Same unlock handling as updateCharge, but it posts no refresh event and has no -1003
        // dialog.
        switch (chargeInfo.getStatus()) {
            case 1:
            case -1006:
                adapter.clearAllItems();
                payState = 0;
                mPresenter.loadProReport(getSqtUser().getGid(), reportParams.getYear(), reportParams.getTplid());
                rlShade.setVisibility(View.GONE);
                llMore.setVisibility(View.VISIBLE);
                if (chargeInfo.getStatus() == 1)
                    ToastUtils.showShort("扣费成功");
                break;
            default:
                ToastUtils.showShort("扣费失败");
                break;
        }
    }

    @Override
    public void showOrderInfo(OrderInfoShopCart orderInfo) {
        // Only status 1 opens the order confirmation; other statuses are ignored silently.
        int status = orderInfo.getStatus();
        switch (status) {
            case 1:
                AppLogger.info("returnOrderInfo    ====" + orderInfo.getData().getOrderId());
                Intent intent = new Intent(this, ConfirmAnOrderActivity.class);
                intent.putExtra("flags", "36");
                intent.putExtra("Settlement", orderInfo.getData().getOrderId());
                // Passes flags "36" and the order id as "Settlement". Request code 667 is matched
                // in onActivityResult.
                startActivityForResult(intent, 667);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are only logged, and the report stays as it is.
        if (resultCode != RESULT_OK) {
            AppLogger.debug("ActivityResult resultCode error");
        } else {
            switch (requestCode) {
                case 667:
                    adapter.clearAllItems();
                    // After a confirmed order the adapter is emptied and the charge is requested
                    // for the same template and year.
                    mPresenter.loadProfessionCharge(getSqtUser().getGid(), reportParams.getYear(), reportParams.getTplid());
                    break;
            }
        }
    }

    @Override
    public void bindView(final View v) {
        // Tag "1" binds nothing. Tag "2" wires the share sheet: cancel dismisses it, and each
        // platform button shares shareUrl and then records a Umeng social event for that platform.
        switch (bottomDialog.getFragmentTag()) {
            case "1":
                break;
            case "2"://分享界面的底部弹出view
                v.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomDialog.dismiss();
                    }
                });
                v.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The ShareSDK platform name selects the target, and the user gid is
                        // attached to the analytics record.
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(Wechat.NAME).getName(), shareUrl);
                        shareContent = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, getSqtUser().getGid());
                        setupShareContent();
                    }
                });
                v.findViewById(R.id.ll_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(SinaWeibo.NAME).getName(), shareUrl);
                        shareContent = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, getSqtUser().getGid());
                        setupShareContent();
                    }
                });
                v.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QQ.NAME).getName(), shareUrl);
                        shareContent = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, getSqtUser().getGid());
                        setupShareContent();
                    }
                });
                v.findViewById(R.id.ll_qqspace).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QZone.NAME).getName(), shareUrl);
                        shareContent = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, getSqtUser().getGid());
                        setupShareContent();
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proreport;
    }

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter before initView issues its first
        // request.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Both colour arrays are loaded before any response can use them.
        colors = getResources().getIntArray(R.array.ColorArray);
        enterpriseColors = getResources().getIntArray(R.array.EnterpriseColorArray);
        orderRequest = new CreateOrderForAction();
        orderData = new CreateOrderForAction.DataBean();
        intent = getIntent();
        needRefresh = intent.getBooleanExtra("need_refresh", false);
        // Only flags "0" loads reportParams and starts the summary request.
        switch (intent.getStringExtra("flags")) {
            case "0":
                reportParams = intent.getParcelableExtra("majschre_to_prore");
                mPresenter.loadProReport(getSqtUser().getGid(), reportParams.getYear(), reportParams.getTplid());
                break;
        }
        // The adapter and RecyclerView are set up after the request is issued; responses only call
        // addItems and clear on it.
        sectionItems = new ArrayList<>();
        adapter = new ProfessionReportZyAdapter(this, sectionItems);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addItemDecoration(new SpacesItemDecoration(10)); //设置分隔条
        recycleView.setAdapter(adapter);
        // The order is fixed to this template and year for the lifetime of the activity.
        orderData.setTplId(reportParams.getTplid());
        orderData.setYear(reportParams.getYear());
        orderData.setType(4);
        orderRequest.setGid(getSqtUser().getGid());
        orderRequest.setPay_type(3);
        orderRequest.setData(orderData);

        /*
         * 支付
         */
        RxView.clicks(findViewById(R.id.bt_pay))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    // throttleFirst passes only the first click in each 500 ms window, so a quick
                    // double tap cannot submit an order or charge twice.
                    @Override
                    public void call(Void aVoid) {
                        // States 1, 2 and 3 map to buy, charge and pair charge; 0 or any other
                        // value does nothing.
                        switch (payState) {
                            case 1://需要直接购买
                                mPresenter.submitOrder(orderRequest);
                                break;
                            case 2://需要充值
                                mPresenter.loadProfessionCharge(getSqtUser().getGid(), reportParams.getYear(), reportParams.getTplid());
                                break;
                            case 3://最新版本购买
                                mPresenter.loadChargeByPair(getSqtUser().getGid(), reportParams.getTplid() + "");
                                break;
                        }
                    }
                });
        // showProReport and showProReportTpl use these sections, so they must exist before the
        // first response is delivered. Each section gets a distinct constructor value; the three
        // MajorReportItem charts differ only by 6, 7 and 9.
        initSections();
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Every error shows the no-network state. Its reload repeats only the summary request.
        loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
        loadTip.setOnReloadListener(this);
    }


    @Override
    public void reload() {
        // Repeats the initial summary request, so the whole load starts again from showProReport.
        mPresenter.loadProReport(getSqtUser().getGid(), reportParams.getYear(), reportParams.getTplid());
    }


    @OnClick({R.id.ll_back, R.id.ll_more, R.id.ll_shade})
    public void onClick(View view) {
        // ll_shade is bound but has no case, so its clicks do nothing here.
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_more:
                // The menu stays unavailable until the unlocked path has set shareUrl.
                if (shareUrl != null) {
                    if (moreDialog == null || !moreDialog.isShowing()) showMoreMenu();
                    else moreDialog.dismiss();
                }
                break;
        }
    }

    private void showMoreMenu() {
        View layout = getLayoutInflater().inflate(R.layout.title_select_more, null);
        // Comparison is hidden for period reports here, and also for undistributed data below.
        layout.findViewById(R.id.ll_compare).setVisibility(isPeriodReport ? View.GONE : View.VISIBLE);

        moreDialog = new Dialog(ProfessionReportActivity.this, R.style.transparentFrameWindowStyle);
        moreDialog.setContentView(layout, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT));
        Window w = moreDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // With top-right gravity, x and y are offsets in pixels from the right and top edges.
        w.setGravity(Gravity.TOP | Gravity.RIGHT);
        lp.x = 20; // 新位置X坐标
        lp.y = 135; // 新位置Y坐标
        w.setAttributes(lp);
        moreDialog.setCanceledOnTouchOutside(true);
        moreDialog.show();

        // The label reflects the current collected flag each time the menu opens.
        collectionText = (TextView) layout.findViewById(R.id.tv_collection);
        collectionText.setText(collected ? "取消收藏" : "收藏");
        collectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends 2 to cancel when already collected and 1 to collect. showCharge flips the
                // flag on success.
                mPresenter.loadChargeInfo(getSqtUser().getGid(), reportParams.getYear(), reportParams.getTplid(), collected ? 2 : 1);
            }
        });

        if (isDistributed)
            layout.findViewById(R.id.ll_compare).setVisibility(View.GONE);
        layout.findViewById(R.id.tv_compare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-checks the flag, so the click does nothing for undistributed data even if the
                // row were visible.
                if (!isDistributed) {
                    CompareActivity.start(ProfessionReportActivity.this, reportParams.getTplid() + "", reportName, 1, reportParams.getYear() + "");
                    moreDialog.dismiss();
                }
            }
        });

        layout.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
                moreDialog.dismiss();
            }
        });

        layout.findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes every activity tracked by ActivityStack before starting MainActivity,
                // then finishes this one.
                ActivityStack.getInstance().finishAll();
                MainActivity.start(ProfessionReportActivity.this);
                finish();
            }
        });
    }

    private void showShareDialog() {
        // A 165 dp bottom sheet, dimmed to half and closable by an outside tap. Tag "2" is what
        // bindView matches to wire its buttons.
        bottomDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(this)
                .setHeight(DensityUtils.dp2px(165.0f))
                .setLayoutRes(R.layout.title_share)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("2")
                .show();
    }

    private void setupShareContent() {
        // Fixed gender and weibo id values are attached before the event is sent to MobclickAgent,
        // and shareContent must already be set for the chosen platform.
        shareContent.setGender(UMPlatformData.GENDER.MALE);
        shareContent.setWeiboId("weiboId");
        MobclickAgent.onSocialEvent(getApplicationContext(), shareContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Returns the array loaded in initView; it is null before initView runs.
     */
    public int[] getEnterpriseColors() {
        return enterpriseColors;
    }
}
