/*
 * Shows a side-by-side report for several job templates as a list of chart items in a
 * RecyclerView. initView reads the ProCompareInfo extra and sends the first request.
 * showProfesComparison stores that reply's template list, builds the header and hint items, then
 * asks for the detailed comparison. showProfessionComparison passes the detailed reply to
 * setupItems, which builds the chart items and hands them to the adapter. A result with request
 * code 59 repeats the detailed request with new filters but reads names, year and id from
 * dataBean, so it needs the first reply to have arrived. The top-right menu opens a share sheet
 * that shares shareUrl and logs a social event.
 */
package com.lorvito.sqtwin.ui.MyInfo.comparereport;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.social.UMPlatformData;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.activity.ActivityStack;
import com.lorvito.sqtwin.adapter.ProfCompareZyAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ChooseBean;
import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.ProCompareInfo;
import com.lorvito.sqtwin.bean.ProfesComparisonBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonBean;
import com.lorvito.sqtwin.bean.ProfessionComparisonInfo;
import com.lorvito.sqtwin.ui.MyInfo.chart.AverageSalaryItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.CareerChangeItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.GrowthCycleItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.MajorPublicItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.PositionChartData;
import com.lorvito.sqtwin.ui.MyInfo.chart.ProfessionTplItem;
import com.lorvito.sqtwin.ui.MyInfo.contract.ProfessionCompareContract;
import com.lorvito.sqtwin.ui.MyInfo.model.ProfessionCompareModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.ProfessionComparePresenter;
import com.lorvito.sqtwin.ui.homepage.item.HintItem;
import com.lorvito.sqtwin.ui.homepage.item.ReportItem;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.DensityUtils;
import com.lorvito.sqtwin.utils.helper.ShareUtils;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;
import me.shaohui.bottomdialog.BottomDialog;

