/*
 * Wires the RegistCompleteFragment's layout into the fragment: the constructor looks up each
 * required view under the given root, stores the typed views in the fragment's fields, and
 * attaches a debounced click listener to eleven of them, all forwarding to the one method
 * onViewClicked(View). It also keeps its own reference to every clicked view so that unbind can
 * later detach those listeners, including on views the fragment has no field for. The constructor
 * must run first, on the UI thread, and unbind may run at most once, after which the fragment's
 * bound fields are null.
 */
package com.lorvito.sqtwin.ui.main.activity.fragment;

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
import com.lorvito.sqtwin.widget.ClearEditText;

public class RegistCompleteFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private RegistCompleteFragment target;

  /**
   * These view references exist only so unbind can remove the click listeners; some point at the
   * same object as a fragment field, others at views the fragment never stores.
   */
  private View viewAccountId;

  private View viewName;

  private View viewTvMan;

  private View viewTvWoman;

  private View viewInvitation;

  private View viewUserClass;

  private View viewTvAgreement;

  private View viewLogin;

  private View viewSchoolareaId;

  private View viewSchoolId;

  private View viewRlGrade;

  /**
   * Each lookup throws an IllegalStateException naming the field or method if the id is missing
   * from source or the view has the wrong class, so a layout change fails here rather than later
   * at first use.
   */
  @UiThread
  public RegistCompleteFragment_ViewBinding(final RegistCompleteFragment target, View source) {
    this.target = target;

    View view;
    target.ivHousehold = Utils.findRequiredViewAsType(source, R.id.iv_household, "field 'ivHousehold'", ImageView.class);
    target.Tv_user_houlseId = Utils.findRequiredViewAsType(source, R.id.user_houlseId, "field 'Tv_user_houlseId'", TextView.class);
    // One lookup serves both the field and the listener: the view is fetched untyped, cast for the
    // field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.Account_id, "field 'AccountId' and method 'onViewClicked'");
    target.AccountId = Utils.castView(view, R.id.Account_id, "field 'AccountId'", RelativeLayout.class);
    viewAccountId = view;
    // Every listener calls the same onViewClicked, so that method must tell the views apart by the
    // passed View's id; the debouncing base class drops a repeated click that arrives before it
    // re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Name, "field 'Name' and method 'onViewClicked'");
    // Clicks on these text-entry views also go to onViewClicked, in addition to whatever editing
    // ClearEditText does.
    target.Name = Utils.castView(view, R.id.Name, "field 'Name'", ClearEditText.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.NameId = Utils.findRequiredViewAsType(source, R.id.Name_id, "field 'NameId'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'Tv_man' and method 'onViewClicked'");
    target.Tv_man = Utils.castView(view, R.id.tv_man, "field 'Tv_man'", TextView.class);
    viewTvMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_woman, "field 'Tv_woman' and method 'onViewClicked'");
    target.Tv_woman = Utils.castView(view, R.id.tv_woman, "field 'Tv_woman'", TextView.class);
    viewTvWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.Invitation, "field 'Invitation' and method 'onViewClicked'");
    target.Invitation = Utils.castView(view, R.id.Invitation, "field 'Invitation'", ClearEditText.class);
    viewInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.InvitationId = Utils.findRequiredViewAsType(source, R.id.Invitation_id, "field 'InvitationId'", RelativeLayout.class);
    target.beforeAgreement = Utils.findRequiredViewAsType(source, R.id.before_agreement, "field 'beforeAgreement'", TextView.class);
    target.forgetRel = Utils.findRequiredViewAsType(source, R.id.forget_rel, "field 'forgetRel'", RelativeLayout.class);
    target.userSchoolareaId = Utils.findRequiredViewAsType(source, R.id.user_schoolareaId, "field 'userSchoolareaId'", TextView.class);
    target.userSchoolId = Utils.findRequiredViewAsType(source, R.id.user_schoolId, "field 'userSchoolId'", TextView.class);
    target.userGrade = Utils.findRequiredViewAsType(source, R.id.user_grade, "field 'userGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_class, "field 'Etclassname' and method 'onViewClicked'");
    target.Etclassname = Utils.castView(view, R.id.user_class, "field 'Etclassname'", ClearEditText.class);
    viewUserClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No fragment field is bound here; the view is reached only through viewTvAgreement, and the
    // same holds for login, schoolarea_id, school_id and rl_grade below.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onViewClicked'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.schoolarea_id, "method 'onViewClicked'");
    viewSchoolareaId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.school_id, "method 'onViewClicked'");
    viewSchoolId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_grade, "method 'onViewClicked'");
    viewRlGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the fragment's views: clears every field the constructor set and removes each
   * listener, since those listeners capture the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    RegistCompleteFragment target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even if a later step throws, the binding already counts as
    // released.
    this.target = null;

    target.ivHousehold = null;
    target.Tv_user_houlseId = null;
    target.AccountId = null;
    target.ivName = null;
    target.Name = null;
    target.NameId = null;
    target.Tv_man = null;
    target.Tv_woman = null;
    target.ivInvite = null;
    target.Invitation = null;
    target.InvitationId = null;
    target.beforeAgreement = null;
    target.forgetRel = null;
    target.userSchoolareaId = null;
    target.userSchoolId = null;
    target.userGrade = null;
    target.Etclassname = null;

    // Listeners are removed through the kept references because the fragment fields were nulled
    // above and five of these views were never in a field.
    viewAccountId.setOnClickListener(null);
    viewAccountId = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewTvMan.setOnClickListener(null);
    viewTvMan = null;
    viewTvWoman.setOnClickListener(null);
    viewTvWoman = null;
    viewInvitation.setOnClickListener(null);
    viewInvitation = null;
    viewUserClass.setOnClickListener(null);
    viewUserClass = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewSchoolareaId.setOnClickListener(null);
    viewSchoolareaId = null;
    viewSchoolId.setOnClickListener(null);
    viewSchoolId = null;
    viewRlGrade.setOnClickListener(null);
    viewRlGrade = null;
  }
}
