/*
 * Shows a paged list of the user's past recommendation requests and, when a row is tapped, reopens
 * the recommendation screen with that row's query. initView builds a row adapter, wraps it in an
 * LRecyclerViewAdapter for the load-more footer, registers the activity as load-more listener,
 * then calls loadData for the first page. Each scroll to the end calls onLoadMore, which calls
 * loadData again. pageIndex is the shared paging state: it advances only after a non-empty
 * successful page, so a retry after a failure asks for the same page again. An empty page marks
 * the list as finished, and a status other than 1 shows a "no record" tip.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.MyRecommendLogInfo;
import com.lorvito.sqtwin.bean.RecommendBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.homepage.RecommendActivity;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

/**
 * 描  述：我的推荐记录
 */

public class MyrecommendLogActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rel_back)
    RelativeLayout relBack;
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;

    private CommonRecycleViewAdapter<MyRecommendLogInfo.DataBean> adapter;
    private LRecyclerViewAdapter recyclerAdapter;
    private List<MyRecommendLogInfo.DataBean> dataList;



    /**
     * Page number sent with each request; it starts at 0 and counts the pages already appended. It
     * also tells a first-page failure (full-screen retry) from a later-page failure (footer
     * retry).
     */
    private Integer pageIndex=0;
    @OnClick(R.id.rel_back)
    void Onclick_back(View view){

        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myrecomrenlog;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolTitleLeft.setText("我的推荐");
        toolTitleRight.setVisibility(View.GONE);
        dataList = new ArrayList<>();
        adapter = new CommonRecycleViewAdapter<MyRecommendLogInfo.DataBean>(MyrecommendLogActivity.this, R.layout.item_myrecomrenlog, dataList) {
            @Override
            public void convert(ViewHolderHelper helper, final MyRecommendLogInfo.DataBean item, int position) {
                // Subject codes "0", "1" and "2" map to display labels, and any other code leaves
                // the label empty. getSubject() must not be null, because equals is called on it.
                String type = "";
                String subject= item.getSubject();
                if (subject.equals("0")){
                    type = "文科";
                } else if (subject.equals("1")){
                    type = "理科";
                } else if (subject.equals("2")){
                    type = "3+3";
                }

                // Score and rank are appended only when present, each with its unit. For example,
                // city "A", subject "1", score 600 and no rank give "A 理科 600分".
                helper.setText(R.id.tv_condition,item.getHouseholdCityName()+" "+  type + ( item.getScore()==null?"":" "+item.getScore()+"分" ) + ( item.getRank()==null?"":" "+item.getRank()+"名" ));
                helper.setText(R.id.tv_areas, item.getCityName());
                helper.setText(R.id.tv_time, item.getCreateAt());


                helper.getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rebuilds the original query from the row so the recommendation screen
                        // can run it again. The household city id and subject must be numeric
                        // strings, or parseInt throws NumberFormatException.
                        RecommendBean bean = new RecommendBean();
                        bean.setIntenarealistId(item.getCityId());
                        bean.setIntenarealist(item.getCityName());
                        bean.setAdressid(Integer.parseInt(item.getHouseholdCityId()));
                        bean.setAdress(item.getHouseholdCityName());
                        bean.setType(Integer.parseInt(item.getSubject()));
                        // Score and rank are copied only when non-null, so a missing value leaves
                        // whatever the bean holds by default.
                        if (item.getScore() != null) {
                            bean.setScore(item.getScore());
                        }
                        bean.setThreeType(item.getType());
                        bean.setIsgrey(item.getIsgrey());
                        if (item.getRank() != null) {
                            bean.setRank(item.getRank());
                        }

                        // The row's context starts the recommendation screen, which receives the
                        // "flags" marker and the rebuilt bean under "from_purchased".
                        Intent intent = new Intent(context, RecommendActivity.class);
                        intent.putExtra("flags", "1");
                        intent.putExtra("from_purchased", bean);
                        context.startActivity(intent);
                    }
                });
            }
        };

        // Rows go through this wrapper, which adds the footer, so list-wide refreshes are sent to
        // recyclerAdapter rather than to adapter.
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerAdapter);
        // With pull-to-refresh off, only reaching the bottom triggers another request.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);

        recyclerView.addItemDecoration(new SpacesItemDecoration(10));

        loadData();

    }


    private void loadData() {
        // Requests the current pageIndex for the signed-in user's gid, and registers the
        // subscription with mRxManager.
        mRxManager.add(ApiClient.getService(3).getRecommendLog(getSqtUser().getGid(),pageIndex)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<MyRecommendLogInfo>(mContext) {
                    @Override
                    protected void onSuccess(MyRecommendLogInfo bean) {
                        switch (bean.getStatus()) {
                            case 1:
                                // An empty page means the end of the list: setNoMore stops further
                                // load-more, and pageIndex stays where it is.
                                if (bean.getData().size()==0){
                                    //没有了
                                    recyclerView.setNoMore(true);
                                }else {
                                 adapter.addItems(bean.getData());
                                 // Ends the footer's loading state for a page of 10, and only then
                                 // advances pageIndex so the next onLoadMore asks for the
                                 // following page.
                                 recyclerView.refreshComplete(10);
                                 pageIndex++;
                                }
                                break;
                                // Any status other than 1 is shown as "no record", and the
                                // footer's loading state is still ended.
                                default:
                                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                                    recyclerView.refreshComplete(10);
                                    recyclerAdapter.notifyDataSetChanged();
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(String message) {

                        recyclerView.refreshComplete(10);
                        recyclerAdapter.notifyDataSetChanged();

                        // A failure while pageIndex is still 0 means nothing has been shown yet,
                        // so the full-screen tip offers a reload that requests page 0 again.
                        if (pageIndex == 0 && recyclerAdapter != null){
                            loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                            loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                                @Override
                                public void reload() {
                                    loadData();
                                }
                            });
                        }

                        // A failure on a later page keeps the rows already loaded and lets the
                        // footer retry the same page, because pageIndex was not advanced.
                        if (pageIndex != 0){
                            recyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                                @Override
                                public void reload() {
                                    loadData();
                                }
                            });
                        }

                    }
                })
        );
    }

    @Override
    public void onLoadMore() {
        // Each load-more request goes through loadData, which reads pageIndex at call time.
        loadData();

    }
}
