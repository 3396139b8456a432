/*
 * Connects PurchasedActivity's fields to views in its inflated layout and sends clicks on the next
 * button and the back area to the activity's onClick; unbind undoes both. Every lookup is
 * required, so the constructor must run after the layout holds all five field views and the back
 * area. unbind may run only once, because it nulls the target before clearing fields and
 * listeners.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.ClearEditText;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class PurchasedActivity_ViewBinding implements Unbinder {
	/**
	 * Held only until unbind; a null here marks the binding as cleared, which is what makes a
	 * second unbind throw.
	 */
	private PurchasedActivity target;

	private View viewBtNext;
	/**
	 * The back area has no field on the activity, so this reference is the only way unbind can
	 * reach it to remove its listener.
	 */
	private View viewLlBack;

	@UiThread
	public PurchasedActivity_ViewBinding( final PurchasedActivity target, View source ) {
		this.target = target;

		View view;
		target.tv6 = Utils.findRequiredViewAsType( source, R.id.tv6, "field 'tv6'", TextView.class );
		view = Utils.findRequiredView( source, R.id.bt_next, "field 'btNext' and method 'onClick'" );
		target.btNext = Utils.castView( view, R.id.bt_next, "field 'btNext'", Button.class );
		viewBtNext = view;
		// The debouncing listener drops a click that arrives while an earlier one is still being
		// dispatched, so a fast double tap reaches onClick once.
		view.setOnClickListener( new DebouncingOnClickListener( ) {
			@Override
			public void doClick( View v ) {
				target.onClick( v );
			}
		} );
		target.editText = Utils.findRequiredViewAsType( source, R.id.editText, "field 'editText'", ClearEditText.class );
		target.recyclerView = Utils.findRequiredViewAsType( source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class );
		target.loadingTip = Utils.findRequiredViewAsType( source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class );
		view = Utils.findRequiredView( source, R.id.ll_back, "method 'onClick'" );
		viewLlBack = view;
		view.setOnClickListener( new DebouncingOnClickListener( ) {
			@Override
			public void doClick( View v ) {
				target.onClick( v );
			}
		} );
	}

	@Override
	@CallSuper
	public void unbind( ) {
		PurchasedActivity target = this.target;
		if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
		this.target = null;

		target.tv6 = null;
		target.btNext = null;
		target.editText = null;
		target.recyclerView = null;
		target.loadingTip = null;

		// Listeners are removed too, because each anonymous listener captures the activity and
		// would keep it reachable from the views.
		viewBtNext.setOnClickListener( null );
		viewBtNext = null;
		viewLlBack.setOnClickListener( null );
		viewLlBack = null;
	}
}
