/*
 * Connects the activity's annotated fields to views found in a source view and routes clicks on
 * five views to its ExpertsAppointmentOnclick handler. The constructor does all lookups and
 * listener wiring in one pass, and unbind reverses it by clearing the fields and detaching the
 * listeners. Each clickable view is also kept in a private field so unbind can remove its listener
 * later. unbind may run only once per instance.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ExpertsAppointmentThreeActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ExpertsAppointmentThreeActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners. rel_back and rel_checkbox have
   * no activity field of their own.
   */
  private View viewConsultingServicesUrl;

  private View viewToAddress;

  private View viewConsulting;

  private View viewBack;

  private View viewCheckbox;

  /**
   * Looks up each required view and assigns it to the activity, failing with the given description
   * if an id is missing or the view has the wrong type.
   */
  @UiThread
  public ExpertsAppointmentThreeActivity_ViewBinding(final ExpertsAppointmentThreeActivity target,
      View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    // 联系人
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
    // 联系人联系方式
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // 发票地址
    target.tvAddressContent = Utils.findRequiredViewAsType(source, R.id.tv_address_content, "field 'tvAddressContent'", TextView.class);
    target.ivCheckbox = Utils.findRequiredViewAsType(source, R.id.iv_checkbox, "field 'ivCheckbox'", ImageView.class);
    // A view that is both a field and a click target is found once, cast for the field, then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.tv_Consulting_services_url, "field 'tvConsultingServicesUrl' and method 'ExpertsAppointmentOnclick'");
    // 须知
    target.tvConsultingServicesUrl = Utils.castView(view, R.id.tv_Consulting_services_url, "field 'tvConsultingServicesUrl'", TextView.class);
    viewConsultingServicesUrl = view;
    // The debouncing listener ignores repeat taps that arrive before the previous click has been
    // handled, so one tap leads to one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExpertsAppointmentOnclick(p0);
      }
    });
    target.switch_button = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switch_button'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rel_to_address, "field 'mRelToAddress' and method 'ExpertsAppointmentOnclick'");
    // 发票地址栏
    target.mRelToAddress = Utils.castView(view, R.id.rel_to_address, "field 'mRelToAddress'", RelativeLayout.class);
    viewToAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExpertsAppointmentOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_consulting, "field 'mButton' and method 'ExpertsAppointmentOnclick'");
    // 确认按钮
    target.mButton = Utils.castView(view, R.id.bt_consulting, "field 'mButton'", Button.class);
    viewConsulting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExpertsAppointmentOnclick(p0);
      }
    });
    // rel_back and rel_checkbox are bound only for clicks, so their lookup description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'ExpertsAppointmentOnclick'");
    // 返回
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExpertsAppointmentOnclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_checkbox, "method 'ExpertsAppointmentOnclick'");
    // 选择是否同意须知
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ExpertsAppointmentOnclick(p0);
      }
    });
  }

  /**
   * Runs once per instance. A second call throws because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExpertsAppointmentThreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it stops referring to the layout's views after
    // unbinding.
    target.progressBar = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.etContact = null;
    target.etPhone = null;
    target.tvAddressContent = null;
    target.ivCheckbox = null;
    target.tvConsultingServicesUrl = null;
    target.switch_button = null;
    target.mRelToAddress = null;
    target.mButton = null;

    // Each stored view loses its listener and its reference, so the views no longer hold listener
    // objects that point back to the activity.
    viewConsultingServicesUrl.setOnClickListener(null);
    viewConsultingServicesUrl = null;
    viewToAddress.setOnClickListener(null);
    viewToAddress = null;
    viewConsulting.setOnClickListener(null);
    viewConsulting = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
  }
}
