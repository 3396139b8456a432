/*
 * Binds the collected-school list and its loading tip into the fragment's fields by id; unbind
 * clears both once, and any later call throws.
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

public class SchoolCollectFragment_ViewBinding implements Unbinder {
    private SchoolCollectFragment target;

    @UiThread
    public SchoolCollectFragment_ViewBinding(SchoolCollectFragment target, View source) {
        this.target = target;

        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", LRecyclerView.class);
        target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolCollectFragment target = this.target;
        // Because target is nulled before the fields are cleared, a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycleView = null;
        target.loadingTip = null;
    }
}
