/*
 * Shows a paged list in an LRecyclerView in one of two modes chosen by the "tag" intent extra.
 * Mode "1" lists score-rank rows for the province, year and subject in the "info" extra, and mode
 * "2" is the region mode with its own page counter. initView sets up the mode and the list, and
 * results come back through showScoreRank or showRegionScore, which append rows and advance the
 * page counter only on success. Reaching the end of the list fires onLoadMore, which asks for the
 * next page through loadData. showErrorTip picks a full-screen or footer retry depending on
 * whether a page has already arrived.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.BaseApplication;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.QueryScoreInfo;
import com.lorvito.sqtwin.bean.RegionScoreData2;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.bean.ScoreRankData;
import com.lorvito.sqtwin.ui.homepage.contract.LRecyclerViewContract;
import com.lorvito.sqtwin.ui.homepage.model.LRecyclerViewModel;
import com.lorvito.sqtwin.ui.homepage.presenter.LRecyclerViewPresenter;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.List;

public class LRecyclerViewActivity extends BaseActivity<LRecyclerViewPresenter, LRecyclerViewModel> implements OnLoadMoreListener,
        LRecyclerViewContract.View {


    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.Lrecycler_view)
    LRecyclerView LrecyclerView;
    @BindView(R.id.loading_tip)
    LoadingTip loading_tip;
    @BindView(R.id.rl_tab_area)
    LinearLayout rl_tab_area;
    @BindView(R.id.rl_tab)
    LinearLayout rl_tab;

    private CommonRecycleViewAdapter scoreAdapter;

    private CommonRecycleViewAdapter  regionAdapter;

    /**
     * Query parameters for mode "1", read from the "info" extra in initView and reused for every
     * later page.
     */
    private ScoreListData.DataBean scoreInfo;

    private QueryScoreInfo queryScoreInfo;

    /**
     * 1. 成绩一分一段
     * 2. 区域分数列表
     */
    private String tagType ;

    /**
     * 成绩一分一段 页码起始页
     */
    private int pageIndex = 1;
    /**
     * Page size sent with every score-rank request, and also the count passed to refreshComplete
     * in stopLoading.
     */
    private int pageSize = 20;

    /**
     * 区域院校 起始页
     */
    private int regionPageIndex = 2;
    /**
     * Besides being the first region page requested, the starting value 2 is what showErrorTip
     * treats as "no region page loaded yet".
     */
    private int regionPageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.activity_l_recyclerview;
    }

    @Override
    public void initPresenter() {
        // mPresenter must have the view and model before initView, because initView already issues
        // the first request through it.
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        tagType = intent.getStringExtra("tag");
        tvTitle.setText(title);
        // The intent must carry a "tag" extra, because a switch on a null String throws
        // NullPointerException. Any value other than "1" or "2" leaves both tab areas visible and
        // loads nothing.
        switch (tagType) {
            case "1":
                rl_tab_area.setVisibility(View.GONE);
                // Mode "1" requires the "info" extra; without it scoreInfo is null and the first
                // getProvinceId call throws.
                scoreInfo = intent.getParcelableExtra("info");
                setupScoreList(scoreInfo);
                break;
            case "2":
                rl_tab.setVisibility(View.GONE);
                setupRegionList(intent);
                break;
        }

        LrecyclerView.setLayoutManager(new LinearLayoutManager(this));
        LrecyclerView.addItemDecoration(new SpacesItemDecoration(2));
        // set FooterView loadMore style
        LrecyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        // With pull-to-refresh off, new pages arrive only through load-more at the list's end.
        LrecyclerView.setPullRefreshEnabled(false);
        // This activity is the load-more listener, so scrolling to the end calls onLoadMore and
        // requests the next page.
        LrecyclerView.setOnLoadMoreListener(this);

    }

    private void setupScoreList(ScoreListData.DataBean scoreInfo) {

        // Each row shows a score, its count and its rank; the adapter starts empty and
        // showScoreRank appends the pages.
        scoreAdapter = new CommonRecycleViewAdapter<ScoreRankData.DataBean>(mContext, R.layout.item_score_6) {
            @Override
            public void convert(ViewHolderHelper helper, ScoreRankData.DataBean itemData,int position) {
                helper.setText(R.id.tv_year,itemData.getScore());
                helper.setText(R.id.tv_batch,itemData.getNum());
                helper.setText(R.id.tv_batch_score,itemData.getRank());
            }
        };

        // LRecyclerViewAdapter wraps the row adapter so LRecyclerView can add the header and
        // footer it uses for its load-more state.
        LRecyclerViewAdapter lScoreAdapter  = new LRecyclerViewAdapter(scoreAdapter);
        LrecyclerView.setAdapter(lScoreAdapter);

        // The first page uses pageIndex 1. pageIndex only rises in showScoreRank after a
        // successful page, so a failed request is retried with the same page number.
        mPresenter.loadScoreRank(scoreInfo.getProvinceId(),scoreInfo.getYear(),scoreInfo.getSubjectId(),pageIndex,pageSize);
    }

    private void setupRegionList(Intent intent) {
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    /**
     * Reissues the request for the active mode using the current page counter; onLoadMore and
     * every retry listener set in showErrorTip come through here.
     */
    private void loadData() {
        switch (tagType) {
            case "1":
                mPresenter.loadScoreRank(scoreInfo.getProvinceId(),scoreInfo.getYear(),scoreInfo.getSubjectId(),pageIndex,pageSize);
                break;
            case "2":
                mPresenter.loadRegionScore(queryScoreInfo.getAreaId(),queryScoreInfo.getType(),regionPageIndex,regionPageSize);
                break;
        }
    }

    @Override
    public void showRegionScore(RegionScoreData2 regionScoreData) {

        // Mirrors showScoreRank for the region mode, advancing regionPageIndex instead of
        // pageIndex.
        switch (regionScoreData.getStatus()) {
            case 1:
                List<RegionScoreData2.DataBean> list = regionScoreData.getData();
                regionAdapter.addItems(list);
                regionPageIndex++;
                break;
            case 2:
                LrecyclerView.setNoMore(true);
                // The no-result tip replaces the list only when nothing was ever loaded; after
                // earlier pages, status 2 just ends paging.
                if (regionAdapter.getData().size() == 0) {
                    loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                }
                break;
            default:
                loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;

        }

    }



    @Override
    public void showScoreRank(ScoreRankData scoreRankData) {
        // Example with pageSize 20: status 1 with 20 rows moves pageIndex from 1 to 2, so the next
        // onLoadMore asks for page 2. If that call returns status 2, further load-more stops, and
        // because the adapter already holds 20 rows the list stays instead of NoResult.
        switch (scoreRankData.getStatus()) {
            case 1:// 成功
                List<ScoreRankData.DataBean> list = scoreRankData.getData();
                scoreAdapter.addItems(list);
                pageIndex++;
                break;
            case 2://加载完成
                LrecyclerView.setNoMore(true);
                if (scoreAdapter.getData().size() == 0) {
                    loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                }
                break;
            default:
                // An unexpected status shows NoResult even when earlier pages are already in the
                // adapter.
                loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    /**
     * 提示错误信息
     */
    @Override
    public void showErrorTip(String msg) {
        switch (tagType) {
            case "1":
                // Only a first-page failure whose message equals the app's no_net string gets the
                // full-screen NoNetWork tip with a reload that calls loadData; any other
                // first-page message changes nothing here.
                if (pageIndex == 1 && msg.equals(BaseApplication.getAppContext().getString(R.string.no_net)) && loading_tip != null) {
                    loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                    loading_tip.setOnReloadListener(new LoadingTip.onReloadListener() {
                        @Override
                        public void reload() {
                            loadData();
                        }
                    });
                }
                // Once a page has loaded, any error message hooks the footer's network-error retry
                // to loadData instead, leaving the loaded rows visible.
                if (pageIndex != 1) {
                    LrecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            loadData();
                        }
                    });
                }
                break;
            case "2":

                // regionPageIndex 2 plays the role that pageIndex 1 plays above, since region
                // paging starts at 2.
                if (regionPageIndex == 2 && msg.equals(BaseApplication.getAppContext().getString(R.string.no_net)) && loading_tip != null) {
                    loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                    loading_tip.setOnReloadListener(new LoadingTip.onReloadListener() {
                        @Override
                        public void reload() {
                            loadData();
                        }
                    });
                }
                if (regionPageIndex != 2) {
                    LrecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            loadData();
                        }
                    });
                }

            break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Reports the end of the current load to LRecyclerView with pageSize as the argument; the
        // same value is passed in both modes.
        LrecyclerView.refreshComplete(pageSize);
    }



    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        // Only ll_back is bound to this handler, and it closes the activity.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
