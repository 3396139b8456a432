/*
 * Lists payment methods with a check mark and tracks which one is chosen. Without a usable default
 * type, the rows are tappable, and a tap makes that type selectedType and redraws every row. With
 * a default type set, the list only marks that type as fixed and registers no taps.
 */
package com.lorvito.sqtwin.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.CommonRecycleViewAdapter;
import com.lorvito.sqtwin.baseadapterL.commonadcpter.ViewHolderHelper;
import com.lorvito.sqtwin.rx.SubscriptionManager;
import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class PayTypeAdapter extends CommonRecycleViewAdapter<String> {

    private String selectedType;

    private String defaultType;
    private final SubscriptionManager rxHelper;


    public PayTypeAdapter(Context context, int layoutId, List list, String selectedType,SubscriptionManager rxHelper) {
        super(context, layoutId, list);
        this.selectedType = selectedType;
        this.rxHelper = rxHelper;
    }

    public String getSelectedType() {
        return selectedType;
    }

    @Override
    public void convert(ViewHolderHelper helper, final String type, int position) {
        ImageView icon = (ImageView) helper.getView(R.id.wx_icon);
        TextView text = (TextView) helper.getView(R.id.pay_type_text);
        final ImageView checkBox = (ImageView) helper.getView(R.id.iv_check_box_wx);
        // Only the three known keys set an icon and a label; any other string leaves the views as
        // inflated.
        switch (type) {
            case "wxpay":
                icon.setImageResource(R.mipmap.wx_icon);
                text.setText("微信支付");
                break;
            case "alipay":
                icon.setImageResource(R.mipmap.ali_icon);
                text.setText("支付宝支付");
                break;
            case "unpay":
                icon.setImageResource(R.mipmap.unionpay_icon);
                text.setText("银联支付");
                break;
        }
        // Null, "0" and "" all count as no default, and setDefaultType must be called before
        // binding to switch modes. selectedType must be non-null here, because equalsIgnoreCase is
        // called on it.
        if (defaultType == null || defaultType.equals("0") || defaultType.isEmpty()) {
            checkBox.setImageResource(selectedType.equalsIgnoreCase(type) ? R.mipmap.select_no : R.mipmap.select_off);
            // Taps go through throttleFirst, so only the first click in each 200 ms window counts.
            // Each bind registers another subscription with rxHelper.
            rxHelper.add(
                    RxView.clicks(helper.getView())
                            .throttleFirst(200L, TimeUnit.MILLISECONDS)
                            .subscribe(new Action1<Void>() {
                                @Override
                                public void call(Void aVoid) {
                                    selectedType = type;
                                    checkBox.setImageResource(R.mipmap.select_no);
                                    // Rebinding every row moves the check mark from the old choice
                                    // to the new one.
                                    notifyDataSetChanged();
                                }
                            })
            );
        } else {
            //回显选择的支付类型
            if (defaultType.equals(type)) {
                // In display mode the matching row becomes selectedType, so getSelectedType
                // reports the default once that row has been bound.
                selectedType = type;
                checkBox.setImageResource(R.mipmap.select_nochange);
            }
        }
    }

    public void setDefaultType(String defaultType) {
        this.defaultType = defaultType;
    }
}
