/*
 * Connects ConditionActivity's annotated fields to views found under the source view and routes
 * clicks on seven of them to its onClick, in Butter Knife's binding pattern. The constructor looks
 * up each required view, casts the ones that back a field, and keeps a reference to each clickable
 * view. unbind later uses those references to detach the listeners and nulls every bound field. It
 * works once per instance.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class ConditionActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind. A null value means the bindings were already cleared.
	 */
	private ConditionActivity target;

	/**
	 * These clickable views are kept only so unbind can remove their listeners.
	 */
	private View llBackView;
	private View tvArtsView;
	private View tvScienceView;
	private View btConfirmView;
	private View llLocationView;
	private View llThreeView;
	private View tvIntenareaView;

	@UiThread
	public ConditionActivity_ViewBinding(final ConditionActivity target, View source) {
		this.target = target;

		View view;
		// If the id is missing from the layout, Butter Knife's findRequiredView throws, and the
		// description string names the field and method in its message.
		view = Utils.findRequiredView(source, R.id.tv_arts, "field 'tvArts' and method 'onClick'");
		target.tvArts = Utils.castView(view, R.id.tv_arts, "field 'tvArts'", TextView.class);
		tvArtsView = view;
		// Butter Knife's debouncing listener drops repeat clicks that arrive before the current
		// one has been handled, then passes the view to onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_science, "field 'tvScience' and method 'onClick'");
		target.tvScience = Utils.castView(view, R.id.tv_science, "field 'tvScience'", TextView.class);
		tvScienceView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.etScore = Utils.findRequiredViewAsType(source, R.id.et_score, "field 'etScore'", EditText.class);
		view = Utils.findRequiredView(source, R.id.tv_intenarea, "field 'tvIntenarea' and method 'onClick'");
		target.tvIntenarea = Utils.castView(view, R.id.tv_intenarea, "field 'tvIntenarea'", TextView.class);
		tvIntenareaView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
		target.ll_Both = Utils.findRequiredViewAsType(source, R.id.ll_both, "field 'll_Both'", LinearLayout.class);
		// The ll_three id is bound to a TextView field, so the layout must declare it on a
		// TextView or castView fails.
		view = Utils.findRequiredView(source, R.id.ll_three, "field 'tv_Three' and method 'onClick'");
		target.tv_Three = Utils.castView(view, R.id.ll_three, "field 'tv_Three'", TextView.class);
		llThreeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.ll_rank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'll_rank'", LinearLayout.class);
		target.et_rank = Utils.findRequiredViewAsType(source, R.id.et_rank, "field 'et_rank'", EditText.class);
		target.tv_score_unit = Utils.findRequiredViewAsType(source, R.id.tv_score_unit, "field 'tv_score_unit'", TextView.class);
		target.tv_rank_unit = Utils.findRequiredViewAsType(source, R.id.tv_rank_unit, "field 'tv_rank_unit'", TextView.class);
		// ll_back, bt_confirm and ll_location back no field; only their click listener is
		// attached.
		view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
		llBackView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
		btConfirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_location, "method 'onClick'");
		llLocationView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ConditionActivity target = this.target;
		// A second call throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvArts = null;
		target.tvScience = null;
		target.etScore = null;
		target.tvIntenarea = null;
		target.address = null;
		target.ll_Both = null;
		target.tv_Three = null;
		target.ll_rank = null;
		target.et_rank = null;
		target.tv_score_unit = null;
		target.tv_rank_unit = null;

		// Removing the listeners drops the anonymous listeners that capture the activity, so the
		// views no longer reference it.
		tvArtsView.setOnClickListener(null);
		tvArtsView = null;
		tvScienceView.setOnClickListener(null);
		tvScienceView = null;
		tvIntenareaView.setOnClickListener(null);
		tvIntenareaView = null;
		llThreeView.setOnClickListener(null);
		llThreeView = null;
		llBackView.setOnClickListener(null);
		llBackView = null;
		btConfirmView.setOnClickListener(null);
		btConfirmView = null;
		llLocationView.setOnClickListener(null);
		llLocationView = null;
	}
}
