/*
 * Shows one kind of purchased report as a paged list. reportType, set through setReportType before
 * the view is built, decides which of three adapters is created, which presenter call loads data
 * and which adapter receives results. initView wires the recycler and requests the first page,
 * onLoadMore requests the next one, and refresh clears the list and starts again. The presenter
 * answers through the MajorReContract.View callbacks: a non-empty page is appended and pageIndex
 * advances, an empty page ends paging, and errors attach reload hooks. Tapping a row opens the
 * matching report screen with that row's ids.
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

public class UnexpiredReportFragment extends BaseFragment<MajorRePresenter,MajorReModel>
implements OnLoadMoreListener,MajorReContract.View{
    @BindView(R.id.recycle_view)
    LRecyclerView recycleView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    /**
     * Expected values are 1, 2 and 3. buildAdapter, refresh, loadData and showBuyedMajorReport all
     * switch on it, so it must be set before initView runs and left unchanged; otherwise the later
     * switches pick an adapter that buildAdapter did not create.
     */
    private int reportType;//报告类型
    /**
     * Page to request next. It advances only after a non-empty page is appended, so after an error
     * the same page is requested again. For example, once two pages are loaded it is 2, and the
     * next load asks for page 2.
     */
    private int pageIndex = 0;//当前页号
    /**
     * Only passed to refreshComplete in stopLoading; the presenter requests do not receive it.
     */
    private int pageSize = 20;//一页显示的数量
    private CommonRecycleViewAdapter<BuyedProfessionalReportInfo.DataBean.ResultBean> professionAdapter;//设置适配器
    private CommonRecycleViewAdapter<BuyedMajorReport.DataBean.ResultBean> majorAdapter;
    private CommonRecycleViewAdapter<BuyedMajorReport.DataBean.ResultBean> schoolAdapter;
    private LRecyclerViewAdapter  recyclerAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_professioncollect_e;
    }

    @Override
    public void initPresenter() {
       mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        // Built first because the recycler's adapter depends on reportType.
        recyclerAdapter = buildAdapter();  //构造适配器
        recycleView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(recyclerAdapter);
        // Pull-to-refresh is off, so reloading from the top goes only through refresh(), while
        // reaching the bottom of the list calls onLoadMore.
        recycleView.setPullRefreshEnabled(false);
        recycleView.setOnLoadMoreListener(this);
        recycleView.addItemDecoration(new SpacesItemDecoration(5));
        // The first request uses pageIndex 0, so an empty result shows the no-record tip rather
        // than just ending paging.
        loadData();
    }
    /**
     * @return 适配器
     */
    private LRecyclerViewAdapter buildAdapter() {
        // Types 1, 2 and 3 each initialise their own typed adapter and wrap it; any other value
        // leaves recyclerAdapter unchanged.
        switch (reportType){
            case 1://专业报告
                initProfessionAdapter();
                recyclerAdapter = new LRecyclerViewAdapter(professionAdapter);
                break;
            case 2://专业报告
                initMajorAdapter();
                recyclerAdapter = new LRecyclerViewAdapter(majorAdapter);
                break;
            case 3://学校报告
                initSchoolAdapter();
                recyclerAdapter = new LRecyclerViewAdapter(schoolAdapter);
                break;
        }
        return recyclerAdapter;
    }

    /**
     * 初始化适配器
     */
    private void initProfessionAdapter(){
        professionAdapter = new CommonRecycleViewAdapter<BuyedProfessionalReportInfo.DataBean.ResultBean>(getActivity(),R.layout.item_professioncollect_recy_e) {
            @Override
            public void convert(ViewHolderHelper helper, final BuyedProfessionalReportInfo.DataBean.ResultBean item, int position) {
                //查看专业的详情
                helper.setText(R.id.tv_pro_name, item.getTplName());
                helper.setVisible(R.id.tv_hint,false);
                helper.setVisible(R.id.ll_collect,false);
                // A fresh listener is set on every bind, so a recycled row opens the item it
                // currently shows.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MajSchReToProReBean majSchReToProReBean = new MajSchReToProReBean();
                        majSchReToProReBean.setGid(LoginCache.getUser().getGid());
                        majSchReToProReBean.setYear(2017);
                        // The template id arrives as a string; a non-numeric value makes parseInt
                        // throw when the row is tapped.
                        majSchReToProReBean.setTplid(Integer.parseInt(item.getTplId()));
                        Intent proResult = new Intent(context, ProfessionReportActivity.class);
                        proResult.putExtra("majschre_to_prore",majSchReToProReBean);
                        proResult.putExtra("flags","0");
                        context.startActivity(proResult);
                   }
                });
            }
        };
    }
    /**
     * 初始化专业适配器
     */
    private void initMajorAdapter(){
        majorAdapter = new CommonRecycleViewAdapter<BuyedMajorReport.DataBean.ResultBean>(getActivity(),R.layout.item_majorpubcollect_recy) {
            @Override
            public void convert(ViewHolderHelper helper, final BuyedMajorReport.DataBean.ResultBean item, int position) {
                //查看专业的详情
                helper.setVisible(R.id.tv_hint,false);
                helper.setText(R.id.tv_pro_name, item.getMajorName());
                // Type "1" shows "(本科)"; any other string, for example "2", shows "(专科)".
                helper.setText(R.id.tv_type,"("+(item.getMajorType().equals("1") ? "本科":"专科")+")");
                helper.setText(R.id.tv_code,item.getMajorCode());
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MajorCollectInfo majorCollectInfo = new MajorCollectInfo();
                        // Id and year are parsed from strings; a non-numeric value throws
                        // NumberFormatException on tap.
                        majorCollectInfo.setMajor_id(Integer.parseInt(item.getMajorIdBase()));
                        majorCollectInfo.setYear(Integer.parseInt(item.getYear()));
                        //查询专业详情的时候要接收到专业号和年
                        Intent major = new Intent(context, MajorReportPubZyActivity.class);
                        major.putExtra("flags","0");
                        major.putExtra("to_majrepub",majorCollectInfo);
                        context.startActivity(major);
                    }
                });
            }
        };
    }
    /**
     * 初始化学校适配器
     */
    private void initSchoolAdapter(){
        schoolAdapter = new CommonRecycleViewAdapter<BuyedMajorReport.DataBean.ResultBean>(getActivity(),R.layout.item_report_recy) {
            @Override
            public void convert(ViewHolderHelper helper, final BuyedMajorReport.DataBean.ResultBean item, int position) {
                helper.setVisible(R.id.tv_hint,false);
                // The row shows the major name, the school name, and the creation time prefixed
                // with "购买于".
                helper.setText(R.id.tv_school_name,item.getMajorName());
                helper.setText(R.id.sch_type_type1,item.getSchoolName());
                helper.setText(R.id.tv_time,"购买于"+item.getCreateAt());
                helper.loadImageWithOptions(R.id.iv_school,item.getLogo());
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MajorReportSchInfo1 sInfo = new MajorReportSchInfo1();
                        // Carries the row id, the parsed public major id, school id and year, and
                        // the logged-in user's gid taken from LoginCache.
                        sInfo.setId(item.getId());
                        sInfo.setMajorIdPublic(Integer.parseInt(item.getMajorIdPublic()));
                        sInfo.setSchoolId(Integer.parseInt(item.getSchoolId()));
                        sInfo.setGid(LoginCache.getUser().getGid());
                        sInfo.setYear(Integer.parseInt(item.getYear()));
                        Intent mrs = new Intent(context, MajorReportSchActivity.class);
                        mrs.putExtra("from_SchDetail",sInfo);
                        context.startActivity(mrs);
                    }
                });
            }
        };
    }

    @Override
    public void onLoadMore() {
        // Requests pageIndex as it stands, which already points past the last page that was
        // appended.
        loadData();
    }

    /**
     * 刷新
     */
    public void refresh() {
        // pageIndex returns to 0 and the no-more state is reset before the matching adapter is
        // emptied. The reload therefore behaves like a first load, and its rows do not append to
        // the old ones.
        pageIndex = 0;
        recycleView.setNoMore(false);
        switch (reportType){
            case 1:
                professionAdapter.clearItems();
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
     * 设置类型
     * @param reportType
     */
    public void setReportType(int reportType){
        this.reportType = reportType;
    }

    /**
     * 加载数据
     */
    private void loadData(){
        switch (reportType){
            case 1:
                // Type 1 uses the professional-report call. Types 2 and 3 share
                // loadBuyedMajorReport and differ only in the second argument, 2 versus 1. Results
                // come back through showBuyedProfessionalReport or showBuyedMajorReport.
                mPresenter.loadMajorReport(getSqtUser().getGid(),pageIndex,0);
                break;
            case 2:
                mPresenter.loadBuyedMajorReport(getSqtUser().getGid(),2,pageIndex,0);
                break;
            case 3:
                mPresenter.loadBuyedMajorReport(getSqtUser().getGid(),1,pageIndex,0);
                break;
        }
    }

    @Override
    public void showLoading(String title) {
    }
    @Override
    public void stopLoading() {
        // Ends the footer's loading state after each request and passes pageSize to the recycler.
        recycleView.refreshComplete(pageSize);
    }
    @Override
    public void showErrorTip(String msg) {
        // On the first page the full-screen tip shows the no-network state with a retry. On later
        // pages the rows stay, and the retry hooks onto the recycler's network-error footer
        // instead. Both retries call loadData with the unchanged pageIndex.
        if(pageIndex == 0 && loadingTip != null){
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        }
        if(pageIndex!=0){
            recycleView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        }

    }

    //专业报告列表的获取
    @Override
    public void showBuyedProfessionalReport(BuyedProfessionalReportInfo buyedProfessionalReport) {
        loadingTip.setViewGone();
        // Status 1 is the only success path; any other status shows the no-record tip, whatever
        // the page.
        switch (buyedProfessionalReport.getStatus()){
            case 1:
                // An empty first page means nothing was bought, so the no-record tip is shown. An
                // empty later page only marks the end of the list through setNoMore.
                if (pageIndex==0){
                    if (buyedProfessionalReport.getData().getResult()==null||buyedProfessionalReport.getData().getResult().size()==0){
                        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                        return;
                    }
                }
                if (buyedProfessionalReport.getData().getResult()==null||buyedProfessionalReport.getData().getResult().size()==0){
                    recycleView.setNoMore(true);
                    return;
                }
                professionAdapter.addItems(buyedProfessionalReport.getData().getResult());
                pageIndex++;
                break;
            default:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                break;
        }
    }

    //已购买专业报告获取
    @Override
    public void showBuyedMajorReport(BuyedMajorReport buyedMajorReport) {
        loadingTip.setViewGone();
        switch (buyedMajorReport.getStatus()){
            case 1:
                if (pageIndex==0){
                    if (buyedMajorReport.getData().getResult()==null||buyedMajorReport.getData().getResult().size()==0){
                        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                        return;
                    }
                }
                if (buyedMajorReport.getData().getResult()==null||buyedMajorReport.getData().getResult().size()==0){
                    recycleView.setNoMore(true);
                    return;
                }
                // Type 3 rows go to the school adapter and type 2 rows to the major adapter; for
                // any other type nothing is appended, but pageIndex still advances.
                if(reportType==3){
                    schoolAdapter.addItems(buyedMajorReport.getData().getResult());
                }else if(reportType==2){
                    majorAdapter.addItems(buyedMajorReport.getData().getResult());
                }
                pageIndex++;
                break;
            default:
                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                break;
        }
    }

}
