/*
 * Binds an ExpertsFragment to its inflated layout. The constructor looks up four required views
 * from the source view, stores them in the fragment's fields, and sends clicks on the reminder
 * icon and the search bar to ExpertsOnclick. unbind reverses this once: it nulls the fragment
 * fields and detaches both listeners.
 */
package com.lorvito.sqtwin.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.DropDownMenu;

public class ExpertsFragment_ViewBinding implements Unbinder {
  private ExpertsFragment target;

  private View viewRemindMessage;

  private View viewRelSearch;

  @UiThread
  public ExpertsFragment_ViewBinding(final ExpertsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.remindMessage, "field 'remindMessage' and method 'ExpertsOnclick'");
    target.remindMessage = Utils.castView(view, R.id.remindMessage, "field 'remindMessage'", ImageView.class);
    viewRemindMessage = view;
    // The debouncing listener drops a tap that arrives before the main thread has handled the
    // previous one, so a double tap runs ExpertsOnclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
    target.activitySearchHead = Utils.findRequiredViewAsType(source, R.id.activity_search_head, "field 'activitySearchHead'", RelativeLayout.class);
    target.dropmenu = Utils.findRequiredViewAsType(source, R.id.dropmenu, "field 'dropmenu'", DropDownMenu.class);
    view = Utils.findRequiredView(source, R.id.rel_search, "field 'mRelSearch' and method 'ExpertsOnclick'");
    target.mRelSearch = Utils.castView(view, R.id.rel_search, "field 'mRelSearch'", RelativeLayout.class);
    viewRelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertsFragment target = this.target;
    // A second unbind call fails here instead of dereferencing view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remindMessage = null;
    target.activitySearchHead = null;
    target.dropmenu = null;
    target.mRelSearch = null;

    viewRemindMessage.setOnClickListener(null);
    viewRemindMessage = null;
    viewRelSearch.setOnClickListener(null);
    viewRelSearch = null;
  }
}
