/*
 * Binds CheckOtherActivity's annotated view fields to views found under the given source view and
 * routes back and search clicks to onViewClicked through debouncing listeners. The constructor
 * does every lookup at once; unbind clears the fields and detaches both click listeners, and
 * calling it a second time throws IllegalStateException.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.DropDownMenu;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class CheckOtherActivity_ViewBinding implements Unbinder {
  private CheckOtherActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back view.
   */
  private View relBackView;

  private View relSearchView;

  @UiThread
  public CheckOtherActivity_ViewBinding(final CheckOtherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.dropmenu = Utils.findRequiredViewAsType(source, R.id.dropmenu, "field 'dropmenu'", DropDownMenu.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // One lookup serves both the relBack field and the click target, so the description names both
    // uses for the error message.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_search, "field 'relSearch' and method 'onViewClicked'");
    target.relSearch = Utils.castView(view, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    relSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loading_tip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loading_tip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOtherActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail here instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dropmenu = null;
    target.ivBack = null;
    target.relBack = null;
    target.ivSearch = null;
    target.relSearch = null;
    target.loading_tip = null;

    relBackView.setOnClickListener(null);
    relBackView = null;
    relSearchView.setOnClickListener(null);
    relSearchView = null;
  }
}
