/*
 * Binds QueryScoreActivity's title, row layouts, hint texts, image, two edit texts, tab widget and
 * part layout to views found by id in its layout. Seven item rows, the back area and the confirm
 * area are all wired to the same onViewClicked, so the activity must tell them apart by view id.
 * Each clickable view is also kept here so unbind can detach its listener. unbind nulls every
 * field and listener and throws if called a second time.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.ChooseTab;

public class QueryScoreActivity_ViewBinding implements Unbinder {
	private QueryScoreActivity target;

	/**
	 * Every clickable view is stored, including ll_back and tv_confirm, which have no activity
	 * field, so that unbind can remove each listener.
	 */
	private View viewRlItem1;
	private View viewRlItem2;
	private View viewRlItem3;
	private View viewRlItem4;
	private View viewRlItem5;
	private View viewRlItem6;
	private View viewRlItem12;
	private View viewLlBack;
	private View viewTvConfirm;

	@UiThread
	public QueryScoreActivity_ViewBinding( final QueryScoreActivity target, View source ) {
		this.target = target;

		View view;
		// Each findRequired call throws if the id is missing from the layout or the view is of the
		// wrong type; the quoted text only names the field and method in that error message.
		target.tvTitle = Utils.findRequiredViewAsType( source, R.id.title, "field 'tvTitle'", TextView.class );
		// rl_item1 is both an activity field and a click target, so it is looked up once with
		// findRequiredView and then cast, and the same view is kept for unbind.
		view = Utils.findRequiredView( source, R.id.rl_item1, "field 'rlItem1' and method 'onViewClicked'" );
		target.rlItem1 = Utils.castView( view, R.id.rl_item1, "field 'rlItem1'", RelativeLayout.class );
		viewRlItem1 = view;
		// Every listener in this constructor calls the same onViewClicked, and the debounce drops
		// a second click that lands while the first is still being dispatched.
		view.setOnClickListener( new DebouncingOnClickListener( ) {
			@Override
			public void doClick( View v ) {
				target.onViewClicked( v );
			}
		} );
		target.tvItemHint1 = Utils.findRequiredViewAsType( source, R.id.tv_item_hint1, "field 'tvItemHint1'", TextView.class );
		target.imageView1 = Utils.findRequiredViewAsType( source, R.id.imageView1, "field 'imageView1'", ImageView.class );
		target.tvItemHint2 = Utils.findRequiredViewAsType( source, R.id.tv_item_hint2, "field 'tvItemHint2'", TextView.class );
		view = Utils.findRequiredView( source, R.id.rl_item2, "field 'rlItem2' and method 'onViewClicked'" );
		target.rlItem2 = Utils.castView( view, R.id.rl_item2, "field 'rlItem2'", RelativeLayout.class );
		viewRlItem2 = view;
		view.setOnClickListener( new DebouncingOnClickListener( ) {
			@Override
			public void doClick( View v ) {
				target.onViewClicked( v );
			}
		} );
		target.tvItemHint3 = Utils.findRequiredViewAsType( source, R.id.tv_item_hint3, "field 'tvItemHint3'", TextView.class );
		view = Utils.findRequiredView( source, R.id.rl_item3, "field 'rlItem3' and method 'onViewClicked'" );
		target.rlItem3 = Utils.castView( view, R.id.rl_item3, "field 'rlItem3'", RelativeLayout.class );
		viewRlItem3 = view;
		view.setOnClickListener( new DebouncingOnClickListener( ) {
			@Override
			public void doClick( View v ) {
				target.onViewClicked( v );
			}
		} );
		target.tvItemHint4 = Utils.findRequiredViewAsType( source, R.id.tv_item_hint4, "field 'tvItemHint4'", TextView.class );
		view = Utils.findRequiredView( source, R.id.rl_item4, "field 'rlItem4' and method 'onViewClicked'" );
		target.rlItem4 = Utils.castView( view, R.id.rl_item4, "field 'rlItem4'", RelativeLayout.class );
		viewRlItem4 = view;
		view.setOnClickListener( new DebouncingOnClickListener( ) {
			@Override
			public void doClick( View v ) {
				target.onViewClicked( v );
			}
		} );
		target.tvItemHint5 = Utils.findRequiredViewAsType( source, R.id.tv_item_hint5, "field 'tvItemHint5'", TextView.class );
		view = Utils.findRequiredView( source, R.id.rl_item5, "field 'rlItem5' and method 'onViewClicked'" );
		target.rlItem5 = Utils.castView( view, R.id.rl_item5, "field 'rlItem5'", RelativeLayout.class );
		viewRlItem5 = view;
		view.setOnClickListener( new DebouncingOnClickListener( ) {
			@Override
			public void doClick( View v ) {
				target.onViewClicked( v );
			}
		} );
		target.tvItemHint6 = Utils.findRequiredViewAsType( source, R.id.tv_item_hint6, "field 'tvItemHint6'", TextView.class );
		view = Utils.findRequiredView( source, R.id.rl_item6, "field 'rlItem6' and method 'onViewClicked'" );
		target.rlItem6 = Utils.castView( view, R.id.rl_item6, "field 'rlItem6'", RelativeLayout.class );
		viewRlItem6 = view;
		view.setOnClickListener( new DebouncingOnClickListener( ) {
			@Override
			public void doClick( View v ) {
				target.onViewClicked( v );
			}
		} );
		view = Utils.findRequiredView( source, R.id.rl_item12, "field 'rlItem12' and method 'onViewClicked'" );
		target.rlItem12 = Utils.castView( view, R.id.rl_item12, "field 'rlItem12'", RelativeLayout.class );
		viewRlItem12 = view;
		view.setOnClickListener( new DebouncingOnClickListener( ) {
			@Override
			public void doClick( View v ) {
				target.onViewClicked( v );
			}
		} );
		target.tvItemHint12 = Utils.findRequiredViewAsType( source, R.id.tv_item_hint12, "field 'tvItemHint12'", TextView.class );
		target.editText1 = Utils.findRequiredViewAsType( source, R.id.edit_text1, "field 'editText1'", EditText.class );
		target.editText2 = Utils.findRequiredViewAsType( source, R.id.edit_text2, "field 'editText2'", EditText.class );
		target.chooseTab = Utils.findRequiredViewAsType( source, R.id.choose_tab, "field 'chooseTab'", ChooseTab.class );
		target.llPart = Utils.findRequiredViewAsType( source, R.id.ll_part, "field 'llPart'", LinearLayout.class );
		// The back and confirm areas are only click targets, so the message names just the method
		// and nothing is assigned on the activity.
		view = Utils.findRequiredView( source, R.id.ll_back, "method 'onViewClicked'" );
		viewLlBack = view;
		view.setOnClickListener( new DebouncingOnClickListener( ) {
			@Override
			public void doClick( View v ) {
				target.onViewClicked( v );
			}
		} );
		view = Utils.findRequiredView( source, R.id.tv_confirm, "method 'onViewClicked'" );
		viewTvConfirm = view;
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
		QueryScoreActivity target = this.target;
		// The first unbind nulls target before anything else, so a second call fails here instead
		// of touching already cleared views.
		if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
		this.target = null;

		// After this, code in the activity that reads these fields gets null, so view access must
		// not happen once the binding is released.
		target.tvTitle = null;
		target.rlItem1 = null;
		target.tvItemHint1 = null;
		target.imageView1 = null;
		target.tvItemHint2 = null;
		target.rlItem2 = null;
		target.tvItemHint3 = null;
		target.rlItem3 = null;
		target.tvItemHint4 = null;
		target.rlItem4 = null;
		target.tvItemHint5 = null;
		target.rlItem5 = null;
		target.tvItemHint6 = null;
		target.rlItem6 = null;
		target.rlItem12 = null;
		target.tvItemHint12 = null;
		target.editText1 = null;
		target.editText2 = null;
		target.chooseTab = null;
		target.llPart = null;

		// Each anonymous listener captures the final target, so leaving it on a view would keep
		// the activity reachable; removing it and dropping the view reference breaks that link.
		viewRlItem1.setOnClickListener( null );
		viewRlItem1 = null;
		viewRlItem2.setOnClickListener( null );
		viewRlItem2 = null;
		viewRlItem3.setOnClickListener( null );
		viewRlItem3 = null;
		viewRlItem4.setOnClickListener( null );
		viewRlItem4 = null;
		viewRlItem5.setOnClickListener( null );
		viewRlItem5 = null;
		viewRlItem6.setOnClickListener( null );
		viewRlItem6 = null;
		viewRlItem12.setOnClickListener( null );
		viewRlItem12 = null;
		viewLlBack.setOnClickListener( null );
		viewLlBack = null;
		viewTvConfirm.setOnClickListener( null );
		viewTvConfirm = null;
	}
}
