/*
 * Binds MajorIntroFragment's four annotated view fields to views looked up under a layout root,
 * and clears them again. The constructor finds each view by id and expected type. unbind nulls the
 * same fields, and because it clears target first, a second call throws IllegalStateException.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class MajorIntroFragment_ViewBinding implements Unbinder {
    private MajorIntroFragment target;

    @UiThread
    public MajorIntroFragment_ViewBinding(MajorIntroFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted field name is used in that error message.
        target.MajorInRecy = Utils.findRequiredViewAsType(source, R.id.MajorIn_Recy, "field 'MajorInRecy'", RecyclerView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.Tv_null = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'Tv_null'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MajorIntroFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.MajorInRecy = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.Tv_null = null;
    }
}
