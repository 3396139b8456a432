/*
 * Shows one paged list of expired purchased reports, whose kind is fixed by reportType: 1 uses
 * ProfessionAdapter, 2 uses majorAdapter and 3 uses schoolAdapter. setReportType must come before
 * initView, which builds the matching adapter, wraps it for LRecyclerView and requests the first
 * page through the presenter. Results come back through showBuyedMajorReport or
 * showBuyedProfessionalReport, which append rows and advance pageindex. onLoadMore asks for the
 * next page, and refresh starts again from page 0. Tapping a row opens a detail screen with
 * need_refresh set to true.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.BuyedMajorReport;
import com.lorvito.sqtwin.bean.BuyedProfessionalReportInfo;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.ui.MyInfo.contract.MajorReContract;
import com.lorvito.sqtwin.ui.MyInfo.model.MajorReModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.MajorRePresenter;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

/**
 * Description: 过期报告
 */

public class ExpiredReportFragment extends BaseFragment<MajorRePresenter,MajorReModel> implements OnLoadMoreListener, MajorReContract.View {
    /**
     * Selects the report kind in buildAdapter, loadData, refresh and showBuyedMajorReport. Its
     * default of 0 matches no case, so no adapter is built and nothing is requested.
     */
    private int reportType;
    private CommonRecycleViewAdapter<BuyedMajorReport.DataBean.ResultBean> schoolAdapter;
    private CommonRecycleViewAdapter<BuyedMajorReport.DataBean.ResultBean> majorAdapter;
    private CommonRecycleViewAdapter<BuyedProfessionalReportInfo.DataBean.ResultBean> ProfessionAdapter;
    private LRecyclerViewAdapter lRecyclerAdapter;
    @BindView(R.id.recycle_view)
    LRecyclerView recycleView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    /**
     * Index of the next page to request. It advances only when a page brings rows, and 0 means
     * nothing has been shown yet, which decides between the full-page tips and the list footer.
     */
    private int pageindex = 0;
    /**
     * Only passed to refreshComplete in stopLoading; requests do not send it.
     */
    private int pageSize = 20;
    /**
     * Creates the row adapter for the current reportType and wraps it in an LRecyclerViewAdapter.
     * For a type outside 1 to 3 it returns the field's current value, which is null on the first
     * call.
     */
    private LRecyclerViewAdapter buildAdapter() {
        switch (reportType){
            case 1:
                initProfessionAdapter();
                lRecyclerAdapter = new LRecyclerViewAdapter(ProfessionAdapter);
                break;
            case 2:
                initMajorAdapter();
                lRecyclerAdapter = new LRecyclerViewAdapter(majorAdapter);
                break;
            case 3:
                initSchoolAdapter();
                lRecyclerAdapter = new LRecyclerViewAdapter(schoolAdapter);
                break;
        }
        return lRecyclerAdapter;
    }

