/*
 * Lists the user's paid orders in a paged list that loads the next page when scrolled to the
 * bottom and reloads from the start when a "tellorderpaid" event carries true. initView starts the
 * first request, builds the adapter over orderList, wires the LRecyclerView and registers that
 * event; loadData fetches the page held in page, appends rows and advances page. The response
 * handler, scroll callback and event handler all share page and orderList, and the event resets
 * both before loading again.
 */
package com.lorvito.sqtwin.ui.shoppingmall.fragment;

import android.content.Context;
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
import com.lorvito.sqtwin.bean.OrderPaidBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OrderPaidFragment extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.Lrecycler_view)
    LRecyclerView LrecyclerView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;
    /**
     * Zero-based page index sent with each request; it advances only after a non-empty successful
     * page, so failures and empty replies leave it unchanged.
     */
    private int page = 0;
    /**
     * Not sent with the order request; only passed to refreshComplete when a request completes.
     */
    private int pageSize = 10;
    private CommonRecycleViewAdapter adapter;
    private List<OrderPaidBean.DataBean> orderList;

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        loadData();

        orderList = new ArrayList<>();
        adapter = new CommonRecycleViewAdapter<OrderPaidBean.DataBean>(getActivity(), R.layout.item_order_paid, orderList) {
            @Override
            public void convert(ViewHolderHelper helper, OrderPaidBean.DataBean item, int position) {
                helper.setText(R.id.tv_order_id, item.getOrderId());
                helper.setText(R.id.tv_order_time, item.getOrderTime());

                // Joins each goods line as name + "x" + count, separating entries with CRLF and
                // adding none after the last; e.g. two entries A (2) and B (1) give "Ax2\r\nBx1",
                // and an empty list gives an empty string.
                List<OrderPaidBean.DataBean.ShopBean> shops = item.getShop();
                String content = "";
                for (int i = 0, size = shops.size(); i < size; i++) {
                    if (i == size - 1) {
                        content = content + shops.get(i).getGoodsName() + "x" + shops.get(i).getNum();
                    } else {
                        content = content + shops.get(i).getGoodsName() + "x" + shops.get(i).getNum() + "\r\n";
                    }
                }
                helper.setText(R.id.tv_content, content);

                // Each optional row is hidden only when its field is exactly the string "0"; any
                // other value, including "0.00", shows the row with the amount prefixed by "-¥".
                if (item.getBonus().equals("0")) {
                    helper.setVisible(R.id.ll_bonus_price, false);  //没有抵用劵
                } else {
                    helper.setVisible(R.id.ll_bonus_price, true);
                    helper.setText(R.id.tv_bonus_price, "-¥" + item.getBonus());
                }

                if (item.getDiffPrice().equals("0")) {
                    helper.setVisible(R.id.ll_discount_price, false);  //没有打折金额
                } else {
                    helper.setVisible(R.id.ll_discount_price, true);
                    helper.setText(R.id.tv_discount_price, "-¥" + item.getDiffPrice());
                }

                // The platform-gift row, when shown, repeats the goods total as the deducted
                // amount.
                if (item.getIsPresent().equals("0")) {
                    helper.setVisible(R.id.ll_free, false);  //没有平台赠送
                } else {
                    helper.setVisible(R.id.ll_free, true);
                    helper.setText(R.id.tv_free, "-¥" + item.getTotalPrice());
                }

                helper.setText(R.id.tv_sum, "¥" + item.getTotalPrice());   //商品总价
                helper.setText(R.id.tv_total, "¥" + item.getOrderPrice());  //订单总价
            }
        };

        LRecyclerViewAdapter adapter2 = new LRecyclerViewAdapter(adapter);

        //设置布局管理器
        LrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置Adapter
        LrecyclerView.setAdapter(adapter2);
        //设置底部加载颜色
        LrecyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        //设置分隔线
        SpacesItemDecoration decoration = new SpacesItemDecoration(5);
        LrecyclerView.addItemDecoration(decoration);
        //禁止下拉刷新
        LrecyclerView.setPullRefreshEnabled(false);
        //设置滚动到底部的监听
        LrecyclerView.setOnLoadMoreListener(this);

        // Listens for the "tellorderpaid" event; on true it returns to page 0, re-enables
        // load-more, empties both orderList and the adapter's items and requests the first page
        // again, while false is ignored.
        mRxManager.on("tellorderpaid", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    page = 0;
                    LrecyclerView.setNoMore(false);
                    orderList.clear();
                    adapter.clearItems();
                    loadData();
                }
            }
        });
    }

    private void loadData() {
        // Requests the order page for the user's gid from service 3 with schedulers from
        // RxTransformers; the subscription is held by mRxManager.
        mRxManager.add(ApiClient.getService(3).getUserOrderList(getSqtUser().getGid(), page)
                .compose(RxTransformers.applySchedulers()).subscribe(new LoadingSubscriber<OrderPaidBean>(getActivity()) {
                    @Override
                    protected void onSuccess(OrderPaidBean response) {
                        loadingTip.setViewGone();
                        // Status 1 is success; any other status shows the NoResult tip. Under
                        // status 1 an empty or null reply on page 0 shows the NoRecorrd tip, while
                        // on a later page it stops load-more, e.g. page 2 empty calls
                        // setNoMore(true) and keeps page at 2.
                        switch (response.getStatus()) {
                            case 1:
                                if (page == 0 && (response.getData() == null || response.getData().size() == 0)) {
                                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                                } else {
                                    if (response.getData() == null || response.getData().size() == 0) {
                                        LrecyclerView.setNoMore(true);
                                    } else {
                                        orderList.addAll(response.getData());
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
                        // Shows the NoNetWork tip, whose reload retries loadData for the same
                        // page.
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
                        // Ends the list's loading state once the request completes.
                        LrecyclerView.refreshComplete(pageSize);
                    }
                }));
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_paidorder;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onLoadMore() {
        loadData();
    }
}
