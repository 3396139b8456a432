/*
 * Connects an ExpertsAppointmentTwoActivity to its inflated layout. The constructor looks up each
 * required view under source by id, casts it and stores it in one of the activity's fields. It
 * also attaches debounced click listeners that forward every click to the activity's
 * ExpertsOnclick. Twelve views get listeners: three of them (back, add grade, status fold) are
 * also activity fields, while the other nine are held only in this class. unbind may be called
 * once after construction; it nulls the activity's view fields and detaches every listener, so
 * neither the views nor the listeners keep pointing at the activity.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ExpertsAppointmentTwoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private ExpertsAppointmentTwoActivity target;

  /**
   * Each view* field keeps one clickable view so unbind can remove its listener later; without
   * them, the nine listener-only views could not be reached after construction.
   */
  private View viewRelBack;

  private View viewRelAddGrade;

  private View viewRelStatusFold;

  private View viewRelVision;

  private View viewBtConsulting;

  private View viewRelChooseSubject;

  private View viewRelTargetProvinces;

  private View viewRelTargetSchool;

  private View viewRelTargetMajor;

  private View viewRelVoluntary;

  private View viewRelInterest;

  private View viewRelSpecialty;

  /**
   * Must run on the UI thread after the layout has been inflated into source. If any id below is
   * missing, the lookup throws IllegalStateException, with the quoted field or method name in the
   * message.
   */
  @UiThread
  public ExpertsAppointmentTwoActivity_ViewBinding(final ExpertsAppointmentTwoActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks that the view is present and casts it, so a view of the wrong
    // class fails here rather than later where it is used.
    target.iv_icon_experts = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon_experts'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // A view that is both a field and a click target is fetched once, then cast into the field,
    // remembered for unbind, and given its listener.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'ExpertsOnclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    viewRelBack = view;
    // DebouncingOnClickListener drops further clicks on any debounced listener until the main
    // thread runs the re-enable posted by the first one, so a quick double tap reaches
    // ExpertsOnclick once. The handler tells views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.mGradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.grade_recyclerview, "field 'mGradeRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rel_add_grade, "field 'mRelAddGrade' and method 'ExpertsOnclick'");
    target.mRelAddGrade = Utils.castView(view, R.id.rel_add_grade, "field 'mRelAddGrade'", RelativeLayout.class);
    viewRelAddGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
    target.mOtherRecyclerView = Utils.findRequiredViewAsType(source, R.id.mOtherRecyclerView, "field 'mOtherRecyclerView'", RecyclerView.class);
    target.mLinearfold = Utils.findRequiredViewAsType(source, R.id.ll_fold_experts, "field 'mLinearfold'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rel_status_fold, "field 'mRelStatus' and method 'ExpertsOnclick'");
    target.mRelStatus = Utils.castView(view, R.id.rel_status_fold, "field 'mRelStatus'", RelativeLayout.class);
    viewRelStatusFold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
    target.iv_fold = Utils.findRequiredViewAsType(source, R.id.iv_experts_unfold, "field 'iv_fold'", ImageView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.mTvVison = Utils.findRequiredViewAsType(source, R.id.tv_version_content, "field 'mTvVison'", TextView.class);
    target.et_age = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'et_age'", EditText.class);
    target.tv_interest = Utils.findRequiredViewAsType(source, R.id.tv_interest_content, "field 'tv_interest'", TextView.class);
    target.tv_specialty = Utils.findRequiredViewAsType(source, R.id.tv_specialty_content, "field 'tv_specialty'", TextView.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_IdCard, "field 'et_idCard'", EditText.class);
    target.ed_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'ed_height'", EditText.class);
    target.ed_weight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'ed_weight'", EditText.class);
    // SwitchButton comes from an outside widget library; the layout must declare that class at
    // this id for the cast to succeed.
    target.sButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'sButton'", SwitchButton.class);
    target.tv_choosesub_content = Utils.findRequiredViewAsType(source, R.id.tv_choosesubject_content, "field 'tv_choosesub_content'", TextView.class);
    target.tv_target_provinces_content = Utils.findRequiredViewAsType(source, R.id.tv_Target_provinces_content, "field 'tv_target_provinces_content'", TextView.class);
    target.tv_targetschool_conten = Utils.findRequiredViewAsType(source, R.id.tv_Target_school_content, "field 'tv_targetschool_conten'", TextView.class);
    target.tv_targetmajor_content = Utils.findRequiredViewAsType(source, R.id.tv_Target_major_content, "field 'tv_targetmajor_content'", TextView.class);
    target.tv_voluntary_content = Utils.findRequiredViewAsType(source, R.id.tv_voluntary_content, "field 'tv_voluntary_content'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    // From here on the views are click targets only: the activity has no field for them, so the
    // view* field kept for unbind is their only reference.
    view = Utils.findRequiredView(source, R.id.bt_consulting, "method 'ExpertsOnclick'");
    viewBtConsulting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_vision, "method 'ExpertsOnclick'");
    viewRelVision = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_choosesubject, "method 'ExpertsOnclick'");
    viewRelChooseSubject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_Target_provinces, "method 'ExpertsOnclick'");
    viewRelTargetProvinces = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_Target_school, "method 'ExpertsOnclick'");
    viewRelTargetSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_Target_major, "method 'ExpertsOnclick'");
    viewRelTargetMajor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_voluntary, "method 'ExpertsOnclick'");
    viewRelVoluntary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_interest, "method 'ExpertsOnclick'");
    viewRelInterest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_specialty, "method 'ExpertsOnclick'");
    viewRelSpecialty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ExpertsOnclick(v);
      }
    });
  }

  /**
   * Reads target into a local so the null check and the clearing act on the same object. Because
   * this.target is cleared before the field writes, a second call throws instead of repeating the
   * work; subclasses overriding this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    ExpertsAppointmentTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops it from holding views of a layout that is being
    // discarded; the activity must not use these fields afterwards.
    target.iv_icon_experts = null;
    target.progressBar = null;
    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.mGradeRecyclerView = null;
    target.mRelAddGrade = null;
    target.mOtherRecyclerView = null;
    target.mLinearfold = null;
    target.mRelStatus = null;
    target.iv_fold = null;
    target.tv_more = null;
    target.mTvVison = null;
    target.et_age = null;
    target.tv_interest = null;
    target.tv_specialty = null;
    target.et_idCard = null;
    target.ed_height = null;
    target.ed_weight = null;
    target.sButton = null;
    target.tv_choosesub_content = null;
    target.tv_target_provinces_content = null;
    target.tv_targetschool_conten = null;
    target.tv_targetmajor_content = null;
    target.tv_voluntary_content = null;
    target.tv_name = null;
    target.iv_sex = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target. This must cover the same twelve views that got listeners in the
    // constructor.
    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewRelAddGrade.setOnClickListener(null);
    viewRelAddGrade = null;
    viewRelStatusFold.setOnClickListener(null);
    viewRelStatusFold = null;
    viewBtConsulting.setOnClickListener(null);
    viewBtConsulting = null;
    viewRelVision.setOnClickListener(null);
    viewRelVision = null;
    viewRelChooseSubject.setOnClickListener(null);
    viewRelChooseSubject = null;
    viewRelTargetProvinces.setOnClickListener(null);
    viewRelTargetProvinces = null;
    viewRelTargetSchool.setOnClickListener(null);
    viewRelTargetSchool = null;
    viewRelTargetMajor.setOnClickListener(null);
    viewRelTargetMajor = null;
    viewRelVoluntary.setOnClickListener(null);
    viewRelVoluntary = null;
    viewRelInterest.setOnClickListener(null);
    viewRelInterest = null;
    viewRelSpecialty.setOnClickListener(null);
    viewRelSpecialty = null;
  }
}
