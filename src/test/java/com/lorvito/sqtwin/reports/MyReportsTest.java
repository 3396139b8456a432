/*
 * Checks the purchased-reports screen. A college-major report marked paid on the server appears as
 * a row naming 金融学 at 南京大学, and tapping it opens MajorReportSchActivity. An account with nothing
 * bought shows 暂无记录 instead. The first test also switches to another tab and back, to confirm the
 * first tab binds its row again after its page was left.
 */
package com.lorvito.sqtwin.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.ui.MyInfo.MyReportActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My purchased reports. */
@RunWith(RobolectricTestRunner.class)
public class MyReportsTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    @Test
    public void boughtReportsAreListedAndOpen() {
        String gid = AppTest.signIn("13900014031").getGid();
        // One paid college-major report, school 2 and major 3, is what the first tab lists.
        AppTest.server().markPaid("report:major:" + gid + ":2:3");
        final MyReportActivity activity = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        // The row appears once the server's list arrives; findViewById returns the first
        // tv_school_name in the tree.
        AppTest.waitFor(() -> activity.findViewById(R.id.tv_school_name) != null);
        assertEquals("金融学", ((TextView) activity.findViewById(R.id.tv_school_name)).getText().toString());
        assertEquals("南京大学", ((TextView) activity.findViewById(R.id.sch_type_type1)).getText().toString());

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycle_view);
        // Only children holding tv_school_name are taps on a report row. The intent checked
        // afterwards is the one the tap recorded.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_school_name) != null) {
                AppTest.tap(list.getChildAt(i));
            }
        }
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(MajorReportSchActivity.class.getName(), report.getComponent().getClassName());

        // 职业报告, then back to 个性专业报告: the tab shows its row again
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0);
        AppTest.tap(tabs.getChildAt(2));
        AppTest.settle(activity.findViewById(R.id.vp_mypurchased));
        AppTest.tap(tabs.getChildAt(0));
        AppTest.settle(activity.findViewById(R.id.vp_mypurchased));
        // Waits for the row to be shown again, not merely present in the tree.
        AppTest.waitFor(() -> activity.findViewById(R.id.tv_school_name) != null && activity.findViewById(R.id.tv_school_name).isShown());
        assertEquals("金融学", ((TextView) activity.findViewById(R.id.tv_school_name)).getText().toString());
    }

    @Test
    public void noBoughtReportShowsNoRecord() {
        AppTest.signIn("13900014032");
        final MyReportActivity activity = Robolectric.buildActivity(MyReportActivity.class).setup().get();
        // With no purchases, the loading tip stays visible and reads 暂无记录.
        AppTest.waitFor(() -> "暂无记录".equals(((TextView) activity.findViewById(R.id.loading_tip_text)).getText().toString()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_tip).getVisibility());
    }
}
