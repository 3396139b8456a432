/*
 * Binds the recommendation fragment's five views from its inflated layout and routes clicks on the
 * assessment button to onViewClicked. unbind clears those fields and the click listener and may
 * run only once per binding.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class RecommendTabDiagnoseFragment_ViewBinding implements Unbinder {
  private RecommendTabDiagnoseFragment target;

  private View viewToAssessment;

  @UiThread
  public RecommendTabDiagnoseFragment_ViewBinding(final RecommendTabDiagnoseFragment target,
      View source) {
    this.target = target;

    View view;
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.to_assessment, "field 'toAssessment' and method 'onViewClicked'");
    target.toAssessment = Utils.castView(view, R.id.to_assessment, "field 'toAssessment'", TextView.class);
    viewToAssessment = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps opens one report
    // or dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'tvHintText'", TextView.class);
    target.loading_tip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loading_tip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTabDiagnoseFragment target = this.target;
    // A second unbind fails fast here, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNull = null;
    target.recycleView = null;
    target.toAssessment = null;
    target.tvHintText = null;
    target.loading_tip = null;

    // Removing the listener drops the last reference from the view back to the fragment.
    viewToAssessment.setOnClickListener(null);
    viewToAssessment = null;
  }
}
