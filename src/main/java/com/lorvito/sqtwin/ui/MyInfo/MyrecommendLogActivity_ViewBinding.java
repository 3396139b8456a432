/*
 * Binds MyrecommendLogActivity's annotated view fields from a view hierarchy and sends clicks on
 * the back container to Onclick_back. The constructor looks up each id, and the lookup fails if a
 * required view is missing or has the wrong type. unbind nulls the fields and detaches the
 * listener. It may run only once: a second call throws.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class MyrecommendLogActivity_ViewBinding implements Unbinder {
  private MyrecommendLogActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back container.
   */
  private View relBackView;

  @UiThread
  public MyrecommendLogActivity_ViewBinding(final MyrecommendLogActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // rel_back is both a field and a click target, so it is found once and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'Onclick_back'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    // The debouncing listener filters repeated clicks that arrive close together before calling
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick_back(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", LRecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyrecommendLogActivity target = this.target;
    // Clearing target first makes any second unbind call fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.recyclerView = null;
    target.loadingTip = null;

    relBackView.setOnClickListener(null);
    relBackView = null;
  }
}
