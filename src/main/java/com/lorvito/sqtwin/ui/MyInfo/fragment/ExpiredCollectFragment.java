/*
 * Shows one of three lists of expired favourites, chosen by collectType: profession templates (1),
 * public majors (2) or school majors (3). setCollectType must run before initView, because
 * initView builds only the matching typed adapter, wraps it in an LRecyclerViewAdapter and then
 * calls loadData. Pages come from the presenter and arrive in showProCollect,
 * showMajorPublicCollect or showMajorCollect, which append rows and advance pageIndex. Tapping a
 * row's ll_collect view sends submitCollect and records the row in currentPosition, and
 * showChargeInfo later removes that row. Tapping elsewhere on a row opens the matching report
 * screen.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ChargeInfo;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.bean.MajorCollectbean;
import com.lorvito.sqtwin.bean.MajorPublicCollectbean;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.bean.ProCollectbean;
import com.lorvito.sqtwin.ui.MyInfo.contract.ProfessionCollectContract;
import com.lorvito.sqtwin.ui.MyInfo.model.ProfessionCollectModel;
import com.lorvito.sqtwin.ui.MyInfo.presenter.ProfessionCollectPresenter;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;
import com.lorvito.sqtwin.utils.helper.ImageLoader;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.DividerLine;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.Calendar;

/**
 * 失效的收藏
 */

public class ExpiredCollectFragment extends BaseFragment<ProfessionCollectPresenter, ProfessionCollectModel> implements OnLoadMoreListener, ProfessionCollectContract.View {
    /**
     * Filled by ExpiredCollectFragment_ViewBinding from the layout returned by getLayoutResource;
     * null again after unbind.
     */
    @BindView(R.id.recycle_view)
    LRecyclerView mLrecycler;

    //配置recyclerview用的参数
    private LRecyclerViewAdapter lRecyclerAdapter;
    private CommonRecycleViewAdapter<ProCollectbean.DataBean.ResultBean> proAdapter;
    private CommonRecycleViewAdapter<MajorPublicCollectbean.DataBean.ResultBean> publicAdapter;
    private CommonRecycleViewAdapter<MajorCollectbean.DataBean.ResultBean> majorAdapter;
    /**
     * pageIndex counts non-empty pages received, not items: after two pages of results it is 2.
     * pageSize is read only by stopLoading, for refreshComplete.
     */
    private int pageSize = 10, pageIndex = 0;

    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;

    /**
     * Must be 1, 2 or 3 for loadData, refresh and showChargeInfo to reach an adapter; any other
     * value makes them skip the list.
     */
    private int collectType;//远程请求收藏接口的类型
    /**
     * Only one pending cancel is tracked: a second cancel tap before the first reply overwrites
     * it, and showChargeInfo removes whatever index it then holds.
     */
    private int currentPosition;//当前点击位置

    /**
     * For a collectType outside 1..3 no case runs and the current lRecyclerAdapter is returned
     * unchanged, which is null on the first call.
     */
    private LRecyclerViewAdapter createAdapter() {
        switch (collectType) {
            case 1:
                createProAdapter();
                lRecyclerAdapter = new LRecyclerViewAdapter(proAdapter);
                break;
            case 2:
                createPublicAdapter();
                lRecyclerAdapter = new LRecyclerViewAdapter(publicAdapter);
                break;
            case 3:
                createMajorAdapter();
                lRecyclerAdapter = new LRecyclerViewAdapter(majorAdapter);
                break;
        }
        return lRecyclerAdapter;
    }

