/*
 * Wires nine clickable views of HomePageFragment's layout to its single onClick handler, which
 * tells them apart by view id. No views are stored in the fragment; each found view is kept here
 * only so that unbind can remove its listener later. The constructor runs on the UI thread with
 * the inflated layout as source, and unbind may be called only once.
 */
package com.lorvito.sqtwin.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as cleared.
   */
  private HomePageFragment target;

  private View viewColleges;

  private View viewProfessional;

  private View viewTitle;

  private View viewTurn;

  private View viewSchoolScore;

  private View viewMajorScore;

  private View viewAreaScore;

  private View viewRankScore;

  private View viewProfessionalDiagnostic;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, so the layout must contain all nine ids; the string
    // describes the missing binding in that error.
    view = Utils.findRequiredView(source, R.id.ll_colleges, "method 'onClick'");
    viewColleges = view;
    // Debounced so a quick second tap is ignored until the main thread has handled the first,
    // which keeps onClick from starting the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_professional, "method 'onClick'");
    viewProfessional = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title, "method 'onClick'");
    viewTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_turn, "method 'onClick'");
    viewTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school_score, "method 'onClick'");
    viewSchoolScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_major_score, "method 'onClick'");
    viewMajorScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area_score, "method 'onClick'");
    viewAreaScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rank_score, "method 'onClick'");
    viewRankScore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last of the nine; it is unhooked in unbind like the others, and each clickable id needs a
    // field here, a branch in onClick and a line in unbind.
    view = Utils.findRequiredView(source, R.id.ll_professional_diagnostic, "method 'onClick'");
    viewProfessionalDiagnostic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Calling unbind twice throws; the check also stops setOnClickListener from being called on
    // the view fields below after they have been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer reach it after unbind.
    viewColleges.setOnClickListener(null);
    viewColleges = null;
    viewProfessional.setOnClickListener(null);
    viewProfessional = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewTurn.setOnClickListener(null);
    viewTurn = null;
    viewSchoolScore.setOnClickListener(null);
    viewSchoolScore = null;
    viewMajorScore.setOnClickListener(null);
    viewMajorScore = null;
    viewAreaScore.setOnClickListener(null);
    viewAreaScore = null;
    viewRankScore.setOnClickListener(null);
    viewRankScore = null;
    viewProfessionalDiagnostic.setOnClickListener(null);
    viewProfessionalDiagnostic = null;
  }
}
