/*
 * Wires MajorCollectFragemnt's five view fields and its two tab containers to the inflated layout,
 * and undoes this on unbind. Both containers send clicks through DebouncingOnClickListener to
 * onViewClicked, which tells them apart by id.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.NoScrollViewPager;

public class MajorCollectFragemnt_ViewBinding implements Unbinder {
    private MajorCollectFragemnt target;

    /**
     * Kept so that unbind can remove the click listeners set here.
     */
    private View unexpiredView;
    private View expiredView;

    @UiThread
    public MajorCollectFragemnt_ViewBinding(final MajorCollectFragemnt target, View source) {
        this.target = target;

        View view;
        target.tvUnexpired = Utils.findRequiredViewAsType(source, R.id.tv_unexpired, "field 'tvUnexpired'", TextView.class);
        target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
        target.ivUnexpired = Utils.findRequiredViewAsType(source, R.id.iv_unexpired, "field 'ivUnexpired'", ImageView.class);
        target.ivExpired = Utils.findRequiredViewAsType(source, R.id.iv_expired, "field 'ivExpired'", ImageView.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_unexpired, "method 'onViewClicked'");
        unexpiredView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely,
        // so a quick double tap switches tabs only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_expired, "method 'onViewClicked'");
        expiredView = view;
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
        MajorCollectFragemnt target = this.target;
        // unbind may run only once; afterwards target is null and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUnexpired = null;
        target.tvExpired = null;
        target.ivUnexpired = null;
        target.ivExpired = null;
        target.view_pager = null;

        // Detaching the listeners stops clicks from reaching the fragment after its fields are
        // nulled.
        unexpiredView.setOnClickListener(null);
        unexpiredView = null;
        expiredView.setOnClickListener(null);
        expiredView = null;
    }
}
