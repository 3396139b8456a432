/*
 * Shows a major comparison report as a list of chart rows and offers share and home actions from a
 * top-right menu. initView reads the target template from the intent, asks the presenter to load
 * the comparison and sets up the RecyclerView adapter. The presenter answers through
 * showMajorComparison or showErrorTip. On success the response is stored in reportData, and
 * showCharts builds one item per report section, all sharing the position groups from getGroups.
 * The share buttons use shareUrl from the same response and report each share to Umeng analytics.
 */
package com.lorvito.sqtwin.ui.MyInfo.comparereport;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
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
import com.lorvito.sqtwin.adapter.MajorCompareZyAdapter;
import com.lorvito.sqtwin.activity.ActivityStack;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ChooseBean;
import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.MajorComparisonBean;
import com.lorvito.sqtwin.bean.ProCompareInfo;
import com.lorvito.sqtwin.ui.MyInfo.chart.CounterpartItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.MajorDistributionItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.MajorPublicItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.MajorSalaryItem;
import com.lorvito.sqtwin.ui.MyInfo.chart.ProCompareItem;
import com.lorvito.sqtwin.ui.MyInfo.contract.MajorCompareContract;
import com.lorvito.sqtwin.ui.MyInfo.model.MajorCompareModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.MajorComparePresenter;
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

/**
 * 专业对比页面
 */
public class MajorCompareActivity extends BaseActivity<MajorComparePresenter, MajorCompareModel> implements MajorCompareContract.View, BottomDialog.ViewListener {
    private ProCompareItem infoItem;

