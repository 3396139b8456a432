/*
 * Binds ConsumedDetaileFragment's LrecyclerView and loadingTip fields to views found by id in the
 * given root view, and clears them again on unbind.
 */
package com.lorvito.sqtwin.ui.shoppingmall.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class ConsumedDetaileFragment_ViewBinding implements Unbinder {
    private ConsumedDetaileFragment target;

    @UiThread
    public ConsumedDetaileFragment_ViewBinding(ConsumedDetaileFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the requested
        // type.
        target.LrecyclerView = Utils.findRequiredViewAsType(source, R.id.Lrecycler_view, "field 'LrecyclerView'", LRecyclerView.class);
        target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsumedDetaileFragment target = this.target;
        // target is nulled before the fields are cleared, so a second unbind throws instead of
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.LrecyclerView = null;
        target.loadingTip = null;
    }
}
