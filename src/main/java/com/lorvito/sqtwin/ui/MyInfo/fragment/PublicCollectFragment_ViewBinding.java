/*
 * Binds the collect screen's views into a PublicCollectFragment. The constructor looks up each
 * view in the inflated layout by id and stores it in a field of the fragment. It also wires two
 * row containers to the fragment's onViewClicked through debounced click listeners. unbind
 * reverses this exactly once: it clears the fragment's view fields and detaches the listeners, and
 * any later call throws.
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

public class PublicCollectFragment_ViewBinding implements Unbinder {
    private PublicCollectFragment target;
    /**
     * The binder keeps the two clickable rows itself because the fragment has no field for them,
     * and unbind needs them to detach the listeners.
     */
    private View rlUnexpiredView;
    private View rlExpiredView;

    @UiThread
    public PublicCollectFragment_ViewBinding(final PublicCollectFragment target, View source) {
        this.target = target;
        View view;
        // Each lookup requires the view to exist with the given type; when it does not, Butter
        // Knife fails, and the quoted text names the field in the error.
        target.tvUnexpired = Utils.findRequiredViewAsType(source, R.id.tv_unexpired, "field 'tvUnexpired'", TextView.class);
        target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
        target.ivUnexpired = Utils.findRequiredViewAsType(source, R.id.iv_unexpired, "field 'ivUnexpired'", ImageView.class);
        target.ivExpired = Utils.findRequiredViewAsType(source, R.id.iv_expired, "field 'ivExpired'", ImageView.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
        view = Utils.findRequiredView(source, R.id.rl_unexpired, "method 'onViewClicked'");
        rlUnexpiredView = view;
        // Both rows call the same onViewClicked, which receives the clicked view so it can tell
        // the rows apart; the debouncing listener suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_expired, "method 'onViewClicked'");
        rlExpiredView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PublicCollectFragment target = this.target;
        // Clearing target first marks the binding as spent, so a second unbind fails here instead
        // of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUnexpired = null;
        target.tvExpired = null;
        target.ivUnexpired = null;
        target.ivExpired = null;
        target.view_pager = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment, since each of
        // them captured target.
        rlUnexpiredView.setOnClickListener(null);
        rlUnexpiredView = null;
        rlExpiredView.setOnClickListener(null);
        rlExpiredView = null;
    }
}
