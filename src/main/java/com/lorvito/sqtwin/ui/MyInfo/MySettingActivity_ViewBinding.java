/*
 * Connects MySettingActivity's fields to views in the inflated layout and forwards clicks on six
 * rows and buttons to MySetting_Onclick. The constructor looks up each required view by id,
 * assigns it to the activity and attaches a listener where a click handler is bound. unbind clears
 * the eleven fields, removes the six listeners and drops the target, so it can run only once.
 * ivCeshi is bound as a field only; its tap listener is set in the activity's initView.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class MySettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private MySettingActivity target;

  /**
   * Each of these holds a clicked view so unbind can detach its listener without going through the
   * activity's fields, which it nulls first.
   */
  private View relBackView;

  private View relClearCacheView;

  private View relAboutUsView;

  private View relSoftwareScoringView;

  private View btLoginOutView;

  private View alterPasswordView;

  @UiThread
  public MySettingActivity_ViewBinding(final MySettingActivity target, View source) {
    this.target = target;

    View view;
    // Rows that are both fields and click targets are looked up once, cast to their field type and
    // given a DebouncingOnClickListener that calls MySetting_Onclick with the clicked view.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'MySetting_Onclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MySetting_Onclick(p0);
      }
    });
    // These views have no bound click handler, so they are looked up and cast in one step.
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_clear_cache, "field 'relClearCache' and method 'MySetting_Onclick'");
    target.relClearCache = Utils.castView(view, R.id.rel_clear_cache, "field 'relClearCache'", RelativeLayout.class);
    relClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MySetting_Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_about_us, "field 'relAboutUs' and method 'MySetting_Onclick'");
    target.relAboutUs = Utils.castView(view, R.id.rel_about_us, "field 'relAboutUs'", RelativeLayout.class);
    relAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MySetting_Onclick(p0);
      }
    });
    // The rating row is bound and clickable here even though initView hides it.
    view = Utils.findRequiredView(source, R.id.rel_software_scoring, "field 'relSoftwareScoring' and method 'MySetting_Onclick'");
    target.relSoftwareScoring = Utils.castView(view, R.id.rel_software_scoring, "field 'relSoftwareScoring'", RelativeLayout.class);
    relSoftwareScoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MySetting_Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_out, "field 'btLoginOut' and method 'MySetting_Onclick'");
    target.btLoginOut = Utils.castView(view, R.id.bt_login_out, "field 'btLoginOut'", Button.class);
    btLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MySetting_Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alter_password, "field 'alterPassword' and method 'MySetting_Onclick'");
    target.alterPassword = Utils.castView(view, R.id.alter_password, "field 'alterPassword'", RelativeLayout.class);
    alterPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.MySetting_Onclick(p0);
      }
    });
    // ivCeshi gets no listener here; the activity attaches its own tap-count listener in initView.
    target.ivDivision = Utils.findRequiredViewAsType(source, R.id.iv_division, "field 'ivDivision'", ImageView.class);
    target.ivCeshi = Utils.findRequiredViewAsType(source, R.id.iv_ceshi, "field 'ivCeshi'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingActivity target = this.target;
    // A second call finds target null and throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then listeners are removed from the saved click views, so those
    // views no longer call into the activity after unbind.
    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.tvCache = null;
    target.relClearCache = null;
    target.relAboutUs = null;
    target.relSoftwareScoring = null;
    target.btLoginOut = null;
    target.alterPassword = null;
    target.ivDivision = null;
    target.ivCeshi = null;

    relBackView.setOnClickListener(null);
    relBackView = null;
    relClearCacheView.setOnClickListener(null);
    relClearCacheView = null;
    relAboutUsView.setOnClickListener(null);
    relAboutUsView = null;
    relSoftwareScoringView.setOnClickListener(null);
    relSoftwareScoringView = null;
    btLoginOutView.setOnClickListener(null);
    btLoginOutView = null;
    alterPasswordView.setOnClickListener(null);
    alterPasswordView = null;
  }
}
