/*
 * Butter Knife view binding for SolicitStudentFragment. The constructor looks up each annotated
 * view in the inflated layout and assigns it to the matching fragment field, and unbind sets those
 * fields back to null. The fragment's view fields are only usable between the two calls, and
 * unbind may run only once.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class SolicitStudentFragment_ViewBinding implements Unbinder {
    private SolicitStudentFragment target;

    @UiThread
    public SolicitStudentFragment_ViewBinding(SolicitStudentFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // inflated layout must contain all seven ids.
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.solicitRecy = Utils.findRequiredViewAsType(source, R.id.solicit_Recy, "field 'solicitRecy'", RecyclerView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        // The field is declared as a plain View, so no type check is made.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SolicitStudentFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to its views after unbind.
        target.imageIv = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.solicitRecy = null;
        target.tvNull = null;
        target.tvHint = null;
        target.view = null;
    }
}
