/*
 * Builds and shows a report that compares several majors for one template id and year, and offers
 * share and go-home actions. initView reads the ProCompareInfo extra and hooks the RecyclerView to
 * an adapter over an empty list. It may first request a charge, then always requests the
 * comparison through the presenter. The contract's View callbacks below render the result or an
 * error state. A status-1 response becomes an ordered list of report items appended to the
 * adapter; any other status shows a no-result tip. The more button opens a top-right popup, and
 * its share entry opens a bottom sheet whose platform buttons share shareUrl and log a social
 * event.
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
import com.lorvito.sqtwin.adapter.PublicCompareAdapter;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.bean.ChooseBean;
import com.lorvito.sqtwin.bean.GroupBean;
import com.lorvito.sqtwin.bean.MajorPublicComparisonInfo;
import com.lorvito.sqtwin.bean.ProCompareInfo;
import com.lorvito.sqtwin.ui.MyInfo.chart.MajorPublicItem;
import com.lorvito.sqtwin.ui.MyInfo.contract.PublicCompareContract;
import com.lorvito.sqtwin.ui.MyInfo.model.PublicCompareModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.PublicComparePresenter;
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

public class PublicCompareActivity extends BaseActivity<PublicComparePresenter, PublicCompareModel> implements PublicCompareContract.View, BottomDialog.ViewListener {
    @BindView(R.id.listview)
    RecyclerView recyclerView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_more)
    RelativeLayout rlMore;
    private PublicCompareAdapter adapter;
    /**
     * Used by both presenter calls and by the info item; it is set to "2017" here and never
     * reassigned in this class.
     */
    private String year = "2017";
    /**
     * Raw-typed list given to the adapter at construction; this class never adds to it directly,
     * and report items go in through adapter.addItems instead.
     */
    private List compareList;
    /**
     * Read once from the intent in initView; its tpl id is read right away and again by the reload
     * listener, so the extra must be present.
     */
    private ProCompareInfo compareInfo;
    /**
     * Kept so a second tap on the more button can dismiss the open popup instead of stacking
     * another one.
     */
    private Dialog moreDialog;
    /**
     * Set by the builder chain in showShareDialog; bindView reads its fragment tag and the cancel
     * button dismisses it.
     */
    private BaseBottomDialog bottomDialog;
    /**
     * Rebuilt by each platform button just before authorize() reads it; null until the first such
     * click.
     */
    private UMPlatformData shareParams;
    /**
     * Assigned only when a status-1 response arrives, so it stays null before that.
     */
    private String shareUrl;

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
        title.setText("公共专业对比");
        compareList = new ArrayList<>();
        // The extra must be present, because getTplId() is called on it a few lines below.
        compareInfo = getIntent().getParcelableExtra("to_majorcompare");
        adapter = new PublicCompareAdapter(this, compareList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacesItemDecoration(10));
        recyclerView.setAdapter(adapter);
        // When the "tocompare" flag is true, the charge request is issued before the load request;
        // both calls use the same gid, tpl id and year.
        if (getIntent().getBooleanExtra("tocompare",false)){
            mPresenter.chargeComparison(getSqtUser().getGid(),"majorPublic",compareInfo.getTplId(),year);
        }
        mPresenter.loadComparison(getSqtUser().getGid(), compareInfo.getTplId(), year);
        AppLogger.info(compareInfo.getTplId());
    }

    /**
     * Left empty; this screen does nothing for these two callbacks.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // The message is ignored: every error shows the no-network tip. The reload listener
        // repeats only the load call, never the charge call.
        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
        loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reload() {
                mPresenter.loadComparison(getSqtUser().getGid(), compareInfo.getTplId(), year);
            }
        });
    }

    @Override
    public void showMajorPublicComparison(MajorPublicComparisonInfo comparisonInfo) {
        // The tip is hidden before the switch; the default branch sets it again with the no-result
        // status.
        loadingTip.setViewGone();

        switch (comparisonInfo.getStatus()){
            case 1:
                rlMore.setVisibility(View.VISIBLE);
                // Cached for the share buttons in bindView.
                shareUrl = comparisonInfo.getData().getShareUrl();

                // True when is_distribute is "0", and passed to the adapter as its no-data flag;
                // getIs_distribute() must not be null or equals throws.
                boolean isDistribute = comparisonInfo.getData().getIs_distribute().equals("0");
                adapter.setNoData(isDistribute);
                // Six chart items, built with type indexes 0 to 5. The industry item is created
                // even when it is never filled or added.
                MajorPublicItem majorInfoItem = new MajorPublicItem(mContext,0);
                MajorPublicItem distributionItem = new MajorPublicItem(mContext,1);
                MajorPublicItem salaryItem = new MajorPublicItem(mContext,2);
                MajorPublicItem counterpartsItem = new MajorPublicItem(mContext,3);
                MajorPublicItem cityRangItem = new MajorPublicItem(mContext,4);
                MajorPublicItem industryItem = new MajorPublicItem(mContext,5);
                MajorPublicComparisonInfo.DataBeanX data = comparisonInfo.getData();
                List<MajorPublicComparisonInfo.DataBeanX.InfoBean> infoBeanList = data.getInfo();
                majorInfoItem.setInfos(infoBeanList,year);

                MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean majorPosition = data.getMajorPositionDistribution();
                MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean year0Bean = majorPosition.getData().getYear_0();
                // The same color array goes to the distribution, salary, counterparts, city and
                // industry items.
                int[] colorCompare = getResources().getIntArray(R.array.ColorArray);
                // Groups are built once and reused by the distribution, salary and counterparts
                // items.
                List<GroupBean> groupBeans = buildGroups(infoBeanList,year0Bean);
                distributionItem.setDistribution(year0Bean,colorCompare,majorPosition.getSummary(),groupBeans);

                MajorPublicComparisonInfo.DataBeanX.MajorAverageSalaryBean avessgeSalary = data.getMajorAverageSalary();
                List<String> listMajor = data.getName();
                salaryItem.setAverageSalary(avessgeSalary,groupBeans,colorCompare,listMajor);

                MajorPublicComparisonInfo.DataBeanX.MajorProfessionalCounterpartsBean majorProfessionalCounterparts = data.getMajorProfessionalCounterparts();
                counterpartsItem.setCounterparts(majorProfessionalCounterparts,groupBeans,colorCompare,listMajor);

                MajorPublicComparisonInfo.DataBeanX.CityRanking cityRangBeanlist = data.getCityRanking();
                cityRangItem.setPublicCityRanking(cityRangBeanlist,colorCompare);

                // The industry section is filled here and appended below only when report_industry
                // equals "1".
                boolean ishave = data.getReport_industry().equals("1");
                if (ishave) {
                    MajorPublicComparisonInfo.DataBeanX.MajorIndustry industryBeanlist = data.getMajorIndustry();
                    industryItem.setPublicIndustry(industryBeanlist,colorCompare);
                }

                // The order of adds sets display order: info, hint, distribution, salary,
                // counterparts, city, then industry if present. For example, report_industry "0"
                // gives the adapter six items, and "1" gives seven.
                HintItem hintItem = new HintItem(11);
                hintItem.setHint(data.getDesc());
                ArrayList<ReportItem> items = new ArrayList<>();
                items.add(majorInfoItem);
                items.add(hintItem);
                items.add(distributionItem);
                items.add(salaryItem);
                items.add(counterpartsItem);
                items.add(cityRangItem);
                if (ishave) {
                    items.add(industryItem);
                }
                // Appends to whatever the adapter already holds.
                adapter.addItems(items);
                break;
            default:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    // Groups each major's position distribution under the name of the matching major
    private List<GroupBean> buildGroups(List<MajorPublicComparisonInfo.DataBeanX.InfoBean> infoBeanList,
                                        MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean year0Bean){

        // Slots major_0 to major_4 pair with infoBeanList positions 0 to 4. A null slot is
        // skipped, so later groups shift down: if major_1 is null and the rest are present, the
        // result holds the names at positions 0, 2, 3 and 4 at indexes 0 to 3. Each present slot
        // needs infoBeanList to reach that index, and every tpl id must parse as an int, or an
        // IndexOutOfBoundsException or NumberFormatException is thrown.
        List<MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> major_0 = year0Bean.getMajor_0();
        List<MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> major_1 = year0Bean.getMajor_1();
        List<MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> major_2 = year0Bean.getMajor_2();
        List<MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> major_3 = year0Bean.getMajor_3();
        List<MajorPublicComparisonInfo.DataBeanX.MajorPositionDistributionBean.DataBean.Year0Bean.Major0Bean> major_4 = year0Bean.getMajor_4();
        List<GroupBean> list = new ArrayList<>();
        if (major_0 != null){
            ArrayList<ChooseBean> chooseBeans0 = new ArrayList<>();
            for (int i = 0; i < major_0.size(); i++) {
                // Each entry becomes a ChooseBean of its tpl id parsed to int and its count; an
                // empty slot list still produces a group, just with no beans.
                ChooseBean chooseBean0 = new ChooseBean(Integer.parseInt(major_0.get(i).getTplId()),major_0.get(i).getCount());
                chooseBeans0.add(chooseBean0);
            }
            GroupBean group0 = new GroupBean(infoBeanList.get(0).getMajorName(),chooseBeans0);
            list.add(group0);
        }
        if (major_1 != null){
            ArrayList<ChooseBean> chooseBeans1 = new ArrayList<>();
            for (int i = 0; i < major_1.size(); i++) {
                ChooseBean chooseBean1 = new ChooseBean(Integer.parseInt(major_1.get(i).getTplId()),major_1.get(i).getCount());
                chooseBeans1.add(chooseBean1);
            }
            GroupBean group1 = new GroupBean(infoBeanList.get(1).getMajorName(),chooseBeans1);
            list.add(group1);
        }
        if (major_2 != null){
            ArrayList<ChooseBean> chooseBeans2 = new ArrayList<>();
            for (int i = 0; i < major_2.size(); i++) {
                ChooseBean chooseBean2 = new ChooseBean(Integer.parseInt(major_2.get(i).getTplId()),major_2.get(i).getCount());
                chooseBeans2.add(chooseBean2);
            }
            GroupBean group2 = new GroupBean(infoBeanList.get(2).getMajorName(),chooseBeans2);
            list.add(group2);
        }
        if (major_3 != null){
            ArrayList<ChooseBean> chooseBeans3 = new ArrayList<>();
            for (int i = 0; i < major_3.size(); i++) {
                ChooseBean chooseBean3 = new ChooseBean(Integer.parseInt(major_3.get(i).getTplId()),major_3.get(i).getCount());
                chooseBeans3.add(chooseBean3);
            }
            GroupBean group3 = new GroupBean(infoBeanList.get(3).getMajorName(),chooseBeans3);
            list.add(group3);
        }
        if (major_4 != null){
            ArrayList<ChooseBean> chooseBeans4 = new ArrayList<>();
            for (int i = 0; i < major_4.size(); i++) {
                ChooseBean chooseBean4 = new ChooseBean(Integer.parseInt(major_4.get(i).getTplId()),major_4.get(i).getCount());
                chooseBeans4.add(chooseBean4);
            }
            GroupBean group4 = new GroupBean(infoBeanList.get(4).getMajorName(),chooseBeans4);
            list.add(group4);
        }
        return list;
    }

    /**
     * One handler for both ids; PublicCompareActivity_ViewBinding attaches it to the two views.
     */
    @OnClick({R.id.rel_back,R.id.rl_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            case R.id.rl_more:
                // Toggle: a tap while the popup shows closes it, and otherwise a fresh Dialog is
                // built each time.
                if (moreDialog != null && moreDialog.isShowing()){
                    moreDialog.dismiss();
                }else {
                    showMoreDialog();
                }
                break;
        }
    }

    private void showMoreDialog(){
        View view = getLayoutInflater().inflate(R.layout.title_select_more2, null);
        moreDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        moreDialog.setContentView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = moreDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // With TOP|RIGHT gravity, x and y are pixel offsets from the window's top-right corner: 20
        // from the right edge and 140 from the top. They are raw pixels, not converted the way the
        // share sheet's height is.
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        wl.x = 20;
        wl.y = 140;
        window.setAttributes(wl);
        moreDialog.setCanceledOnTouchOutside(true);
        moreDialog.show();
        // Listeners are attached after show(). Share opens the bottom sheet and then closes this
        // popup.
        view.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
                moreDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go home: finishAll runs on the activity stack, MainActivity is started, and this
                // activity is then finished explicitly.
                ActivityStack.getInstance().finishAll();
                MainActivity.startAction(PublicCompareActivity.this);
                PublicCompareActivity.this.finish();
            }
        });
    }

    private void showShareDialog() {
        // The tag "2" set here is the value bindView switches on. The height of 165 dp is
        // converted to pixels, the background dims by half, and an outside tap cancels the sheet.
        bottomDialog = BottomDialog.create(getSupportFragmentManager())
                .setViewListener(this)
                .setHeight(DensityUtils.dp2px(165.0F))
                .setLayoutRes(R.layout.title_share)
                .setDimAmount(0.5f)
                .setCancelOutside(true)
                .setTag("2")
                .show();
    }

    /**
     * Fills in the record built by the clicked platform button and reports it to analytics. It
     * must run after shareParams is assigned, and the gender and weibo id values are the same for
     * every platform.
     */
    private void authorize() {
        shareParams.setGender(UMPlatformData.GENDER.MALE);
        shareParams.setWeiboId("weiboId");
        MobclickAgent.onSocialEvent(getApplicationContext(), shareParams);
    }

    /**
     * Called by the bottom dialog with its inflated layout; for the share tag it wires the cancel
     * button and four platform buttons, and any other tag binds nothing.
     */
    @Override
    public void bindView(View v) {
        // Tag "2" marks the share dialog
        switch (bottomDialog.getFragmentTag()) {
            case "2":
                v.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomDialog.dismiss();
                    }
                });

                v.findViewById(R.id.ll_wx).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // All four platform buttons follow the same three steps: share shareUrl
                        // under that platform's ShareSDK name, build a UMPlatformData for the
                        // matching media keyed by the user's gid, then call authorize(). The sheet
                        // stays open afterwards; only cancel dismisses it.
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(Wechat.NAME).getName(), shareUrl);
                        shareParams = new UMPlatformData(UMPlatformData.UMedia.WEIXIN_FRIENDS, getSqtUser().getGid());
                        authorize();
                    }
                });
                v.findViewById(R.id.ll_wb).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(SinaWeibo.NAME).getName(), shareUrl);
                        shareParams = new UMPlatformData(UMPlatformData.UMedia.SINA_WEIBO, getSqtUser().getGid());
                        authorize();
                    }
                });
                v.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QQ.NAME).getName(), shareUrl);
                        shareParams = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QQ, getSqtUser().getGid());
                        authorize();
                    }
                });
                v.findViewById(R.id.ll_qqspace).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtils.share(getApplicationContext(), ShareSDK.getPlatform(QZone.NAME).getName(), shareUrl);
                        shareParams = new UMPlatformData(UMPlatformData.UMedia.TENCENT_QZONE, getSqtUser().getGid());
                        authorize();
                    }
                });
                break;
        }
    }
}
