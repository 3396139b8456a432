/*
 * Connects a ReportIntroduceActivity to its inflated layout. The constructor looks up fifteen
 * required views under source, assigns each to the matching package-visible field of the activity,
 * and routes clicks on the back control to onViewClicked. unbind undoes every assignment and
 * detaches that listener. It works once per binding, because it clears the stored target first and
 * throws on any later call.
 */
package com.lorvito.sqtwin.ui.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvito.sqtwin.R;

public class ReportIntroduceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that has already been
     * released.
     */
    private ReportIntroduceActivity target;

    /**
     * Held only so unbind can remove the click listener the constructor installs.
     */
    private View backView;

    @UiThread
    public ReportIntroduceActivity_ViewBinding(final ReportIntroduceActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with its description string if source lacks that id or the view has
        // another type, so a layout missing any of these ids cannot bind. tvTitle comes from id
        // tv6, while tv_title comes from id tv_title.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tvTitle'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'tvMajorName'", TextView.class);
        target.tvMajorType = Utils.findRequiredViewAsType(source, R.id.tv_major_type, "field 'tvMajorType'", TextView.class);
        target.tvSchName = Utils.findRequiredViewAsType(source, R.id.tv_sch_name, "field 'tvSchName'", TextView.class);
        target.tvMajorDegree = Utils.findRequiredViewAsType(source, R.id.tv_major_degree, "field 'tvMajorDegree'", TextView.class);
        target.tvMajorYear = Utils.findRequiredViewAsType(source, R.id.tv_major_year, "field 'tvMajorYear'", TextView.class);
        target.tvSubjects = Utils.findRequiredViewAsType(source, R.id.tv_subjects, "field 'tvSubjects'", TextView.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.tv_name_s = Utils.findRequiredViewAsType(source, R.id.tv_name_s, "field 'tv_name_s'", TextView.class);
        target.tv_hint_s = Utils.findRequiredViewAsType(source, R.id.tv_hint_s, "field 'tv_hint_s'", TextView.class);
        target.tv_title_s = Utils.findRequiredViewAsType(source, R.id.tv_title_s, "field 'tv_title_s'", TextView.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.llPart6 = Utils.findRequiredViewAsType(source, R.id.ll_part6, "field 'llPart6'", LinearLayout.class);
        target.rl_title_o = Utils.findRequiredViewAsType(source, R.id.rl_title_o, "field 'rl_title_o'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener collapses rapid repeat taps, so onViewClicked, which finishes
        // the activity, is entered once per burst.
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
        ReportIntroduceActivity target = this.target;
        // Reading target into a local and nulling the field up front makes a second unbind fail
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tv_title = null;
        target.tvMajorName = null;
        target.tvMajorType = null;
        target.tvSchName = null;
        target.tvMajorDegree = null;
        target.tvMajorYear = null;
        target.tvSubjects = null;
        target.tvIntroduce = null;
        target.tv_name_s = null;
        target.tv_hint_s = null;
        target.tv_title_s = null;
        target.iv_image = null;
        target.llPart6 = null;
        target.rl_title_o = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
