/*
 * Sets SchoolDetailActivity's view fields from a source view in the constructor and clears them in
 * unbind. Each required view is looked up by id and cast to its field type. The two clickable
 * views get debounced listeners that forward to the activity's onClick. Those two views are also
 * kept in fields, so unbind can detach their listeners after nulling the activity's fields.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.NoScrollViewPager;

/**
 * Binds SchoolDetailActivity's annotated fields and routes clicks on iv_collection and ll_back to
 * onClick.
 */
public class SchoolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is how a second unbind is detected.
   */
  private SchoolDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View ivCollectionView;

  private View llBackView;

  @UiThread
  public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names the description string when the
    // id is missing from the layout, so a renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", CheckBox.class);
    ivCollectionView = view;
    // The debouncing listener ignores taps that arrive before the previous tap has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.sch_type_type3 = Utils.findRequiredViewAsType(source, R.id.sch_type_type3, "field 'sch_type_type3'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    // The field name does not follow the id here: tvTitle binds tv6, and tvMu below binds
    // tv_school_type_three. Rename ids and fields together.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tvTitle'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvSchoolAdress = Utils.findRequiredViewAsType(source, R.id.tv_school_adress, "field 'tvSchoolAdress'", TextView.class);
    target.tvSchoolType = Utils.findRequiredViewAsType(source, R.id.tv_school_type, "field 'tvSchoolType'", TextView.class);
    target.tvSchoolTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_school_type_two, "field 'tvSchoolTypeTwo'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvMu = Utils.findRequiredViewAsType(source, R.id.tv_school_type_three, "field 'tvMu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", RelativeLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolDetailActivity target = this.target;
    // A second unbind throws instead of silently clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCollection = null;
    target.ivBack = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.sch_type_type3 = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvSchoolName = null;
    target.tvSchoolAdress = null;
    target.tvSchoolType = null;
    target.tvSchoolTypeTwo = null;
    target.appbar = null;
    target.tvMu = null;
    target.llBack = null;
    target.rlTitle = null;

    // Detaching the listeners means the views no longer reach the activity through the target each
    // listener captured.
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
