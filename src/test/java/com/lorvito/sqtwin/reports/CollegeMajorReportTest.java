/*
 * Exercises two report screens that share one pay gate: the college-major report opened from a
 * school's majors tab and the personalised major report opened from a recommended major. Both are
 * built straight from an Intent carrying a bean. Payment is switched on the server by markPaid
 * keys of the form report:major:gid:school:major or reportPackage:gid. Once unlocked, the charts
 * live in RecyclerView rows that only bind when laid out, so bound forces a tall layout before any
 * chart is read. assertSchoolLines then compares the school's lines with the national same-major
 * lines point by point.
 */
package com.lorvito.sqtwin.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.MajorReportInfo1;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** College-major report and personalised major report. */
@RunWith(RobolectricTestRunner.class)
public class CollegeMajorReportTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /** Opens the report as a college's majors tab does. */
    public static MajorReportSchActivity openSchool(String gid, int schoolId, int majorId) {
        MajorReportSchInfo1 info = new MajorReportSchInfo1();
        info.setGid(gid);
        info.setId("0");
        info.setSchoolId(schoolId);
        info.setMajorIdPublic(majorId);
        info.setYear(2017);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MajorReportSchActivity.class);
        intent.putExtra("from_SchDetail", info);
        return Robolectric.buildActivity(MajorReportSchActivity.class, intent).setup().get();
    }

    /** Opens the report as a recommended major's row does. */
    private static MajorReportActivity openPersonal(String gid, int schoolId, int majorId) {
        MajorReportInfo1 info = new MajorReportInfo1();
        info.setId("7");
        info.setYear(2017);
        info.setSchoolId(schoolId);
        info.setMajorIdPublic(majorId);
        info.setSearchId("1");
        info.setFod("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MajorReportActivity.class);
        intent.putExtra("to_majorreport", info);
        return Robolectric.buildActivity(MajorReportActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays out every row of a report's list, so each binds, and returns the first view with the id that is a row's own child. */
    public static View bound(Activity activity, int listId, int id) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        // Every child is cast to ViewGroup, so a row that is a plain View would throw here.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.ViewGroup row = (android.view.ViewGroup) list.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j).getId() == id) {
                    return row.getChildAt(j);
                }
            }
        }
        return null;
    }

    /** 本校本专业 lies above (a school ranked under 10) or under 全国同专业 at every point of 平均起薪 and 对口率, and its 对口率 stays under 100%. */
    private static void assertSchoolLines(Activity paid, boolean above) {
        for (int chart : new int[]{R.id.linchart1, R.id.linchart2}) {
            // each chart draws 全国平均, 全国同专业 then 本校本专业, each solid then dashed
            List<LineDataSet> sets = ((LineChart) bound(paid, R.id.listview, chart)).getData().getDataSets();
            // Sets 4 and 5 hold 本校本专业, solid then dashed, and sets 2 and 3 hold 全国同专业. The
            // national set is indexed by the school set's positions, so it needs at least as many
            // points or get throws.
            for (int dashed = 0; dashed < 2; dashed++) {
                for (int i = 0; i < sets.get(4 + dashed).getValues().size(); i++) {
                    float school = sets.get(4 + dashed).getValues().get(i).getY();
                    float national = sets.get(2 + dashed).getValues().get(i).getY();
                    assertTrue(school + " vs " + national, above ? school > national : school < national);
                    // The under-100 check applies to the 对口率 chart, linchart2, and never to the
                    // salary chart, linchart1.
                    assertTrue(school + "%", chart == R.id.linchart1 || school < 100);
                }
            }
        }
    }

    @Test
    public void collegeMajorReportIsLockedUntilPaid() {
        String gid = AppTest.signIn("13900014011").getGid();
        final MajorReportSchActivity locked = openSchool(gid, 1, 1);
        // Locked state: pay hint shown, shade visible and ll_more hidden.
        AppTest.waitFor(() -> locked.getString(R.string.shop_hint).equals(text(locked, R.id.tv_pay)));
        assertEquals(View.VISIBLE, locked.findViewById(R.id.rl_shade).getVisibility());
        assertEquals(View.GONE, locked.findViewById(R.id.ll_more).getVisibility());

        // Pays for school 1 and major 1. The rebuilt screen must show ll_more with a non-zero
        // height, which means it was actually laid out.
        AppTest.server().markPaid("report:major:" + gid + ":1:1");
        final MajorReportSchActivity paid = openSchool(gid, 1, 1);
        AppTest.waitFor(() -> paid.findViewById(R.id.ll_more).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, paid.findViewById(R.id.rl_shade).getVisibility());
        assertFalse(paid.findViewById(R.id.bt_pay).isShown());
        assertTrue(paid.findViewById(R.id.ll_more).getHeight() > 0);
        LineChart salary = (LineChart) bound(paid, R.id.listview, R.id.linchart1);
        // The salary chart's first data set carries five points.
        assertEquals(5, salary.getData().getDataSets().get(0).getValues().size());
        // School 1 is expected above the national line at every point.
        assertSchoolLines(paid, true);
    }

    @Test
    public void collegeMajorReportChargesThePackage() {
        String gid = AppTest.signIn("13900014012").getGid();
        AppTest.server().markPaid("reportPackage:" + gid);
        final MajorReportSchActivity activity = openSchool(gid, 2, 4);
        // Package case for school 2 and major 4: three reports remain before the tap, and the tap
        // charges one.
        AppTest.waitFor(() -> "您还可以查看3份报告".equals(text(activity, R.id.tv_pay)));
        AppTest.tap(activity.findViewById(R.id.bt_pay));
        AppTest.waitFor(() -> activity.findViewById(R.id.ll_more).getVisibility() == View.VISIBLE);
        assertEquals("扣费成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void majorTheCollegeDoesNotOfferShowsNoReport() {
        String gid = AppTest.signIn("13900014013").getGid();
        // School 5 with major 1 gives no report: the loading tip reads 暂无数据 and no shade is drawn.
        final MajorReportSchActivity activity = openSchool(gid, 5, 1);
        AppTest.waitFor(() -> "暂无数据".equals(text(activity, R.id.loading_tip_text)));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_shade).getVisibility());
    }

    @Test
    public void personalisedReportIsLockedUntilPaid() {
        String gid = AppTest.signIn("13900014014").getGid();
        final MajorReportActivity locked = openPersonal(gid, 3, 2);
        AppTest.waitFor(() -> locked.getString(R.string.shop_hint).equals(text(locked, R.id.tv_pay)));
        assertEquals(View.VISIBLE, locked.findViewById(R.id.rl_shade).getVisibility());

        // Same key form as the college-major report, here for school 3 and major 2.
        AppTest.server().markPaid("report:major:" + gid + ":3:2");
        final MajorReportActivity paid = openPersonal(gid, 3, 2);
        AppTest.waitFor(() -> paid.findViewById(R.id.ll_more).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, paid.findViewById(R.id.rl_shade).getVisibility());
        LineChart salary = (LineChart) bound(paid, R.id.listview, R.id.linchart1);
        assertEquals(5, salary.getData().getDataSets().get(0).getValues().size());
        // 北京交通大学 ranks 30th
        assertSchoolLines(paid, false);
    }
}
