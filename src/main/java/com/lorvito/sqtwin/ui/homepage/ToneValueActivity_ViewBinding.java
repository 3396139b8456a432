/*
 * Connects a ToneValueActivity to its inflated views: the constructor looks up each bound view by
 * id, stores it in the activity's field and routes clicks on the five rows, the back row and the
 * confirm button to the activity's onClick. It keeps its own references to the clicked views so
 * that unbind can still detach their listeners after nulling the activity's fields. Binding has to
 * run before anything reads those fields, and unbind can run only once.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class ToneValueActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as cleared.
   */
  private ToneValueActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those first but still needs these
   * views to remove their listeners.
   */
  private View rl1View;
  private View rl2View;
  private View rl3View;
  private View rl4View;
  private View rl5View;
  private View llBackView;
  private View btConfirmView;

  @UiThread
  public ToneValueActivity_ViewBinding(final ToneValueActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time; the quoted text names the field
    // in that error.
    target.select1 = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'select1'", TextView.class);
    target.select2 = Utils.findRequiredViewAsType(source, R.id.tv_select_sch, "field 'select2'", TextView.class);
    target.select3 = Utils.findRequiredViewAsType(source, R.id.tv_select_schname, "field 'select3'", TextView.class);
    target.select4 = Utils.findRequiredViewAsType(source, R.id.tv_select_area, "field 'select4'", TextView.class);
    target.select5 = Utils.findRequiredViewAsType(source, R.id.tv_select_pro, "field 'select5'", TextView.class);
    target.tv_item_name1 = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name1'", TextView.class);
    target.tv_schtype = Utils.findRequiredViewAsType(source, R.id.tv_schtype, "field 'tv_schtype'", TextView.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tv6'", TextView.class);
    // One lookup serves both the rl1 field and the click listener, and castView checks that the
    // view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onClick'");
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    rl1View = view;
    // Butter Knife's DebouncingOnClickListener drops a click that lands before it re-enables
    // itself on the main thread, so a quick double tap reaches onClick once; onClick tells the
    // rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onClick'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onClick'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onClick'");
    target.rl4 = Utils.castView(view, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl5, "field 'rl5' and method 'onClick'");
    target.rl5 = Utils.castView(view, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back row and confirm button have no field in the activity, only a listener, so they are
    // kept just in this class.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onClick'");
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToneValueActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.select1 = null;
    target.select2 = null;
    target.select3 = null;
    target.select4 = null;
    target.select5 = null;
    target.tv_item_name1 = null;
    target.tv_schtype = null;
    target.tv6 = null;
    target.rl1 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl4 = null;
    target.rl5 = null;

    // Removing the listeners drops the views' hold on the activity through the anonymous listener
    // classes.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
