/*
 * Binds IntentionFiveActivity's title, save and save-as buttons, tab layout and pager by resource
 * id. Clicks on tv_save, tv_save_as and ll_back go to onViewClicked, and clicks on rel_beizhu go
 * to rel_beizhuOnclic, each through a debouncing listener. unbind works once: it nulls the fields,
 * detaches the four listeners and drops the kept view references.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;

public class IntentionFiveActivity_ViewBinding implements Unbinder {
  private IntentionFiveActivity target;

  /**
   * These references are kept only so that unbind can detach the listeners; rel_beizhu and ll_back
   * have no field in the activity.
   */
  private View tvSaveAsView;
  private View tvSaveView;
  private View relBeizhuView;
  private View llBackView;

  @UiThread
  public IntentionFiveActivity_ViewBinding(IntentionFiveActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    // tv_save_as is looked up once and serves both as the tvSaveAs field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_save_as, "field 'tvSaveAs' and method 'onViewClicked'");
    target.tvSaveAs = Utils.castView(view, R.id.tv_save_as, "field 'tvSaveAs'", TextView.class);
    tvSaveAsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sTablayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'sTablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // rel_beizhu calls its own handler instead of onViewClicked, because the activity's
    // onViewClicked has no case for that id.
    view = Utils.findRequiredView(source, R.id.rel_beizhu, "method 'rel_beizhuOnclic'");
    relBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rel_beizhuOnclic(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionFiveActivity target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSaveAs = null;
    target.tvSave = null;
    target.sTablayout = null;
    target.viewPager = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners that capture target.
    tvSaveAsView.setOnClickListener(null);
    tvSaveAsView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    relBeizhuView.setOnClickListener(null);
    relBeizhuView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
