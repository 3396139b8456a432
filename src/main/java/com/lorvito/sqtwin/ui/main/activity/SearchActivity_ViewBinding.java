/*
 * Connects SearchActivity's search box, result and suggestion lists, overlay image, suggestion
 * container and loading tip to its fields. Taps on the return view go to ShowTrigonDialog. The
 * return view is not stored in any activity field, so this class keeps the only reference needed
 * to remove its listener in unbind. unbind may run only once and must follow the constructor.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.ClearEditText;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View returnButton;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", ClearEditText.class);
    target.rcysearchSuggest = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'rcysearchSuggest'", LRecyclerView.class);
    target.recycleAssociate = Utils.findRequiredViewAsType(source, R.id.recycle_view_associate, "field 'recycleAssociate'", RecyclerView.class);
    target.ivTransparent = Utils.findRequiredViewAsType(source, R.id.iv_transparent, "field 'ivTransparent'", ImageView.class);
    target.llAssociate = Utils.findRequiredViewAsType(source, R.id.ll_associate, "field 'llAssociate'", LinearLayout.class);
    target.mLoad_tip = Utils.findRequiredViewAsType(source, R.id.mLoad_tip, "field 'mLoad_tip'", LoadingTip.class);
    // The description names only the method because no field depends on this id; it appears in the
    // error thrown when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.activity_search_return, "method 'ShowTrigonDialog'");
    returnButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ShowTrigonDialog(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target first makes a second call fail at once instead of touching fields
    // that were already released.
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.rcysearchSuggest = null;
    target.recycleAssociate = null;
    target.ivTransparent = null;
    target.llAssociate = null;
    target.mLoad_tip = null;

    returnButton.setOnClickListener(null);
    returnButton = null;
  }
}
