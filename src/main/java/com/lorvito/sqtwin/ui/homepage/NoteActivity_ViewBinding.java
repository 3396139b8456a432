/*
 * Connects NoteActivity's view fields to the views in its layout and sends clicks on the back area
 * and the right-hand toolbar text to NoteOnclick. The constructor finds each id in source and
 * casts it to the field's type. It keeps the two clickable views in its own fields so unbind can
 * detach their listeners. unbind nulls every field and works only once; a second call throws.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class NoteActivity_ViewBinding implements Unbinder {
  private NoteActivity target;

  /**
   * Held apart from target.relBack so the listener can still be removed after unbind has nulled
   * the activity's fields.
   */
  private View viewRelBack;

  private View viewToolTitleRight;

  @UiThread
  public NoteActivity_ViewBinding(final NoteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rel_back, "field 'relBack' and method 'NoteOnclick'");
    target.relBack = Utils.castView(view, R.id.rel_back, "field 'relBack'", RelativeLayout.class);
    viewRelBack = view;
    // Both clickable views call the same handler, which tells them apart by view id. The
    // debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.NoteOnclick(v);
      }
    });
    target.toolTitleLeft = Utils.findRequiredViewAsType(source, R.id.tool_title_left, "field 'toolTitleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tool_title_right, "field 'toolTitleRight' and method 'NoteOnclick'");
    target.toolTitleRight = Utils.castView(view, R.id.tool_title_right, "field 'toolTitleRight'", TextView.class);
    viewToolTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.NoteOnclick(v);
      }
    });
    target.edBeizhu = Utils.findRequiredViewAsType(source, R.id.ed_beizhu, "field 'edBeizhu'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteActivity target = this.target;
    // A null target means unbind already ran, so a second call fails rather than working on fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relBack = null;
    target.toolTitleLeft = null;
    target.toolTitleRight = null;
    target.edBeizhu = null;
    target.tvNum = null;

    viewRelBack.setOnClickListener(null);
    viewRelBack = null;
    viewToolTitleRight.setOnClickListener(null);
    viewToolTitleRight = null;
  }
}
