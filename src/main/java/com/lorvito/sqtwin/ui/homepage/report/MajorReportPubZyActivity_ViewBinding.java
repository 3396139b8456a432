/*
 * Looks up the views of a MajorReportPubZyActivity layout, stores them in the activity's fields,
 * and routes clicks on the back and search containers to MajorReportPub_Onclick. The constructor
 * runs on the UI thread once the layout is inflated. unbind later clears both the fields and the
 * listeners. The target reference also marks whether bindings are live, so unbind succeeds only
 * once.
 */
package com.lorvito.sqtwin.ui.homepage.report;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class MajorReportPubZyActivity_ViewBinding implements Unbinder {
  private MajorReportPubZyActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener after the target field is nulled.
   */
  private View viewRelBack;

  private View viewRelSearch;

  @UiThread
  public MajorReportPubZyActivity_ViewBinding(final MajorReportPubZyActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an ImageView; the quoted text names the field
    // in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched as a plain View first because the same view both fills a field and receives a
    // listener.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'MajorReportPub_Onclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    viewRelBack = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap calls the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Back and search share one handler, which must tell them apart by the clicked view's id.
        target.MajorReportPub_Onclick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_search, "field 'relSearch' and method 'MajorReportPub_Onclick'");
    target.relSearch = Utils.castView(view, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    viewRelSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MajorReportPub_Onclick(clicked);
      }
    });
    target.mRecyview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mRecyview'", RecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    target.rl_shade = Utils.findRequiredViewAsType(source, R.id.rl_shade, "field 'rl_shade'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorReportPubZyActivity target = this.target;
    // A second unbind call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.relBack = null;
    target.title = null;
    target.ivSearch = null;
    target.relSearch = null;
    target.mRecyview = null;
    target.loadingTip = null;
    target.rl_shade = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // here.
    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewRelSearch.setOnClickListener(null);
    viewRelSearch = null;
  }
}
