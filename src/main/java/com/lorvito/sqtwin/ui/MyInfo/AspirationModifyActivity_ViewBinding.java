/*
 * Connects AspirationModifyActivity to its layout through ButterKnife. The constructor looks up
 * four required views into the activity's fields and attaches a click listener to each of four
 * controls, all forwarding to onViewClicked. unbind undoes this, using the held view references to
 * detach the listeners. A view missing from the layout makes the lookup fail while binding, not
 * later at use.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;

public class AspirationModifyActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private AspirationModifyActivity target;

    /**
     * Kept only so unbind can remove the click listeners it attached.
     */
    private View llBackView;
    private View tvSaveView;
    private View tvSaveAsView;
    private View rlItemTabView;

    @UiThread
    public AspirationModifyActivity_ViewBinding(final AspirationModifyActivity target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        // ButterKnife's debouncing listener ignores another click that arrives before its posted
        // re-enable runs, which stops a fast double tap on a save button from sending two
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save_as, "method 'onViewClicked'");
        tvSaveAsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_item_tab, "method 'onViewClicked'");
        rlItemTabView = view;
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
        AspirationModifyActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.tvName = null;
        target.tvTime = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity.
        llBackView.setOnClickListener(null);
        llBackView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvSaveAsView.setOnClickListener(null);
        tvSaveAsView = null;
        rlItemTabView.setOnClickListener(null);
        rlItemTabView = null;
    }
}
