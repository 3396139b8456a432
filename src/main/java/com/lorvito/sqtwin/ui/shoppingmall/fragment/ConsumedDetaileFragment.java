/*
 * Shows the user's consumption and recharge log as a paged list that loads further pages when
 * scrolled to the bottom. initView starts the first request, builds the adapter over dataList and
 * wires the LRecyclerView; loadData fetches the page held in page, appends any rows and advances
 * page, and onLoadMore calls it again. Both dataList and page are shared between the adapter, the
 * response handler and the scroll callback.
 */
package com.lorvito.sqtwin.ui.shoppingmall.fragment;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.ConsumedBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;

public class ConsumedDetaileFragment extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.Lrecycler_view)
    LRecyclerView LrecyclerView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty successful page, so
     * a failed or empty response retries the same number.
     */
    private int page = 1;
    private int pageSize = 10;
    private ArrayList<ConsumedBean.DataBean> dataList;
    private CommonRecycleViewAdapter adapter;


    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        loadData();
        dataList = new ArrayList<>();
        // Each row shows the record's type, creation time and log text from ConsumedBean.DataBean.
        adapter = new CommonRecycleViewAdapter<ConsumedBean.DataBean>(getActivity(), R.layout.item_consumed_detaile, dataList) {
            @Override
            public void convert(ViewHolderHelper helper, ConsumedBean.DataBean item, int position) {
                helper.setText(R.id.tv_title, item.getType());   //充值或消费
                helper.setText(R.id.tv_time, item.getCreateAt());
                helper.setText(R.id.tv_content, item.getLog());
            }
        };
        LRecyclerViewAdapter Ladapter = new LRecyclerViewAdapter(adapter);
        //设置布局管理器
        LrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置Adapter
        LrecyclerView.setAdapter(Ladapter);
        //设置底部加载颜色
        LrecyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        //设置分隔线
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        LrecyclerView.addItemDecoration(decoration);
        //禁止下拉刷新
        LrecyclerView.setPullRefreshEnabled(false);
        //设置滚动到底部的监听
        LrecyclerView.setOnLoadMoreListener(this);
    }

    private void loadData() {

        // Requests page number page with pageSize rows for the gid from getSqtUser() on service 3,
        // with schedulers applied by RxTransformers; the subscription is added to mRxManager.
        mRxManager.add(ApiClient.getService(3).getReconsumptionLog(getSqtUser().getGid(), page, pageSize)
                .compose(RxTransformers.applySchedulers()).subscribe(new LoadingSubscriber<ConsumedBean>(getActivity()) {
                    @Override
                    protected void onSuccess(ConsumedBean response) {
                        loadingTip.setViewGone();
                        // Status 1 is treated as success; any other status shows the NoResult tip.
                        // Under status 1 an empty or null page on page 1 shows the NoRecorrd tip,
                        // while on a later page it marks the list as having no more; e.g. page 3
                        // returning no rows calls setNoMore(true) and leaves page at 3.
                        switch (response.getStatus()) {
                            case 1:
                                if (page == 1 && (response.getData() == null || response.getData().size() == 0)) {
                                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                                } else {
                                    if (response.getData() == null || response.getData().size() == 0) {
                                        LrecyclerView.setNoMore(true);
                                    } else {
                                        dataList.addAll(response.getData());
                                        adapter.notifyDataSetChanged();
                                        ++page;
                                    }
                                }
                                break;

                            default:
                                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(String s) {
                        // On failure the NoNetWork tip is shown, and its reload action repeats
                        // loadData with the unchanged page.
                        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                        loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                            @Override
                            public void reload() {
                                loadData();
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Runs when the request completes, ending the list's loading state with
                        // pageSize.
                        LrecyclerView.refreshComplete(pageSize);
                    }
                }));
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_paidorder;
    }

    @Override
    public void onLoadMore() {
        loadData();
    }
}