public class ProfessionCompareActivity extends BaseActivity<ProfessionComparePresenter, ProfessionCompareModel> implements ProfessionCompareContract.View, BottomDialog.ViewListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    @BindView(R.id.rl_more)
    RelativeLayout rl_more;
    private ArrayList<Integer> tplYears;
    /**
     * Template list from the first reply; its size decides how many tpl_N distribution lists
     * buildGroups turns into groups.
     */
    private List<ProfesComparisonBean.DataBean.TplDataBean> tplDataList;
    /**
     * Data from the first reply; onActivityResult and showProfesComparison both read tplNameData,
     * year and tplId from it.
     */
    private ProfesComparisonBean.DataBean dataBean;
    /**
     * isIndustryReport is true when report_industry equals "1" and adds the industry ranking item;
     * isDistribute is true when is_distribute equals "0" and goes to the adapter's setNoData.
     */
    private boolean isIndustryReport, isDistribute;
    private ProfessionComparisonBean.DataBeanX dataBeanX;
    private ArrayList<ReportItem> itemList;
    private ProfCompareZyAdapter zyAdapter;
    private ProCompareInfo compareInfo;
    /**
     * Null until a request-code-59 result arrives; after that showProfesComparison copies its
     * industry, city, degree, type and school filters instead of the defaults.
     */
    private ProfessionComparisonInfo comparisonInfo;
    /**
     * The rl_more click toggles this: dismiss when it is showing, otherwise build and show a new
     * one.
     */
    private Dialog moreDialog;
    private PositionChartData distributionItem;
    private GrowthCycleItem growthCycleItem;
    private String shareUrl;
    /**
     * Each share button assigns this just before calling sendShareRecord, which reads it.
     */
    private UMPlatformData shareRequest;
    private HintItem descriptionItem;
    /**
     * Header item placed first in the report list; built in showProfesComparison from compareInfo
     * and the template list.
     */
    private ProfessionTplItem comparePageAdapter;
    /**
     * Kept so bindView can read its fragment tag and the cancel button can dismiss it.
     */
    private BaseBottomDialog shareDialog;
    private String year="2017";


    @Override
    public int getLayoutId() {
        return R.layout.activity_major_compare;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The adapter wraps itemList, and later clearItems and addItems calls change what the list
        // shows.
        itemList = new ArrayList<>();
        zyAdapter = new ProfCompareZyAdapter(this, itemList);
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.addItemDecoration(new SpacesItemDecoration(10));
        listview.setAdapter(zyAdapter);
        // The extra must be present: getTplId is called on it directly below and again on reload.
        compareInfo = getIntent().getParcelableExtra("to_majorcompare");

        // Starts the chain; the reply comes back through showProfesComparison, which sends the
        // second request.
        mPresenter.loadProfesComparison(getSqtUser().getGid(),2017,compareInfo.getTplId());
        // When the caller sets "tocompare", the comparison is also submitted to the presenter with
        // the same gid and template id.
        if(getIntent().getBooleanExtra("tocompare", false)){
            mPresenter.submitProfessionCompare(getSqtUser().getGid(), "profess", compareInfo.getTplId(), "2017");
        }
        title.setText("职业对比");

        zyAdapter.setCallback(new ProfCompareZyAdapter.AdapterCallback() {
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that is not RESULT_OK is only logged, and request codes other than 59 fall
        // through the switch unhandled.
        if (resultCode != Activity.RESULT_OK) {
            AppLogger.debug("ActivityResult resultCode error");
            return;
        }
        switch (requestCode) {
            case 59:
                // The returned bean supplies only the filters; template names, year and id come
                // from dataBean, which is null if the first reply has not arrived.
                MajSchReToProReBean majSchReToProReBean = data.getParcelableExtra("toproreport");

                comparisonInfo = new ProfessionComparisonInfo();
                comparisonInfo.setGid(getSqtUser().getGid());
                comparisonInfo.setIndustry(majSchReToProReBean.getIndustry());
                comparisonInfo.setCity(majSchReToProReBean.getCity());
                comparisonInfo.setDegree(majSchReToProReBean.getDegree());
                comparisonInfo.setType(majSchReToProReBean.getType());
                comparisonInfo.setSchoolId(majSchReToProReBean.getSchoolId());
                comparisonInfo.setTplNameData(dataBean.getTplNameData());
                // The year from the reply is a string and is parsed here; a non-numeric value
                // throws NumberFormatException.
                comparisonInfo.setYear(Integer.parseInt(dataBean.getYear()));
                comparisonInfo.setTplId(dataBean.getTplId());

                // Clears the old charts so the items built from this reply replace them instead of
                // being appended after them.
                zyAdapter.clearItems();
                mPresenter.loadProfessionComparison(comparisonInfo);
                break;
        }
    }

    @OnClick({R.id.rel_back, R.id.rl_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_more:
                if (moreDialog != null && moreDialog.isShowing()) {
                    moreDialog.dismiss();
                } else {
                    showMoreMenu();
                }
                break;
            case R.id.rel_back:
                finish();
                break;
        }
    }

    /**
     * Turns one template's distribution entries into a GroupBean, parsing each majorId to int and
     * pairing it with its count; for example entries ("12",3) and ("40",5) under name "A" give
     * group A with ChooseBeans (12,3) and (40,5). A null list adds no group, so later groups move
     * up one index.
     */
    private void addGroup(String tplName, List<ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean.Tpl2Bean> bean, List<GroupBean> groupBeen, ArrayList<ChooseBean> chooseBeen) {
        if (bean != null) {
            ArrayList<ChooseBean> chooseBeans = new ArrayList<>();
            for (int i = 0; i < bean.size(); i++) {
                chooseBeans.add(new ChooseBean(Integer.parseInt(bean.get(i).getMajorId()), bean.get(i).getCount()));
            }
            groupBeen.add(new GroupBean(tplName, chooseBeans));
        }
    }

    /**
     * Builds the report in a fixed order and reads dataBeanX, so it runs only after
     * showProfessionComparison has stored the reply. The same groups list feeds the distribution,
     * growth-cycle, salary and career-change items.
     */
    private void setupItems(ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean bean, boolean isIndustryReport) {
        // One color array is shared by the distribution, city-ranking and industry-ranking items.
        int[] color=getResources().getIntArray(R.array.ColorArray);

        List<GroupBean> groups = buildGroups(tplDataList, bean); // 按照类别分类对比数据

        distributionItem = new PositionChartData(mContext, 1);
        distributionItem.setData(bean,color,dataBeanX.getTplMajorDistribution().getSummary(),groups);

        ProfessionComparisonBean.DataBeanX.TplGrowthCycleBean growthCycleBean = dataBeanX.getTplGrowthCycle();
        String summary = dataBeanX.getSummaryCycle();
        growthCycleItem = new GrowthCycleItem(this);
        growthCycleItem.setData(growthCycleBean, groups, summary);

        ProfessionComparisonBean.DataBeanX.TplAverageSalaryBean tplAverageSalaryBean = dataBeanX.getTplAverageSalary();
        // These names label both the salary and the career-change charts.
        List<String> name = dataBeanX.getName();

        AverageSalaryItem averageSalaryItem = new AverageSalaryItem(this, tplAverageSalaryBean, groups);
        averageSalaryItem.setLabels(name);

        ProfessionComparisonBean.DataBeanX.TplCareerChangeBean careerChangeBean = dataBeanX.getTplCareerChange();
        CareerChangeItem careerChangeItem = new CareerChangeItem(this, careerChangeBean, groups);
        careerChangeItem.setLabels(name);

        ProfessionComparisonBean.DataBeanX.CityRanking cityRanking = dataBeanX.getCityRanking();
        MajorPublicItem cityRankingItem = new MajorPublicItem(mContext, 5);
        cityRankingItem.setProfessionCityRanking(cityRanking,color);

        // Stays null unless the reply marks an industry report; the add below has the same check,
        // so null is never added.
        MajorPublicItem industryRanking = null;
        if (isIndustryReport) {
            ProfessionComparisonBean.DataBeanX.MajorIndustry industryBean = dataBeanX.getMajorIndustry();

            industryRanking = new MajorPublicItem(mContext, 6);
            industryRanking.setProfessionIndustry(industryBean,color);
        }

        // List order is display order. The first two items come from showProfesComparison, so they
        // are null if the first reply never succeeded.
        ArrayList<ReportItem> items=new ArrayList<>();
        items.add(comparePageAdapter);
        items.add(descriptionItem);
        items.add(distributionItem);
        items.add(growthCycleItem);
        items.add(averageSalaryItem);
        items.add(careerChangeItem);
        items.add(cityRankingItem);
        if (isIndustryReport)
            items.add(industryRanking);

        // Set before addItems so the adapter knows the no-distribution state while binding the new
        // items.
        zyAdapter.setNoData(isDistribute);
        zyAdapter.addItems(items);


    }

    /**
     * Pairs template i with the tpl_i list by position, for up to five templates. With three
     * templates only tpl_0 to tpl_2 are read, and tpl_3 and tpl_4 are ignored. A size of zero or
     * more than five hits the default case and returns an empty list.
     */
    private List<GroupBean> buildGroups(List<ProfesComparisonBean.DataBean.TplDataBean> tplDataList, ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean bean) {
        List<ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean.Tpl2Bean> group0 = bean.getTpl_0();
        List<ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean.Tpl2Bean> group1 = bean.getTpl_1();
        List<ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean.Tpl2Bean> group2 = bean.getTpl_2();
        List<ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean.Tpl2Bean> group3 = bean.getTpl_3();
        List<ProfessionComparisonBean.DataBeanX.TplMajorDistributionBean.DataBean.Year0Bean.Tpl2Bean> group4 = bean.getTpl_4();
        ArrayList<GroupBean> groupBeen = new ArrayList<>();
        switch (tplDataList.size()) {
            case 1: {
                addGroup(tplDataList.get(0).getTplName(), group0, groupBeen, null);
                break;
            }
            case 2: {
                addGroup(tplDataList.get(0).getTplName(), group0, groupBeen, null);
                addGroup(tplDataList.get(1).getTplName(), group1, groupBeen, null);
                break;
            }
            case 3: {
                addGroup(tplDataList.get(0).getTplName(), group0, groupBeen, null);
                addGroup(tplDataList.get(1).getTplName(), group1, groupBeen, null);
                addGroup(tplDataList.get(2).getTplName(), group2, groupBeen, null);
                break;
            }
            case 4: {
                addGroup(tplDataList.get(0).getTplName(), group0, groupBeen, null);
                addGroup(tplDataList.get(1).getTplName(), group1, groupBeen, null);
                addGroup(tplDataList.get(2).getTplName(), group2, groupBeen, null);
                addGroup(tplDataList.get(3).getTplName(), group3, groupBeen, null);
                break;
            }
            case 5: {
                addGroup(tplDataList.get(0).getTplName(), group0, groupBeen, null);
                addGroup(tplDataList.get(1).getTplName(), group1, groupBeen, null);
                addGroup(tplDataList.get(2).getTplName(), group2, groupBeen, null);
                addGroup(tplDataList.get(3).getTplName(), group3, groupBeen, null);
                addGroup(tplDataList.get(4).getTplName(), group4, groupBeen, null);
                break;
            }
            default:

                break;

        }
        return groupBeen;
    }


    /**
     * Builds a new dialog on every open; the previous one is only replaced in moreDialog.
     */
    private void showMoreMenu() {

        View contentView = getLayoutInflater().inflate(R.layout.title_select_more2, null);
        moreDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        moreDialog.setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = moreDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Anchors the menu to the top-right corner, offset 20 by 140 pixels from that edge.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        wl.x = 20;
        wl.y = 140;
        window.setAttributes(wl);
        moreDialog.setCanceledOnTouchOutside(true);
        moreDialog.show();

        // Opens the share sheet first, then closes the menu so the two are not stacked.
        contentView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                moreDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes every activity in the stack, starts MainActivity, then finishes this
                // one too.
                ActivityStack.getInstance().finishAll();
                MainActivity.start(ProfessionCompareActivity.this);
                finish();
            }
        });
    }

    @Override
    public void showProfesComparison(ProfesComparisonBean profesComparisonBean) {
        // Status 1 means success; any other status shows the no-result tip and sends no second
        // request.
        switch (profesComparisonBean.getStatus()) {
            // The more menu appears only after a successful reply, because sharing needs the
            // shareUrl set next.
            case 1:rl_more.setVisibility(View.VISIBLE);
                shareUrl=profesComparisonBean.getData().getShareUrl();
                tplYears = (ArrayList<Integer>) profesComparisonBean.getData().getTplYear();
                dataBean=profesComparisonBean.getData();
                tplDataList=dataBean.getTplData();
                comparePageAdapter = new ProfessionTplItem(compareInfo);
                comparePageAdapter.setTplData(tplDataList);

                descriptionItem = new HintItem(11);
                descriptionItem.setHint(profesComparisonBean.getData().getDesc());

                // Builds the detailed request. Until a code-59 result sets comparisonInfo, the
                // filters default to empty strings and zeros.
                final ProfessionComparisonInfo profesComparisonInfo = new ProfessionComparisonInfo();
                if (comparisonInfo ==null){
                    profesComparisonInfo.setIndustry("");
                    profesComparisonInfo.setCity("");
                    profesComparisonInfo.setDegree(0);
                    profesComparisonInfo.setType(0);
                    profesComparisonInfo.setSchoolId(0);
                }else {
                    profesComparisonInfo.setIndustry(comparisonInfo.getIndustry());
                    profesComparisonInfo.setCity(comparisonInfo.getCity());
                    profesComparisonInfo.setDegree(comparisonInfo.getDegree());
                    profesComparisonInfo.setType(comparisonInfo.getType());
                    profesComparisonInfo.setSchoolId(comparisonInfo.getSchoolId());
                }

                profesComparisonInfo.setGid(getSqtUser().getGid());
                profesComparisonInfo.setTplNameData(dataBean.getTplNameData());
                profesComparisonInfo.setYear(Integer.parseInt(dataBean.getYear()));
                profesComparisonInfo.setTplId(dataBean.getTplId());

                // A null is_distribute value would throw here, because equals is called on it.
                isDistribute =profesComparisonBean.getData().getIs_distribute().equals("0");
                mPresenter.loadProfessionComparison(profesComparisonInfo);
                // Clears the old items so setupItems for this request's reply starts from an empty
                // list.
                zyAdapter.clearItems();

                break;
            default:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }

    }

    @Override
    public void showProfessionComparison(ProfessionComparisonBean professionComparisonBean) {
        // Hides the loading tip on any reply; a failed status then shows the no-result tip in its
        // place.
        loadingTip.setViewGone();
        switch (professionComparisonBean.getStatus()) {
            case 1:
               dataBeanX=professionComparisonBean.getData();
                isIndustryReport=dataBeanX.getReport_industry().equals("1");
                // Only the year_0 slice of the major distribution is charted.
                setupItems(dataBeanX.getTplMajorDistribution().getData().getYear_0(), isIndustryReport);

                break;
            default:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }

    }

    @Override
    public void showErrorTip(String msg) {
        // Shows the no-network tip. Reload repeats only the first request, and the second one
        // follows from showProfesComparison as before.
        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
        loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {

            @Override
            public void reload() {
                mPresenter.loadProfesComparison(getSqtUser().getGid(),2017,compareInfo.getTplId());
            }
        });

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * bindView wires listeners only when shareDialog.getFragmentTag() equals "2", the same string given in this
     * chain. Keep them equal.
     */
    private void showShareDialog() {
        // setViewListener(this) makes the bottom dialog call bindView with the inflated
        // title_share layout; the height is 165dp converted to pixels.
        shareDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(this)
                .setHeight(DensityUtils.dp2px(165f))
                .setLayoutRes(R.layout.title_share)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("2")
                .show();
    }

    @Override
    public void bindView(View v) {
        // Listeners are attached only for tag "2"; any other tag leaves the sheet's buttons inert.
        switch (shareDialog.getFragmentTag()) {
            case "2":
                v.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only cancel closes the sheet; the share buttons below leave it open.
                        shareDialog.dismiss();
                    }
                });
                v.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each platform button shares shareUrl through ShareUtils, then records
                        // the share with the matching UMedia value and the user's gid.
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(Wechat.NAME).getName(), shareUrl);
                        shareRequest = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, getSqtUser().getGid());
                        sendShareRecord();
                    }
                });
                v.findViewById(R.id.ll_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(SinaWeibo.NAME).getName(), shareUrl);
                        shareRequest = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, getSqtUser().getGid());
                        sendShareRecord();
                    }
                });
                v.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QQ.NAME).getName(), shareUrl);
                        shareRequest = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, getSqtUser().getGid());
                        sendShareRecord();
                    }
                });
                v.findViewById(R.id.ll_qqspace).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QZone.NAME).getName(), shareUrl);
                        shareRequest = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, getSqtUser().getGid());
                        sendShareRecord();
                    }
                });
                break;
        }

    }

    /**
     * Reads the shareRequest set by the calling button, fills in a fixed gender and weibo id, and
     * reports it as a social event.
     */
    private void sendShareRecord() {
        shareRequest.setGender(UMPlatformData.GENDER.MALE);
        shareRequest.setWeiboId("weiboId");
        MobclickAgent.onSocialEvent(getApplicationContext(), shareRequest);
    }
}
