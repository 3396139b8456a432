/*
 * Checks that a paid report's more menu collects and uncollects it, and that collected reports
 * show up on the collections screen. careerReport opens a career report and waits until its list
 * is filled and ll_more is visible. toggle taps the menu's collect row and clears the toast it
 * waited for. menuLabel reads that row's text and dismisses the menu. Each helper idles the main
 * looper afterwards so the next step starts from a settled screen.
 */
package com.lorvito.sqtwin.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.reports.CareerReportTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.ui.MyInfo.MyCollectActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Collecting and uncollecting an unlocked report from its more menu. */
@RunWith(RobolectricTestRunner.class)
public class CollectReportTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    private static ProfessionReportActivity careerReport(String gid, int tplId) {
        ProfessionReportActivity report = CareerReportTest.open(gid, tplId);
        RecyclerView list = report.findViewById(R.id.recycle_view);
        // The menu is only usable once the response has filled the list, so both conditions are
        // awaited together.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() > 0
                && report.findViewById(R.id.ll_more).getVisibility() == View.VISIBLE);
        return report;
    }

    /** Taps the menu's collect row and waits for the toast. */
    private static void toggle(Activity report, int menuId, String toast) {
        AppTest.tap(report.findViewById(menuId));
        AppTest.tap(CompareGroupsTest.menuRow(R.id.tv_collection));
        AppTest.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // Clears the recorded toasts so that a later toggle cannot match this toast's text.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String menuLabel(Activity report, int menuId) {
        AppTest.tap(report.findViewById(menuId));
        String label = ((TextView) CompareGroupsTest.menuRow(R.id.tv_collection)).getText().toString();
        // The menu dialog is closed after reading, so the next tap reaches the report and not the
        // open menu.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return label;
    }

    @Test
    public void careerReportIsCollectedListedAndUncollected() {
        String gid = AppTest.signIn("13800150021").getGid();
        // Marks this gid's template 103 report key paid before the report is opened, since the
        // class works on unlocked reports.
        AppTest.server().markPaid("report:tpl:" + gid + ":103");
        toggle(careerReport(gid, 103), R.id.ll_more, "收藏成功");

        ProfessionReportActivity again = careerReport(gid, 103);
        // A freshly opened report must label the row as uncollect once the first toggle has
        // collected it.
        assertEquals("取消收藏", menuLabel(again, R.id.ll_more));
        MyCollectActivity collect = MyCollectTest.openCollections();
        View root = collect.getWindow().getDecorView();
        // Opens the career-report tab of the collections screen, where the collected career must
        // appear.
        AppTest.tap(MyCollectTest.text(root, "职业报告"));
        AppTest.waitFor(() -> MyCollectTest.text(root, "财务分析师") != null);

        // The earlier report instance is still in use: toggling it again uncollects, and a newly
        // opened report then shows the collect label.
        toggle(again, R.id.ll_more, "取消收藏");
        assertEquals("收藏", menuLabel(careerReport(gid, 103), R.id.ll_more));
    }

    @Test
    public void publicReportIsCollected() {
        String gid = AppTest.signIn("13800150022").getGid();
        AppTest.server().markPaid("report:public:" + gid + ":5");
        MajorCollectInfo info = new MajorCollectInfo();
        info.setMajor_id(5);
        info.setYear(2017);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MajorReportPubZyActivity.class);
        // The "flags" extra "0" and "to_majrepub" with major 5 and year 2017 open the public major
        // report whose key was marked paid above.
        intent.putExtra("flags", "0");
        intent.putExtra("to_majrepub", info);
        MajorReportPubZyActivity report = Robolectric.buildActivity(MajorReportPubZyActivity.class, intent).setup().get();
        AppTest.waitFor(() -> report.findViewById(R.id.rel_search).getVisibility() == View.VISIBLE);
        // In this report rel_search opens the more menu, so it is passed to toggle as the menu id.
        toggle(report, R.id.rel_search, "收藏成功");
        MyCollectActivity collect = MyCollectTest.openCollections();
        View root = collect.getWindow().getDecorView();
        AppTest.tap(MyCollectTest.text(root, "公共专业报告"));
        AppTest.waitFor(() -> MyCollectTest.text(root, "汉语言文学") != null);
        assertNotNull(MyCollectTest.text(root, "汉语言文学"));
    }
}
