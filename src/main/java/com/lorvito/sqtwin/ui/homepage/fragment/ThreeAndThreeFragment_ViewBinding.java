/*
 * Binds the fragment's view fields from the inflated view and later clears them. The constructor
 * looks up each id in source and assigns the view to target, and unbind nulls the same six fields,
 * so both sides must list the same fields. A binding can be unbound only once.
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

public class ThreeAndThreeFragment_ViewBinding implements Unbinder {
    private ThreeAndThreeFragment target;

    @UiThread
    public ThreeAndThreeFragment_ViewBinding(ThreeAndThreeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the quoted field if the id is missing
        // or the view has another type.
        target.imageIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'imageIv'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.majorRecy = Utils.findRequiredViewAsType(source, R.id.solicit_Recy, "field 'majorRecy'", RecyclerView.class);
        target.tvNull = Utils.findRequiredViewAsType(source, R.id.tv_null, "field 'tvNull'", TextView.class);
        // Bound as a plain View, so there is no type check.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @CallSuper
    @Override
    public void unbind() {
        ThreeAndThreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind fails the check above.
        this.target = null;

        target.imageIv = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.majorRecy = null;
        target.tvNull = null;
        target.view = null;
    }
}
