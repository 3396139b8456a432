/*
 * Connects a ChatActivity to the views of its inflated layout and sends clicks on rl_more,
 * rl_phone, rel_back and tv_submit to its onViewClicked method. The constructor looks up each
 * required view by resource id and casts it where the field has a narrower type. It also keeps the
 * clickable views in private fields so that unbind can detach their listeners later. unbind clears
 * the target reference as its first step, so it can run only once per binding.
 */
package com.lorvito.sqtwin.ui.experts.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.MaxHeightRelativeLayout;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Kept only so unbind can remove the listener; target.rlMore refers to the same view after the
   * cast.
   */
  private View rlMoreClickView;

  private View rlPhoneClickView;

  private View backClickView;

  private View submitClickView;

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", MaxHeightRelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.LrecyclerView = Utils.findRequiredViewAsType(source, R.id.Lrecycler_view, "field 'LrecyclerView'", LRecyclerView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
    // rl_more is both a field and a click source, so it is found once as a plain View, cast for
    // the field, and reused for the listener. The description names both uses, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onViewClicked'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", LinearLayout.class);
    rlMoreClickView = view;
    // Butterknife's debouncing listener ignores further clicks on any bound view until a re-enable
    // step posted to the main thread has run. A quick double tap therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    rlPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // rel_back and tv_submit have no field in the activity, only the handler, so they are found
    // without a cast and the description names just the method.
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind fails here instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbinding.
    target.rlView = null;
    target.rlChat = null;
    target.editText = null;
    target.LrecyclerView = null;
    target.tvPhoneNumber = null;
    target.loadingTip = null;
    target.rlMore = null;
    target.rlPhone = null;
    target.tv_title = null;

    // Each anonymous listener captures target, so it is removed here; otherwise a view that
    // outlives the activity would keep the activity reachable.
    rlMoreClickView.setOnClickListener(null);
    rlMoreClickView = null;
    rlPhoneClickView.setOnClickListener(null);
    rlPhoneClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
