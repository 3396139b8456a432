/*
 * Connects SchoolScoreFragment's view fields to the layout and routes clicks on tv_right to its
 * onViewClicked. The constructor finds each required view in the source view, casts it to the
 * field's type and assigns it to the fragment. unbind clears those fields and the click listener,
 * and it may be called only once per binding.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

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
import com.lorvito.sqtwin.widget.table.PanelListLayout;
import com.kyleduo.switchbutton.SwitchButton;

public class SchoolScoreFragment_ViewBinding implements Unbinder {
    private SchoolScoreFragment target;

    private View tvRightView;

    @UiThread
    public SchoolScoreFragment_ViewBinding(final SchoolScoreFragment target, View source) {
        this.target = target;

        View view;
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // The debouncing listener lets through only one click per burst, so a fast double tap
        // cannot open the filter screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.pl_root = Utils.findRequiredViewAsType(source, R.id.id_pl_root, "field 'pl_root'", PanelListLayout.class);
        target.lv_content = Utils.findRequiredViewAsType(source, R.id.id_lv_content, "field 'lv_content'", RecyclerView.class);
        target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.ll_three_years = Utils.findRequiredViewAsType(source, R.id.ll_three_years, "field 'll_three_years'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolScoreFragment target = this.target;
        // Setting target to null marks the binding as released, so a second unbind throws instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvRight = null;
        target.pl_root = null;
        target.lv_content = null;
        target.switch_button = null;
        target.tvNull = null;
        target.ll_three_years = null;

        // The listener is removed so the view no longer refers back to the fragment once the
        // binding is released.
        tvRightView.setOnClickListener(null);
        tvRightView = null;

    }
}