    private void createProAdapter() {
        // Profession rows show the template name; the cancel request uses the type string
        // "profess".
        proAdapter = new CommonRecycleViewAdapter<ProCollectbean.DataBean.ResultBean>(getActivity(), R.layout.item_professioncollect_recy_e) {

            @Override
            public void convert(ViewHolderHelper helper, final ProCollectbean.DataBean.ResultBean item, final int position) {
                helper.setText(R.id.tv_pro_name, item.getTplName());
                helper.getView(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPosition = position;
                        // submitCollect's reply comes back through showChargeInfo, which uses the
                        // currentPosition set just above.
                        mPresenter.submitCollect(getSqtUser().getGid(), "profess", item.getEntryId());
                    }
                });
                // Opens the profession report for the tapped template, always for the current
                // calendar year rather than a year stored on the item.
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//打开专业报告详情
                        //解析以前的数据转换成需要跳转接口需要的类型
                        MajSchReToProReBean majSchReToProReBean = new MajSchReToProReBean();
                        majSchReToProReBean.setGid(LoginCache.getUser().getGid());
                        // Integer.parseInt throws NumberFormatException if tplId is not plain
                        // integer text, so the tap would crash instead of opening the report.
                        majSchReToProReBean.setTplid(Integer.parseInt(item.getTplId()));
                        majSchReToProReBean.setYear(Calendar.getInstance().get(Calendar.YEAR));

                        // The report screen reads the bean under "majschre_to_prore", plus the
                        // "flags" and "need_refresh" extras.
                        Intent intent = new Intent(context, ProfessionReportActivity.class);
                        intent.putExtra("flags", "0");
                        intent.putExtra("majschre_to_prore", majSchReToProReBean);
                        intent.putExtra("need_refresh", true);
                        context.startActivity(intent);
                    }
                });

            }
        };
    }

    private void createPublicAdapter() {
        publicAdapter = new CommonRecycleViewAdapter<MajorPublicCollectbean.DataBean.ResultBean>(getActivity(), R.layout.item_collect_public_s) {
            @Override
            public void convert(ViewHolderHelper helper, final MajorPublicCollectbean.DataBean.ResultBean item, final int position) {
                helper.setText(R.id.tv_major_name, item.getMajorName());
                // A majorType of exactly "1" shows 本科; any other value shows 专科.
                helper.setText(R.id.tv_type, item.getMajorType().equals("1") ? "本科" : "专科");
                helper.setText(R.id.tv_code, "专业代码:" + item.getMajorCode());
                helper.getView(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPosition = position;
                        //点击取消收藏
                        mPresenter.submitCollect(getSqtUser().getGid(), "public", item.getEntryId());
                    }
                });
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {//公共专业报告跳转
                        //解析以前的数据转换成需要跳转接口需要的类型
                        MajorCollectInfo majorCollectInfo = new MajorCollectInfo();
                        // The id and year arrive as strings and are parsed here, so non-numeric
                        // values throw NumberFormatException on tap.
                        majorCollectInfo.setMajor_id(Integer.parseInt(item.getMajorIdBase()));
                        majorCollectInfo.setYear(Integer.parseInt(item.getYear()));

                        Intent intent = new Intent(context, MajorReportPubZyActivity.class);
                        intent.putExtra("flags", "0");
                        intent.putExtra("to_majrepub", majorCollectInfo);
                        intent.putExtra("need_refresh", true);
                        context.startActivity(intent);
                    }
                });
            }
        };


    }

    private void createMajorAdapter() {
        majorAdapter = new CommonRecycleViewAdapter<MajorCollectbean.DataBean.ResultBean>(getActivity(), R.layout.item_majorcollect_recy_o) {

            @Override
            public void convert(ViewHolderHelper helper, final MajorCollectbean.DataBean.ResultBean item, final int position) {
                helper.setText(R.id.tv_major_name, item.getMajorName());
                helper.setText(R.id.tv_school_name, item.getSchoolName());
                helper.setText(R.id.tv_time, item.getCreateAt());
                // The school logo comes from the item's logo field and is loaded into iv_school.
                ImageLoader.loadImage(context, (ImageView) helper.getView(R.id.iv_school), item.getLogo());

                //条件
                if (item.getFilter() != null) {
                    // Built from fixed parts plus optional ones. Example: city name "A", subject
                    // "S", score "600", scoreType "1", empty rank, batch score and city gives
                    // "推荐条件: A S 模考600分 ". With scoreType empty or any value but "1", the score
                    // reads as 高考600分.
                    String filter = "推荐条件: "
                            + item.getHouseholdCityName()
                            + " " + item.getFilter().getSubject() + " ";
                    if (!TextUtils.isEmpty(item.getFilter().getScore())) {
                        filter += (TextUtils.isEmpty(item.getFilter().getScoreType()) ? "高考" :
                                (item.getFilter().getScoreType().equals("1") ? "模考"
                                        : "高考")) + item.getFilter().getScore() + "分 ";
                    }
                    if (!TextUtils.isEmpty(item.getFilter().getRank())) {
                        filter += "排名" + item.getFilter().getRank() + "名 ";
                    }
                    if (!TextUtils.isEmpty(item.getFilter().getBatchScore())) {
                        filter += "批次分数线:" + item.getFilter().getBatchScore() + " ";
                    }
                    if (!TextUtils.isEmpty(item.getFilter().getCity())) {
                        filter += item.getFilter().getCity();
                    }
                    helper.setText(R.id.tv_condition, filter);
                    helper.setVisible(R.id.tv_condition, true);
                } else {
                    helper.setVisible(R.id.tv_condition, false);
                }


                //内容区域
                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the item's id, major, school and year into the bean the school
                        // report screen reads under "from_SchDetail"; the major, school and year
                        // ids are parsed from strings.
                        MajorReportSchInfo1 majorReportSchInfo = new MajorReportSchInfo1();
                        majorReportSchInfo.setId(item.getId());
                        majorReportSchInfo.setMajorIdPublic(Integer.parseInt(item.getMajorId()));
                        majorReportSchInfo.setSchoolId(Integer.parseInt(item.getSchoolId()));
                        majorReportSchInfo.setGid(LoginCache.getUser().getGid());
                        majorReportSchInfo.setYear(Integer.parseInt(item.getYear()));
                        Intent intent = new Intent(context, MajorReportSchActivity.class);
                        intent.putExtra("from_SchDetail", majorReportSchInfo);
                        intent.putExtra("need_refresh", true);
                        context.startActivity(intent);
                    }
                });

                //取消收藏
                helper.getView(R.id.ll_collect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        currentPosition = position;//记录上来
                        // Uses the type string "major"; the reply is handled by showChargeInfo.
                        mPresenter.submitCollect(getSqtUser().getGid(), "major", item.getEntryId());
                    }
                });
            }
        };
    }

    /**
     * Keyset paging. The first page sends null cursors. Later pages send the entryId and updateAt
     * of the last loaded item, so the server continues after it. With every item cancelled there
     * is no last item, so pageIndex goes back to 0.
     */
    private void loadData() {
        String entryId, updateAt;
        switch (collectType) {
            case 1://专业
                if (proAdapter.getData().isEmpty()) pageIndex = 0;
                // The cursor is the last row now in the list. Example: after one page of 10 rows,
                // pageIndex is 1, so item 9's entryId and updateAt are sent.
                entryId = pageIndex == 0 ? null : proAdapter.getItem(proAdapter.getData().size() - 1).getEntryId();
                updateAt = pageIndex == 0 ? null : proAdapter.getItem(proAdapter.getData().size() - 1).getUpdateAt();
                mPresenter.loadProfessionCollect(getSqtUser().getGid(), pageIndex, 1, entryId, updateAt);
                break;
            case 2://公共专业
                if (publicAdapter.getData().isEmpty()) pageIndex = 0;
                entryId = pageIndex == 0 ? null : publicAdapter.getItem(publicAdapter.getData().size() - 1).getEntryId();
                updateAt = pageIndex == 0 ? null : publicAdapter.getItem(publicAdapter.getData().size() - 1).getUpdateAt();
                mPresenter.loadPublicCollect(getSqtUser().getGid(), pageIndex, 1, entryId, updateAt);
                break;
            case 3://院校专业、
                if (majorAdapter.getData().isEmpty()) pageIndex = 0;
                entryId = pageIndex == 0 ? null : majorAdapter.getItem(majorAdapter.getData().size() - 1).getEntryId();
                updateAt = pageIndex == 0 ? null : majorAdapter.getItem(majorAdapter.getData().size() - 1).getUpdateAt();
                mPresenter.loadMajorCollect(getSqtUser().getGid(), pageIndex, 1, entryId, updateAt);
                break;
        }
    }

    /**
     * Restarts paging for the active list: it resets the page counter, clears the footer's no-more
     * state and the loaded rows, then requests the first page with null cursors.
     */
    public void refresh() {
        pageIndex = 0;
        mLrecycler.setNoMore(false);
        switch (collectType) {
            case 1:
                proAdapter.clearItems();
                break;
            case 2:
                publicAdapter.clearItems();
                break;
            case 3:
                majorAdapter.clearItems();
                break;

        }
        loadData();
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }


    @Override
    public void showChargeInfo(ChargeInfo info) {
        // Status 1 removes the cancelled row; any other status leaves the list as it is and shows
        // a network error toast.
        switch (info.getStatus()) {
            case 1:
                switch (collectType) {
                    case 1:
                        // Removes by index, so currentPosition must still match the row that was
                        // tapped; if a page was appended or a row removed since then, the index
                        // can point to a different row.
                        proAdapter.getData().remove(currentPosition);
                        proAdapter.notifyDataSetChanged();
                        // When the last row goes, the no-record tip replaces the list and the
                        // method returns before the "取消收藏" toast.
                        if (proAdapter.getData().size() == 0) {
                            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                            return;
                        }
                        break;
                    case 2:
                        publicAdapter.getData().remove(currentPosition);
                        publicAdapter.notifyDataSetChanged();
                        if (publicAdapter.getData().size() == 0) {
                            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                            return;
                        }
                        break;
                    case 3:
                        majorAdapter.getData().remove(currentPosition);
                        majorAdapter.notifyDataSetChanged();
                        if (majorAdapter.getData().size() == 0) {
                            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                            return;
                        }
                        break;
                }
                showShortToast("取消收藏");
                break;
            default:
                showShortToast("网络异常，请稍候再试");
                break;

        }
    }

    @Override
    public void showMajorCollect(com.lorvito.sqtwin.bean.MajorCollectbean majorCollectbean) {
        loadingTip.setViewGone();
        switch (majorCollectbean.getStatus()) {
            case 1://成功
                // The first page and later pages are told apart by pageIndex: an empty first page
                // shows the no-record tip, an empty later page sets the footer's no-more state,
                // and any non-empty page is appended and advances pageIndex. A status other than 1
                // is ignored here without a message.
                if (pageIndex == 0 && (majorCollectbean.getData() == null || majorCollectbean.getData().getResult() == null || majorCollectbean.getData().getResult().size() == 0)) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                } else {
                    if (majorCollectbean.getData() == null || majorCollectbean.getData().getResult() == null || majorCollectbean.getData().getResult().size() == 0) {
                        mLrecycler.setNoMore(true);//没有更多数据的时候要显示
                    } else {
                        majorAdapter.addItems(majorCollectbean.getData().getResult());
                        pageIndex++;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showMajorPublicCollect(com.lorvito.sqtwin.bean.MajorPublicCollectbean majorPublicCollectbean) {
        loadingTip.setViewGone();
        switch (majorPublicCollectbean.getStatus()) {
            case 1://成功
                // Same page handling as showMajorCollect, applied to publicAdapter.
                if (pageIndex == 0 && (majorPublicCollectbean.getData() == null || majorPublicCollectbean.getData().getResult() == null || majorPublicCollectbean.getData().getResult().size() == 0)) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                } else {
                    if (majorPublicCollectbean.getData() == null || majorPublicCollectbean.getData().getResult() == null || majorPublicCollectbean.getData().getResult().size() == 0) {
                        mLrecycler.setNoMore(true);//没有更多数据的时候要显示
                    } else {
                        publicAdapter.addItems(majorPublicCollectbean.getData().getResult());
                        pageIndex++;
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void showProCollect(ProCollectbean proCollectbean) {
        loadingTip.setViewGone();
        switch (proCollectbean.getStatus()) {
            case 1://成功
                // Same page handling as the other two list callbacks, except that a status other
                // than 1 also shows a long error toast.
                if (pageIndex == 0 && (proCollectbean.getData() == null || proCollectbean.getData().getResult() == null || proCollectbean.getData().getResult().size() == 0)) {
                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                } else {
                    if (proCollectbean.getData() == null || proCollectbean.getData().getResult() == null || proCollectbean.getData().getResult().size() == 0) {
                        mLrecycler.setNoMore(true);//没有更多数据的时候要显示
                    } else {
                        proAdapter.addItems(proCollectbean.getData().getResult());
                        pageIndex++;
                    }
                }
                break;
            default:
                showLongToast("网络异常，请稍候再试");
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_professioncollect_e;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        // The adapter must exist before loadData runs, since loadData reads the adapter's current
        // rows to pick its paging cursor.
        lRecyclerAdapter = createAdapter();
        mLrecycler.setAdapter(lRecyclerAdapter);
        mLrecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerLine dividerLine = new DividerLine();
        dividerLine.setColor(getResources().getColor(R.color.app_bottom_colour));
        mLrecycler.addItemDecoration(dividerLine);
        // With automatic load-more on, reaching the footer calls onLoadMore, which requests the
        // next page from the last loaded row.
        mLrecycler.setmAutomaticLoadMore(true);
        mLrecycler.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        // Pull-to-refresh is off, so only refresh(), called from outside, resets paging and clears
        // the list.
        mLrecycler.setPullRefreshEnabled(false);//是否启用下拉刷新功能
        mLrecycler.setOnLoadMoreListener(this);

        loadData();
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void showLoading(String text) {

    }

    @Override
    public void stopLoading() {
        // Ends the list's loading state after each request; pageSize is passed as the number of
        // rows the page was expected to hold.
        mLrecycler.refreshComplete(pageSize);
    }

    @Override
    public void showErrorTip(String msg) {
        // On the first page a failure replaces the list with the no-network tip; its reload button
        // resets pageIndex and requests the first page again.
        if (pageIndex == 0 && loadingTip != null) {
            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
            loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                @Override
                public void reload() {
                    pageIndex = 0;
                    loadData();
                }
            });
        }
        // On later pages the footer's network error state retries loadData without resetting
        // pageIndex, so paging continues after the last loaded row.
        if (pageIndex != 0) {
            mLrecycler.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    loadData();
                }
            });
        }
    }

}
