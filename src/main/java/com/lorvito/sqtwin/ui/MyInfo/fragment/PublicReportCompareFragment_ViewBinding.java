/*
 * Binds the loading tip and recycler view of the report comparison layout into the fragment's
 * fields, and unbind clears them once.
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

public class PublicReportCompareFragment_ViewBinding implements Unbinder {
    private PublicReportCompareFragment target;

    @UiThread
    public PublicReportCompareFragment_ViewBinding(PublicReportCompareFragment target, View source) {
        this.target = target;

        target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", LRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicReportCompareFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingTip = null;
        target.recyclerView = null;
    }
}
