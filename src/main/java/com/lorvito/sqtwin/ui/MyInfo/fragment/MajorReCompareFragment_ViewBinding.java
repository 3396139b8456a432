/*
 * 专业对比 views attached to MajorReCompareFragment: the constructor looks up recycle_view and
 * loading_tip by id in the inflated layout and stores them in the fragment's fields, and unbind
 * clears those fields again. A lookup fails if its view is missing or of another type.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

/**
 * 专业对比
 */
public class MajorReCompareFragment_ViewBinding implements Unbinder {
  private MajorReCompareFragment target;

  @UiThread
  public MajorReCompareFragment_ViewBinding(MajorReCompareFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", LRecyclerView.class);
    target.loadingTip = Utils.findRequiredViewAsType(source, R.id.loading_tip, "field 'loadingTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MajorReCompareFragment target = this.target;
    // A second call to unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.loadingTip = null;
  }
}
