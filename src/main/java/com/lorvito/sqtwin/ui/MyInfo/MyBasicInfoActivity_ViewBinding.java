/*
 * Butterknife view binding for MyBasicInfoActivity. The constructor looks up each view by id in
 * source and assigns it to the activity's package-private fields, and it fails when a required
 * view is missing. Six views get a debouncing click listener that forwards to MyBasic_Occlick:
 * back, save title, name, class, sex and household. Those six views are kept in fields so unbind
 * can detach them. unbind nulls every bound field and listener, and a second call throws
 * IllegalStateException.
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

import com.lorvito.sqtwin.R;

public class MyBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private MyBasicInfoActivity target;

  /**
   * Views with click listeners are held only so unbind can remove those listeners.
   */
  private View viewRelBack;

  private View viewToolTitleRight;

  private View viewRelName;

  private View viewRelClass;

  private View viewRelSex;

  private View viewRelHousehold;

  @UiThread
  public MyBasicInfoActivity_ViewBinding(final MyBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the error raised when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'MyBasic_Occlick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    viewRelBack = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling MyBasic_Occlick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyBasic_Occlick(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_title_right, "field 'toolTitleRight' and method 'MyBasic_Occlick'");
    target.toolTitleRight = Utils.castView(view, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    viewToolTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyBasic_Occlick(v);
      }
    });
    target.ed_name = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'ed_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_name, "field 'rel_name' and method 'MyBasic_Occlick'");
    target.rel_name = Utils.castView(view, R.id.rel_name, "field 'rel_name'", RelativeLayout.class);
    viewRelName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyBasic_Occlick(v);
      }
    });
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_household = Utils.findRequiredViewAsType(source, R.id.tv_household, "field 'tv_household'", TextView.class);
    target.Tv_Phone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'Tv_Phone'", TextView.class);
    target.tvScharea = Utils.findRequiredViewAsType(source, R.id.tv_scharea, "field 'tvScharea'", TextView.class);
    target.tvSchname = Utils.findRequiredViewAsType(source, R.id.tv_schname, "field 'tvSchname'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.etClass = Utils.findRequiredViewAsType(source, R.id.ed_class, "field 'etClass'", TextView.class);
    // The activity's bindListeners later replaces this rel_class listener once school editing is
    // unlocked.
    view = Utils.findRequiredView(source, R.id.rel_class, "field 'RelClass' and method 'MyBasic_Occlick'");
    target.RelClass = Utils.castView(view, R.id.rel_class, "field 'RelClass'", RelativeLayout.class);
    viewRelClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyBasic_Occlick(v);
      }
    });
    target.RelGrade = Utils.findRequiredViewAsType(source, R.id.rel_grade, "field 'RelGrade'", RelativeLayout.class);
    target.RelSchname = Utils.findRequiredViewAsType(source, R.id.rel_schname, "field 'RelSchname'", RelativeLayout.class);
    target.RelSchArea = Utils.findRequiredViewAsType(source, R.id.rel_scharea, "field 'RelSchArea'", RelativeLayout.class);
    target.ivScharea = Utils.findRequiredViewAsType(source, R.id.iv_scharea, "field 'ivScharea'", ImageView.class);
    target.ivSchname = Utils.findRequiredViewAsType(source, R.id.iv_schname, "field 'ivSchname'", ImageView.class);
    target.ivGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'ivGrade'", ImageView.class);
    target.ivClass = Utils.findRequiredViewAsType(source, R.id.iv_class, "field 'ivClass'", ImageView.class);
    // rel_sex and rel_household have no field, so they are looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.rel_sex, "method 'MyBasic_Occlick'");
    viewRelSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyBasic_Occlick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_household, "method 'MyBasic_Occlick'");
    viewRelHousehold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyBasic_Occlick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBasicInfoActivity target = this.target;
    // Clearing target first makes any second call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.ed_name = null;
    target.rel_name = null;
    target.tv_sex = null;
    target.tv_household = null;
    target.Tv_Phone = null;
    target.tvScharea = null;
    target.tvSchname = null;
    target.tvGrade = null;
    target.etClass = null;
    target.RelClass = null;
    target.RelGrade = null;
    target.RelSchname = null;
    target.RelSchArea = null;
    target.ivScharea = null;
    target.ivSchname = null;
    target.ivGrade = null;
    target.ivClass = null;

    // Removing the listeners stops the views from calling back into the activity.
    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewToolTitleRight.setOnClickListener(null);
    viewToolTitleRight = null;
    viewRelName.setOnClickListener(null);
    viewRelName = null;
    viewRelClass.setOnClickListener(null);
    viewRelClass = null;
    viewRelSex.setOnClickListener(null);
    viewRelSex = null;
    viewRelHousehold.setOnClickListener(null);
    viewRelHousehold = null;
  }
}
