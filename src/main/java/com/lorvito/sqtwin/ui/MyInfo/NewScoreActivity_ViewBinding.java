/*
 * Binds NewScoreActivity's title views, hint text, term and exam selectors and twelve score inputs
 * from a view hierarchy. It routes clicks on four views (title right, back, term row, exam type
 * row) to the single onViewClicked method, which has to tell them apart by view id. The
 * constructor fails if any required view is missing or has the wrong type. unbind nulls every
 * field and detaches all four listeners, and a second call throws.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class NewScoreActivity_ViewBinding implements Unbinder {
  private NewScoreActivity target;

  /**
   * Each of these click-target views is stored only so unbind can remove its listener.
   */
  private View relBackView;

  private View toolTitleRightView;

  private View rlTermView;

  private View rlExamTypeView;

  @UiThread
  public NewScoreActivity_ViewBinding(final NewScoreActivity target, View source) {
    this.target = target;

    View view;
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    // tool_title_right is both a field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tool_title_right, "field 'toolTitleRight' and method 'onViewClicked'");
    target.toolTitleRight = Utils.castView(view, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    toolTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tv_term_name = Utils.findRequiredViewAsType(source, R.id.tv_term_name, "field 'tv_term_name'", TextView.class);
    target.tv_exam_name = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tv_exam_name'", TextView.class);
    target.iv_exam_type = Utils.findRequiredViewAsType(source, R.id.iv_exam_type, "field 'iv_exam_type'", ImageView.class);
    target.iv_term = Utils.findRequiredViewAsType(source, R.id.iv_term, "field 'iv_term'", ImageView.class);
    // The score fields are tied to ids edit_text1 to edit_text12 in this order, so reordering
    // those ids in the layout changes which subject field each input fills.
    target.yuwen = Utils.findRequiredViewAsType(source, R.id.edit_text1, "field 'yuwen'", EditText.class);
    target.shuxue = Utils.findRequiredViewAsType(source, R.id.edit_text2, "field 'shuxue'", EditText.class);
    target.yingyu = Utils.findRequiredViewAsType(source, R.id.edit_text3, "field 'yingyu'", EditText.class);
    target.wuli = Utils.findRequiredViewAsType(source, R.id.edit_text4, "field 'wuli'", EditText.class);
    target.huaxue = Utils.findRequiredViewAsType(source, R.id.edit_text5, "field 'huaxue'", EditText.class);
    target.shengwu = Utils.findRequiredViewAsType(source, R.id.edit_text6, "field 'shengwu'", EditText.class);
    target.lishi = Utils.findRequiredViewAsType(source, R.id.edit_text7, "field 'lishi'", EditText.class);
    target.dili = Utils.findRequiredViewAsType(source, R.id.edit_text8, "field 'dili'", EditText.class);
    target.zhengzhi = Utils.findRequiredViewAsType(source, R.id.edit_text9, "field 'zhengzhi'", EditText.class);
    target.jishu = Utils.findRequiredViewAsType(source, R.id.edit_text10, "field 'jishu'", EditText.class);
    target.wenzong = Utils.findRequiredViewAsType(source, R.id.edit_text11, "field 'wenzong'", EditText.class);
    target.lizong = Utils.findRequiredViewAsType(source, R.id.edit_text12, "field 'lizong'", EditText.class);
    // The back, term and exam-type rows are bound only for clicks and get no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.rel_back, "method 'onViewClicked'");
    relBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_term, "method 'onViewClicked'");
    rlTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exam_type, "method 'onViewClicked'");
    rlExamTypeView = view;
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
    NewScoreActivity target = this.target;
    // Clearing target first makes any second unbind call fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.tvHint = null;
    target.tv_term_name = null;
    target.tv_exam_name = null;
    target.iv_exam_type = null;
    target.iv_term = null;
    target.yuwen = null;
    target.shuxue = null;
    target.yingyu = null;
    target.wuli = null;
    target.huaxue = null;
    target.shengwu = null;
    target.lishi = null;
    target.dili = null;
    target.zhengzhi = null;
    target.jishu = null;
    target.wenzong = null;
    target.lizong = null;

    // Removing the listeners drops their references to the unbound activity.
    toolTitleRightView.setOnClickListener(null);
    toolTitleRightView = null;
    relBackView.setOnClickListener(null);
    relBackView = null;
    rlTermView.setOnClickListener(null);
    rlTermView = null;
    rlExamTypeView.setOnClickListener(null);
    rlExamTypeView = null;
  }
}
