/*
 * Connects ProfessionCompareActivity's annotated fields and click handler to views under a layout
 * root. The constructor finds title, listview, loadingTip and rl_more, then routes clicks on
 * rl_more and rel_back to target.onClick. unbind reverses all of this.
 */
package com.lorvito.sqtwin.ui.MyInfo.comparereport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class ProfessionCompareActivity_ViewBinding implements Unbinder {
    private ProfessionCompareActivity target;

    private View rlMoreView;
    private View relBackView;

    @UiThread
    public ProfessionCompareActivity_ViewBinding(final ProfessionCompareActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
        target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);

        View view;
        // rl_more is both a field and a click source, so one view is cast into the field and kept
        // in rlMoreView so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.rl_more, "field 'rl_more' and method 'onClick'");
        target.rl_more = Utils.castView(view, R.id.rl_more, "field 'rl_more'", RelativeLayout.class);
        rlMoreView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // rel_back has no field; it is kept only so unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.rel_back, "method 'onClick'");
        relBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        ProfessionCompareActivity target = this.target;
        // Clearing target below makes a second unbind call throw here instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.listview = null;
        target.loadingTip = null;
        target.rl_more = null;
        rlMoreView.setOnClickListener(null);
        rlMoreView = null;
        relBackView.setOnClickListener(null);
        relBackView = null;

    }
}
