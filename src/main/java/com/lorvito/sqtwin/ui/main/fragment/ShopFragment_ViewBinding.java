/*
 * Connects a ShopFragment to its layout with ButterKnife: the constructor looks up each required
 * view in the source view by resource id, stores most of them in the fragment's fields, and sends
 * clicks from five views to the fragment's single onViewClicked handler. unbind reverses this by
 * clearing those fields and detaching every listener. Construction must come first; unbind may run
 * only once per binding.
 */
package com.lorvito.sqtwin.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class ShopFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private ShopFragment target;

    /**
     * These click views are kept here, apart from the fragment's fields, so unbind can detach
     * their listeners even for views the fragment never stores.
     */
    private View viewLlCode;

    private View viewLlMore;

    private View viewLlHelp;

    private View viewRelLeft;

    private View viewBtConfirmPay;

    @UiThread
    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.RecyclerViewShop = Utils.findRequiredViewAsType(source, R.id.RecyclerView_shop, "field 'RecyclerViewShop'", RecyclerView.class);
        target.relBoot = Utils.findRequiredViewAsType(source, R.id.rel_boot, "field 'relBoot'", RelativeLayout.class);
        target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.ShopMall_tips, "field 'mLoadingTip'", LoadingTip.class);
        target.iv_check_box = Utils.findRequiredViewAsType(source, R.id.iv_check_box, "field 'iv_check_box'", ImageView.class);
        target.Tv_total_money = Utils.findRequiredViewAsType(source, R.id.Tv_total_money, "field 'Tv_total_money'", TextView.class);
        // The view is looked up once and then cast, so the same instance both fills the field and
        // receives the listener.
        view = Utils.findRequiredView(source, R.id.ll_code, "field 'll_code' and method 'onViewClicked'");
        target.ll_code = Utils.castView(view, R.id.ll_code, "field 'll_code'", LinearLayout.class);
        viewLlCode = view;
        // DebouncingOnClickListener suppresses a rapid repeat click, so a double tap does not run
        // the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five views share this handler, so onViewClicked has to tell them apart by
                // the clicked view, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onViewClicked'");
        target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
        viewLlMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_help, "field 'll_help' and method 'onViewClicked'");
        target.ll_help = Utils.castView(view, R.id.ll_help, "field 'll_help'", LinearLayout.class);
        viewLlHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound for clicks only; the fragment has no field for this view.
        view = Utils.findRequiredView(source, R.id.rel_left, "method 'onViewClicked'");
        viewRelLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm_pay, "method 'onViewClicked'");
        viewBtConfirmPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopFragment target = this.target;
        // Calling unbind a second time ends here with an exception instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.RecyclerViewShop = null;
        target.relBoot = null;
        target.mLoadingTip = null;
        target.iv_check_box = null;
        target.Tv_total_money = null;
        target.ll_code = null;
        target.ll_more = null;
        target.ll_help = null;

        // Each anonymous listener holds the fragment, so removing it lets the views drop that
        // reference.
        viewLlCode.setOnClickListener(null);
        viewLlCode = null;
        viewLlMore.setOnClickListener(null);
        viewLlMore = null;
        viewLlHelp.setOnClickListener(null);
        viewLlHelp = null;
        viewRelLeft.setOnClickListener(null);
        viewRelLeft = null;
        viewBtConfirmPay.setOnClickListener(null);
        viewBtConfirmPay = null;
    }
}
