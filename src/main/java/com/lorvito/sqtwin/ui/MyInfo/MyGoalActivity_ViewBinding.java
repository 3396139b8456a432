/*
 * Butter Knife binding for MyGoalActivity. The constructor looks up four required views by id in
 * source and stores them in the activity's fields. It also attaches debounced click listeners to
 * the back and save views, and both forward to onViewClicked. Those two views are kept here so
 * unbind can detach their listeners. unbind nulls the target first, so a second call throws
 * IllegalStateException. It then clears every bound field.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

public class MyGoalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MyGoalActivity target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View viewLlBack;

  private View viewTvSave;

  @UiThread
  public MyGoalActivity_ViewBinding(final MyGoalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has another type. The quoted
    // description names the field in that error.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", LRecyclerView.class);
    target.tvSubjects = Utils.findRequiredViewAsType(source, R.id.tv_subjects, "field 'tvSubjects'", TextView.class);
    target.loadTip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'loadTip'", LoadingTip.class);
    target.llSubjects = Utils.findRequiredViewAsType(source, R.id.ll_subjects, "field 'llSubjects'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    viewLlBack = view;
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click,
    // so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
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
    MyGoalActivity target = this.target;
    // Nulling target before clearing fields makes any repeated unbind fail here rather than touch
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;
    target.tvSubjects = null;
    target.loadTip = null;
    target.llSubjects = null;

    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
