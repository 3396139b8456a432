/*
 * Binds shopping-cart rows and keeps two maps keyed by the goods id parsed to int: selectedItems
 * for ticked goods and goodsDetails for the quantity of each bound good. Ticking, deleting or
 * changing an amount updates these maps and posts on the adapter's own SubscriptionManager.
 * "TOTALMONEYINFORM" carries the selection map, and "Operationshopcart" carries a LocaShopCartBean
 * with the user's gid and a list of goods details. Row-tick clicks are RxView subscriptions added
 * to that same manager.
 */
package com.lorvito.sqtwin.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.GoodsDetail;
import com.lorvito.sqtwin.bean.LocaShopCartBean;
import com.lorvito.sqtwin.bean.ShopCartInfo;
import com.lorvito.sqtwin.rx.SubscriptionManager;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.AmountView;
import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ShopCartAdapter extends CommonRecycleViewAdapter<ShopCartInfo.DataBean> {
    /**
     * Values are the bound items. The map object itself is posted, so subscribers see later
     * changes to it.
     */
    private SparseArray<ShopCartInfo.DataBean> selectedItems = new SparseArray<>();
    /**
     * Every event post and every tick-click subscription goes through this one manager.
     */
    private SubscriptionManager eventListener = new SubscriptionManager();
    private Boolean firstGoodsRemoved;
    /**
     * Entries are added during binding, so a good that has never been bound is missing from the
     * posted list.
     */
    private SparseArray<GoodsDetail> goodsDetails = new SparseArray<>();

    protected ShopCartAdapter() {
        super(null,0);
    }

    @Override
    public void convert(final ViewHolderHelper helper, final ShopCartInfo.DataBean item, int position) {
        final ImageView checkBox = helper.getView(R.id.iv_check_box);
        TextView totalMoney = helper.getView(R.id.Tv_price_num);
        helper.loadImage(R.id.iv_commodity,item.getGoodsInfo().getImg());
        TextView titleView = helper.getView(R.id.tv_commodity_title);
        // measure(0,0) uses UNSPECIFIED specs, and the measured sizes are only logged.
        titleView.measure(0,0);
        AppLogger.debug("UI查看"+titleView.getTextSize());
        AppLogger.debug("UI查看"+titleView.getMeasuredHeight());
        helper.setText(R.id.tv_commodity_title, item.getGoodsInfo().getGoodsName());
        helper.<AmountView>getView(R.id.amount_view).InitEtAmout(item.getNum());
        totalMoney.setText(item.getGoodsInfo().getPrice());

        final AmountView amountView = helper.getView(R.id.amount_view);
        Button btDelete = helper.getView(R.id.btnDelete);
        final RelativeLayout RelLeft = helper.getView(R.id.rel_left);
        // select_no marks a ticked good and select_off an unticked one, judged by whether the id
        // is in selectedItems.
        checkBox.setImageResource(selectedItems.get(Integer.parseInt(item.getGoodsId())) != null?R.mipmap.select_no:R.mipmap.select_off);
        // Each bind resets this good's quantity to item.getNum(), replacing any amount stored by
        // an earlier change; num "2" stores GoodsDetail(id, 2).
        goodsDetails.put(Integer.parseInt(item.getGoodsId()),new GoodsDetail(item.getGoodsId(),Integer.parseInt(item.getNum())));
        btDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the good from the quantity map and, if it was ticked, from the
                // selection, then posts the new selection. The row stays in the adapter data.
                goodsDetails.remove(Integer.parseInt(item.getGoodsId()));
                if (selectedItems.get(Integer.parseInt(item.getGoodsId())) != null) {
                    selectedItems.remove(Integer.parseInt(item.getGoodsId()));
                    eventListener.post("TOTALMONEYINFORM",selectedItems);
                }
                if (Integer.parseInt(item.getGoodsId())==1){
                    firstGoodsRemoved = true;
                }
                // valueAt copies entries in ascending key order into a new list; goods 3 and 7
                // give [detail3, detail7].
                ArrayList<GoodsDetail> detailArrayList =new ArrayList();
                for (int i=0;i<goodsDetails.size();i++){
                    detailArrayList.add(goodsDetails.valueAt(i));
                }
                eventListener.post("Operationshopcart",new LocaShopCartBean(LoginCache.getUser().getGid(),detailArrayList));
            }
        });
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // The new amount replaces this good's entry before the full list is posted.
                goodsDetails.put(Integer.parseInt(item.getGoodsId()),new GoodsDetail(item.getGoodsId(),amount));
                AppLogger.debug("ShoCartAdapter"+goodsDetails.toString());
                ArrayList<GoodsDetail> detailArrayList =new ArrayList();
                for (int i=0;i<goodsDetails.size();i++){
                    detailArrayList.add(goodsDetails.valueAt(i));
                }
                eventListener.post("Operationshopcart",new LocaShopCartBean(LoginCache.getUser().getGid(),detailArrayList));
            }
        });
        // throttleFirst keeps only the first click in each 200 ms window, so a quick double tap
        // toggles once. A new subscription is added on every bind.
        eventListener.add(RxView.clicks(RelLeft).throttleFirst(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
            @Override
            public void call(Void pVoid) {
                if (selectedItems.get(Integer.parseInt(item.getGoodsId())) != null) {
                    selectedItems.remove(Integer.parseInt(item.getGoodsId()));
                    checkBox.setImageResource(R.mipmap.select_off);
                } else {
                    selectedItems.put(Integer.parseInt(item.getGoodsId()),item);
                    checkBox.setImageResource(R.mipmap.select_no);
                }
                // Posted after either branch with the whole selection map.
                eventListener.post("TOTALMONEYINFORM",selectedItems);
            }
        }));
    }
}
