/*
 * Connects ExpertsOrderActivity's annotated fields to views found in source, and routes clicks on
 * rel_back and bt_confirm_pay to ExpertsOnclick. The activity's fields stay null until this
 * constructor runs. unbind clears the fields and detaches both listeners, and it works only once:
 * a second call finds target null and throws.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class ExpertsOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a repeated unbind detect that the bindings are already
     * cleared.
     */
    private ExpertsOrderActivity target;

    /**
     * These two views are kept only so unbind can remove their click listeners.
     */
    private View relBackView;
    private View confirmPayView;

    @UiThread
    public ExpertsOrderActivity_ViewBinding(final ExpertsOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view is not of
        // the given type. The quoted field name appears in that error message.
        target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
        target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'tvNameTwo'", TextView.class);
        target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
        target.tvServiceAmountContent = Utils.findRequiredViewAsType(source, R.id.tv_service_amount_content, "field 'tvServiceAmountContent'", TextView.class);
        target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'tvInvoiceContent'", TextView.class);
        target.rel_invoice = Utils.findRequiredViewAsType(source, R.id.rel_invoice, "field 'rel_invoice'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPayTypeRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.TvTotalMoney = Utils.findRequiredViewAsType(source, R.id.Tv_total_money, "field 'TvTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rel_back, "method 'ExpertsOnclick'");
        relBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a fast double tap reaches ExpertsOnclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ExpertsOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm_pay, "method 'ExpertsOnclick'");
        confirmPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ExpertsOnclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertsOrderActivity target = this.target;
        // A second unbind call ends here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolTitleLeft = null;
        target.toolTitleRight = null;
        target.ivIcon = null;
        target.tvNameTwo = null;
        target.tvIdentity = null;
        target.tvServiceAmountContent = null;
        target.tvInvoiceContent = null;
        target.rel_invoice = null;
        target.mRecyclerView = null;
        target.TvTotalMoney = null;

        // The anonymous listeners capture target, so they are removed before the references are
        // dropped; otherwise the views would keep the activity reachable.
        relBackView.setOnClickListener(null);
        relBackView = null;
        confirmPayView.setOnClickListener(null);
        confirmPayView = null;
    }
}
