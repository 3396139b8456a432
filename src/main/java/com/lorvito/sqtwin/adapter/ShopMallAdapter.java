/*
 * Binds shop goods rows and tracks two things per adapter position: the quantity chosen and
 * whether the row is selected. Quantities live in amounts, which addItems seeds to 1 for every
 * position. Selections live in selectedGoods as SelectGoods snapshots of amount, price and goods
 * id. Tapping the left area toggles one row, selectAll fills or clears every selection and
 * rebinds, and changing the amount of a selected row replaces its snapshot. The click and amount
 * callbacks call the SelectionListener without a null check, so setListener has to run before the
 * user interacts.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.bean.SelectGoods;
import com.lorvito.sqtwin.bean.ShopMallInfo;
import com.lorvito.sqtwin.rx.SubscriptionManager;
import com.lorvito.sqtwin.utils.helper.AppLogger;
import com.lorvito.sqtwin.utils.helper.ImageLoader;
import com.lorvito.sqtwin.widget.AmountView;

import java.util.List;

/**
 * 数据适配器
 */

public class ShopMallAdapter extends CommonRecycleViewAdapter<ShopMallInfo.DataBean> {
    private SubscriptionManager callback;
    private float[] touchPoint = new float[2];
    /**
     * Keyed by adapter position, and a non-null entry means the row is selected. getSelectedGoods
     * hands out this same instance, so callers see its live contents.
     */
    private final SparseArray<SelectGoods> selectedGoods;
    /**
     * Keyed by adapter position, holding the quantity shown in each row's AmountView.
     */
    private final SparseArray<Integer> amounts;
    private SelectionListener listener;


    public SparseArray<SelectGoods> getSelectedGoods() {
        return selectedGoods;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public ShopMallAdapter(Context context, List<ShopMallInfo.DataBean> list, SubscriptionManager callback) {
        super(context, R.layout.item_shopmall_change, list);
        this.callback = callback;
        selectedGoods = new SparseArray<>();
        amounts = new SparseArray<>();
    }


    @Override
    public void convert(ViewHolderHelper holder, final ShopMallInfo.DataBean bean, final int position) {
        ImageLoader.loadImageOriginal(context, (ImageView) holder.getView(R.id.iv_goods), bean.getImg());
        holder.setText(R.id.tv_commodity_title, bean.getGoodsName());
        // The price string is parsed as a float and cast to int, which drops the fraction, so
        // "12.9" is shown as 12.
        holder.setText(R.id.tv_price, ((int) Float.parseFloat(bean.getPrice().get_$1())) + "");
        TextView viewById = (TextView) holder.getView(R.id.tv_hint);
        viewById.setText("原价" + ((int) Float.parseFloat(bean.getOldPrice())));
        // Strikes through the original price so it reads as the old price next to the current one.
        viewById.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The evaluation view is hidden when the first description part is empty and shown
        // otherwise, because recycled holders keep the visibility from their previous row.
        if (bean.getDesc().get_$1().isEmpty()) {
            holder.setVisible(R.id.tv_evaluation, false);
        } else {
            holder.setVisible(R.id.tv_evaluation, true);
            holder.setText(R.id.tv_evaluation, bean.getDesc().get_$1());
        }
        // Replaces each full-width comma with a newline so every clause of the description gets
        // its own line.
        holder.setText(R.id.tv_commodity_desc, bean.getDesc().get_$2().replace("，", "\n"));
        final AmountView amountView = (AmountView) holder.getView(R.id.amount_view);
        // Restores this position's stored quantity; get(position, 1) falls back to 1 for a
        // position that has no key yet.
        amountView.InitEtAmout(String.valueOf(amounts.get(position, 1)));
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Writes to the slot found by indexOfKey, so it needs the position's key to exist
                // already, as addItems provides.
                amounts.setValueAt(amounts.indexOfKey(position), amount);
                //已选中的商品同步更新数量
                if (selectedGoods.get(position) != null) {
                    // Rebuilds the snapshot so a selected row carries the new quantity, then
                    // notifies the listener.
                    selectedGoods.setValueAt(selectedGoods.indexOfKey(position), new SelectGoods(amount, bean.getPrice().get_$1(), bean.getGoodsId()));
                    listener.onSelectionChanged();
                }
            }
        });
        // Sets the check icon from the selection state on every bind, because recycled holders
        // keep the icon from their previous row.
        if (selectedGoods.get(position) == null) {
            holder.setImageResource(R.id.iv_check_box, R.mipmap.select_off);
        } else {
            holder.setImageResource(R.id.iv_check_box, R.mipmap.select_no);
        }
        holder.getView(R.id.rel_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGoods.get(position) == null) {
                    // The new snapshot takes the quantity currently shown in this row's
                    // AmountView.
                    selectedGoods.append(position, new SelectGoods(amountView.getAmount(), bean.getPrice().get_$1(), bean.getGoodsId()));
                    holder.setImageResource(R.id.iv_check_box, R.mipmap.select_no);
                    // Reports true only when every row is selected; for example, 5 selections over
                    // 5 rows gives true.
                    boolean aBoolean = selectedGoods.size() == data.size();
                    listener.onAllChecked(aBoolean);
                } else {
                    selectedGoods.delete(position);
                    holder.setImageResource(R.id.iv_check_box, R.mipmap.select_off);
                    // After the removal the comparison is reported again so the all-checked state
                    // can follow the deselection.
                    boolean aBoolean = selectedGoods.size() >= data.size();
                    listener.onAllChecked(aBoolean);
                }

            }
        });

    }

    //每个商品的默认数量为1
    @Override
    public void addItems(List<ShopMallInfo.DataBean> additems) {
        // After the base class adds the items, every position from 0 up to the new data size is
        // set to quantity 1. SparseArray.append replaces an existing key, so adding more items
        // also resets the quantities of earlier rows to 1.
        super.addItems(additems);
        for (int i = 0; i < data.size(); i++) {
            amounts.append(i, 1);
        }
    }

    /**
     * With true, builds a snapshot for each position that has a stored quantity, using that
     * quantity. With false, clears every selection. notifyDataSetChanged then rebinds all rows so
     * their check icons match.
     */
    public void selectAll(boolean selectAll) {
        AppLogger.info("arrayList     " + amounts.toString());
        if (selectAll) {
            for (int i = 0; i < data.size(); i++) {
                if (amounts.get(i) != null) {
                    selectedGoods.append(i, new SelectGoods(amounts.get(i), data.get(i).getPrice().get_$1(), data.get(i).getGoodsId()));
                }
            }
        } else {
            selectedGoods.clear();
        }
        notifyDataSetChanged();
    }

    //选中状态变化的回调
    public interface SelectionListener {
        void onSelectionChanged();

        void onAllChecked(boolean flag);
    }

}
