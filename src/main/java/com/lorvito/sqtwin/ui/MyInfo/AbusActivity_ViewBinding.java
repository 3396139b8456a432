/*
 * Binds AbusActivity's views by id and wires its click handlers, then undoes both. The constructor
 * looks up each required view, casts it to the field's declared type and assigns it into the
 * activity. Each of the five clickable views gets a debouncing listener that forwards to
 * target.onClick, and each is kept in its own field so unbind can detach the listener. unbind
 * clears target first, then nulls the activity fields and removes every listener.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class AbusActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws on this check.
   */
  private AbusActivity target;

  /**
   * The five view fields exist only so unbind can remove the listeners set here.
   */
  private View viewRelBack;

  private View viewServicephone;

  private View viewOfficialwebsite;

  private View viewUseragreement;

  private View viewLlUpdata;

  @UiThread
  public AbusActivity_ViewBinding(final AbusActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onClick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    viewRelBack = view;
    // Butter Knife's debouncing listener drops a click arriving before the previous one has been
    // handled, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvServicephone = Utils.findRequiredViewAsType(source, R.id.tv_servicephone, "field 'tvServicephone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.servicephone, "field 'servicephone' and method 'onClick'");
    target.servicephone = Utils.castView(view, R.id.servicephone, "field 'servicephone'", LinearLayout.class);
    viewServicephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvOfficialwebsite = Utils.findRequiredViewAsType(source, R.id.tv_officialwebsite, "field 'tvOfficialwebsite'", TextView.class);
    target.tv_new_version = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tv_new_version'", TextView.class);
    target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
    view = Utils.findRequiredView(source, R.id.officialwebsite, "field 'officialwebsite' and method 'onClick'");
    target.officialwebsite = Utils.castView(view, R.id.officialwebsite, "field 'officialwebsite'", LinearLayout.class);
    viewOfficialwebsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.useragreement, "field 'useragreement' and method 'onClick'");
    target.useragreement = Utils.castView(view, R.id.useragreement, "field 'useragreement'", LinearLayout.class);
    viewUseragreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityAbus = Utils.findRequiredViewAsType(source, R.id.activity_abus, "field 'activityAbus'", RelativeLayout.class);
    // ll_updata has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_updata, "method 'onClick'");
    viewLlUpdata = view;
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
    AbusActivity target = this.target;
    // Fails fast on a repeated unbind instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.title = null;
    target.ivSearch = null;
    target.relSearch = null;
    target.tvVersion = null;
    target.tvServicephone = null;
    target.servicephone = null;
    target.tvOfficialwebsite = null;
    target.tv_new_version = null;
    target.tvCopyright = null;
    target.officialwebsite = null;
    target.useragreement = null;
    target.activityAbus = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewServicephone.setOnClickListener(null);
    viewServicephone = null;
    viewOfficialwebsite.setOnClickListener(null);
    viewOfficialwebsite = null;
    viewUseragreement.setOnClickListener(null);
    viewUseragreement = null;
    viewLlUpdata.setOnClickListener(null);
    viewLlUpdata = null;
  }
}
