/*
 * Lists feedback conversations one page at a time and opens a chat for the tapped row.
 * loadFeedback requests page pageIndex, appends the returned rows to the inner adapter, and
 * advances pageIndex only when the page has rows. The list's load-more callback requests the next
 * page. A failed request sets up a retry: through the full-screen tip on the first page, and
 * through the list footer on later pages. Each row shows an unread marker, which is hidden on the
 * row when it is tapped.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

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
import com.lorvito.sqtwin.bean.FeedbackInfo;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.utils.helper.ImageLoader;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.List;

public class FeedBackActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.recycle_view)
    LRecyclerView recycleView;
    @BindView(R.id.load_tip)
    LoadingTip loadTip;

    private CommonRecycleViewAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * The number of the next page to request; it starts at 0 and rises by one for each non-empty
     * page. For example, a first load with rows moves it to 1; if page 1 then comes back empty,
     * setNoMore is called and it stays at 1.
     */
    private int pageIndex = 0;

    private void loadFeedback() {
        mRxManager.add(ApiClient.getService(3)
                .getFeedbackList(getSqtUser().getGid(), pageIndex)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<FeedbackInfo>(mContext) {
                    @Override
                    protected void onSuccess(FeedbackInfo feedbackInfo) {

                        // Any successful response hides the loading tip, before the status is
                        // checked.
                        loadTip.setViewGone();

                        switch (feedbackInfo.getStatus()) {
                            case 1:

                                int num = feedbackInfo.getData().getNum();
                                List<FeedbackInfo.DataBean.DatalistBean> feedbackInfoList = feedbackInfo.getData().getDatalist();
                                // An empty first page shows the no-result tip. An empty later page
                                // marks the list as having no more pages. A non-empty page is
                                // appended and advances pageIndex. A status other than 1 changes
                                // nothing but the tip.
                                if (pageIndex == 0 && feedbackInfoList.size() == 0) {
                                    loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                                } else {
                                    if (feedbackInfoList.size() == 0) {
                                        recycleView.setNoMore(true);
                                    } else {
                                        adapter.addItems(feedbackInfoList);
                                        pageIndex++;
                                    }
                                }
                                break;
                            default:
                                break;
                        }

                    }

                    @Override
                    protected void onFailure(String msg) {

                        // pageIndex was not advanced on failure, so both retry paths request the
                        // same page again.
                        if (pageIndex == 0) {//第一次加载
                            loadTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);

                            loadTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                                @Override
                                public void reload() {
                                    loadFeedback();
                                }
                            });
                        } else {
                            recycleView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                                @Override
                                public void reload() {
                                    loadFeedback();
                                }
                            });
                        }
                    }


                    @Override
                    public void onCompleted() {
                        // RxJava 1 does not call onCompleted after onError, so this block runs
                        // only for loads that finished without an error.
                        super.onCompleted();
                        recycleView.setmPageSize(10);


                    }
                })
        );

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        loadFeedback();

        recycleView.setLayoutManager(new LinearLayoutManager(this));

        // Binds one row from its item. The red marker is visible when notReadNum is not 0.
        adapter = new CommonRecycleViewAdapter<FeedbackInfo.DataBean.DatalistBean>(this, R.layout.item_feed_back) {
            @Override
            public void convert(final ViewHolderHelper helper, final FeedbackInfo.DataBean.DatalistBean item, int position) {
                ImageLoader.loadCircleImage(context, (ImageView) helper.getView(R.id.iv_head_portrait), item.getImg());
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_type, item.getIdentity());
                helper.setText(R.id.tv_message, item.getMessage());
                helper.setVisible(R.id.iv_red, item.getNotReadNum()!=0);
                helper.getView().setOnClickListener( new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        // Opens the chat with "title" set to name plus identity, and "id" set to
                        // the item's apply_id.
                        Intent intent = new Intent(context,ChatActivity.class);
                        intent.putExtra("title",item.getName()+item.getIdentity());
                        intent.putExtra("id",item.getApply_id());
                        startActivity(intent);
                        // Only the bound view's marker is hidden; the item's notReadNum stays as
                        // it was, so binding this row again shows the marker again.
                        helper.setVisible(R.id.iv_red,false);
                    }
                });

            }
        };

        // LRecyclerView is given this wrapper, which holds the footer, while rows are added
        // through the inner adapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recycleView.setOnLoadMoreListener(this);
        recycleView.setOnRefreshListener(null);
        // Pull-to-refresh is off and there is no refresh listener, so new pages are requested only
        // through load-more.
        recycleView.setPullRefreshEnabled(false);
        recycleView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        recycleView.setAdapter(wrapperAdapter);
        recycleView.addItemDecoration(new SpacesItemDecoration(10));


    }

    @Override
    public void onLoadMore() {
        loadFeedback();
    }

    @OnClick(R.id.rel_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }
}
