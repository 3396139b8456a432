/*
 * Binds the views of a MyInfoFragment layout to the fragment's fields and sends clicks on thirteen
 * of them to its MyInFG_Onclick method. The constructor finds each view by resource id inside the
 * given source view and casts it to the field's type. For each clickable view it keeps the view in
 * a private field and attaches a DebouncingOnClickListener that forwards the clicked view. unbind
 * undoes all of this: it clears the fragment's fields, detaches every listener and drops the
 * stored views.
 */
package com.lorvito.sqtwin.ui.main.fragment;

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

public class MyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value marks a binding that is already
   * cleared.
   */
  private MyInfoFragment target;

  /**
   * These view fields exist only so unbind can remove the click listeners, including from views
   * that have no matching field on the fragment.
   */
  private View viewRelBasicInfo;

  private View viewRelInviteBage;

  private View viewRelMyCollect;

  private View viewRelMyAssexxment;

  private View viewRelPurchased;

  private View viewRelMySetting;

  private View viewTvLogin;

  private View viewRelMyGoal;

  private View viewRelMyCompare;

  private View viewRelMyCount;

  private View viewRelMyRecommend;

  private View viewRlEvaluate;

  private View viewRlMyMessage;

  /**
   * Must run on the UI thread with a source view whose hierarchy contains every id below; a
   * missing or wrongly typed view stops binding at that point with an exception.
   */
  @UiThread
  public MyInfoFragment_ViewBinding(final MyInfoFragment target, View source) {
    this.target = target;

    View view;
    // The description string is only used to build the error message if the id is not found in
    // source.
    view = Utils.findRequiredView(source, R.id.rel_basic_info, "field 'relBasicInfo' and method 'MyInFG_Onclick'");
    // castView checks the type against the layout, so this view must stay a RelativeLayout while
    // the collect, assexxment and purchased views must stay LinearLayouts.
    target.relBasicInfo = Utils.castView(view, R.id.rel_basic_info, "field 'relBasicInfo'", RelativeLayout.class);
    viewRelBasicInfo = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a double tap
    // reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same fragment method with itself as v, so v is the only
        // thing that tells one click source from another.
        target.MyInFG_Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_invite_bage, "field 'relInviteBage' and method 'MyInFG_Onclick'");
    target.relInviteBage = Utils.castView(view, R.id.rel_invite_bage, "field 'relInviteBage'", RelativeLayout.class);
    viewRelInviteBage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyInFG_Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_collect, "field 'relMyCollect' and method 'MyInFG_Onclick'");
    target.relMyCollect = Utils.castView(view, R.id.rel_my_collect, "field 'relMyCollect'", LinearLayout.class);
    viewRelMyCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyInFG_Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_assexxment, "field 'relMyAssexxment' and method 'MyInFG_Onclick'");
    target.relMyAssexxment = Utils.castView(view, R.id.rel_my_assexxment, "field 'relMyAssexxment'", LinearLayout.class);
    viewRelMyAssexxment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyInFG_Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_purchased, "field 'relPurchased' and method 'MyInFG_Onclick'");
    target.relPurchased = Utils.castView(view, R.id.rel_purchased, "field 'relPurchased'", LinearLayout.class);
    viewRelPurchased = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyInFG_Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_setting, "field 'relMySetting' and method 'MyInFG_Onclick'");
    target.relMySetting = Utils.castView(view, R.id.rel_my_setting, "field 'relMySetting'", RelativeLayout.class);
    viewRelMySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyInFG_Onclick(v);
      }
    });
    // rlLogin is bound for display only: it gets no listener and no stored view, so unbind only
    // clears the fragment field.
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'MyInFG_Onclick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyInFG_Onclick(v);
      }
    });
    // The name, info, sex, red-point and count views below are display-only and need nothing
    // beyond a field assignment.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserInfo = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tvUserInfo'", TextView.class);
    target.ivUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'ivUserSex'", ImageView.class);
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    target.bonusNum = Utils.findRequiredViewAsType(source, R.id.tv_bonus_num, "field 'bonusNum'", TextView.class);
    target.assessmentNum = Utils.findRequiredViewAsType(source, R.id.tv_assessment_num, "field 'assessmentNum'", TextView.class);
    target.recommendNum = Utils.findRequiredViewAsType(source, R.id.tv_recommend_num, "field 'recommendNum'", TextView.class);
    target.reportNum = Utils.findRequiredViewAsType(source, R.id.tv_report_num, "field 'reportNum'", TextView.class);
    // From here on the views are click-only: the fragment has no field for them, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.rel_my_goal, "method 'MyInFG_Onclick'");
    viewRelMyGoal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyInFG_Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_compare, "method 'MyInFG_Onclick'");
    viewRelMyCompare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyInFG_Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_count, "method 'MyInFG_Onclick'");
    viewRelMyCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyInFG_Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_my_recommend, "method 'MyInFG_Onclick'");
    viewRelMyRecommend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyInFG_Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_evaluate, "method 'MyInFG_Onclick'");
    viewRlEvaluate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyInFG_Onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_message, "method 'MyInFG_Onclick'");
    viewRlMyMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.MyInFG_Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled first, so a second unbind call fails at the null
    // check instead of touching cleared views.
    MyInfoFragment target = this.target;
    // Calling unbind twice is a programming error; the exception is the only guard against it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the fragment outlive its view hierarchy without
    // keeping those views in memory.
    target.relBasicInfo = null;
    target.relInviteBage = null;
    target.relMyCollect = null;
    target.relMyAssexxment = null;
    target.relPurchased = null;
    target.relMySetting = null;
    target.rlLogin = null;
    target.tvLogin = null;
    target.tvUserName = null;
    target.tvUserInfo = null;
    target.ivUserSex = null;
    target.ivRedPoint = null;
    target.bonusNum = null;
    target.assessmentNum = null;
    target.recommendNum = null;
    target.reportNum = null;

    // Each listener holds the fragment as target, so clearing it breaks the reference from the
    // view back to the fragment. The stored view is then nulled as well. Every stored view is
    // assumed non-null here, which holds only after the constructor has finished.
    viewRelBasicInfo.setOnClickListener(null);
    viewRelBasicInfo = null;
    viewRelInviteBage.setOnClickListener(null);
    viewRelInviteBage = null;
    viewRelMyCollect.setOnClickListener(null);
    viewRelMyCollect = null;
    viewRelMyAssexxment.setOnClickListener(null);
    viewRelMyAssexxment = null;
    viewRelPurchased.setOnClickListener(null);
    viewRelPurchased = null;
    viewRelMySetting.setOnClickListener(null);
    viewRelMySetting = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewRelMyGoal.setOnClickListener(null);
    viewRelMyGoal = null;
    viewRelMyCompare.setOnClickListener(null);
    viewRelMyCompare = null;
    viewRelMyCount.setOnClickListener(null);
    viewRelMyCount = null;
    viewRelMyRecommend.setOnClickListener(null);
    viewRelMyRecommend = null;
    viewRlEvaluate.setOnClickListener(null);
    viewRlEvaluate = null;
    viewRlMyMessage.setOnClickListener(null);
    viewRlMyMessage = null;
  }
}
