/*
 * Connects a DeveloperActivity to its layout. The constructor looks up nine views by id, stores
 * them in the activity's fields, and wires four of them (the back area, the two text fields and
 * the button) to the activity's single OnAllclick handler. unbind reverses this: it clears the
 * activity's fields and detaches the four listeners, and it may be called only once. The
 * constructor must run on the UI thread after the activity's layout exists, because each lookup
 * fails when its id is absent.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class DeveloperActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private DeveloperActivity target;

  /**
   * Clickable views are also kept here, so unbind can still remove their listeners after the
   * activity's own fields are cleared.
   */
  private View relBackView;

  private View edPwdView;

  private View edZhilingView;

  private View btTixianView;

  @UiThread
  public DeveloperActivity_ViewBinding(final DeveloperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is missing or the view has the wrong type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'OnAllclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    // The debouncing listener ignores a click that follows the previous one too quickly, so one
    // double tap does not run OnAllclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnAllclick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.relSearch = Utils.findRequiredViewAsType(source, R.id.rel_search, "field 'relSearch'", RelativeLayout.class);
    target.vXian = Utils.findRequiredView(source, R.id.v_xian, "field 'vXian'");
    view = Utils.findRequiredView(source, R.id.ed_pwd, "field 'edPwd' and method 'OnAllclick'");
    target.edPwd = Utils.castView(view, R.id.ed_pwd, "field 'edPwd'", EditText.class);
    edPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnAllclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_zhiling, "field 'edZhiling' and method 'OnAllclick'");
    target.edZhiling = Utils.castView(view, R.id.ed_zhiling, "field 'edZhiling'", EditText.class);
    edZhilingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnAllclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_tixian, "field 'btTixian' and method 'OnAllclick'");
    target.btTixian = Utils.castView(view, R.id.bt_tixian, "field 'btTixian'", Button.class);
    btTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnAllclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeveloperActivity target = this.target;
    // A second unbind fails here, before it reaches the listener fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.relBack = null;
    target.title = null;
    target.ivSearch = null;
    target.relSearch = null;
    target.vXian = null;
    target.edPwd = null;
    target.edZhiling = null;
    target.btTixian = null;

    // Removing each listener drops the anonymous class that still holds the activity as target.
    relBackView.setOnClickListener(null);
    relBackView = null;
    edPwdView.setOnClickListener(null);
    edPwdView = null;
    edZhilingView.setOnClickListener(null);
    edZhilingView = null;
    btTixianView.setOnClickListener(null);
    btTixianView = null;
  }
}
