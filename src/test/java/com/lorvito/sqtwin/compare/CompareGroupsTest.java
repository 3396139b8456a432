/*
 * Exercises comparison groups reached from a report's more menu. addToGroup seeds groups directly
 * through the server endpoint. openGroups opens a career report or a college-major report, and
 * compareFrom waits for that report's list and menu, taps the compare row and builds
 * CompareActivity from the intent the report started. row and the tests idle the main looper
 * before reading rows, so pending adapter updates are laid out first. Each test signs in its own
 * number and marks the reports it opens paid before opening them.
 */
package com.lorvito.sqtwin.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.reports.CareerReportTest;
import com.lorvito.sqtwin.reports.PublicMajorReportTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.MajorReportSchInfo1;
import com.github.mikephil.charting.charts.LineChart;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.MajorCompareActivity;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.ProfessionCompareActivity;
import com.lorvito.sqtwin.ui.homepage.CompareActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Comparison groups from a career or college-major report's more menu: add a group, the -1201/-1202 refusals, compare. */
@RunWith(RobolectricTestRunner.class)
public class CompareGroupsTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /** Adds a career to a comparison group on the server, as another report's compare screen does. */
    private static String addToGroup(String gid, String contrastId, String tplId, String operation) throws Exception {
        // The form body names the group as contrastId ("0" for none) with operation "newone" to
        // start a group or "add" to join one, always for type profess and year 2017.
        JsonObject answer = AppTest.post("user/addAndDelCompare", "application/x-www-form-urlencoded",
                "gid=" + gid + "&type=profess&contrastId=" + contrastId + "&id=" + tplId + "&operation=" + operation + "&year=2017");
        // The server's data.contrastId is returned so that later calls can add to, or delete from,
        // the same group.
        return answer.getAsJsonObject("data").get("contrastId").getAsString();
    }

    private static View row(RecyclerView list, int position) {
        // Idles first so pending adapter changes are laid out; findViewByPosition returns null for
        // a row that has no view yet.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Opens a career report from its more menu's compare row. */
    private static CompareActivity openGroups(String gid, int tplId) {
        // Career reports list their content in recycle_view, so that is the list compareFrom waits
        // on.
        return compareFrom(CareerReportTest.open(gid, tplId), R.id.recycle_view);
    }

    /** Opens a college-major report and its more menu's compare row. */
    private static CompareActivity openGroups(String gid, int schoolId, int majorId) {
        MajorReportSchInfo1 info = new MajorReportSchInfo1();
        info.setGid(gid);
        info.setId("0");
        info.setSchoolId(schoolId);
        info.setMajorIdPublic(majorId);
        info.setYear(2017);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MajorReportSchActivity.class);
        intent.putExtra("from_SchDetail", info);
        // The college-major report is opened through the "from_SchDetail" extra and keeps its
        // content in listview, so that id is waited on instead.
        return compareFrom(Robolectric.buildActivity(MajorReportSchActivity.class, intent).setup().get(), R.id.listview);
    }

    /** A row of the report's more menu, once shown: a loading dialog may show after the menu. */
    public static View menuRow(int id) {
        // The one-slot array lets the lambda store the found row; the loop keeps the last showing
        // dialog that has the id, so a loading dialog without the row is passed over.
        View[] row = new View[1];
        AppTest.waitFor(() -> {
            for (android.app.Dialog menu : ShadowDialog.getShownDialogs()) {
                if (menu.isShowing() && menu.findViewById(id) != null) {
                    row[0] = menu.findViewById(id);
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** ll_more is visible from the layout on; the menu opens once the report's response has filled its list. */
    private static CompareActivity compareFrom(Activity report, int listId) {
        RecyclerView list = report.findViewById(listId);
        AppTest.waitFor(() -> list.getAdapter().getItemCount() > 0
                && report.findViewById(R.id.ll_more).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(report.findViewById(R.id.ll_more));
        AppTest.tap(menuRow(R.id.tv_compare));
        // getNextStartedActivity takes the intent that the compare row started, and the compare
        // screen is built from it by hand, because Robolectric does not launch started activities.
        return Robolectric.buildActivity(CompareActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
    }

    @Test
    public void groupsAreAddedAndFullOrRepeatedAddsRefused() throws Exception {
        String gid = AppTest.signIn("13800150011").getGid();
        AppTest.server().markPaid("report:tpl:" + gid + ":101");
        // One group is started with career 102 and then given four more, 1 + 4 = 5 careers, so it
        // is full before the report for 101 is opened.
        String full = addToGroup(gid, "0", "102", "newone");
        for (String tplId : new String[]{"103", "104", "105", "106"}) {
            addToGroup(gid, full, tplId, "add");
        }
        CompareActivity compare = openGroups(gid, 101);
        RecyclerView groups = compare.findViewById(R.id.creat_record_re);
        AppTest.waitFor(() -> groups.getAdapter().getItemCount() == 1);

        // Adding 101 to the full group must be refused with the at-most-five toast "最多为5个".
        AppTest.tap(row(groups, 0).findViewById(R.id.tv_add));
        AppTest.waitFor(() -> "最多为5个".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(Looper.getMainLooper()).idle();
        // The add strip shows the new-group label, and tapping it makes a second group holding
        // this report's career.
        assertNotNull(MyCollectTest.text(compare.findViewById(R.id.ll_add), "新建对比组"));
        AppTest.tap(compare.findViewById(R.id.ll_add));
        AppTest.waitFor(() -> groups.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is expected to already hold career 101, so adding again gets the repeated-add
        // toast and the group count stays at 2.
        AppTest.tap(row(groups, 0).findViewById(R.id.tv_add));
        AppTest.waitFor(() -> "重复加入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, groups.getAdapter().getItemCount());
    }

    /** A group emptied from another screen is answered -1208 when a career is added to it; its row goes and the other group's stays. */
    @Test
    public void groupGoneElsewhereTakesOnlyItsOwnRow() throws Exception {
        String gid = AppTest.signIn("13800154001").getGid();
        AppTest.server().markPaid("report:tpl:" + gid + ":101");
        // Two separate one-career groups are made: 102 in the group kept as gone, and 103 in
        // another.
        String gone = addToGroup(gid, "0", "102", "newone");
        addToGroup(gid, "0", "103", "newone");
        CompareActivity compare = openGroups(gid, 101);
        RecyclerView groups = compare.findViewById(R.id.creat_record_re);
        AppTest.waitFor(() -> groups.getAdapter().getItemCount() == 2);
        // Row 1 is gone's group, identified by its career's name.
        assertNotNull(MyCollectTest.text(row(groups, 1), "数据分析师"));
        // another screen takes the group's one career out, which deletes the group
        AppTest.post("user/addAndDelCompare", "application/x-www-form-urlencoded",
                "gid=" + gid + "&type=profess&contrastId=" + gone + "&id=102&operation=del&year=2017");
        // Adding to the deleted group is answered -1208; only that row may go, leaving one row
        // that shows the other group's career.
        AppTest.tap(row(groups, 1).findViewById(R.id.tv_add));
        AppTest.waitFor(() -> groups.getAdapter().getItemCount() == 1);
        assertNotNull(MyCollectTest.text(row(groups, 0), "财务分析师"));
    }

    /** Careers compared from a group: a group of one is refused, a group of two opens the career comparison with both careers' data, three growth stages, 2013–2019 and the projection. */
    @Test
    public void groupOfCareersIsCompared() throws Exception {
        String gid = AppTest.signIn("13800150012").getGid();
        AppTest.server().markPaid("report:tpl:" + gid + ":101");
        // The pair group holds 102 and 103, and a second group holds 104 alone.
        String pair = addToGroup(gid, "0", "102", "newone");
        addToGroup(gid, pair, "103", "add");
        addToGroup(gid, "0", "104", "newone");
        CompareActivity compare = openGroups(gid, 101);
        RecyclerView groups = compare.findViewById(R.id.creat_record_re);
        AppTest.waitFor(() -> groups.getAdapter().getItemCount() == 2);
        // Tapping compare on row 0, the one-career group, must raise the needs-two dialog and
        // start nothing.
        AppTest.tap(row(groups, 0).findViewById(R.id.tv_compare));
        AppTest.waitFor(() -> MyCollectTest.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "对比组内至少需要两个报告才能对比") != null);
        assertNull(shadowOf(compare).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(row(groups, 1).findViewById(R.id.tv_compare));
        // Row 1 is the pair; peek waits for the intent without taking it, and get then consumes it
        // to build the comparison screen.
        AppTest.waitFor(() -> shadowOf(compare).peekNextStartedActivity() != null);
        ProfessionCompareActivity careers = Robolectric.buildActivity(ProfessionCompareActivity.class,
                shadowOf(compare).getNextStartedActivity()).setup().get();
        RecyclerView list = careers.findViewById(R.id.listview);
        // There are eight rows in all; the list is then measured and laid out at 1080 by 24000
        // pixels so every row gets a view and findViewByPosition can reach rows 3, 4 and 6.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 8);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(24000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 24000);
        View tpls = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(MyCollectTest.text(tpls, "数据分析师"));
        assertNotNull(MyCollectTest.text(tpls, "财务分析师"));
        LineChart growth = list.getLayoutManager().findViewByPosition(3).findViewById(R.id.linchart1);
        // In the growth chart the x axis ends at 3, and the first set's third point sits at x 3
        // with y 21.1, one point per growth stage.
        assertEquals(3f, growth.getXAxis().getAxisMaximum(), 0f);
        assertEquals(3f, growth.getData().getDataSets().get(0).getValues().get(2).getX(), 0f);
        assertEquals(21.1f, growth.getData().getDataSets().get(0).getValues().get(2).getY(), 0.01f);
        LineChart salary = list.getLayoutManager().findViewByPosition(4).findViewById(R.id.linchart2);
        // The salary chart's first set starts at x 0 with 7.2, and the captions of lable2 must
        // equal MyCollectTest.YEARS.
        assertEquals(0f, salary.getData().getDataSets().get(0).getValues().get(0).getX(), 0f);
        assertEquals(7.2f, salary.getData().getDataSets().get(0).getValues().get(0).getY(), 0.01f);
        assertEquals(MyCollectTest.YEARS, PublicMajorReportTest.captions(list.getLayoutManager().findViewByPosition(4).findViewById(R.id.lable2)));
        // Sets 1 and 5 are checked at their second point: x 6 with y 8.32 in set 1, and y 6.88 in
        // set 5, so at least six sets are drawn.
        assertEquals(6f, salary.getData().getDataSets().get(1).getValues().get(1).getX(), 0f);
        assertEquals(8.32f, salary.getData().getDataSets().get(1).getValues().get(1).getY(), 0.01f);
        assertEquals(6.88f, salary.getData().getDataSets().get(5).getValues().get(1).getY(), 0.01f);
        View cities = list.getLayoutManager().findViewByPosition(6);
        // Row 6 is laid out again on its own before its percentage text is looked up.
        MyCollectTest.layout(cities);
        assertNotNull(MyCollectTest.text(cities, "45%"));
    }

    /** Two college-major reports added to a group, then compared: the group holds both reports and the comparison shows both majors. */
    @Test
    public void groupOfCollegeMajorReportsIsCompared() {
        String gid = AppTest.signIn("13800150013").getGid();
        // Both college-major reports, school 1 with major 1 and school 2 with major 2, are marked
        // paid before they are opened.
        AppTest.server().markPaid("report:major:" + gid + ":1:1");
        AppTest.server().markPaid("report:major:" + gid + ":2:2");
        CompareActivity first = openGroups(gid, 1, 1);
        RecyclerView groups = first.findViewById(R.id.creat_record_re);
        shadowOf(Looper.getMainLooper()).idle();
        // With no groups yet, ll_add creates the first group, holding the report for school 1.
        AppTest.tap(first.findViewById(R.id.ll_add));
        AppTest.waitFor(() -> groups.getAdapter().getItemCount() == 1);

        CompareActivity second = openGroups(gid, 2, 2);
        RecyclerView again = second.findViewById(R.id.creat_record_re);
        AppTest.waitFor(() -> again.getAdapter().getItemCount() == 1);
        // From the second report, adding to the existing group puts both majors in row 0.
        AppTest.tap(row(again, 0).findViewById(R.id.tv_add));
        AppTest.waitFor(() -> MyCollectTest.text(row(again, 0), "软件工程") != null);
        assertNotNull(MyCollectTest.text(row(again, 0), "计算机科学与技术"));
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(row(again, 0).findViewById(R.id.tv_compare));
        AppTest.waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        MajorCompareActivity compare = Robolectric.buildActivity(MajorCompareActivity.class,
                shadowOf(second).getNextStartedActivity()).setup().get();
        RecyclerView list = compare.findViewById(R.id.listview);
        // Seven rows; the list is laid out so that the rows carrying the national-average label
        // can be found, each naming both majors with their schools.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 7);
        MyCollectTest.layout(list);
        View shown = compare.getWindow().getDecorView();
        assertNotNull(MyCollectTest.text(MyCollectTest.row(shown, "全国平均"), "计算机科学与技术  (北京大学)"));
        assertNotNull(MyCollectTest.text(MyCollectTest.row(shown, "全国平均"), "软件工程  (南京大学)"));
    }
}
