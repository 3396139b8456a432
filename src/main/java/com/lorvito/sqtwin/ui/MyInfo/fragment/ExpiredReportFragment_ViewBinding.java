/*
 * Binds ExpiredReportFragment's two view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class ExpiredReportFragment_ViewBinding implements Unbinder{
    private ExpiredReportFragment target;

    @UiThread
    public ExpiredReportFragment_ViewBinding(ExpiredReportFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", LRecyclerView.class);
        target.loadingTip = Utils.findRequiredViewAsType(source,R.id.loading_tip, "field 'loadingTip'",LoadingTip.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpiredReportFragment target = this.target;
        // A second unbind throws, because the first one clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.loadingTip = null;
    }
}
