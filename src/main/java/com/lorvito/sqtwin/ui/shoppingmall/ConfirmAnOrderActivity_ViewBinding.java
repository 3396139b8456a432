/*
 * Binds the views of ConfirmAnOrderActivity's layout to the activity's fields and sends clicks on
 * the back row to Confirm_ONclick; unbind undoes both. The constructor looks up each id in source
 * with ButterKnife's Utils, which throws if a required view is missing or has the wrong class, so
 * the layout must contain every id listed here. The target and the back row are kept in fields so
 * that unbind can clear the activity's references and detach the listener. Each binding can be
 * unbound only once.
 */
package com.lorvito.sqtwin.ui.shoppingmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.kyleduo.switchbutton.SwitchButton;

public class ConfirmAnOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here means the bindings are already
   * cleared.
   */
  private ConfirmAnOrderActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the back row.
   */
  private View relBackView;

  @UiThread
  public ConfirmAnOrderActivity_ViewBinding(final ConfirmAnOrderActivity target, View source) {
    this.target = target;

    View view;
    // rel_back is both a field and a click target, so it is fetched once as a plain View, then
    // cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'Confirm_ONclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    relBackView = view;
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables it, so a quick double tap calls Confirm_ONclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Confirm_ONclick(v);
      }
    });
    // Views without handlers are looked up and cast in one step. A missing id, or a view of
    // another class, fails here with an exception that names the field.
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.recyConfirmOrder = Utils.findRequiredViewAsType(source, R.id.recy_confirm_order, "field 'recyConfirmOrder'", RecyclerView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.ll_offer = Utils.findRequiredViewAsType(source, R.id.ll_offer, "field 'll_offer'", LinearLayout.class);
    target.rlDicounts = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDicounts'", RelativeLayout.class);
    target.rl_bonus = Utils.findRequiredViewAsType(source, R.id.rl_bonus, "field 'rl_bonus'", RelativeLayout.class);
    target.btConfirmPay = Utils.findRequiredViewAsType(source, R.id.bt_confirm_pay, "field 'btConfirmPay'", Button.class);
    target.TvTotalMoney = Utils.findRequiredViewAsType(source, R.id.Tv_total_money, "field 'TvTotalMoney'", TextView.class);
    target.Tv_Bonus_detail = Utils.findRequiredViewAsType(source, R.id.Tv_Bonus_detail, "field 'Tv_Bonus_detail'", TextView.class);
    target.mRecyPayType = Utils.findRequiredViewAsType(source, R.id.RecyclerView_pay_type, "field 'mRecyPayType'", RecyclerView.class);
    target.Tv_discount_money = Utils.findRequiredViewAsType(source, R.id.Tv_discount_money, "field 'Tv_discount_money'", TextView.class);
    target.switch_button_discount = Utils.findRequiredViewAsType(source, R.id.switch_button_discount, "field 'switch_button_discount'", SwitchButton.class);
    target.Tv_Bonus1 = Utils.findRequiredViewAsType(source, R.id.Tv_Bonus1, "field 'Tv_Bonus1'", TextView.class);
    target.Tv_Bonus2 = Utils.findRequiredViewAsType(source, R.id.Tv_Bonus2, "field 'Tv_Bonus2'", TextView.class);
    target.tvEndline = Utils.findRequiredViewAsType(source, R.id.tv_endline, "field 'tvEndline'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any other work, so a second unbind call
    // hits the exception instead of clearing the fields again.
    ConfirmAnOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.recyConfirmOrder = null;
    target.switchButton = null;
    target.ll_offer = null;
    target.rlDicounts = null;
    target.rl_bonus = null;
    target.btConfirmPay = null;
    target.TvTotalMoney = null;
    target.Tv_Bonus_detail = null;
    target.mRecyPayType = null;
    target.Tv_discount_money = null;
    target.switch_button_discount = null;
    target.Tv_Bonus1 = null;
    target.Tv_Bonus2 = null;
    target.tvEndline = null;

    // Removing the listener drops the anonymous listener's hold on the activity, so the view can
    // no longer call into it after unbind.
    relBackView.setOnClickListener(null);
    relBackView = null;
  }
}
