/*
 * Checks that the career report screen stays locked until bought, and opens once it is paid for or
 * charged to a report package. Each test signs in a fresh account, takes its gid and builds
 * ProfessionReportActivity through open with the extras a position row sends. Payment state lives
 * on the server. markPaid, keyed by template or by package, decides whether the rebuilt screen
 * shows the shade and pay hint or the full report.
 */
package com.lorvito.sqtwin.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Career report. */
@RunWith(RobolectricTestRunner.class)
public class CareerReportTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /** Opens the report as a report's position row does. */
    public static ProfessionReportActivity open(String gid, int tplId) {
        MajSchReToProReBean params = new MajSchReToProReBean();
        params.setGid(gid);
        params.setYear(2017);
        params.setTplid(tplId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfessionReportActivity.class);
        intent.putExtra("majschre_to_prore", params);
        intent.putExtra("flags", "0");
        return Robolectric.buildActivity(ProfessionReportActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void careerReportIsLockedUntilPaid() {
        String gid = AppTest.signIn("13900014021").getGid();
        final ProfessionReportActivity locked = open(gid, 101);
        // Unpaid, tv_pay shows the shop_hint string and rl_shade covers the report.
        AppTest.waitFor(() -> locked.getString(R.string.shop_hint).equals(text(locked, R.id.tv_pay)));
        assertEquals(View.VISIBLE, locked.findViewById(R.id.rl_shade).getVisibility());

        // Marks template 101 as paid for this gid. Only a freshly built activity fetches again, so
        // the old locked one is left as it is.
        AppTest.server().markPaid("report:tpl:" + gid + ":101");
        final ProfessionReportActivity paid = open(gid, 101);
        AppTest.waitFor(() -> paid.findViewById(R.id.ll_more).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, paid.findViewById(R.id.rl_shade).getVisibility());
        assertFalse(paid.findViewById(R.id.bt_pay).isShown());
        // The growth chart sits inside a RecyclerView row. bound lays out the list so the row
        // binds before the chart is read, and the first data set must hold three points.
        AppTest.waitFor(() -> CollegeMajorReportTest.bound(paid, R.id.recycle_view, R.id.chart1) != null);
        LineChart growth = (LineChart) CollegeMajorReportTest.bound(paid, R.id.recycle_view, R.id.chart1);
        assertEquals(3, growth.getData().getDataSets().get(0).getValues().size());
    }

    @Test
    public void careerReportChargesThePackage() {
        String gid = AppTest.signIn("13900014022").getGid();
        // With a package and no single purchase, tv_pay counts the reports left in it; bt_pay
        // spends one and toasts 扣费成功.
        AppTest.server().markPaid("reportPackage:" + gid);
        final ProfessionReportActivity activity = open(gid, 103);
        AppTest.waitFor(() -> "您还可以查看3份报告".equals(text(activity, R.id.tv_pay)));
        AppTest.tap(activity.findViewById(R.id.bt_pay));
        AppTest.waitFor(() -> activity.findViewById(R.id.ll_more).getVisibility() == View.VISIBLE);
        assertEquals("扣费成功", ShadowToast.getTextOfLatestToast());
    }
}
