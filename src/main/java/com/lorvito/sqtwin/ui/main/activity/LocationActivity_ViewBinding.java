/*
 * Fills LocationActivity's list and title container fields from the inflated layout and clears
 * them on unbind. No listeners are set, so unbinding only nulls the two fields.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or a view of another type makes the constructor throw.
    target.lvLocation = Utils.findRequiredViewAsType(source, R.id.lv_location, "field 'lvLocation'", ListView.class);
    target.actonBarTitle = Utils.findRequiredViewAsType(source, R.id.actonBarTitle, "field 'actonBarTitle'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // A repeated unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvLocation = null;
    target.actonBarTitle = null;
  }
}
