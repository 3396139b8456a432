/*
 * Connects an IntentionForeMajorListActivity to the views of a layout that has already been
 * inflated. The constructor looks up each required view by id in source, casts it and stores it in
 * the matching field of the target. It also routes clicks on the back area, the right title text
 * and the add text to the target's MajorListOnclick. The three clickable views are kept in this
 * object so that unbind can detach their listeners later. unbind must run at most once, after the
 * constructor, and leaves the target with null view fields.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.BaseRatingBar;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class IntentionForeMajorListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private IntentionForeMajorListActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same applies to the next two fields.
   */
  private View relBackView;

  private View toolTitleRightView;

  private View tvAddView;

  @UiThread
  public IntentionForeMajorListActivity_ViewBinding(IntentionForeMajorListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method if the id
    // is not in source, so a layout without rel_back fails here rather than later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'MajorListOnclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, across every debouncing listener, so a quick double tap calls
    // MajorListOnclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MajorListOnclick(p0);
      }
    });
    // Views with no click handling are found and cast in one call; a layout widget of the wrong
    // type also raises IllegalStateException.
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_title_right, "field 'toolTitleRight' and method 'MajorListOnclick'");
    target.toolTitleRight = Utils.castView(view, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    toolTitleRightView = view;
    // Same handler as the back area, so MajorListOnclick has to tell the three views apart by the
    // View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MajorListOnclick(p0);
      }
    });
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvDouble = Utils.findRequiredViewAsType(source, R.id.tv_double, "field 'tvDouble'", TextView.class);
    target.tv985 = Utils.findRequiredViewAsType(source, R.id.tv_985, "field 'tv985'", TextView.class);
    target.tv211 = Utils.findRequiredViewAsType(source, R.id.tv_211, "field 'tv211'", TextView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", BaseRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'MajorListOnclick'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MajorListOnclick(p0);
      }
    });
    target.recyContent = Utils.findRequiredViewAsType(source, R.id.recy_content, "field 'recyContent'", RecyclerView.class);
    target.mLoadingTip = Utils.findRequiredViewAsType(source, R.id.mLoad_tip, "field 'mLoadingTip'", LoadingTip.class);
    target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
    target.tvRankName = Utils.findRequiredViewAsType(source, R.id.tv_rank_name, "field 'tvRankName'", TextView.class);
    target.relAddIntention = Utils.findRequiredViewAsType(source, R.id.rel_add_intention, "field 'relAddIntention'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionForeMajorListActivity target = this.target;
    // Because target is cleared before any view is touched, a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.tvSchoolName = null;
    target.tvDouble = null;
    target.tv985 = null;
    target.tv211 = null;
    target.tvRankNum = null;
    target.ratingBar = null;
    target.tvAdd = null;
    target.recyContent = null;
    target.mLoadingTip = null;
    target.tvProvince = null;
    target.tvRankName = null;
    target.relAddIntention = null;

    // The anonymous listeners capture target, so removing them stops these views from holding on
    // to the activity.
    relBackView.setOnClickListener(null);
    relBackView = null;
    toolTitleRightView.setOnClickListener(null);
    toolTitleRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
