/*
 * Connects AssociateActivity to its layout through ButterKnife. The constructor looks up four
 * required views into the activity's fields and forwards clicks on the back control to
 * onViewClicked. unbind clears those fields and the listener.
 */
package com.lorvito.sqtwin.ui.MyInfo;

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

public class AssociateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a second unbind throw.
     */
    private AssociateActivity target;

    private View relBackView;

    @UiThread
    public AssociateActivity_ViewBinding(final AssociateActivity target, View source) {
        this.target = target;

        View view;
        target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
        target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        target.loadTip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'loadTip'", LoadingTip.class);
        view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
        relBackView = view;
        // The debouncing listener ignores a repeat click that arrives before its posted re-enable
        // runs.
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
        AssociateActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolTitleLeft = null;
        target.toolTitleRight = null;
        target.recycleView = null;
        target.loadTip = null;

        // The back listener is removed so the view no longer calls into the activity.
        relBackView.setOnClickListener(null);
        relBackView = null;
    }
}
