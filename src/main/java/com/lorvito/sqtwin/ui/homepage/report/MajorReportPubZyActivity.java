/*
 * Shows one major's report as a RecyclerView list and handles buying, collecting, comparing and
 * sharing it. initView binds the adapter, reads the collected-major parcel and the refresh flag
 * from the intent, and asks the presenter for the report. showPubMajReport fills the shared item
 * objects and uses login and purchase state to pick the state of the property item. Charge and
 * order callbacks store buyId and either refresh the adapter or set purchased and reload the
 * report. Flags set by the report callback (distributed, isPeriod, the report* booleans, shareUrl)
 * are read later by the top-right menu, the share sheet and, through the public getters, other
 * components.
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
import android.widget.ImageView;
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
import com.lorvito.sqtwin.adapter.MajorRepPubZyAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.ChargeReturnIdInfo;
import com.lorvito.sqtwin.bean.CreateOrderForAction;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.PubMajReportBean;
import com.lorvito.sqtwin.bean.PubMajReportTbInfo;
import com.lorvito.sqtwin.ui.homepage.CompareActivity;
import com.lorvito.sqtwin.ui.homepage.item.CollectedMajorItem;
import com.lorvito.sqtwin.ui.homepage.item.HintItem;
import com.lorvito.sqtwin.ui.homepage.item.MajorReportItem;
import com.lorvito.sqtwin.ui.homepage.item.PubMajorInfoItem;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.ui.homepage.item.TabState;
import com.lorvito.sqtwin.ui.homepage.contract.MajorRepPubContract;
import com.lorvito.sqtwin.ui.homepage.model.MajorRepPubModel;
import com.lorvito.sqtwin.ui.homepage.presenter.MajorRepPubPresenter;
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
 * Implements the contract's View callbacks, LoadingTip reload, and BottomDialog.ViewListener,
 * which routes the share sheet's layout to bindView.
 */
