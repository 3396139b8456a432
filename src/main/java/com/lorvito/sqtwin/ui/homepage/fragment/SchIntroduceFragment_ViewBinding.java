/*
 * Binds SchIntroduceFragment's RecyclerView from its layout and clears that reference on unbind,
 * which throws if the binding was already cleared.
 */
package com.lorvito.sqtwin.ui.homepage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class SchIntroduceFragment_ViewBinding implements Unbinder {
  private SchIntroduceFragment target;

  @UiThread
  public SchIntroduceFragment_ViewBinding(SchIntroduceFragment target, View source) {
    this.target = target;

    target.SchIntrodRecy = Utils.findRequiredViewAsType(source, R.id.SchIntrod_Recy, "field 'SchIntrodRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view reference so the fragment no longer holds the old view tree.
    target.SchIntrodRecy = null;
  }
}
