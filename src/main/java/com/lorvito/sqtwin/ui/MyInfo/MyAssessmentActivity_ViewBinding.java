/*
 * Binds MyAssessmentActivity's views. The constructor finds each required view in source, stores
 * it in the activity's fields, and points rel_back and rel_close at the shared handler
 * myassessment_Onclick through debouncing listeners. unbind nulls every field and detaches both
 * listeners, and it can run only once.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class MyAssessmentActivity_ViewBinding implements Unbinder {
  private MyAssessmentActivity target;

  /**
   * The two click views are kept so unbind can remove their listeners.
   */
  private View viewRelBack;

  private View viewRelClose;

  @UiThread
  public MyAssessmentActivity_ViewBinding(final MyAssessmentActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // One lookup serves both the field and the click handler; castView checks the type before
    // storing it.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'myassessment_Onclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    viewRelBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myassessment_Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_close, "field 'relClose' and method 'myassessment_Onclick'");
    target.relClose = Utils.castView(view, R.id.rel_close, "field 'relClose'", RelativeLayout.class);
    viewRelClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myassessment_Onclick(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.myAssessmentWebview = Utils.findRequiredViewAsType(source, R.id.my_assessment_webview, "field 'myAssessmentWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAssessmentActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.relBack = null;
    target.relClose = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.myAssessmentWebview = null;

    // Listeners are removed from the kept views, because the activity fields were already nulled
    // above.
    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewRelClose.setOnClickListener(null);
    viewRelClose = null;
  }
}
