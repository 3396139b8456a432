/*
 * Connects ExpertsOrderSucceedActivity's relBack and title fields to views in source, and routes
 * clicks on rel_back, tv_to_main and tv_to_consulting to ExpertsSucceedOnclic. unbind sets the
 * three fields to null, removes the three listeners and may run only once; a second call throws
 * because target is already null.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class ExpertsOrderSucceedActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which makes a repeated unbind throw.
     */
    private ExpertsOrderSucceedActivity target;

    /**
     * Each of these three views is kept so unbind can remove its click listener.
     */
    private View relBackView;
    private View toMainView;
    private View toConsultingView;

    @UiThread
    public ExpertsOrderSucceedActivity_ViewBinding(final ExpertsOrderSucceedActivity target, View source) {
        this.target = target;

        View view;
        // rel_back is both a field and a click target, so it is found once as a plain View.
        // castView then throws if that view is not a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'ExpertsSucceedOnclic'");
        target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
        relBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ExpertsSucceedOnclic(v);
            }
        });
        target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
        target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
        // tv_to_main and tv_to_consulting have no fields in the activity. Only their listeners,
        // and the references kept for unbind, refer to them.
        view = Utils.findRequiredView(source, R.id.tv_to_main, "method 'ExpertsSucceedOnclic'");
        toMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ExpertsSucceedOnclic(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_consulting, "method 'ExpertsSucceedOnclic'");
        toConsultingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.ExpertsSucceedOnclic(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertsOrderSucceedActivity target = this.target;
        // A second unbind call ends here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relBack = null;
        target.toolTitleLeft = null;
        target.toolTitleRight = null;

        // The listeners capture target, so they are detached before the view references are
        // dropped.
        relBackView.setOnClickListener(null);
        relBackView = null;
        toMainView.setOnClickListener(null);
        toMainView = null;
        toConsultingView.setOnClickListener(null);
        toConsultingView = null;
    }
}
