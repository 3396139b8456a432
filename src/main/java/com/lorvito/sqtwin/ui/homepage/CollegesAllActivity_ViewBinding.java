/*
 * Binds the activity's four view fields to views found by id in the source view and routes clicks
 * on the back and search views to CollegesAll_Onclick through debouncing listeners. unbind
 * reverses this once, clearing the fields and listeners.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.DropDownMenu;

public class CollegesAllActivity_ViewBinding implements Unbinder {
  private CollegesAllActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View relBackView;

  private View relSearchView;

  @UiThread
  public CollegesAllActivity_ViewBinding(final CollegesAllActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id throws, and the description names both the field and the
    // click method that depend on it.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'CollegesAll_Onclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CollegesAll_Onclick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_search, "field 'relSearch' and method 'CollegesAll_Onclick'");
    target.relSearch = Utils.castView(view, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    relSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.CollegesAll_Onclick(v);
      }
    });
    target.dropmenu = Utils.findRequiredViewAsType(source, R.id.dropmenu, "field 'dropmenu'", DropDownMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollegesAllActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.title = null;
    target.relSearch = null;
    target.dropmenu = null;

    relBackView.setOnClickListener(null);
    relBackView = null;
    relSearchView.setOnClickListener(null);
    relSearchView = null;
  }
}
