/*
 * Binds RegistFragActivity's back icon, back area, two title texts and fragment container from a
 * source view, and routes clicks on the back area and right title to Onclick through debouncing
 * listeners. unbind must follow the constructor exactly once. It nulls the five fields, then
 * detaches both listeners using the views it kept.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class RegistFragActivity_ViewBinding implements Unbinder {
  private RegistFragActivity target;

  /**
   * Held separately because unbind nulls the activity's relBack and toolTitleRight before removing
   * their listeners.
   */
  private View relBackView;
  private View toolTitleRightView;

  @UiThread
  public RegistFragActivity_ViewBinding(RegistFragActivity target, View source) {
    this.target = target;

    View view;
    // ivBack is only stored, and the click listener is attached to relBack instead.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'Onclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views share Onclick, so it receives the clicked view to tell them apart.
        target.Onclick(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_title_right, "field 'toolTitleRight' and method 'Onclick'");
    target.toolTitleRight = Utils.castView(view, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    toolTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistFragActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest so that a second unbind fails the check above.
    this.target = null;

    target.ivBack = null;
    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.fragmentContent = null;

    relBackView.setOnClickListener(null);
    relBackView = null;
    toolTitleRightView.setOnClickListener(null);
    toolTitleRightView = null;
  }
}
