/*
 * Binds the purchase list and its loading tip into the fragment's fields by id; unbind clears both
 * once, and any later call throws.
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

public class PurchRecordFragment_ViewBinding implements Unbinder {
    private PurchRecordFragment target;

    @UiThread
    public PurchRecordFragment_ViewBinding(PurchRecordFragment target, View source) {
        this.target = target;

        target.purchRecycler = Utils.findRequiredViewAsType(source, R.id.purch_recycler, "field 'purchRecycler'", LRecyclerView.class);
        target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PurchRecordFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.purchRecycler = null;
        target.loadingTip = null;
    }
}
