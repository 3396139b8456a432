/*
 * Shows the user's unpaid orders as a paged list in which each row lists its items, the price
 * breakdown, a pay button and a delete button. initView requests the first page, subscribes to the
 * "orderpaid" bus event, then builds the row adapter and wraps it in the load-more adapter.
 * Reaching the list end calls onLoadMore, which requests the next page. A payment success,
 * reported by that event or by the confirm screen's result for request code 200, removes the row
 * at clickedPosition and posts "tellorderpaid". A confirmed delete removes its row once the server
 * answers status 1, and an emptied list shows the no-records tip.
 */
package com.lorvito.sqtwin.ui.shoppingmall.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.ApiClient;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.DeleteOrderBean;
import com.lorvito.sqtwin.bean.OrderUnpaidBean;
import com.lorvito.sqtwin.rx.LoadingSubscriber;
import com.lorvito.sqtwin.rx.RxTransformers;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsOrderActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.widget.NormalDialog;
import com.lorvito.sqtwin.widget.SpacesItemDecoration;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 未支付订单
 */

public class OrderUnpaidFragment extends BaseFragment implements OnLoadMoreListener {


    @BindView(R.id.Lrecycler_view)
    LRecyclerView LrecyclerView;
    @BindView(R.id.loading_tip)
    LoadingTip loadingTip;

    /**
     * orderAdapter binds rows from orderList, and mAdapter wraps it so LRecyclerView can add its
     * load-more footer; row changes notify both.
     */
    private CommonRecycleViewAdapter orderAdapter;
    private LRecyclerViewAdapter mAdapter;
    /**
     * Next page to request. It starts at 0 and only advances when a page returns data, so an empty
     * page 0 is what triggers the no-records tip.
     */
    private int pageIndex = 0;  //请求首页第一页数据
    /**
     * Used only for refreshComplete when a request ends; it is not sent with the request.
     */
    private int pageSize = 10;
    /**
     * List handed to orderAdapter; each non-empty page is appended to it.
     */
    private List<OrderUnpaidBean.DataBean> orderList;
    /**
     * Row position of the last pay tap; both payment-success paths read it to know which row to
     * remove.
     */
    private int clickedPosition;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_paidorder;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

