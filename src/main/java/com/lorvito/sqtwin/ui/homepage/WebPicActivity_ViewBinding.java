/*
 * Binds WebPicActivity's four view fields by id and sends clicks on the back row to onViewClicked.
 * unbind nulls those fields and removes that one listener, and a second call throws because target
 * is already null.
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

import uk.co.senab.photoview.PhotoView;

public class WebPicActivity_ViewBinding implements Unbinder {
  private WebPicActivity target;

  /**
   * Kept here because unbind nulls target.relBack before it removes the listener from this view.
   */
  private View relBackView;

  @UiThread
  public WebPicActivity_ViewBinding(final WebPicActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup supplies both the relBack field and the view that gets the click listener.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    // The view at iv_circle must be a PhotoView, or binding fails when the activity is bound.
    target.ivCircle = Utils.findRequiredViewAsType(source, R.id.iv_circle, "field 'ivCircle'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.ivCircle = null;

    // Clearing the listener stops the back row from keeping a reference to the activity.
    relBackView.setOnClickListener(null);
    relBackView = null;
  }
}
