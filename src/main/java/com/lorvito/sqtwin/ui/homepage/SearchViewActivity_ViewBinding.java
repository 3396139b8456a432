/*
 * Connects SearchViewActivity's bound fields and its onClick handler to the inflated layout. The
 * constructor looks up each id in source, casts it and writes it into the activity, then attaches
 * debouncing listeners on the next and back views that forward to target.onClick. unbind undoes
 * all of this and may run only once: a second call finds target cleared and throws
 * IllegalStateException.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.ClearEditText;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class SearchViewActivity_ViewBinding implements Unbinder {
  private SearchViewActivity target;

  private View viewBack;

  private View viewNext;

  @UiThread
  public SearchViewActivity_ViewBinding(final SearchViewActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", ClearEditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // bt_next is both a field and a click source, so it is found once untyped, cast for the field,
    // and kept in viewNext so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.bt_next, "field 'next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.show = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'show'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.mLoadtip = Utils.findRequiredViewAsType(source, R.id.mLoad_tip, "field 'mLoadtip'", LoadingTip.class);
    // ll_back has no field; it is kept in viewBack only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchViewActivity target = this.target;
    // target doubles as the bound marker, which is cleared before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.title = null;
    target.recyclerView = null;
    target.next = null;
    target.show = null;
    target.tvHint = null;
    target.mLoadtip = null;

    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
