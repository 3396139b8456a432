/*
 * Connects AspirationTwoActivity's loading tip, hint and title text views, item rows, recycler and
 * two ChooseTab widgets to its fields. It also routes clicks on twelve views to the single
 * onViewClicked() method. Some views are both stored and clickable, some are only stored, and some
 * are only clickable, so this class keeps each clickable view in a private field of its own.
 * unbind() clears the 25 activity fields and the 12 listeners, and it throws if called a second
 * time.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.ChooseTab;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class AspirationTwoActivity_ViewBinding implements Unbinder {
  private AspirationTwoActivity target;

  /**
   * One field per clickable view, kept so unbind() can remove its listener. This includes views
   * the activity never stores, such as the back row, confirm, record, rl_item2 and help views.
   */
  private View viewLlBack;

  private View viewRlItem11;

  private View viewRlItem10;

  private View viewRlItem3;

  private View viewRlItem2;

  private View viewRlItem4;

  private View viewRlItem5;

  private View viewRlItem6;

  private View viewRlItem8;

  private View viewTvConfirm;

  private View viewTvSeeRecord;

  private View viewIvHelp;

  /**
   * Runs on the main thread. target is final because every anonymous listener below captures it
   * and passes it the clicked view, so the receiver can tell the views apart by id.
   */
  @UiThread
  public AspirationTwoActivity_ViewBinding(final AspirationTwoActivity target, View source) {
    this.target = target;

    // view is reused as scratch for every view that needs a listener, whether or not it is also
    // stored.
    View view;
    target.load_tip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'load_tip'", LoadingTip.class);
    target.tvItemHint1 = Utils.findRequiredViewAsType(source, R.id.tv_item_hint1, "field 'tvItemHint1'", TextView.class);
    target.tvItemHint3 = Utils.findRequiredViewAsType(source, R.id.tv_item_hint3, "field 'tvItemHint3'", TextView.class);
    // A row that is both stored and clickable is found once, cast to RelativeLayout for the field
    // and then given the listener. The description string names both uses, so a missing or wrongly
    // typed view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_item4, "field 'rlItem4' and method 'onViewClicked'");
    target.rlItem4 = Utils.castView(view, R.id.rl_item4, "field 'rlItem4'", RelativeLayout.class);
    viewRlItem4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain text fields get no listener; only their reference is copied into the activity.
    target.tvItemHint4 = Utils.findRequiredViewAsType(source, R.id.tv_item_hint4, "field 'tvItemHint4'", TextView.class);
    target.tvItemHint5 = Utils.findRequiredViewAsType(source, R.id.tv_item_hint5, "field 'tvItemHint5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item5, "field 'rlItem5' and method 'onViewClicked'");
    target.rlItem5 = Utils.castView(view, R.id.rl_item5, "field 'rlItem5'", RelativeLayout.class);
    viewRlItem5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item6, "field 'rlItem6' and method 'onViewClicked'");
    target.rlItem6 = Utils.castView(view, R.id.rl_item6, "field 'rlItem6'", RelativeLayout.class);
    viewRlItem6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvItemHint6 = Utils.findRequiredViewAsType(source, R.id.tv_item_hint6, "field 'tvItemHint6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_item3, "field 'rlItem3' and method 'onViewClicked'");
    target.rlItem3 = Utils.castView(view, R.id.rl_item3, "field 'rlItem3'", RelativeLayout.class);
    viewRlItem3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_item7 is stored but gets no listener, unlike rl_item3 to rl_item6 and rl_item8 around it.
    target.rlItem7 = Utils.findRequiredViewAsType(source, R.id.rl_item7, "field 'rlItem7'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_item8, "field 'rlItem8' and method 'onViewClicked'");
    target.rlItem8 = Utils.castView(view, R.id.rl_item8, "field 'rlItem8'", RelativeLayout.class);
    viewRlItem8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvItemHint8 = Utils.findRequiredViewAsType(source, R.id.tv_item_hint8, "field 'tvItemHint8'", TextView.class);
    target.tvItemHint10 = Utils.findRequiredViewAsType(source, R.id.tv_item_hint10, "field 'tvItemHint10'", TextView.class);
    target.tvItemHint11 = Utils.findRequiredViewAsType(source, R.id.tv_item_hint11, "field 'tvItemHint11'", TextView.class);
    // The id tv_item_title4 fills the field itemTitle4, so here the field name does not follow the
    // id.
    target.itemTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_item_title4, "field 'itemTitle4'", TextView.class);
    // rl_item9, like rl_item7, is stored without a listener.
    target.rlItem9 = Utils.findRequiredViewAsType(source, R.id.rl_item9, "field 'rlItem9'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_item10, "field 'rlItem10' and method 'onViewClicked'");
    target.rlItem10 = Utils.castView(view, R.id.rl_item10, "field 'rlItem10'", RelativeLayout.class);
    viewRlItem10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item11, "field 'rlItem11' and method 'onViewClicked'");
    target.rlItem11 = Utils.castView(view, R.id.rl_item11, "field 'rlItem11'", RelativeLayout.class);
    viewRlItem11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recycler, the text views and both ChooseTab widgets are found with a type check, so a
    // view of another class under these ids throws here.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tvHintLine = Utils.findRequiredViewAsType(source, R.id.tv_hint_line, "field 'tvHintLine'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.chooseTab = Utils.findRequiredViewAsType(source, R.id.choose_tab, "field 'chooseTab'", ChooseTab.class);
    target.chooseTabL = Utils.findRequiredViewAsType(source, R.id.choose_tab_l, "field 'chooseTabL'", ChooseTab.class);
    // From here on the views are only clickable. The activity gets no field for them, and this
    // class's field is the only reference that unbind() can use.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_record, "method 'onViewClicked'");
    viewTvSeeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rl_item2 is clickable but has no activity field, unlike the other clickable rows.
    view = Utils.findRequiredView(source, R.id.rl_item2, "method 'onViewClicked'");
    viewRlItem2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The help icon is the last click binding; as with every view here, the debouncing listener
    // drops clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.iv_help, "method 'onViewClicked'");
    viewIvHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AspirationTwoActivity target = this.target;
    // target is cleared right after this check, so a second call hits it and throws
    // IllegalStateException instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the 25 activity fields drops the activity's references to the views; nothing here
    // reads them afterwards, so their order does not matter.
    target.load_tip = null;
    target.tvItemHint1 = null;
    target.tvItemHint3 = null;
    target.rlItem4 = null;
    target.tvItemHint4 = null;
    target.tvItemHint5 = null;
    target.rlItem5 = null;
    target.rlItem6 = null;
    target.tvItemHint6 = null;
    target.rlItem3 = null;
    target.rlItem7 = null;
    target.rlItem8 = null;
    target.tvItemHint8 = null;
    target.tvItemHint10 = null;
    target.tvItemHint11 = null;
    target.itemTitle4 = null;
    target.rlItem9 = null;
    target.rlItem10 = null;
    target.rlItem11 = null;
    target.recycleView = null;
    target.tv_three = null;
    target.tvHintLine = null;
    target.tvHint = null;
    target.chooseTab = null;
    target.chooseTabL = null;

    // Removing each listener stops the view, which may outlive the binding, from holding the
    // captured target; each stored view is then nulled as well.
    viewRlItem4.setOnClickListener(null);
    viewRlItem4 = null;
    viewRlItem5.setOnClickListener(null);
    viewRlItem5 = null;
    viewRlItem6.setOnClickListener(null);
    viewRlItem6 = null;
    viewRlItem3.setOnClickListener(null);
    viewRlItem3 = null;
    viewRlItem8.setOnClickListener(null);
    viewRlItem8 = null;
    viewRlItem10.setOnClickListener(null);
    viewRlItem10 = null;
    viewRlItem11.setOnClickListener(null);
    viewRlItem11 = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvSeeRecord.setOnClickListener(null);
    viewTvSeeRecord = null;
    viewRlItem2.setOnClickListener(null);
    viewRlItem2 = null;
    viewIvHelp.setOnClickListener(null);
    viewIvHelp = null;
  }
}
