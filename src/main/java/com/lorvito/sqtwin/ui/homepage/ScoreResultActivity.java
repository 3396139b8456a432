/*
 * Shows one of three score lists, chosen by the integer "tag" intent extra: tag 2 is a major and
 * batch list with an expand switch, tag 3 is a three-year regional score list, and tag 4 is a list
 * of ranking tables whose rows open a detail screen. initView builds the adapter for the tag from
 * a parcelable list passed in the intent. Pull-to-refresh is off, so scrolling to the end calls
 * onLoadMore, which calls requestScores; that asks the presenter for data according to the tag.
 * The presenter answers through the contract view callbacks, which append rows, advance page, mark
 * the end of data or show an empty-result tip.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.MajorBatchAdapter;
import com.lorvito.sqtwin.app.BaseApplication;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.QueryScoreInfo;
import com.lorvito.sqtwin.bean.RegionScoreData;
import com.lorvito.sqtwin.bean.ScoreListData;
import com.lorvito.sqtwin.bean.ScoreResultData;
import com.lorvito.sqtwin.ui.homepage.contract.ScoreResultContract;
import com.lorvito.sqtwin.ui.homepage.model.ScoreResultModel;
import com.lorvito.sqtwin.ui.homepage.presenter.ScoreResultPresenter;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

//成绩列表界面
public class ScoreResultActivity extends BaseActivity<ScoreResultPresenter, ScoreResultModel> implements CompoundButton.OnCheckedChangeListener, OnLoadMoreListener, ScoreResultContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.recycle_view)
    LRecyclerView recycleView;
    @BindView(R.id.ll_tab)
    RelativeLayout ll_tab;
    @BindView(R.id.ll_three_years)
    RelativeLayout ll_three_years;
    @BindView(R.id.loading_tip)
    LoadingTip loading_tip;
    private LRecyclerViewAdapter recyclerAdapter;
    /**
     * Next page number to request. It starts at 2 because the list opens with rows taken from the
     * intent extras, and showScoreList increments it after each page it appends.
     */
    private int page = 2;
    /**
     * Sent as the page size of the wide request, and passed to refreshComplete for every tag
     * except 3.
     */
    private int pageSize = 10;
    /**
     * Read only by stopLoading, when tag is 3.
     */
    private int regionPageSize = 20;
    /**
     * Created only for tag 2, so refreshScoreResult and onCheckedChanged, which read it, assume
     * the screen was opened with that tag.
     */
    private MajorBatchAdapter majorAdapter;
    private QueryScoreInfo queryInfo;
    /**
     * Source screen marker read from the intent, or -1 when absent; it picks the adapter, the
     * request and the page size.
     */
    private int tag;
    /**
     * Built only for tags 3 and 4, each with its own row type, so it is declared without a type
     * argument.
     */
    private CommonRecycleViewAdapter scoreAdapter;

    /**
     * Dispatches a load-more by tag. Tag 2 requests the next page of wide results, using the
     * user's gid and every filter in queryInfo. Tag 3 never requests anything. Tag 4 loads its
     * whole list in one call. Any other tag does nothing.
     */
    private void requestScores() {
        switch (tag) {
            case 2:
                mPresenter.loadScoreResultWide(getSqtUser().getGid(), queryInfo.getSchoolId(), queryInfo.getAreaId(), queryInfo.getYear(), queryInfo.getType(), queryInfo.getBatch(), queryInfo.getMajorWords(), queryInfo.getSchoolWords(), page, pageSize, queryInfo.getMin(), queryInfo.getMax(), queryInfo.getState());
                break;

            case 3:
                // Tag 3 rows all come from the intent, so the footer's loading state is ended and
                // the list is marked as having no more rows.
                stopLoading();
                recycleView.setNoMore(true);
                break;

            case 4:
                // The tag 4 request carries no page arguments, so it is sent only while the
                // adapter is empty; otherwise the list is ended like tag 3.
                if (scoreAdapter.getData().size() == 0) {
                    mPresenter.loadScoreList(queryInfo.getAreaId(), queryInfo.getYear(), queryInfo.getType());
                } else {
                    stopLoading();
                    recycleView.setNoMore(true);
                }
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // A no-network message while page is 0 switches to the full-screen LoadingTip, whose
        // reload calls requestScores; other messages get no tip in this branch.
        if (page == 0 && msg.equals(BaseApplication.getAppContext().getString(R.string.no_net))) {
            //第一次进来请求网络就报警和空数据这两个警告，用新界面处理
            if (loading_tip != null) {
                loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                loading_tip.setOnReloadListener(new LoadingTip.onReloadListener() {
                    @Override
                    public void reload() {
                        requestScores();
                    }
                });
            }
        }
        // For any later page, the list footer's network-error reload retries requestScores with
        // the same page, because page only advances after a successful load.
        if (page != 0) {
            recycleView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                @Override
                public void reload() {
                    requestScores();
                }
            });
        }
    }

    @Override
    public void showScoreList(ScoreListData scoreListData) {
        // Status 1 appends the rows and moves to the next page. Status 2 means no more data, and
        // the no-result tip appears only if the adapter is still empty. Any other status shows the
        // no-result tip.
        switch (scoreListData.getStatus()) {
            case 1:
                List<ScoreListData.DataBean> data = scoreListData.getData();
                scoreAdapter.addItems(data);
                page++;
                break;

            case 2:
                recycleView.setNoMore(true);
                if (scoreAdapter.getData().size() == 0) {
                    loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                }
                break;

            default:
                loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    @Override
    public void showScoreResult(ScoreResultData scoreResultData) {
        switch (scoreResultData.getStatus()) {
            case 1:

            case 2:
                recycleView.setNoMore(true);
                if (scoreAdapter.getData().size() == 0) {
                    loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                }
                break;

            // Any status other than 1 or 2 is treated as no result.
            default:
                loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    @Override
    public void refreshScoreResult(ScoreResultData scoreResultData) {

        switch (scoreResultData.getStatus()) {
            case 1:

                break;

            case 2:
                //没有更多数据
                recycleView.setNoMore(true);
                // Checks majorAdapter, the tag 2 adapter.
                if (majorAdapter.getData().size() == 0) {
                    loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                }
                break;

            default:
                loading_tip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Ends the footer's loading state, passing the page size of the current list: 20 for tag 3
        // and 10 for every other tag.
        if (tag != 3)
            recycleView.refreshComplete(pageSize);
        else
            recycleView.refreshComplete(regionPageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_score_result;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter before any request is made.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //标题
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        tvTitle.setText(title);
        //获取网络请求参数
        queryInfo = intent.getParcelableExtra("info");

        //初始化显示列表
        recycleView.setLayoutManager(new LinearLayoutManager(this));

        //用来标记是从哪个页面跳转过来的,默认-1无效
        tag = intent.getIntExtra("tag", -1);
        // A tag other than 2, 3 or 4 leaves the list without an adapter, and both scoreAdapter and
        // majorAdapter stay null.
        switch (tag) {
            case 2://专业批次列表
                ArrayList majorData = intent.getParcelableArrayListExtra("majorData");
                // Tag 2 rows get a spacing of 10, compared with the 2 used by tags 3 and 4.
                recycleView.addItemDecoration(new SpacesItemDecoration(10));
                majorAdapter = new MajorBatchAdapter(mContext, majorData);
                recyclerAdapter = new LRecyclerViewAdapter(majorAdapter);
                recycleView.setAdapter(recyclerAdapter);
                // Only tag 2 listens to the switch; onCheckedChanged then sets whether
                // majorAdapter's items are expanded.
                switchButton.setOnCheckedChangeListener(this);
                break;

            case 3://三年分数列表
                ArrayList<RegionScoreData.DataBean> regionData = intent.getParcelableArrayListExtra("regionData");
                // Tag 3 hides the ll_three_years header and shows the ll_tab header instead.
                ll_three_years.setVisibility(View.GONE);
                ll_tab.setVisibility(View.VISIBLE);
                recycleView.addItemDecoration(new SpacesItemDecoration(2));
                // Binds each row's year, batch name, score and score count into the item_score_3
                // layout.
                scoreAdapter = new CommonRecycleViewAdapter<RegionScoreData.DataBean>(this, R.layout.item_score_3, regionData) {
                    @Override
                    public void convert(ViewHolderHelper helper, RegionScoreData.DataBean item, int position) {
                        helper.setText(R.id.tv_year, item.getYear());
                        helper.setText(R.id.tv_batch, item.getBatchName());
                        helper.setText(R.id.tv_batch_score, item.getScore());
                        helper.setText(R.id.tv_batch_rank, item.getScoreNum());
                    }
                };
                recyclerAdapter = new LRecyclerViewAdapter(scoreAdapter);
                recycleView.setAdapter(recyclerAdapter);
                break;

            case 4://文科（理科）排名列表
                ArrayList<ScoreListData.DataBean> scoreListData = intent.getParcelableArrayListExtra("scoreListData");
                ll_three_years.setVisibility(View.GONE);
                recycleView.addItemDecoration(new SpacesItemDecoration(2));
                scoreAdapter = new CommonRecycleViewAdapter<ScoreListData.DataBean>(this, R.layout.item_score_4, scoreListData) {
                    @Override
                    public void convert(ViewHolderHelper helper, final ScoreListData.DataBean item, final int position) {
                        helper.setText(R.id.tv_item_name, item.getTitle());
                        // Each tag 4 row opens the detail screen for its own item.
                        helper.getView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openScoreDetail(v, position, item);
                            }
                        });
                    }
                };
                recyclerAdapter = new LRecyclerViewAdapter(scoreAdapter);
                recycleView.setAdapter(recyclerAdapter);
                break;
        }
        // Pull-to-refresh is disabled here, so load-more through onLoadMore is the only trigger
        // for requestScores after the screen opens.
        recycleView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        recycleView.setPullRefreshEnabled(false);
        recycleView.setOnLoadMoreListener(this);
    }

    private void openScoreDetail(View v, int position, ScoreListData.DataBean itemData) {
        Intent intent = new Intent(this, LRecyclerViewActivity.class);
        // The title joins the item's year, province, the fixed text "高考", the subject and "一分一档表"
        // with no separators.
        intent.putExtra("title", itemData.getYear() + itemData.getProvince() + "高考" + itemData.getSubject() + "一分一档表");
        intent.putExtra("info", itemData);
        // The tag is passed as the String "1", not as an int.
        intent.putExtra("tag", "1");
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Registered only for tag 2; the switch state becomes the expanded flag of majorAdapter.
        majorAdapter.setExpanded(isChecked);
    }

    @Override
    public void onLoadMore() {
        //上拉加载更多
        //请求分数
        requestScores();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked(View view) {
        // The back row finishes the activity.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
