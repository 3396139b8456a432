/*
 * Connects ProfessionalbooksActivity's fields to its layout views and sends clicks on the back
 * area, both category tabs and the search header to Profession_Onclick. The lookups use
 * findRequiredView and findRequiredViewAsType, so each id must exist in the layout with the
 * declared type. The four clickable views are kept in their own fields so unbind can remove their
 * listeners after nulling the activity's fields. unbind works once and throws if called again.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class ProfessionalbooksActivity_ViewBinding implements Unbinder {
  private ProfessionalbooksActivity target;

  private View viewRelBack;

  private View viewTvOne;

  private View viewTvTwo;

  /**
   * activity_search_head has no field on the activity, so this reference is the only handle kept
   * for detaching its listener.
   */
  private View viewSearchHead;

  @UiThread
  public ProfessionalbooksActivity_ViewBinding(final ProfessionalbooksActivity target,
      View source) {
    this.target = target;

    View view;
    target.professionRecy = Utils.findRequiredViewAsType(source, R.id.profession_recy, "field 'professionRecy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'Profession_Onclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    viewRelBack = view;
    // All four listeners call the same handler, which tells them apart by view id. The debouncing
    // listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Profession_Onclick(v);
      }
    });
    // rel_search, mLoad_tip, title, ivSearch and mllCenter are bound as fields only and get no
    // click listener.
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    target.mLoad_tip = Utils.findRequiredViewAsType(source, R.id.mLoad_tip, "field 'mLoad_tip'", LoadingTip.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'Profession_Onclick'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    viewTvOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Profession_Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'Profession_Onclick'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    viewTvTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Profession_Onclick(v);
      }
    });
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.mllCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mllCenter'", LinearLayout.class);
    // Only the method is bound for this id, so the description names just the method. That text is
    // what a failed lookup would report.
    view = Utils.findRequiredView(source, R.id.activity_search_head, "method 'Profession_Onclick'");
    viewSearchHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Profession_Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfessionalbooksActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.professionRecy = null;
    target.relBack = null;
    target.relSearch = null;
    target.mLoad_tip = null;
    target.title = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.ivSearch = null;
    target.mllCenter = null;

    // The listeners are removed through the saved views because the activity's fields were nulled
    // above and search_head never had a field.
    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewTvOne.setOnClickListener(null);
    viewTvOne = null;
    viewTvTwo.setOnClickListener(null);
    viewTvTwo = null;
    viewSearchHead.setOnClickListener(null);
    viewSearchHead = null;
  }
}
