/*
 * Lists the shop's goods, lets the user pick items and amounts, keeps a running total and turns
 * the selection into an order. initView wires the adapter. Its selection callbacks and the
 * select-all row both recompute the total from the adapter's selected goods, and allChecked keeps
 * the select-all icon in step across both paths. Network work goes through the presenter, which
 * answers through returnShopMallInfo, returnOrderInfo, returnActivityCode and showErrorTip.
 * Ordering, code redemption, order records and the package remainder each send a signed-out user
 * to LoginActivity first.
 */
package com.lorvito.sqtwin.ui.main.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.adapter.ShopMallAdapter;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.bean.ActivityCodeBean;
import com.lorvito.sqtwin.bean.OrderInfoShopCart;
import com.lorvito.sqtwin.bean.SelectGoods;
import com.lorvito.sqtwin.bean.ShopMallInfo;
import com.lorvito.sqtwin.bean.ShopOrderBuyMany;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.main.contract.ShopContract;
import com.lorvito.sqtwin.ui.main.model.ShopModel;
import com.lorvito.sqtwin.ui.main.presenter.ShopPresenter;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConsumedRecordActivity;
import com.lorvito.sqtwin.ui.shoppingmall.OrderRecordActivity;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The shop tab: goods with amounts, select-all and the total; bt_confirm_pay orders the selected
 * goods and opens ConfirmAnOrderActivity. ll_code redeems an invitation code, ll_more opens the
 * order records and ll_help the package remainder.
 */
public class ShopFragment extends BaseFragment<ShopPresenter, ShopModel> implements ShopContract.View {