    private void initProfessionAdapter() {
        // Rows show the template name, show tv_hint and hide ll_collect. A tap opens
        // ProfessionReportActivity for the logged-in user's gid and the row's template id.
        ProfessionAdapter = new CommonRecycleViewAdapter<BuyedProfessionalReportInfo.DataBean.ResultBean>(getActivity(),R.layout.item_professioncollect_recy_e) {
            @Override
            public void convert(ViewHolderHelper helper, final BuyedProfessionalReportInfo.DataBean.ResultBean item, int position) {
                helper.setText(R.id.tv_pro_name,item.getTplName());
                helper.setVisible(R.id.tv_hint,true);
                helper.setVisible(R.id.ll_collect,false);
                //过期报告跳转查看详情页
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The bean gets a fixed year rather than one from the row, unlike the
                        // other two adapters, which parse item.getYear().
                        MajSchReToProReBean bean = new MajSchReToProReBean();
                        bean.setGid(LoginCache.getUser().getGid());
                        bean.setYear(2017);
                        // tplId must be a decimal integer string, or Integer.parseInt throws
                        // NumberFormatException inside the click handler.
                        bean.setTplid(Integer.parseInt(item.getTplId()));
                        Intent intent = new Intent(mContext, ProfessionReportActivity.class);
                        intent.putExtra("majschre_to_prore",bean);
                        intent.putExtra("flags","0");
                        intent.putExtra("need_refresh",true);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
    }

    private void initMajorAdapter() {
        // Rows show the major name, a level label and the code. A tap opens
        // MajorReportPubZyActivity with the row's base major id and year.
        majorAdapter = new CommonRecycleViewAdapter<BuyedMajorReport.DataBean.ResultBean>(getActivity(),R.layout.item_majorpubcollect_recy) {
            @Override
            public void convert(ViewHolderHelper helper, final BuyedMajorReport.DataBean.ResultBean item, int position) {
                helper.setVisible(R.id.tv_hint,true);
                helper.setText(R.id.tv_pro_name,item.getMajorName());
                // Only the string "1" gives "(本科)"; any other value, such as "2", gives "(专科)".
                helper.setText(R.id.tv_type,"("+ (item.getMajorType().equals("1")?"本科":"专科")+")");
                helper.setText(R.id.tv_code,item.getMajorCode());
                //过期专业报告查看详情
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MajorCollectInfo collectInfo = new MajorCollectInfo();
                        // majorIdBase and year are both parsed with Integer.parseInt, so a
                        // non-numeric value throws when the row is tapped.
                        collectInfo.setMajor_id(Integer.parseInt(item.getMajorIdBase()));
                        collectInfo.setYear(Integer.parseInt(item.getYear()));
                        Intent intent = new Intent(mContext, MajorReportPubZyActivity.class);
                        intent.putExtra("flags","0");
                        intent.putExtra("to_majrepub",collectInfo);
                        intent.putExtra("need_refresh",true);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
    }

    private void initSchoolAdapter() {
        // Rows show the major name in tv_school_name, the school name, the purchase time after the
        // prefix "购买于" and the school logo. A tap opens MajorReportSchActivity.
        schoolAdapter = new CommonRecycleViewAdapter<BuyedMajorReport.DataBean.ResultBean>(getActivity(), R.layout.item_report_recy) {
            @Override
            public void convert(ViewHolderHelper helper, final BuyedMajorReport.DataBean.ResultBean item, int position) {
                helper.setVisible(R.id.tv_hint, true);
                helper.setText(R.id.tv_school_name, item.getMajorName());
                helper.setText(R.id.sch_type_type1, item.getSchoolName());
                helper.setText(R.id.tv_time, "购买于"+item.getCreateAt());
                helper.loadImageWithOptions(R.id.iv_school, item.getLogo());
                //过期院校专业组报告详情跳转、查看
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MajorReportSchInfo1 report = new MajorReportSchInfo1();
                        // id is passed through unparsed, while majorIdPublic, schoolId and year
                        // are parsed from strings; gid comes from the logged-in user, not from the
                        // row.
                        report.setId(item.getId());
                        report.setMajorIdPublic(Integer.parseInt(item.getMajorIdPublic()));
                        report.setSchoolId(Integer.parseInt(item.getSchoolId()));
                        report.setGid(LoginCache.getUser().getGid());
                        report.setYear(Integer.parseInt(item.getYear()));
                        Intent intent = new Intent(mContext,MajorReportSchActivity.class);
                        intent.putExtra("from_SchDetail",report);
                        intent.putExtra("need_refresh",true);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
    }

    /**
     * Requests page pageindex for the current user. Types 2 and 3 share loadBuyedMajorReport and
     * differ only in its second argument (2 versus 1), while type 1 uses loadMajorReport.
     */
    private void loadData() {
        switch (reportType){
            case 1:
                mPresenter.loadMajorReport(getSqtUser().getGid(),pageindex,1);
                break;
            case 2:
                mPresenter.loadBuyedMajorReport(getSqtUser().getGid(),2,pageindex,1);
                break;
            case 3:
                mPresenter.loadBuyedMajorReport(getSqtUser().getGid(),1,pageindex,1);
                break;
        }

    }

    /**
     * Restarts the list: resets pageindex to 0, re-enables the load-more that an empty page turned
     * off, drops the current adapter's rows and requests page 0 again. It needs initView to have
     * run, because the adapters are null until buildAdapter creates them.
     */
    public void refresh(){
        pageindex = 0;
        recycleView.setNoMore(false);
        switch (reportType){
            case 1:
                ProfessionAdapter.clearItems();
                break;
            case 2:
                majorAdapter.clearItems();
                break;
            case 3:
                schoolAdapter.clearItems();
                break;
        }
        loadData();
    }
    /**
     * Must be called before initView; changing it later does not rebuild the adapter.
     */
    public void setReportType(int type) {
        this.reportType = type;
    }

    //请求了专业组报告
    @Override
    public void showBuyedMajorReport(BuyedMajorReport buyedMajorReport) {
        // Handles pages for types 2 and 3, appending to schoolAdapter when reportType is 3 and to
        // majorAdapter when it is 2.
        loadingTip.setViewGone();
        // Only status 1 counts as success; any other status shows the no-record tip, whatever page
        // was asked for.
        switch (buyedMajorReport.getStatus()){
            case 1:
                // An empty or null result on page 0 means there are no expired reports at all, so
                // the no-record tip replaces the list.
                if (pageindex == 0 && (buyedMajorReport.getData().getResult() ==null || buyedMajorReport.getData().getResult().size() == 0)) {
                    //无过期记录
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                } else {
                    if(buyedMajorReport.getData().getResult() != null && buyedMajorReport.getData().getResult().size() != 0){
                        if (reportType == 3){
                            schoolAdapter.addItems(buyedMajorReport.getData().getResult());
                        }else if (reportType == 2){
                            majorAdapter.addItems(buyedMajorReport.getData().getResult());
                        }
                        // Counts only pages that brought rows: a first page of 20 rows makes
                        // pageindex 1, so the next request asks for page 1.
                        pageindex++;
                    }else{
                        // An empty page after the first marks the end, so the footer stops
                        // offering more and pageindex stays where it is.
                        recycleView.setNoMore(true);
                    }
                }
                break;
            default:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                break;
        }
    }

    @Override
    public void showBuyedProfessionalReport(BuyedProfessionalReportInfo buyedProfessionalReportInfo) {
        loadingTip.setViewGone();
        switch (buyedProfessionalReportInfo.getStatus()){
            case 1:
                if (pageindex == 0 && (buyedProfessionalReportInfo.getData().getResult() ==null
                        || buyedProfessionalReportInfo.getData().getResult().size() == 0)) {
                    //无过期记录
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                } else {
                    if(buyedProfessionalReportInfo.getData().getResult() != null
                            && buyedProfessionalReportInfo.getData().getResult().size() != 0){
                        ProfessionAdapter.addItems(buyedProfessionalReportInfo.getData().getResult());
                        pageindex++;
                    }else{
                        recycleView.setNoMore(true);
                    }
                }
                break;
            default:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                break;
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_professioncollect_e;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter so that its results reach the show
        // methods here.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        // Runs with reportType already set: it builds the adapter before attaching it, then loads
        // the first page.
        lRecyclerAdapter = buildAdapter();
        recycleView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(lRecyclerAdapter);
        // Pull-to-refresh is off, so new rows arrive only through onLoadMore or an explicit
        // refresh call.
        recycleView.setPullRefreshEnabled(false);
        recycleView.setOnLoadMoreListener(this);
        recycleView.addItemDecoration(new SpacesItemDecoration(5));
        loadData();

    }



    @Override
    public void onLoadMore() {
        // Requests page pageindex, which already points past the last page that brought rows.
        loadData();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {
        // Ends the footer's loading state, passing pageSize (20) to the list.
        recycleView.refreshComplete(pageSize);
    }

    @Override
    public void showErrorTip(String msg) {
        // When nothing is shown yet, the full-page no-network tip offers a reload that repeats the
        // same request. The null check covers a call after unbind, which sets loadingTip to null.
        if(pageindex == 0 && loadingTip != null) {
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        }
        // When rows are already shown, the list footer offers the retry instead, again repeating
        // the request for the current pageindex.
        if(pageindex != 0) {
            recycleView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        }
    }
}
