/*
 * Binds RecommendActivity's condition text, area text and drop-down menu to views found by id in
 * its layout, and routes debounced clicks on the back and edit areas to the activity's single
 * onClick, which must tell them apart by view id. unbind nulls the three fields, removes both
 * listeners and throws if the binding was already cleared.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.DropDownMenu;

public class RecommendActivity_ViewBinding implements Unbinder {
	private RecommendActivity target;

	/**
	 * Neither clickable area has an activity field, so these references are the only way unbind
	 * can reach them to remove the listeners.
	 */
	private View viewLlBack;
	private View viewLlEdit;

	@UiThread
	public RecommendActivity_ViewBinding( final RecommendActivity target, View source ) {
		this.target = target;

		View view;
		target.tvCondition = Utils.findRequiredViewAsType( source, R.id.tv_condition, "field 'tvCondition'", TextView.class );
		target.tvAreas = Utils.findRequiredViewAsType( source, R.id.tv_areas, "field 'tvAreas'", TextView.class );
		target.dropmenu = Utils.findRequiredViewAsType( source, R.id.dropmenu, "field 'dropmenu'", DropDownMenu.class );
		view = Utils.findRequiredView( source, R.id.ll_back, "method 'onClick'" );
		viewLlBack = view;
		view.setOnClickListener( new DebouncingOnClickListener( ) {
			@Override
			public void doClick( View v ) {
				target.onClick( v );
			}
		} );
		view = Utils.findRequiredView( source, R.id.ll_edit, "method 'onClick'" );
		viewLlEdit = view;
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
		RecommendActivity target = this.target;
		// target is nulled before any cleanup, so a repeated unbind fails here rather than calling
		// methods on views already set to null.
		if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
		this.target = null;

		target.tvCondition = null;
		target.tvAreas = null;
		target.dropmenu = null;

		viewLlBack.setOnClickListener( null );
		viewLlBack = null;
		viewLlEdit.setOnClickListener( null );
		viewLlEdit = null;
	}
}