    private MajorDistributionItem positionChart;
    private MajorSalaryItem salaryItem;
    private CounterpartItem counterpartItem;
    private ProCompareInfo compareInfo;
    private ArrayList<ReportItem> listItems;
    private MajorCompareZyAdapter adapter;
    /**
     * Read from the "to_majorcompare" extra in initView; its template id keys every load and
     * submit request, so a missing extra makes those calls throw.
     */
    private ProCompareInfo intentInfo;

    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.bt_params)
    Button params;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    /**
     * Kept so that a second tap on the more button can dismiss the open menu instead of opening
     * another.
     */
    private Dialog moreDialog;
    private BaseBottomDialog shareDialog;
    private UMPlatformData shareEntity;
    /**
     * Set only on a successful load; the share buttons pass it on unchanged.
     */
    private String shareUrl;
    private List<Integer> majorYears;
    /**
     * Data from the last successful response; showCharts reads every section from it, so it must
     * be set before showCharts runs.
     */
    private MajorComparisonBean.DataBeanX reportData;
    /**
     * True when the report's industry flag is "1"; it decides whether showCharts adds the industry
     * row.
     */
    private boolean industryReport;
    // 默认2017
    private String year = "2017";

    /**
     * Builds one chart group for each non-null list from major_0 to major_4. Each group is
     * labelled "majorName  (name)" from the info entry at the same index and holds a ChooseBean of
     * parsed template id and count for each entry. A null list is skipped without a placeholder,
     * so if major_1 is null the group for major_2 sits at list position 1 while still taking its
     * label from info index 2. Each non-null major_N needs an info entry at index N, and template
     * ids must be numeric.
     */
    private List<GroupBean> getGroups(List<MajorComparisonBean.DataBeanX.InfoBean> infoList, MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean year0Bean) {

        List<MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> major_0Bean = year0Bean.getMajor_0();
        List<MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> major_1Bean = year0Bean.getMajor_1();
        List<MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> major_2Bean = year0Bean.getMajor_2();
        List<MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> major_3Bean = year0Bean.getMajor_3();
        List<MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> major_4Bean = year0Bean.getMajor_4();

        List<GroupBean> groupBean = new ArrayList<>();
        if (major_0Bean != null) {

            ArrayList<ChooseBean> chooseBean = new ArrayList<>();
            for (int i = 0; i < major_0Bean.size(); i++) {
                chooseBean.add(new ChooseBean(Integer.parseInt(major_0Bean.get(i).getTplId()), major_0Bean.get(i).getCount()));
            }
            groupBean.add(new GroupBean(infoList.get(0).getMajorName() + "  (" + infoList.get(0).getName() + ")", chooseBean));
        }
        if (major_1Bean != null) {

            ArrayList<ChooseBean> chooseBean = new ArrayList<>();
            for (int i = 0; i < major_1Bean.size(); i++) {
                chooseBean.add(new ChooseBean(Integer.parseInt(major_1Bean.get(i).getTplId()), major_1Bean.get(i).getCount()));
            }
            groupBean.add(new GroupBean(infoList.get(1).getMajorName() + "  (" + infoList.get(1).getName() + ")", chooseBean));

        }
        if (major_2Bean != null) {

            ArrayList<ChooseBean> chooseBean = new ArrayList<>();
            for (int i = 0; i < major_2Bean.size(); i++) {
                chooseBean.add(new ChooseBean(Integer.parseInt(major_2Bean.get(i).getTplId()), major_2Bean.get(i).getCount()));
            }
            groupBean.add(new GroupBean(infoList.get(2).getMajorName() + "  (" + infoList.get(2).getName() + ")", chooseBean));

        }
        if (major_3Bean != null) {

            ArrayList<ChooseBean> chooseBean = new ArrayList<>();
            for (int i = 0; i < major_3Bean.size(); i++) {
                chooseBean.add(new ChooseBean(Integer.parseInt(major_3Bean.get(i).getTplId()), major_3Bean.get(i).getCount()));
            }
            groupBean.add(new GroupBean(infoList.get(3).getMajorName() + "  (" + infoList.get(3).getName() + ")", chooseBean));

        }
        if (major_4Bean != null) {

            ArrayList<ChooseBean> chooseBean = new ArrayList<>();
            for (int i = 0; i < major_4Bean.size(); i++) {
                chooseBean.add(new ChooseBean(Integer.parseInt(major_4Bean.get(i).getTplId()), major_4Bean.get(i).getCount()));
            }
            groupBean.add(new GroupBean(infoList.get(4).getMajorName() + "  (" + infoList.get(4).getName() + ")", chooseBean));

        }
        return groupBean;
    }

    /**
     * Inflates the more menu into a transparent dialog pinned to the top right of the window,
     * shifted by fixed x and y offsets, which closes on a touch outside it.
     */
    private void showMoreMenu() {
        View moreView = getLayoutInflater().inflate(R.layout.title_select_more2, null);

        moreDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        moreDialog.setContentView(moreView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = moreDialog.getWindow(); // 得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setGravity(Gravity.TOP | Gravity.RIGHT); // 设置重力
        wl.x = 20; // x小于0左移，大于0右移
        wl.y = 140; // y小于0上移，大于0下移
        window.setAttributes(wl);

        moreDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        moreDialog.show();

         // Share opens the bottom share sheet and closes this menu.
         moreView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 showShareDialog();
                 moreDialog.dismiss();
             }
         });

         // Home finishes every activity tracked by ActivityStack, starts MainActivity and then
         // finishes this one too, so the back stack starts over from the main screen.
         moreView.findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 ActivityStack.getInstance().finishAll();
                 MainActivity.startAction(MajorCompareActivity.this);
                 finish();
             }
         });
           }


    /**
     * Builds the report rows from reportData and the given year's distribution and hands them to
     * the adapter in a fixed order: info, hint, position distribution, salary, counterpart rate,
     * city ranking and, when showIndustry is true, industry. The same groups list feeds the
     * position, salary and counterpart items, so their legends line up.
     */
    private void showCharts(MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean yearBean, boolean showIndustry) {
        List<MajorComparisonBean.DataBeanX.InfoBean> info = reportData.getInfo();

        infoItem = new ProCompareItem(this, compareInfo);
        infoItem.setInfos(info);


        //专业 - 专业对比 - 岗位对比
        List<GroupBean> groups = getGroups(info, yearBean);
        // One color array from resources is shared by the position chart, the city ranking and the
        // industry rows.
        int[] colorArray = getResources().getIntArray(R.array.ColorArray);
        MajorComparisonBean.DataBeanX.MajorPositionDistributionBean positionDistribution = reportData.getMajorPositionDistribution();
        String summary = positionDistribution.getSummary();
        positionChart = new MajorDistributionItem(mContext, 1);
        positionChart.setData(yearBean, colorArray, summary, groups);

        //专业 - 专业对比 - 平均薪资
        MajorComparisonBean.DataBeanX.MajorAverageSalaryBean majorAverageSalary = reportData.getMajorAverageSalary();
        // In the counterpart legend these names follow the group names.
        List<String> nameList = reportData.getName();
        salaryItem = new MajorSalaryItem(mContext, 2);
        salaryItem.setAverageSalary(majorAverageSalary, groups, nameList);


        //专业 - 专业对比 - 职业对口率
        MajorComparisonBean.DataBeanX.MajorProfessionalCounterpartsBean majorProfessionalCounterparts = reportData.getMajorProfessionalCounterparts();
        counterpartItem = new CounterpartItem(mContext, 3);
        counterpartItem.setData(majorProfessionalCounterparts, groups, nameList);


        //专业 - 专业对比 - 城市供需排行
        MajorComparisonBean.DataBeanX.CityRanking cityRanking = reportData.getCityRanking();
        MajorPublicItem cityItem = new MajorPublicItem(mContext, 4);
        cityItem.setCompareCityRanking(cityRanking, colorArray);

        //专业 - 专业对比 - 行业分布
        MajorPublicItem industryItem = null;
        // industryItem stays null when showIndustry is false, and the same flag keeps it out of
        // the list below.
        if (showIndustry) {
            MajorComparisonBean.DataBeanX.MajorIndustry majorIndustry = reportData.getMajorIndustry();
            industryItem = new MajorPublicItem(mContext, 5);
            industryItem.setCompareIndustry(majorIndustry, colorArray);
        }


        // The hint row carries the report description and is built with type 11.
        HintItem hintItem = new HintItem(11);
        hintItem.setHint(reportData.getDesc());



        ArrayList<ReportItem> items = new ArrayList<>();
        items.add(infoItem);
        items.add(hintItem);
        items.add(positionChart);
        items.add(salaryItem);
        items.add(counterpartItem);
        items.add(cityItem);
        if (showIndustry) {
            items.add(industryItem);
        }
        adapter.addItems(items);
    }

    /**
     * Opens the share sheet tagged "2"; bindView matches that tag to wire up the platform buttons,
     * so both strings must change together.
     */
    private void showShareDialog() {
        shareDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(this)
                .setHeight(DensityUtils.dp2px(165.0F))
                .setLayoutRes(R.layout.title_share)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("2")
                .show();
    }

    /**
     * Adds a fixed gender and weibo id to the entity that the clicked share button just created,
     * then sends it to Umeng as a social event, so shareEntity must be set first.
     */
    private void shareToPlatform() {
        shareEntity.setGender(UMPlatformData.GENDER.MALE);
        shareEntity.setWeiboId("weiboId");
        MobclickAgent.onSocialEvent(
                getApplicationContext(), shareEntity);
    }

    /**
     * Handles the presenter's result. Status 1 stores the data, shows the more button and builds
     * the charts; any other status shows the no-result tip. The loading tip is hidden first in
     * both cases.
     */
    @Override
    public void showMajorComparison(MajorComparisonBean majorComparisonBean) {
        loadingTip.setViewGone();
        MajorComparisonBean.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean year0;
        switch (majorComparisonBean.getStatus()) {
            case 1:
                rlMore.setVisibility(View.VISIBLE);
                shareUrl = majorComparisonBean.getData().getShareUrl();
                reportData = majorComparisonBean.getData();
                majorYears = reportData.getMajorYear();
                // Both flags are compared as strings with equals, so a null flag in the response
                // throws.
                industryReport = reportData.getReport_industry().equals("1");
                //是否有分布
                boolean isDistribute = reportData.getIs_distribute().equals("0");
                year0 = reportData.getMajorPositionDistribution().getData().getYear_0();
                adapter.setNoData(isDistribute);
                showCharts(year0, industryReport);
                break;
            default:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }

    }

    /**
     * Called by the bottom dialog with its inflated view; only the tag "2" set in showShareDialog
     * is handled, and any other tag leaves the view untouched.
     */
    @Override
    public void bindView(View v) {
        switch (shareDialog.getFragmentTag()) {
            case "2":
                v.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareDialog.dismiss();
                    }
                });

                // Each platform button shares shareUrl through ShareUtils with the ShareSDK
                // platform name, then records the share for the current user's gid with the
                // matching Umeng medium.
                v.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(Wechat.NAME).getName(), shareUrl);
                        shareEntity = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, getSqtUser().getGid());
                        shareToPlatform();
                    }
                });
                v.findViewById(R.id.ll_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(SinaWeibo.NAME).getName(), shareUrl);

                        shareEntity = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, getSqtUser().getGid());
                        shareToPlatform();
                    }
                });
                v.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QQ.NAME).getName(), shareUrl);
                        shareEntity = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, getSqtUser().getGid());
                        shareToPlatform();
                    }
                });
                v.findViewById(R.id.ll_qqspace).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QZone.NAME).getName(), shareUrl);
                        shareEntity = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, getSqtUser().getGid());
                        shareToPlatform();
                    }
                });
                break;
            default:
                break;
        }
    }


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
        // The parameters button keeps its space in the layout but is hidden.
        params.setVisibility(View.INVISIBLE);
        intentInfo = getIntent().getParcelableExtra("to_majorcompare");
        // When the "tocompare" extra is true, the comparison is first submitted for year "2017",
        // before the load request below.
        if (getIntent().getBooleanExtra("tocompare", false)) {
            mPresenter.submitMajorCompare(getSqtUser().getGid(), "major", intentInfo.getTplId(), "2017");
        }

        // The load uses year 2017, and the reload in showErrorTip repeats the same call.
        mPresenter.loadMajorComparison(getSqtUser().getGid(), 2017, intentInfo.getTplId());
        AppLogger.info(intentInfo.getTplId());
        title.setText("专业对比");
        listItems = new ArrayList<>();

        // The adapter must exist before showMajorComparison is called, since setNoData and
        // showCharts both go through it.
        adapter = new MajorCompareZyAdapter(this, listItems);
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.addItemDecoration(new SpacesItemDecoration(10));
        listview.setAdapter(adapter);
        adapter.setCallback(new MajorCompareZyAdapter.ItemTypeListener() {
        });
    }


    /**
     * Bound to both ids through the view binding. The more button toggles the menu: it opens the
     * menu unless the menu is already showing.
     */
    @OnClick({R.id.rel_back, R.id.rl_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                MajorCompareActivity.this.finish();
                break;
            case R.id.rl_more:
                // 筛选
                if (moreDialog != null && moreDialog.isShowing()) {
                    moreDialog.dismiss();
                } else {
                    showMoreMenu();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void showErrorTip(String msg) {
        // On any error the tip switches to the no-network state, whatever msg says, and its reload
        // listener repeats the original load request.
        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
        loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reload() {
                mPresenter.loadMajorComparison(getSqtUser().getGid(), 2017, intentInfo.getTplId());
            }
        });
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }
}
