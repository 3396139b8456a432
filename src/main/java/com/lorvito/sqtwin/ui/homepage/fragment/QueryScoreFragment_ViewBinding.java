/*
 * Connects the fragment to its layout: each annotated field gets the view with its id. The four
 * clickable views get listeners that all forward to onViewClicked, which then switches on the view
 * id. The constructor does the binding, and unbind reverses it and may run only once.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class QueryScoreFragment_ViewBinding implements Unbinder {
    private QueryScoreFragment target;

    /**
     * Views that hold listeners are kept here so unbind can remove those listeners.
     */
    private View rlItem1View;
    private View rlItem2View;
    private View rlItem3View;
    private View confirmView;

    @UiThread
    public QueryScoreFragment_ViewBinding(final QueryScoreFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, using the quoted text to
        // name the field and method in the message.
        view = Utils.findRequiredView(source, R.id.rl_item1, "field 'rlItem1' and method 'onViewClicked'");
        target.rlItem1 = Utils.castView(view, R.id.rl_item1, "field 'rlItem1'", RelativeLayout.class);
        rlItem1View = view;
        // DebouncingOnClickListener ignores a click that comes right after another, so a double
        // tap on this row does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvItemHint1 = Utils.findRequiredViewAsType(source, R.id.tv_item_hint1, "field 'tvItemHint1'", TextView.class);
        target.tvItemHint2 = Utils.findRequiredViewAsType(source, R.id.tv_item_hint2, "field 'tvItemHint2'", TextView.class);
        target.tvItemHint3 = Utils.findRequiredViewAsType(source, R.id.tv_item_hint3, "field 'tvItemHint3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_item2, "field 'rlItem2' and method 'onViewClicked'");
        target.rlItem2 = Utils.castView(view, R.id.rl_item2, "field 'rlItem2'", RelativeLayout.class);
        rlItem2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_item3, "field 'rlItem3' and method 'onViewClicked'");
        target.rlItem3 = Utils.castView(view, R.id.rl_item3, "field 'rlItem3'", RelativeLayout.class);
        rlItem3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlItem4 = Utils.findRequiredViewAsType(source, R.id.rl_item4, "field 'rlItem4'", RelativeLayout.class);
        target.tvItemTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_item_title4, "field 'tvItemTitle4'", TextView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.textview4, "field 'textView4'", TextView.class);
        target.tvItemHint4 = Utils.findRequiredViewAsType(source, R.id.tv_item_hint4, "field 'tvItemHint4'", EditText.class);
        // The confirm button has no field in the fragment; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws instead of clearing twice.
        QueryScoreFragment oldTarget = target;
        if (oldTarget == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Nulling the fields lets the fragment let go of its views once the layout is gone.
        oldTarget.rlItem1 = null;
        oldTarget.tvItemHint1 = null;
        oldTarget.tvItemHint2 = null;
        oldTarget.tvItemHint3 = null;
        oldTarget.rlItem2 = null;
        oldTarget.rlItem3 = null;
        oldTarget.rlItem4 = null;
        oldTarget.tvItemTitle4 = null;
        oldTarget.textView4 = null;
        oldTarget.tvItemHint4 = null;

        // Removing each listener drops the anonymous class's reference to the fragment.
        rlItem1View.setOnClickListener(null);
        rlItem1View = null;

        rlItem2View.setOnClickListener(null);
        rlItem2View = null;

        rlItem3View.setOnClickListener(null);
        rlItem3View = null;

        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