public class MajorReportPubZyActivity extends BaseActivity<MajorRepPubPresenter, MajorRepPubModel>
        implements MajorRepPubContract.View, LoadingTip.onReloadListener,
        BottomDialog.ViewListener {

    /**
     * The six item objects are created once in initItems and reused: the first successful load
     * adds them to the adapter, and later loads change them in place.
     */
    private PubMajorInfoItem headerItem;
    private MajorReportItem tipItem;
    private CollectedMajorItem relatedItem;
    private HintItem descItem;
    private HintItem footerItem;
    private MajorRepPubZyAdapter adapter;
    private TabState propertyItem;

    /**
     * Set from the report's major type in showPubMajReport; also returned by getMajorType.
     */
    public String majorType;

    /**
     * Kept as a String and passed to Integer.parseInt for collection toggles and the tobuy1
     * charge, so those paths need a loaded report with a numeric id.
     */
    private String majorIdBase;

    private String majorName;

    /**
     * Parcel from the to_majrepub extra, read in initView before loadReport; its year and major id
     * feed every report, charge and order request.
     */
    private MajorCollectInfo collectInfo;

    /**
     * Flag sent with the report request, taken from the "flags" extra.
     */
    private String payFlag;
    /**
     * Set by a successful charge in refreshChargeReturnId; from then on showPubMajReport refreshes
     * the existing list instead of building a new one.
     */
    private boolean purchased;
    /**
     * Flipped only by showCharge on status 1, and set to true when the report says the major is
     * already collected.
     */
    private boolean collected = false;
    /**
     * Purchase id passed to the compare screen; taken from a charge response, or from the report
     * when that value is nonzero.
     */
    private int buyId;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rel_search)
    RelativeLayout relSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.listview)
    RecyclerView mRecyview;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    /**
     * Label in the most recently built menu dialog; showCharge rewrites it after a collection
     * toggle.
     */
    private TextView collectionText;
    /**
     * Backing list handed to the adapter in initView; it starts empty and is filled through
     * adapter.addItems.
     */
    private List<ReportItem> reportItems;

    private Dialog moreDialog;
    private BaseBottomDialog shareDialog;
    /**
     * Stays null until a report loads, and the more button returns early while it is null, so the
     * menu cannot open before data arrives.
     */
    private String shareUrl;
    /**
     * Request parameters rebuilt on each successful load and exposed through getReportInfo.
     */
    private PubMajReportTbInfo reportInfo;

    /**
     * The three color tables are loaded from resources in initView and only exposed through
     * getters.
     */
    private int[] colorArray;
    private int[] enterpriseColors;
    private int[] tabColors;
    @BindView(R.id.rl_shade)
    RelativeLayout rl_shade;

    /**
     * True when is_period equals "0"; this shows the shade layer, hides the compare row and
     * enables the period-year display in the adapter.
     */
    private boolean isPeriod;
    /**
     * True when is_distribute equals "0"; this hides and blocks compare and is passed to
     * adapter.setEnabled.
     */
    private boolean distributed;
    private boolean reportProperty;
    private boolean reportPlace;
    private boolean reportIndustry;
    /**
     * Read from the need_refresh extra, false by default; when true, paid or free-data outcomes
     * post "refresh" with 2 on the Rx bus.
     */
    private boolean needRefresh;

    /**
     * Pushes the report data into the shared items, so initItems must already have run.
     * majorIdBase is parsed as an int for the tip item's rank.
     */
    private void bindMajorInfo(PubMajReportBean.DataBean.InfoBean info, List<PubMajReportBean.DataBean.RelatedMajorBean> related) {
        tipItem.setRank(Integer.parseInt(info.getMajorIdBase()));
        tipItem.setSummary(info.getMajorType());
        headerItem.setInfo(info);
        relatedItem.setRelated(related, majorType);
        relatedItem.setCollectInfo(collectInfo);
    }

    /**
     * Gid is set only when logged in, otherwise null. Degree is 1 when the major type equals the
     * literal in the comparison and 2 for any other type. Type and school id are fixed at 0 and
     * city is empty.
     */
    private void buildReportInfo(PubMajReportBean bean){
        reportInfo = new PubMajReportTbInfo();
        reportInfo.setGid(isLogin() ? getSqtUser().getGid() : null);
        reportInfo.setMajorIdBase(Integer.parseInt(bean.getData().getInfo().getMajorIdBase()));
        reportInfo.setYear(Integer.parseInt(bean.getData().getYear()));
        reportInfo.setType(0);
        reportInfo.setDegree(bean.getData().getInfo().getMajorType().equals("本科") ? 1 : 2);
        reportInfo.setSchoolId(0);
        reportInfo.setCity("");
    }

    /**
     * Maps the flags extra to payFlag: "0" gives an empty string, "1" and "3" give "1", "2" gives
     * "2". Any other value sends no request and leaves payFlag unchanged.
     */
    private void loadReport(){
        switch (getIntent().getStringExtra("flags")){
            case "0":
                payFlag = "";
                mPresenter.loadPubMajReport(isLogin() ? getSqtUser().getGid() : null, collectInfo.getYear(), collectInfo.getMajor_id(), payFlag);
                break;
            case "1":
            case "3":
                payFlag = "1";
                mPresenter.loadPubMajReport(isLogin() ? getSqtUser().getGid() : null, collectInfo.getYear(), collectInfo.getMajor_id(), payFlag);
                break;
            case "2":
                payFlag = "2";
                mPresenter.loadPubMajReport(isLogin() ? getSqtUser().getGid() : null, collectInfo.getYear(), collectInfo.getMajor_id(), payFlag);
                break;
        }
    }

    /**
     * Each item gets the integer code its constructor takes. The two HintItem instances differ
     * only by code, so the description and footer hints stay separate objects.
     */
    private void initItems(){
        headerItem = new PubMajorInfoItem();
        tipItem = new MajorReportItem(8);
        relatedItem = new CollectedMajorItem(2);
        propertyItem = new TabState(1);
        footerItem = new HintItem(10);
        descItem = new HintItem(11);
    }

    /**
     * A new Dialog is built on every open. Its window is anchored top-right with x and y offsets
     * of 20 and 140 pixels, and touching outside it cancels it.
     */
    private void showMoreDialog(){
        View moreView = getLayoutInflater().inflate(R.layout.title_select_more, null);
        // The compare row is hidden for period reports here, and again below when distributed, so
        // it shows only when both flags are false.
        moreView.findViewById(R.id.ll_compare).setVisibility(isPeriod ? View.GONE : View.VISIBLE);
        moreDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        moreDialog.setContentView(moreView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = moreDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        params.x = 20;
        params.y = 140;
        window.setAttributes(params);
        moreDialog.setCanceledOnTouchOutside(true);
        moreDialog.show();
        moreView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                moreDialog.dismiss();
            }
        });
        if(distributed){
            moreView.findViewById(R.id.ll_compare).setVisibility(View.GONE);
        }
        moreView.findViewById(R.id.tv_compare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the distributed check in case the row is reached anyway. Compare
                // receives buyId, the major name, 2 and the year, each as a string where needed.
                if(!distributed){
                    CompareActivity.start(MajorReportPubZyActivity.this,
                            String.valueOf(buyId), majorName, 2, String.valueOf(collectInfo.getYear()));
                    moreDialog.dismiss();
                }
            }
        });
        moreView.findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes every activity on the stack before starting MainActivity, so Back
                // cannot return into this report.
                ActivityStack.getInstance().finishAll();
                MainActivity.start(MajorReportPubZyActivity.this);
                finish();
            }
        });
        collectionText = (TextView) moreView.findViewById(R.id.tv_collection);
        collectionText.setText(collected ? "取消收藏" : "收藏");
        collectionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends 2 to remove an existing collection and 1 to add one. collected changes
                // only when showCharge later receives status 1, not here.
                mPresenter.loadCharge(getSqtUser().getGid(), collectInfo.getYear(), Integer.parseInt(majorIdBase),
                        collected ? 2 : 1);
                moreDialog.dismiss();
            }
        });
    }

    /**
     * The tag "2" must match the case in bindView, otherwise the sheet's buttons get no listeners.
     * The 165dp height is converted to pixels.
     */
    private void showShareDialog(){
        shareDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(this)
                .setHeight(DensityUtils.dp2px(165.0f))
                .setLayoutRes(R.layout.title_share)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("2")
                .show();
    }

    /**
     * Assigned by each platform click immediately before recordShare, which uses it without a null
     * check.
     */
    private UMPlatformData shareLog;
    private void recordShare(){
        shareLog.setGender(UMPlatformData.GENDER.MALE);
        MobclickAgent.onSocialEvent(getApplicationContext(), shareLog);
        if(shareDialog != null){
            shareDialog.dismiss();
        }
    }

    /**
     * The more button does nothing until a report has set shareUrl; after that, each press toggles
     * the menu dialog.
     */
    @OnClick({R.id.rel_back, R.id.rel_search})
    public void MajorReportPub_Onclick(View view) {
        switch (view.getId()){
            case R.id.rel_back:
                finish();
                break;
            case R.id.rel_search:
                if(shareUrl == null){
                    return;
                }
                if(moreDialog != null && moreDialog.isShowing()){
                    moreDialog.dismiss();
                }else{
                    showMoreDialog();
                }
                break;
        }
    }

    /**
     * Only status 1 is handled: it flips collected, updates the menu label and shows a toast.
     * Other statuses leave the state unchanged and show nothing.
     */
    @Override
    public void showCharge(ChargeInfo info) {
        switch (info.getStatus()){
            case 1:
                collected = !collected;
                collectionText.setText(collected ? "取消收藏" : "收藏");
                showShortToast(collected ? "收藏成功" : "取消收藏");
                break;
        }
    }

    /**
     * Statuses 1 and -1006 both count as paid and unlock the property item (state 0) and the more
     * button. Only status 1 shows the charge-success toast.
     */
    @Override
    public void showChargeReturnId(ChargeReturnIdInfo info) {
        switch (info.getStatus()){
            case 1:
            case -1006:
                if(needRefresh) {
                    mRxManager.post("refresh", 2);
                }
                propertyItem.setState(0, reportProperty, reportPlace, reportIndustry);
                adapter.notifyDataSetChanged();
                relSearch.setVisibility(View.VISIBLE);
                buyId = info.getData().getBuyId();
                if (info.getStatus() == 1) {
                    ToastUtils.showShort("扣费成功");
                }
                break;
            default:
                ToastUtils.showShort("扣费失败");
                break;
        }
    }

    /**
     * On status 1, opens the order confirmation screen with flags "37" and the order id. Request
     * code 668 is the one onActivityResult acts on.
     */
    @Override
    public void showOrderInfo(OrderInfoShopCart cart) {
        switch (cart.getStatus()) {
            case 1:
                Intent alipayintent = new Intent(this, ConfirmAnOrderActivity.class);
                alipayintent.putExtra("flags", "37");
                alipayintent.putExtra("Settlement", cart.getData().getOrderId());
                startActivityForResult(alipayintent, 668);
                break;
        }
    }

    /**
     * Status 1 fills all report state. For a logged-in user, the purchase flags then pick the
     * property item's state, and the purchased flag picks between building the list and refreshing
     * it.
     */
    @Override
    public void showPubMajReport(PubMajReportBean bean) {
        switch (bean.getStatus()) {
            case 1:
                // Each report* flag is true only when the server value is exactly 1; these flags
                // also decide which fragment channels get notified after a purchase.
                reportProperty = bean.getData().getReport_property() == 1;
                reportPlace = bean.getData().getReport_place() == 1;
                reportIndustry = bean.getData().getReport_industry() == 1;
                String reportSummary = bean.getData().getReport_count_str();
                buildReportInfo(bean);
                PubMajReportBean.DataBean.InfoBean infoBean = bean.getData().getInfo();
                List<PubMajReportBean.DataBean.RelatedMajorBean> related = bean.getData().getRelatedMajor();
                majorType = bean.getData().getInfo().getMajorType();
                majorIdBase = infoBean.getMajorIdBase();
                majorName = bean.getData().getInfo().getMajorName();
                bindMajorInfo(infoBean, related);
                descItem.setHint(bean.getData().getDesc());
                isPeriod = bean.getData().getIs_period().equals("0");
                rl_shade.setVisibility(isPeriod ? View.VISIBLE : View.GONE);
                String periodYear = bean.getData().getPeriod_year();
                distributed = bean.getData().getIs_distribute().equals("0");
                shareUrl = bean.getData().getShareUrl();
                if(isLogin()){
                    // Unlocked when the report was bought or when data status is 0; status 0 also
                    // shows the incomplete-data, free-view toast.
                    if(bean.getData().isBuy_report_bool() || bean.getData().getStatus() == 0){
                        relSearch.setVisibility(View.VISIBLE);
                        if(bean.getData().getStatus() == 0) showShortToast("数据不全，免费查看");
                        // A refresh is posted for free or distributed reports only, and only when
                        // the caller asked for it.
                        if(bean.getData().getStatus() == 0 || distributed){
                            if(needRefresh){
                                mRxManager.post("refresh", 2);
                            }
                        }
                        if(bean.getData().isCollection_bool()){
                            collected = true;
                        }
                        if(bean.getData().getBuyId() != 0) {
                            buyId = bean.getData().getBuyId();
                        }
                        // The adapter flags are updated only on the unlocked path, so the locked
                        // path keeps whatever values the adapter already had.
                        adapter.setEnabled(distributed);
                        adapter.setPeriodYear(periodYear);
                        adapter.setShowPeriodYear(isPeriod);
                        propertyItem.setState(0, reportProperty, reportPlace, reportIndustry);
                        AppLogger.info("MajorReportPubZyActivity-----购买过");
                    }else{
                        relSearch.setVisibility(View.GONE);
                        AppLogger.info("MajorReportPubZyActivity-----未购买");
                        // The locked state is 2 when report_count parses above 0 and 1 otherwise;
                        // for example "3" gives 2 and "0" gives 1. The summary string becomes the
                        // item's title.
                        propertyItem.setState(Integer.parseInt(bean.getData().getReport_count()) > 0 ? 2 : 1, reportProperty, reportPlace, reportIndustry);
                        propertyItem.setTitle(reportSummary);
                    }
                }else{
                    // Users who are not logged in always get state 3, whatever the purchase flags
                    // say.
                    propertyItem.setState(3, reportProperty, reportPlace, reportIndustry);
                }
                // On first load the order is header, description, property, then the tip if
                // isShow, the related item if any related majors exist, and the footer. The
                // property item is therefore always at index 2.
                if(!purchased) {
                    List<ReportItem> items = new ArrayList<>();
                    items.add(headerItem);
                    items.add(descItem);
                    items.add(propertyItem);
                    if(bean.getData().isIsShow()){
                        items.add(tipItem);
                    }
                    if(related.size() != 0){
                        items.add(relatedItem);
                    }
                    items.add(footerItem);
                    adapter.addItems(items);
                    // Posting to the view defers the scroll until the newly added items have been
                    // laid out.
                    mRecyview.post(new Runnable() {
                        @Override
                        public void run() {
                            mRecyview.smoothScrollToPosition(0);
                        }
                    });
                }else{
                    // After a purchase, index 2 is the property item, which is re-bound in place.
                    // The data, salary and counterparts channels are always notified, and the
                    // other three only when their report flag is set.
                    adapter.notifyItemChanged(2);
                    mRxManager.post("fragment_data", 2);
                    mRxManager.post("fragment_salary", 2);
                    mRxManager.post("fragment_counterparts", 2);
                    if(reportPlace) {
                        mRxManager.post("fragment_employment", 2);
                    }
                    if(reportIndustry) {
                        mRxManager.post("fragment_industry", 2);
                    }
                    if(reportProperty) {
                        mRxManager.post("fragment_enterprise", 2);
                    }
                }
                break;
            // Any status other than 1 shows the no-network tip and registers this activity as the
            // reload listener, which resends the last request.
            default:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                loadingTip.setOnReloadListener(this);
                break;
        }
    }

    /**
     * Lets other components follow the distributed value from the latest report.
     */
    public boolean isDistributed(){
        return distributed;
    }

    /**
     * On success, sets purchased and calls loadReport, so the next showPubMajReport takes the
     * refresh branch instead of adding the items a second time.
     */
    @Override
    public void refreshChargeReturnId(ChargeReturnIdInfo returnIdInfo) {
        switch (returnIdInfo.getStatus()){
            case 1:
            case -1006:
                if(needRefresh) {
                    mRxManager.post("refresh", 2);
                }
                purchased = true;
                relSearch.setVisibility(View.VISIBLE);
                buyId = returnIdInfo.getData().getBuyId();
                loadReport();
                if(returnIdInfo.getStatus() == 1) {
                    ToastUtils.showShort("扣费成功");
                }
                break;
            // Status -1003 offers the store. Its confirm button builds the same type-3, pay-type-3
            // order as the adapter's pay listener.
            case -1003:
                final NormalDialog dialog = new NormalDialog(MajorReportPubZyActivity.this, R.layout.dialog_layout, false);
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
                        CreateOrderForAction action = new CreateOrderForAction();
                        CreateOrderForAction.DataBean data = new CreateOrderForAction.DataBean();
                        data.setMajorIdBase(collectInfo.getMajor_id());
                        data.setYear(collectInfo.getYear());
                        data.setType(3);
                        action.setGid(getSqtUser().getGid());
                        action.setPay_type(3);
                        action.setData(data);
                        mPresenter.createOrder(action);
                    }
                });
                dialog.show();
            default:
                ToastUtils.showShort("扣费失败");
                break;
        }
    }

    public int[] getEnterpriseColors() {
        return enterpriseColors;
    }

    /**
     * Called by BottomDialog to bind the inflated sheet; only tag "2" gets listeners. Each
     * platform button shares shareUrl through ShareSDK's platform name, then logs the event and
     * closes the sheet.
     */
    @Override
    public void bindView(View view) {
        switch (shareDialog.getFragmentTag()){
            case "2":
                view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareDialog.dismiss();
                    }
                });
                view.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(Wechat.NAME).getName(), shareUrl);
                        // Builds the analytics record for this platform and the user's gid;
                        // recordShare needs it to be assigned first.
                        shareLog = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, getSqtUser().getGid());
                        recordShare();
                    }
                });
                view.findViewById(R.id.ll_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(SinaWeibo.NAME).getName(), shareUrl);
                        shareLog = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, getSqtUser().getGid());
                        recordShare();
                    }
                });
                view.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QQ.NAME).getName(), shareUrl);
                        shareLog = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, getSqtUser().getGid());
                        recordShare();
                    }
                });
                view.findViewById(R.id.ll_qqspace).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QZone.NAME).getName(), shareUrl);
                        shareLog = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, getSqtUser().getGid());
                        recordShare();
                    }
                });
                break;
        }
    }

    public int[] getTabColors() {
        return tabColors;
    }

    public PubMajReportTbInfo getReportInfo() {
        return reportInfo;
    }

    public int[] getColorArray() {
        return colorArray;
    }

    public String getMajorType() {
        return this.majorType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_majorreportpubzy;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * The more button starts hidden, and only the report or charge callbacks show it. collectInfo
     * and needRefresh must be read before loadReport, which uses collectInfo.
     */
    @Override
    public void initView() {
        relSearch.setVisibility(View.GONE);
        reportItems = new ArrayList<>();
        colorArray = getResources().getIntArray(R.array.ColorArray);
        enterpriseColors = getResources().getIntArray(R.array.EnterpriseColorArray);
        tabColors = getResources().getIntArray(R.array.threeTabColor);
        title.setText("专业报告");
        collectInfo = getIntent().getParcelableExtra("to_majrepub");
        needRefresh = getIntent().getBooleanExtra("need_refresh", false);
        ivSearch.setImageDrawable(getResources().getDrawable(R.mipmap.icon_more));
        adapter = new MajorRepPubZyAdapter(this, reportItems, mRxManager, getSupportFragmentManager());
        mRecyview.setLayoutManager(new LinearLayoutManager(this));
        mRecyview.addItemDecoration(new SpacesItemDecoration(10));
        mRecyview.setAdapter(adapter);
        loadReport();
        // The pay listener creates a type-3 order; its result returns through showOrderInfo, which
        // opens the confirmation screen.
        adapter.setPayListener(new MajorRepPubZyAdapter.PayClickListener() {
            @Override
            public void onPayClick() {
                CreateOrderForAction action = new CreateOrderForAction();
                CreateOrderForAction.DataBean data = new CreateOrderForAction.DataBean();
                data.setMajorIdBase(collectInfo.getMajor_id());
                data.setYear(collectInfo.getYear());
                data.setType(3);
                action.setGid(getSqtUser().getGid());
                action.setPay_type(3);
                action.setData(data);
                mPresenter.createOrder(action);
            }
        });
        // throttleFirst passes only the first click in each 500 ms window, so rapid taps send one
        // pair-charge request with the string majorIdBase.
        RxView.clicks(findViewById(R.id.bt_pay))
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mPresenter.loadChargeReturnIdByPair(getSqtUser().getGid(), majorIdBase);
                    }
                });
        // The items are created after the report request is sent, but before showPubMajReport uses
        // them.
        initItems();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are logged and ignored, so nothing is charged when the user
        // backs out of the order.
        if(resultCode != RESULT_OK){
            AppLogger.debug("ActivityResult resultCode error");
            return;
        }
        switch (requestCode){
            // Request 668 comes from showOrderInfo; the charge is then queried with the parcel's
            // year and major id.
            case 668:
                mPresenter.loadChargeReturnId(
                        getSqtUser().getGid(), collectInfo.getYear(), collectInfo.getMajor_id());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Removing the tobuy1 subscription here and adding it again in onResume keeps exactly one
     * listener while the screen is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mRxManager.remove("tobuy1");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mRxManager.on("tobuy1", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Parses majorIdBase, so a tobuy1 event only works after a report has loaded.
                mPresenter.loadChargeReturnId(getSqtUser().getGid(), collectInfo.getYear(), Integer.parseInt(majorIdBase));
            }
        });
    }

    /**
     * The loading and error hooks do nothing; failures surface only through the LoadingTip in
     * showPubMajReport.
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

    /**
     * Resends the request with the payFlag from the last loadReport instead of reading the flags
     * extra again.
     */
    @Override
    public void reload() {
        mPresenter.loadPubMajReport(isLogin() ? getSqtUser().getGid() : null, collectInfo.getYear(), collectInfo.getMajor_id(), payFlag);
    }
}
