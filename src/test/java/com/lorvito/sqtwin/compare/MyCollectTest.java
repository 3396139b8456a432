/*
 * Checks the My collections screen end to end with Robolectric. Each test signs in its own user,
 * files collections by posting forms straight to the shared server, then reaches MyCollectActivity
 * from MainActivity's fourth tab. Rows are found by the text they show, climbing from that text to
 * the RecyclerView child that holds it, so the checks do not depend on adapter positions. The
 * comparison tests take the Intent that the list records and build the compare activity from it by
 * hand, then read its rows, chart data and colour swatches.
 */
package com.lorvito.sqtwin.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.reports.PublicMajorReportTest;
import com.lorvito.sqtwin.bean.SQTUser;
import com.github.mikephil.charting.charts.LineChart;
import com.lorvito.sqtwin.ui.MyInfo.MyCollectActivity;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.MajorCompareActivity;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.PublicCompareActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** My collections and removing one, from MyInfoFragment's rel_my_collect. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {

    /**
     * One server for the whole class; the screens read back what the posts stored, so the server
     * must keep its state between requests.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /** Collects a major report for the user on the server, as the report's more menu does. */
    private static void collect(String gid, String majorId, String schoolId) throws Exception {
        // The year and collect_type are fixed, so only the user, major and school vary between
        // calls.
        post("voReport/CollectMajor", "gid=" + gid + "&major_id=" + majorId + "&school_id=" + schoolId + "&year=2017&collect_type=1");
    }

    /**
     * The form body is sent exactly as the caller built it, and nothing here URL-encodes values,
     * so an & or = inside a value would break the form.
     */
    static void post(String path, String form) throws Exception {
        AppTest.post(path, "application/x-www-form-urlencoded", form);
    }

    /** Opens My collections from the MyInfo tab. */
    static MyCollectActivity openCollections() {
        // setup() runs create, start and resume, so the tab layout exists before it is tapped.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.tap(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3));
        // Running the posted main-looper work attaches the tab's fragment views, so rel_my_collect
        // can be found on the next line.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AppTest.tap(main.findViewById(R.id.rel_my_collect));
        // Robolectric only records the start, so the recorded Intent is popped and built by hand,
        // and any extras reach MyCollectActivity.
        return Robolectric.buildActivity(MyCollectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The list row holding the given text. */
    static View row(View root, String text) {
        // The text must be shown under root. The climb stops at the first ancestor whose parent is
        // a RecyclerView, which is the row's item view.
        View row = text(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    static void layout(View view) {
        // EXACTLY specs force a 1080 by 4000 pixel size, so rows below the first screen are bound
        // and views get real bounds for the position checks.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    static TextView text(View view, String text) {
        // contentEquals accepts any CharSequence, including styled text. isShown skips views that
        // are hidden themselves or under a hidden ancestor.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        // The search is depth-first in child order. If several views show the same text, the first
        // in tree order is returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no shown view has the text; the waitFor conditions use this to detect both
        // appearance and removal.
        return null;
    }

    /**
     * Seven captions, one for each year from 2013 to 2019, so chart x positions run from 0 to 6.
     */
    static final List<String> YEARS = Arrays.asList("2013", "2014", "2015", "2016", "2017", "2018", "2019");

    @Test
    public void collectedMajorIsListedAndRemoved() throws Exception {
        // A separate phone number per test keeps other tests' collections out of this user's list.
        SQTUser user = AppTest.signIn("13800150001");
        collect(user.getGid(), "1", "1");
        MyCollectActivity collect = openCollections();
        View root = collect.getWindow().getDecorView();
        AppTest.waitFor(() -> text(root, "计算机科学与技术") != null);
        // Climbing to the first ancestor that holds ll_collect yields the row for this major,
        // together with its remove control.
        View row = (View) text(root, "计算机科学与技术").getParent();
        while (row.findViewById(R.id.ll_collect) == null) {
            row = (View) row.getParent();
        }
        // The school in the same row confirms that the row pairs major 1 with school 1, as
        // collected above.
        assertNotNull(text(row, "北京大学"));
        AppTest.tap(row.findViewById(R.id.ll_collect));
        // Removal counts only when the text has left the whole window, not just the tapped row.
        AppTest.waitFor(() -> text(root, "计算机科学与技术") == null);
        assertNull(text(root, "北京大学"));
    }

    /** My collections' 学校 tab: a school collected from its page is listed with its badges, and removed from there. */
    @Test
    public void collectedSchoolIsListedAndRemoved() throws Exception {
        SQTUser user = AppTest.signIn("13800150004");
        post("recommend/collectSchool", "gid=" + user.getGid() + "&school_id=4&collect_type=1");
        MyCollectActivity collect = openCollections();
        View root = collect.getWindow().getDecorView();
        // The 学校 tab switches the pager, and settle lets the switch finish before the school list
        // is searched.
        AppTest.tap(text(root, "学校"));
        AppTest.settle(collect.findViewById(R.id.vp_mycollect));
        AppTest.waitFor(() -> text(root, "河北大学") != null);
        // sch_type_type4 is the badge that the trailing comment names.
        assertEquals(View.VISIBLE, row(root, "河北大学").findViewById(R.id.sch_type_type4).getVisibility());   // 多批次
        // School rows use ll_collection to remove, not the ll_collect id used by major rows.
        AppTest.tap(row(root, "河北大学").findViewById(R.id.ll_collection));
        AppTest.waitFor(() -> text(root, "河北大学") == null);
    }

    /** Select two collected majors, compare them; the comparison shows both, their lines (each school's figures, as its report's 本校本专业) over 2013–2019 with the projection, and the mean in a colour of its own. */
    @Test
    public void selectedMajorsAreCompared() throws Exception {
        SQTUser user = AppTest.signIn("13800150002");
        collect(user.getGid(), "1", "1");
        // Two majors at two different schools give the minimum that the compare check accepts.
        collect(user.getGid(), "2", "2");
        MyCollectActivity collect = openCollections();
        View root = collect.getWindow().getDecorView();
        AppTest.waitFor(() -> text(root, "软件工程") != null);
        // A nonzero width shows the compare button has been laid out before it is tapped.
        assertTrue(collect.findViewById(R.id.iv_compare).getWidth() > 0);
        // The first tap enters selection mode; idling lets the rows rebind with their selection
        // state.
        AppTest.tap(collect.findViewById(R.id.iv_compare));
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(row(root, "软件工程"));
        AppTest.tap(collect.findViewById(R.id.iv_compare));
        // With only one row selected, compare shows this toast and starts nothing.
        assertEquals("2个以上才能对比", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(row(root, "计算机科学与技术"));
        AppTest.tap(collect.findViewById(R.id.iv_compare));
        Intent intent = shadowOf(collect).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("tocompare", false));
        MajorCompareActivity compare = Robolectric.buildActivity(MajorCompareActivity.class, intent).setup().get();
        RecyclerView list = compare.findViewById(R.id.listview);
        // The comparison list loads asynchronously, so the test waits for all seven rows before
        // forcing layout.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 7);
        layout(list);
        View shown = compare.getWindow().getDecorView();
        assertNotNull(text(shown, "南京大学"));
        assertNotNull(text(shown, "北京大学"));
        // Each series label is the major, two spaces, then the school in parentheses.
        assertNotNull(text(row(shown, "全国平均"), "软件工程  (南京大学)"));
        LineChart salary = row(shown, "全国平均").findViewById(R.id.linchart1);
        assertEquals(6, salary.getData().getDataSetCount());
        // x positions are checked exactly and y values within 0.01. Set 0 starts at x 0 with about
        // 6.82; set 1 starts at 9.24 and reaches x 6, the last of the seven caption positions, at
        // 7.92.
        assertEquals(0f, salary.getData().getDataSets().get(0).getValues().get(0).getX(), 0f);
        assertEquals(6.82f, salary.getData().getDataSets().get(0).getValues().get(0).getY(), 0.01f);
        assertEquals(YEARS, PublicMajorReportTest.captions(row(shown, "全国平均").findViewById(R.id.lable1)));
        assertEquals(9.24f, salary.getData().getDataSets().get(1).getValues().get(0).getY(), 0.01f);
        assertEquals(6f, salary.getData().getDataSets().get(1).getValues().get(1).getX(), 0f);
        assertEquals(7.92f, salary.getData().getDataSets().get(1).getValues().get(1).getY(), 0.01f);
        View mean = text(row(shown, "全国平均"), "全国平均");
        // The label's parent is the legend entry, which also holds that series' iv_label_color
        // swatch.
        View second = (View) text(row(shown, "全国平均"), "计算机科学与技术  (北京大学)").getParent();
        View swatch = ((View) mean.getParent()).findViewById(R.id.iv_label_color);
        // Both backgrounds are cast to ColorDrawable, so both swatches must be plain colours for
        // this comparison to run.
        assertNotEquals(((ColorDrawable) swatch.getBackground()).getColor(),
                ((ColorDrawable) second.findViewById(R.id.iv_label_color).getBackground()).getColor());
        // The swatch ends at or before the label's left edge and overlaps it vertically, so it
        // sits beside the label on the same line. This needs the real bounds from layout(list).
        assertTrue(swatch.getRight() <= mean.getLeft() && swatch.getBottom() > mean.getTop());

        assertTrue(compare.findViewById(R.id.rl_more).getWidth() > 0);
        // More menu, then share, must lead to a menu that holds the 微信 entry.
        AppTest.tap(compare.findViewById(R.id.rl_more));
        AppTest.tap(CompareGroupsTest.menuRow(R.id.tv_share));
        assertNotNull(text(CompareGroupsTest.menuRow(R.id.ll_wx), "微信"));
    }

    /** Two collected public majors compared from tab 1; their shares of cities are listed by major. */
    @Test
    public void publicMajorsAreCompared() throws Exception {
        SQTUser user = AppTest.signIn("13800150003");
        for (String id : new String[]{"3", "4"}) {
            // Public majors are collected by base major id and year, with no school.
            post("recommend/collectMajorPublic", "gid=" + user.getGid() + "&major_id_base=" + id + "&year=2017&collect_type=1");
        }
        MyCollectActivity collect = openCollections();
        View root = collect.getWindow().getDecorView();
        AppTest.tap(text(root, "公共专业报告"));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the pager slides to the tab, as drawn frames would move it
        // The main-looper clock is advanced first; computeScroll then moves the pager to where its
        // scroller says, as a drawn frame would.
        collect.findViewById(R.id.vp_mycollect).computeScroll();
        AppTest.waitFor(() -> text(root, "会计学") != null);
        AppTest.tap(collect.findViewById(R.id.iv_compare));
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(row(root, "会计学"));
        AppTest.tap(row(root, "金融学"));
        // Two selected rows let compare start PublicCompareActivity, whose Intent is taken from
        // the recorded starts.
        AppTest.tap(collect.findViewById(R.id.iv_compare));
        PublicCompareActivity compare = Robolectric.buildActivity(PublicCompareActivity.class,
                shadowOf(collect).getNextStartedActivity()).setup().get();
        RecyclerView list = compare.findViewById(R.id.listview);
        AppTest.waitFor(() -> list.getAdapter().getItemCount() >= 6);
        layout(list);
        View shown = compare.getWindow().getDecorView();
        View cities = row(shown, "就业地分布");
        // The city row is laid out again on its own, so its inner list is bound before the text
        // search.
        layout(cities);
        assertNotNull(text(cities, "石家庄"));
        assertNotNull(text(cities, "45%"));
    }
}
