package com.lorvito.sqtwin.ui.shoppingmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.widget.conmonWidget.LoadingTip;

/**
 * Connects AwardrecordActivity to its inflated layout. The constructor finds each required view by
 * id and stores it in the activity's fields. It routes clicks on rel_back and tool_title_right to
 * onViewClicked. unbind clears the fields and detaches both listeners, and it can run only once.
 */
public class AwardrecordActivity_ViewBinding implements Unbinder {
  private AwardrecordActivity target;

  /**
   * Both click views are kept so unbind can detach their listeners later.
   */
  private View viewRelBack;

  private View viewToolTitleRight;

  @UiThread
  public AwardrecordActivity_ViewBinding(final AwardrecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // rel_back is both a field and a click source. It is found once as a plain View, then cast for
    // the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'onViewClicked'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    viewRelBack = view;
    // The debouncing listener drops rapid repeat clicks before forwarding one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    // tool_title_right is handled the same way as rel_back, and its clicks also go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tool_title_right, "field 'toolTitleRight' and method 'onViewClicked'");
    target.toolTitleRight = Utils.castView(view, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    viewToolTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are fields only, with no listeners. They are the three header totals,
    // the list and the loading tip.
    target.Tv1 = Utils.findRequiredViewAsType(source, R.id.Tv_1, "field 'Tv1'", TextView.class);
    target.Tv2 = Utils.findRequiredViewAsType(source, R.id.Tv_2, "field 'Tv2'", TextView.class);
    target.Tv3 = Utils.findRequiredViewAsType(source, R.id.Tv_3, "field 'Tv3'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.LrecyclerView, "field 'mRecyclerView'", LRecyclerView.class);
    target.mLoadTip = Utils.findRequiredViewAsType(source, R.id.load_tip, "field 'mLoadTip'", LoadingTip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AwardrecordActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.Tv1 = null;
    target.Tv2 = null;
    target.Tv3 = null;
    target.mRecyclerView = null;
    target.mLoadTip = null;

    // Both listeners are removed, so the views no longer refer back to the activity after
    // unbinding.
    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewToolTitleRight.setOnClickListener(null);
    viewToolTitleRight = null;
  }
}