    @BindView(R.id.RecyclerView_shop)
    RecyclerView RecyclerViewShop;
    @BindView(R.id.rel_boot)
    RelativeLayout relBoot;
    @BindView(R.id.ShopMall_tips)
    LoadingTip mLoadingTip;
    @BindView(R.id.iv_check_box)
    ImageView iv_check_box;
    @BindView(R.id.Tv_total_money)
    TextView Tv_total_money;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.ll_more)
    LinearLayout ll_more;
    @BindView(R.id.ll_help)
    LinearLayout ll_help;

    private ShopMallAdapter adapter;
    /**
     * Handed to the adapter in initView, before any goods have loaded.
     */
    private List<ShopMallInfo.DataBean> goods = new ArrayList<>();
    /**
     * Whether the select-all icon shows as checked. It is flipped by the rel_left row and set by
     * the adapter's onAllChecked callback, so both paths agree.
     */
    private boolean allChecked;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        adapter = new ShopMallAdapter(getActivity(), goods, mRxManager);
        // The adapter reports selection and amount changes here; each change recomputes the total.
        adapter.setListener(new ShopMallAdapter.SelectionListener() {
            @Override
            public void onSelectionChanged() {
                showTotal();
            }

            @Override
            public void onAllChecked(boolean flag) {
                // Keeps allChecked equal to the adapter's own all-selected state, so the next
                // rel_left tap toggles from the right value.
                allChecked = flag;
                iv_check_box.setImageResource(flag ? R.mipmap.select_no : R.mipmap.select_off);
                showTotal();
            }
        });
        RecyclerViewShop.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerViewShop.setAdapter(adapter);
        // Draws the unchecked icon and a first total before the goods list loads.
        iv_check_box.setImageResource(R.mipmap.select_off);
        showTotal();
        // The first load shows the loading state.
        loadGoods(true);
    }

    private void loadGoods(boolean isShowLoading) {
        // A signed-out user still gets the goods list; the gid passed is then null.
        mPresenter.loadShopMall(isLogin() ? getSqtUser().getGid() : null, isShowLoading);
    }

    private void showTotal() {
        // Sums amount × price over the selected goods, with each price parsed from a string; a
        // price that is not a number throws NumberFormatException. The sum is cast to int, so
        // fractions are dropped: 2 × 9.9 = 19.8 shows ￥19.
        float total = 0;
        SparseArray<SelectGoods> selected = adapter.getSelectedGoods();
        for (int i = 0; i < selected.size(); i++) {
            total += selected.valueAt(i).getAmount() * Float.parseFloat(selected.valueAt(i).getPrice());
        }
        Tv_total_money.setText("￥" + (int) total);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_left:
                // Toggles select-all, pushes it to the adapter and redraws the icon and total in
                // the same step.
                allChecked = !allChecked;
                adapter.selectAll(allChecked);
                iv_check_box.setImageResource(allChecked ? R.mipmap.select_no : R.mipmap.select_off);
                showTotal();
                break;
            case R.id.bt_confirm_pay:
                // Checks run in order: login first, then a non-empty selection, and only then is
                // an order built.
                if (!isLogin()) {
                    LoginActivity.start(getActivity(), null);
                } else if (adapter.getSelectedGoods().size() == 0) {
                    showShortToast("请选择商品");
                } else {
                    List<ShopOrderBuyMany.GoodsBean> list = new ArrayList<>();
                    // Each selected item becomes a (goods id, amount) pair, taken in the
                    // SparseArray's ascending key order.
                    for (int i = 0; i < adapter.getSelectedGoods().size(); i++) {
                        SelectGoods selected = adapter.getSelectedGoods().valueAt(i);
                        list.add(new ShopOrderBuyMany.GoodsBean(selected.getGoodsId(), selected.getAmount()));
                    }
                    ShopOrderBuyMany order = new ShopOrderBuyMany();
                    order.setGid(getSqtUser().getGid());
                    order.setGoods(list);
                    // The created order arrives in returnOrderInfo, which opens the confirmation
                    // screen.
                    mPresenter.createOrder(order);
                }
                break;
            case R.id.ll_code:
                if (!isLogin()) {
                    LoginActivity.start(getActivity(), null);
                } else {
                    showCodeDialog();
                }
                break;
            case R.id.ll_more:
                if (!isLogin()) {
                    LoginActivity.start(getActivity(), null);
                } else {
                    startActivity(OrderRecordActivity.class, null);
                }
                break;
            case R.id.ll_help:
                if (!isLogin()) {
                    LoginActivity.start(getActivity(), null);
                } else {
                    startActivity(ConsumedRecordActivity.class, null);
                }
                break;
        }
    }

    private void showCodeDialog() {
        // The code is read from a plain EditText in an AlertDialog. Either button closes the
        // dialog, so after an empty code the toast shows and the user must open it again.
        final EditText codeText = new EditText(getActivity());
        codeText.setHint("请输入邀请码/激活码");
        new AlertDialog.Builder(getActivity())
                .setTitle("兑换码")
                .setView(codeText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String code = codeText.getText().toString().trim();
                        if (TextUtils.isEmpty(code)) {
                            showShortToast("请输入兑换码");
                        } else {
                            // Only reached after the ll_code login check, which is why getSqtUser
                            // is used directly; the answer arrives in returnActivityCode.
                            mPresenter.checkActivityCode(getSqtUser().getGid(), code);
                        }
                    }
                }).show();
    }

    @Override
    public void returnShopMallInfo(ShopMallInfo shopMallInfo) {
        // The loading tip is hidden before the status is read, so each branch below decides
        // whether to show a tip again.
        mLoadingTip.setViewGone();
        switch (shopMallInfo.getStatus()) {
            case 1:
                // A successful but empty answer shows the no-result tip and keeps whatever items
                // the adapter already holds.
                if (shopMallInfo.getData() == null || shopMallInfo.getData().size() == 0) {
                    mLoadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                    break;
                }
                // Items are replaced, not appended, so a reload does not duplicate goods.
                adapter.clearItems();
                adapter.addItems(shopMallInfo.getData());
                adapter.notifyDataSetChanged();
                break;
            default:
                mLoadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoResult);
                break;
        }
    }

    @Override
    public void returnActivityCode(ActivityCodeBean activityCodeBean) {
        switch (activityCodeBean.getStatus()) {
            case 1:
                showShortToast("兑换成功");
                break;
            default:
                // The server's message is preferred; the fixed invalid-code text is used only when
                // that message is null or empty.
                showShortToast(TextUtils.isEmpty(activityCodeBean.getMsg()) ? "兑换码无效" : activityCodeBean.getMsg());
                break;
        }
    }

    @Override
    public void returnOrderInfo(OrderInfoShopCart orderInfoShopCart) {
        switch (orderInfoShopCart.getStatus()) {
            case 1:
                // The new order id is passed to the confirmation screen with "shop" as the third
                // argument.
                ConfirmAnOrderActivity.start(getActivity(), orderInfoShopCart.getData().getOrderId(), "shop");
                break;
            default:
                // Any status other than 1 only shows a retry-later toast; the selection stays as
                // it was.
                showShortToast("请稍候再试");
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Any error shows the no-network tip, whose reload runs a full load with the loading state
        // shown.
        mLoadingTip.setNoLoadTip(LoadingTip.NoloadStatus.NoNetWork);
        mLoadingTip.setOnReloadListener(new LoadingTip.onReloadListener() {
            @Override
            public void reload() {
                loadGoods(true);
            }
        });
    }
}
