/*
 * Connects ChatMessageActivity's annotated fields and click handler to views found under a given
 * root view, and undoes that on unbind. The constructor looks up each required view by id and
 * assigns it to the activity's field. It routes clicks on the back and submit views to
 * onViewClicked through debouncing listeners that drop rapid repeat clicks. unbind clears the
 * target first, so a second call throws, then nulls every bound field and detaches both listeners.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.MaxHeightRelativeLayout;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class ChatMessageActivity_ViewBinding implements Unbinder {
  private ChatMessageActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View relBackView;

  private View submitView;

  @UiThread
  public ChatMessageActivity_ViewBinding(final ChatMessageActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    target.toolTitleRight = Utils.findRequiredViewAsType(source, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    target.LrecyclerView = Utils.findRequiredViewAsType(source, R.id.Lrecycler_view, "field 'LrecyclerView'", LRecyclerView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", RelativeLayout.class);
    target.rlChat = Utils.findRequiredViewAsType(source, R.id.rl_chat, "field 'rlChat'", MaxHeightRelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.loadTip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'loadTip'", LoadingTip.class);
    // Both click views share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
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
    ChatMessageActivity target = this.target;
    // The target is nulled right after this check, so any repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.LrecyclerView = null;
    target.llRoot = null;
    target.rlChat = null;
    target.editText = null;
    target.loadTip = null;

    relBackView.setOnClickListener(null);
    relBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
