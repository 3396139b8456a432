/*
 * Binds the fragment's layout views to its fields and forwards clicks on the assessment button to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each view by id in the
 * source view, and the Utils lookups throw if a required view is missing or has the wrong type.
 * unbind nulls the fields and removes the click listener, and it can run only once per binding.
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

public class RecommendTabAspirationFragment_ViewBinding implements Unbinder {
  private RecommendTabAspirationFragment target;

  /**
   * Kept so that unbind can detach the click listener from the assessment button.
   */
  private View toAssessmentView;

  @UiThread
  public RecommendTabAspirationFragment_ViewBinding(final RecommendTabAspirationFragment target,
      View source) {
    this.target = target;

    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.to_assessment, "field 'toAssessment' and method 'onViewClicked'");
    target.toAssessment = Utils.castView(view, R.id.to_assessment, "field 'toAssessment'", TextView.class);
    toAssessmentView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding them to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHintText = Utils.findRequiredViewAsType(source, R.id.tv_hint_text, "field 'tvHintText'", TextView.class);
    target.loading_tip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loading_tip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTabAspirationFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNull = null;
    target.recycleView = null;
    target.toAssessment = null;
    target.tvHintText = null;
    target.loading_tip = null;

    toAssessmentView.setOnClickListener(null);
    toAssessmentView = null;
  }
}
