/*
 * Wires InviteBageActivity's ten views to their ids and sends back-area clicks to
 * InviteBage_Onclick. unbind clears all ten fields and detaches that one listener, and it throws
 * if run twice. The share rows and the invite code get their listeners later, in initView. That is
 * why they are plain field lookups here and why unbind leaves their listeners in place.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class InviteBageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null check at the start of unbind relies on this.
   */
  private InviteBageActivity target;

  /**
   * The only view given a listener here, held so unbind can detach it after clearing
   * target.relBack.
   */
  private View relBackView;

  @UiThread
  public InviteBageActivity_ViewBinding(final InviteBageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the relBack field and the click handler. castView then checks that
    // the view is a RelativeLayout and throws IllegalStateException if it is not.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'InviteBage_Onclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    // Debounced, so a rapid second tap does not call finish again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.InviteBage_Onclick(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.linearLayoutWx = Utils.findRequiredViewAsType(source, R.id.linearLayout_wx, "field 'linearLayoutWx'", LinearLayout.class);
    target.linearLayoutFriends = Utils.findRequiredViewAsType(source, R.id.linearLayout_friends, "field 'linearLayoutFriends'", LinearLayout.class);
    target.linearLayoutQq = Utils.findRequiredViewAsType(source, R.id.linearLayout_qq, "field 'linearLayoutQq'", LinearLayout.class);
    target.linearLayoutQqspace = Utils.findRequiredViewAsType(source, R.id.linearLayout_qqspace, "field 'linearLayoutQqspace'", LinearLayout.class);
    target.linearLayoutWb = Utils.findRequiredViewAsType(source, R.id.linearLayout_wb, "field 'linearLayoutWb'", LinearLayout.class);
    target.userInviteCode = Utils.findRequiredViewAsType(source, R.id.user_invite_code, "field 'userInviteCode'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteBageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.linearLayoutWx = null;
    target.linearLayoutFriends = null;
    target.linearLayoutQq = null;
    target.linearLayoutQqspace = null;
    target.linearLayoutWb = null;
    target.userInviteCode = null;
    target.tvMoney = null;

    relBackView.setOnClickListener(null);
    relBackView = null;
  }
}