        // The request is started before orderList and both adapters are assigned, yet its success
        // handler uses them, so they must exist by the time it runs.
        loadOrders();
        // Payment success reported on the "orderpaid" bus; true removes the row tapped last and
        // passes the news on.
        mRxManager.on("orderpaid", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (aBoolean) {
                    orderAdapter.getData().remove(clickedPosition);      //去付款——付款成功  删除当前订单
                    orderAdapter.notifyItemRemoved(clickedPosition);
                    mAdapter.notifyDataSetChanged();
                    postOrderPaidEvent();
                    if (orderAdapter.getData().size() == 0){
                        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                    }
                }
            }
        });

        orderList = new ArrayList<>();
        orderAdapter = new CommonRecycleViewAdapter<OrderUnpaidBean.DataBean>(getActivity(), R.layout.item_order_unpaid, orderList) {

            @Override
            public void convert(ViewHolderHelper helper, final OrderUnpaidBean.DataBean bean, final int position) {
                helper.setText(R.id.tv_commodity_desc, "订单号:" + bean.getOrderId());
                helper.setText(R.id.tv_time, bean.getOrderTime());

                // Builds one line per product as name + "x" + count, joined by CRLF with no
                // trailing break; for example items A×2 and B×1 give "Ax2\r\nBx1". An empty shop
                // list yields "".
                List<OrderUnpaidBean.DataBean.ShopBean> shop = bean.getShop();
                String valuesNum = "";
                int size = shop.size();
                int lastIndex = size - 1;
                for (int i = 0; i < size; i++) {
                    if (i == lastIndex) {
                        valuesNum += shop.get(i).getGoodsName() + "x" + shop.get(i).getNum();
                    } else {
                        valuesNum += shop.get(i).getGoodsName() + "x" + shop.get(i).getNum() + "\r\n";
                    }
                }

                helper.setText(R.id.tv_sum_price, "￥" + bean.getTotalPrice());
                // The bonus and discount rows are hidden when the amount is zero and otherwise
                // show it as a deduction.
                if (bean.getBonus() == 0) {
                    helper.setVisible(R.id.ll_bonus_price, false);
                } else {
                    helper.setVisible(R.id.ll_bonus_price, true);
                    helper.setText(R.id.tv_bonus_price, "-￥" + bean.getBonus());
                }
                if (bean.getDiffPrice() == 0) {
                    helper.setVisible(R.id.ll_discount_price, false);
                } else {
                    helper.setVisible(R.id.ll_discount_price, true);
                    helper.setText(R.id.tv_discount_price, "-￥" + bean.getDiffPrice());
                }
                // The amount to pay is the parsed total minus bonus minus discount, clamped at
                // zero; for example "100" − 20 − 5 shows "￥75.0", and a negative result shows
                // "￥0.0". A total that is not numeric makes parseFloat throw
                // NumberFormatException.
                float pay = Float.parseFloat(bean.getTotalPrice()) - bean.getBonus() - bean.getDiffPrice();
                helper.setText(R.id.tv_pay, "￥" + (pay > 0 ? pay : 0));
                helper.setText(R.id.tv_commodity_title, valuesNum);

                //去付款
                helper.getView(R.id.tv_tobuy).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saved before navigating so that whichever result path reports success
                        // removes this row.
                        clickedPosition = position;
                        // Type "1" orders open ConfirmAnOrderActivity with the order id under
                        // "Settlement", and their result comes back to onActivityResult as request
                        // 200; other types open ExpertsOrderActivity with the id.
                        if (TextUtils.equals(bean.getType(), "1")) {
                            Intent intent = new Intent(getActivity(), ConfirmAnOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("Settlement", bean.getOrderId());  //订单id
                            intent.putExtras(bundle);
                            intent.putExtra("flags", "ACTIONTYPE");
                            startActivityForResult(intent, 200);
                        } else {
                            ExpertsOrderActivity.start(getActivity(), bean.getOrderId());
                        }

                    }
                });

                //删除订单
                helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting first asks for confirmation; the position captured at bind time
                        // is passed through to deleteOrder.
                        showDeleteDialog(position, bean.getOrderId());
                    }
                });
            }
        };

        mAdapter = new LRecyclerViewAdapter(orderAdapter);
        LrecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        LrecyclerView.setAdapter(mAdapter);
        LrecyclerView.setFooterViewColor(R.color.app_main, R.color.app_main, android.R.color.white);
        LrecyclerView.addItemDecoration(new SpacesItemDecoration(5));
        // Only loading more is used: pull-to-refresh is off, and each end-of-list load calls
        // onLoadMore.
        LrecyclerView.setPullRefreshEnabled(false);   //禁用下拉刷新
        LrecyclerView.setOnLoadMoreListener(this);    //设置上拉加载更多监听器

    }


    /**
     * Requests page pageIndex of unpaid orders for the current user's gid. Status 1 with data
     * appends it and advances the page; status 1 with an empty page 0 shows no records; a later
     * empty page marks the list as having no more. Any other status shows the no-result tip.
     */
    private void loadOrders() {
        mRxManager.add(ApiClient.getService(3).getUnpaidOrderList(getSqtUser().getGid(), pageIndex)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<OrderUnpaidBean>(getActivity()) {
                    @Override
                    protected void onSuccess(OrderUnpaidBean orderUnpaidBean) {
                        // The tip is hidden first and only shown again when a case below needs it.
                        loadingTip.setViewGone();
                        switch (orderUnpaidBean.getStatus()) {
                            case 1:
                                if (pageIndex == 0 && (orderUnpaidBean.getData() == null || orderUnpaidBean.getData().size() == 0)) {
                                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                                    break;
                                }
                                //如果没有更多数据，显示没有更多数据
                                if (orderUnpaidBean.getData() != null && orderUnpaidBean.getData().size() != 0) {
                                    orderList.addAll(orderUnpaidBean.getData());
                                    orderAdapter.notifyDataSetChanged();
                                    pageIndex++;
                                } else {
                                    // Once a page comes back empty, the footer shows no more data
                                    // and pageIndex stays put.
                                    LrecyclerView.setNoMore(true);
                                }
                                break;
                            default:
                                loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
                        // Retry repeats the same page, because pageIndex only advances on success.
                        loadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
                            @Override
                            public void reload() {
                                loadOrders();
                            }
                        });
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Ends the footer's loading state once the request completes.
                        LrecyclerView.refreshComplete(pageSize);    //结束加载
                    }
                }));

    }

    /**
     * Confirmation dialog: yes deletes the order and closes the dialog, no only closes it, and
     * touching outside also cancels.
     */
    private void showDeleteDialog(final int position, final String orderId) {
        final NormalDialog dialog = new NormalDialog(getActivity(), R.layout.dialog_layout, false);
        dialog.setMessage("是否删除");
        dialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                deleteOrder(orderId, position);
                dialog.dismiss();
            }
        });
        dialog.setNoOnclickListener("容我三思", new NormalDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setCanCancleOutSide(true);
        dialog.show();
    }

    /**
     * Sends the delete for orderId. Only status 1 removes the row at position; other statuses and
     * failures leave the list as it is.
     */
    private void deleteOrder(String orderId, final int position) {
        mRxManager.add(ApiClient.getService(3).deleteOrder(getSqtUser().getGid(), orderId)
                .compose(RxTransformers.applySchedulers())
                .subscribe(new LoadingSubscriber<DeleteOrderBean>(getActivity()) {
                    @Override
                    protected void onSuccess(DeleteOrderBean deleteOrderBean) {
                        switch (deleteOrderBean.getStatus())
                        {
                            case 1:
                                orderAdapter.getData().remove(position);  //删除成功
                                orderAdapter.notifyItemRemoved(position);
                                // The wrapper is refreshed as well so its footer and positions
                                // stay in step with the inner adapter.
                                mAdapter.notifyDataSetChanged();
                                if (orderAdapter.getData().size() == 0){
                                    loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                                }
                                break;
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {

                    }
                }));

    }


    //发送订单已支付事件
    private void postOrderPaidEvent() {
        // Relays the payment with the value true to any listeners on "tellorderpaid".
        mRxManager.post("tellorderpaid", true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.info("unpaid_record    ==========  OrderUnpaidFragment");
        // Cancelled or any other result code leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) {
            AppLogger.debug("ActivityResult resultCode error");
            return;
        }
        switch (requestCode) {
            case 200:
                // For request 200 with RESULT_OK, data must be non-null; "majorrebuyover" set to
                // true means the order was paid.
                boolean majorrebuyover = data.getBooleanExtra("majorrebuyover", false);
                AppLogger.info("unpaid_record    " + majorrebuyover);
                if (majorrebuyover) {

                    // Same removal as in the "orderpaid" handler, using the position saved when
                    // pay was tapped.
                    orderAdapter.getData().remove(clickedPosition);      //去付款——付款成功  删除当前订单
                    orderAdapter.notifyItemRemoved(clickedPosition);
                    mAdapter.notifyDataSetChanged();
                    postOrderPaidEvent();

                    if (orderAdapter.getData().size() == 0){
                        loadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoRecorrd);
                    }
                }
                break;
        }

    }

    @Override
    public void onLoadMore() {
        // Fetches the page at the current pageIndex, which the last successful load already
        // advanced.
        loadOrders();
    }

}
