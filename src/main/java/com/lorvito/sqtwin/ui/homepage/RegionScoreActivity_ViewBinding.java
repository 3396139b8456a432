/*
 * Connects a RegionScoreActivity to its inflated layout. The constructor finds four required views
 * under source, stores them in the activity's fields, and sends clicks on the back control to the
 * activity's onViewClicked. unbind reverses this and works once per binding, because it clears the
 * stored target first and a second call throws.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;
import com.lorvito.sqtwin.widget.table.PanelListLayout;

public class RegionScoreActivity_ViewBinding implements Unbinder {
    private RegionScoreActivity target;

    private View backView;

    @UiThread
    public RegionScoreActivity_ViewBinding(final RegionScoreActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.idPlRoot = Utils.findRequiredViewAsType(source, R.id.id_pl_root, "field 'idPlRoot'", PanelListLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.id_lv_content, "field 'lv_content'", RecyclerView.class);
        target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
        // The back view is kept in backView so unbind can detach its listener; the description
        // string is what a missing-view failure reports.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener collapses rapid repeat taps into one call of onViewClicked.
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
        RegionScoreActivity target = this.target;
        // Nulling this.target before clearing the fields makes any later unbind call fail here
        // instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.idPlRoot = null;
        target.lv_content = null;
        target.loadingTip = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
