/*
 * Binds QueryScoreNewActivity's title, tab strip and pager fields to views found by id in its
 * layout, and sends debounced clicks on the back area to onViewClicked. Each lookup throws if the
 * id is missing or the type is wrong. unbind nulls the three fields and the listener, and throws
 * if the binding was already cleared.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;

public class QueryScoreNewActivity_ViewBinding implements Unbinder {
	private QueryScoreNewActivity target;

	/**
	 * The back area has no activity field, so this reference is kept only so unbind can detach its
	 * listener.
	 */
	private View viewLlBack;

	@UiThread
	public QueryScoreNewActivity_ViewBinding( final QueryScoreNewActivity target, View source ) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType( source, R.id.title, "field 'tvTitle'", TextView.class );
		target.tabLayout = Utils.findRequiredViewAsType( source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class );
		target.viewPager = Utils.findRequiredViewAsType( source, R.id.view_pager, "field 'viewPager'", ViewPager.class );
		view = Utils.findRequiredView( source, R.id.ll_back, "method 'onViewClicked'" );
		viewLlBack = view;
		view.setOnClickListener( new DebouncingOnClickListener( ) {
			@Override
			public void doClick( View v ) {
				target.onViewClicked( v );
			}
		} );
	}

	@Override
	@CallSuper
	public void unbind( ) {
		QueryScoreNewActivity target = this.target;
		if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
		this.target = null;

		target.tvTitle = null;
		target.tabLayout = null;
		target.viewPager = null;

		// Removing the listener matters because it captures the activity; leaving it would keep
		// the activity reachable from the view.
		viewLlBack.setOnClickListener( null );
		viewLlBack = null;
	}
}
