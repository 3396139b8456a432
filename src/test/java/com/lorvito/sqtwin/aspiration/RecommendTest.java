/*
 * Robolectric tests open the volunteer-table list and the recommendation log from the Me tab, then
 * reopen a logged query in RecommendActivity and check the result against what was seeded on the
 * shared test server. Each test signs in its own user and seeds server maps such as recommend.logs
 * or aspiration.tables. It may then mark a purchase key paid, and it builds each activity from the
 * intent the previous screen started. Helpers walk the decor view tree for shown TextViews, list
 * rows, dialogs and menu entries, idling the main looper first so layout and posted work have
 * settled. The aspiration.charged map records deducted package uses, which the package tests
 * count.
 */
package com.lorvito.sqtwin.aspiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.MajorReportInfo1;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.colleges.SearchTest;
import com.lorvito.sqtwin.ui.MyInfo.MyAspirationActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyrecommendLogActivity;
import com.lorvito.sqtwin.ui.homepage.RecommendActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportActivity;
import com.lorvito.sqtwin.ui.main.fragment.MyInfoFragment;
import com.lorvito.sqtwin.widget.NormalDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** My volunteer tables from the "Me" tab; my recommendation log from the "Me" tab, and recommendation gated by the recommend purchase or a package's uses. */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    @BeforeClass
    public static void startServer() {
        // The server is reached once for the whole class, so its state is shared across tests;
        // each test signs in a different phone number so that seeded logs and purchases do not
        // collide.
        AppTest.server();
    }

    /** A past recommendation query of the user, as the server keeps it (河北 690, 北京). */
    static void pastQuery(String gid) {
        // The seeded query has subject 1 with 690 points, household 河北 and area 北京, which the log
        // shows as "河北 理科 690分" and "北京".
        JsonObject past = new JsonObject();
        past.addProperty("subject", "1");
        past.addProperty("score", "690");
        past.addProperty("householdCityId", "2");
        past.addProperty("householdCityName", "河北");
        past.addProperty("cityId", "1");
        past.addProperty("cityName", "北京");
        past.addProperty("createAt", "2017-06-25");
        // The user's list is created on first use, and the id is the gid plus that list's size
        // before adding. The first query of a user therefore gets gid-0, which the major report
        // test expects as its search id.
        Map<String, List<JsonObject>> logs = AppTest.server().state("recommend.logs", null);
        past.addProperty("id", gid + "-" + logs.computeIfAbsent(gid, k -> new ArrayList<>()).size());
        logs.get(gid).add(past);
    }

    @Test
    public void pastQueryReopensAndIsRefusedUntilBought() {
        String gid = AppTest.signIn("13900013101").getGid();
        pastQuery(gid);

        // A bare FragmentActivity hosts MyInfoFragment so that the Me tab's rows can be tapped and
        // the started intent read from the host's shadow.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyInfoFragment()).commitNow();
        AppTest.tap(host.findViewById(R.id.rel_my_recommend));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MyrecommendLogActivity.class.getName(), next.getComponent().getClassName());
        Activity log = Robolectric.buildActivity(MyrecommendLogActivity.class, next).setup().get();
        // The log loads from the server asynchronously, so its condition view is polled for before
        // its texts are read.
        AppTest.waitFor(() -> log.findViewById(R.id.tv_condition) != null);
        assertEquals("河北 理科 690分", ((TextView) log.findViewById(R.id.tv_condition)).getText().toString());
        assertEquals("北京", ((TextView) log.findViewById(R.id.tv_areas)).getText().toString());

        RecyclerView list = log.findViewById(R.id.recycler_view);
        // Every row holding a condition is tapped; with one seeded query this starts exactly one
        // RecommendActivity.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_condition) != null) AppTest.tap(list.getChildAt(i));
        }
        Intent open = shadowOf(log).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), open.getComponent().getClassName());
        Activity refused = Robolectric.buildActivity(RecommendActivity.class, open).setup().get();
        // the buy prompt, not the loading dialog: the refusal is in before the purchase is marked
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("河北 理科 690分", ((TextView) refused.findViewById(R.id.tv_condition)).getText().toString());

        // The purchase is marked only after the refusal. The same intent is then built again, so
        // the second activity sees the paid state.
        AppTest.server().markPaid("recommend:" + gid);
        Activity shown = Robolectric.buildActivity(RecommendActivity.class, open).setup().get();
        View results = shown.findViewById(R.id.recycle_view);
        AppTest.waitFor(() -> results.findViewById(R.id.tv3) != null && ((TextView) results.findViewById(R.id.tv3)).getText().toString().startsWith("共有院校"));
        // 河北's lines of the colleges in 北京 only: 北京大学 and 北京交通大学.
        assertTrue(((TextView) results.findViewById(R.id.tv3)).getText().toString().startsWith("共有院校2所"));
        // The area menu lists only "全部" and the query's own area.
        assertEquals(Arrays.asList("全部", "北京"), menu(shown, "地区"));

        // Rebuilding the log from the first intent after the query was reopened checks that
        // reopening did not add a second row.
        Activity again = Robolectric.buildActivity(MyrecommendLogActivity.class, next).setup().get();
        // The query was logged before: it is not logged again.
        AppTest.waitFor(() -> rows(again.getWindow().getDecorView(), R.id.tv_condition).size() > 0);
        assertEquals(Arrays.asList("河北 理科 690分"), rows(again.getWindow().getDecorView(), R.id.tv_condition));
    }

    @Test
    public void packageUseIsDeductedOnceAndAThreeAndThreeQueryOffersItsSubjects() {
        // Subject "2" makes query() move the household to 北京, giving a 3+3 query against 北京's
        // lines.
        String gid = query("13900013103", "2", "690");
        // Only the package key is paid, so the activity asks before charging instead of refusing.
        AppTest.server().markPaid("recommendPackage:" + gid);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyInfoFragment()).commitNow();
        AppTest.tap(host.findViewById(R.id.rel_my_recommend));
        Activity log = Robolectric.buildActivity(MyrecommendLogActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        AppTest.waitFor(() -> log.findViewById(R.id.tv_condition) != null);
        AppTest.tap((View) log.findViewById(R.id.tv_condition).getParent());
        Intent open = shadowOf(log).getNextStartedActivity();
        Activity charged = Robolectric.buildActivity(RecommendActivity.class, open).setup().get();
        // The charge prompt is found by its exact message text, polled until it shows, and
        // confirmed through its yes button.
        AppTest.waitFor(() -> dialog("是否扣费查看?(无结果则不扣费)") != null);
        AppTest.tap(dialog("是否扣费查看?(无结果则不扣费)").findViewById(R.id.yes));
        View results = charged.findViewById(R.id.recycle_view);
        AppTest.waitFor(() -> ((TextView) results.findViewById(R.id.tv3)).getText().toString().startsWith("共有院校"));
        // 北京's 3+3 lines of the colleges in 北京: both reach 690
        assertTrue(title(charged).startsWith("共有院校2所"));
        AppTest.waitFor(() -> item(charged.getWindow().getDecorView(), "北京交通大学") != null);
        // For a 3+3 query the subject menu offers all six selectable subjects after "全部".
        assertEquals(Arrays.asList("全部", "物理", "化学", "生物", "政治", "历史", "地理"), menu(charged, "科目"));
        Map<String, List<String>> uses = AppTest.server().state("aspiration.charged", null);
        // Confirming once records exactly one deduction under the package key.
        assertEquals(1, uses.get("recommendPackage:" + gid).size());

        // Reopening the same query must show results without a second deduction, so the count
        // stays at 1.
        Activity reopened = Robolectric.buildActivity(RecommendActivity.class, open).setup().get();
        View shown = reopened.findViewById(R.id.recycle_view);
        AppTest.waitFor(() -> ((TextView) shown.findViewById(R.id.tv3)).getText().toString().startsWith("共有院校"));
        assertEquals(1, uses.get("recommendPackage:" + gid).size());
    }

    /** The shown dialog with that message, or null. */
    private static Dialog dialog(String message) {
        // Only dialogs still showing whose message view is a TextView with exactly that text
        // match; the first such dialog in the shown order wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View text = d.findViewById(R.id.message);
            if (d.isShowing() && text instanceof TextView && message.equals(((TextView) text).getText().toString())) return d;
        }
        return null;
    }

    /** The entries of a drop-down menu of the recommendation, opened by its tab. */
    private static List<String> menu(Activity recommend, String tab) {
        View root = recommend.getWindow().getDecorView();
        // The tree is laid out before searching so that isShown and child lists reflect the
        // current state.
        layout(root);
        for (TextView t : texts(root)) {
            // Only a shown, clickable TextView whose text equals the tab name is tapped, which
            // opens the drop-down; the entries are then read as tv_area rows.
            if (t.isShown() && tab.equals(t.getText().toString()) && t.hasOnClickListeners()) AppTest.tap(t);
        }
        layout(root);
        return rows(root, R.id.tv_area);
    }

    private static void layout(View root) {
        // requestLayout followed by idling the main looper runs the layout pass and any posted
        // work synchronously.
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown views of that id, in order. */
    private static List<String> rows(View root, int id) {
        // The texts are taken in the depth-first order that texts() yields, so they follow the
        // on-screen order of the tree.
        layout(root);
        List<String> out = new ArrayList<>();
        for (TextView t : texts(root)) if (t.getId() == id && t.isShown()) out.add(t.getText().toString());
        return out;
    }

    private static List<TextView> texts(View view) {
        List<TextView> out = new ArrayList<>();
        // Pre-order recursion: a view is added before its children, and only ViewGroups are
        // descended into.
        if (view instanceof TextView) out.add((TextView) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** A user whose recommendation log holds one query (河北, or 北京 for 3+3; 北京) of that subject and score. */
    private static String query(String phone, String subject, String score) {
        String gid = AppTest.signIn(phone).getGid();
        pastQuery(gid);
        // The seeded query is edited in place on the server, so the log and later recommendations
        // read the new subject and score.
        Map<String, List<JsonObject>> logs = AppTest.server().state("recommend.logs", null);
        logs.get(gid).get(0).addProperty("subject", subject);
        logs.get(gid).get(0).addProperty("score", score);
        // Only subject "2" moves the household to 北京 (id 1); other subjects keep 河北.
        if ("2".equals(subject)) {
            logs.get(gid).get(0).addProperty("householdCityId", "1");
            logs.get(gid).get(0).addProperty("householdCityName", "北京");
        }
        return gid;
    }

    /** My recommendations opened from the Me tab. */
    private static Activity myLog() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyInfoFragment()).commitNow();
        AppTest.tap(host.findViewById(R.id.rel_my_recommend));
        Activity log = Robolectric.buildActivity(MyrecommendLogActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        AppTest.waitFor(() -> log.findViewById(R.id.tv_condition) != null);
        return log;
    }

    /** The first query of my recommendations reopened. */
    private static RecommendActivity reopen() {
        Activity log = myLog();
        // The tap goes to the condition's parent, the row that holds the click listener, and the
        // activity is built from whatever intent that tap started.
        AppTest.tap((View) log.findViewById(R.id.tv_condition).getParent());
        return Robolectric.buildActivity(RecommendActivity.class, shadowOf(log).getNextStartedActivity()).setup().get();
    }

    /** The counts above the recommended schools. */
    static String title(Activity recommend) {
        TextView title = recommend.findViewById(R.id.tv3);
        // An empty string is returned while the header is not yet inflated, so polling with
        // startsWith simply keeps waiting.
        return title == null ? "" : title.getText().toString();
    }

    /** The shown list row (a RecyclerView's child) that holds the text, or null. */
    static View item(View root, String text) {
        for (TextView t : texts(root)) {
            View row = t;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            // The first shown TextView with that exact text decides the result, and its climbed
            // row is returned only if that row still has a parent.
            if (t.isShown() && text.equals(t.getText().toString()) && row.getParent() != null) return row;
        }
        return null;
    }

    @Test
    public void schoolRowOpensTheSchoolAndItsUnfoldedMajorsOpenTheirReport() {
        String gid = query("13900013104", "1", "690");
        AppTest.server().markPaid("recommend:" + gid);
        RecommendActivity shown = reopen();
        View root = shown.getWindow().getDecorView();
        // A paid query of subject 1 with 690 points in 北京 yields 2 schools and 8 majors in total.
        AppTest.waitFor(() -> title(shown).startsWith("共有院校2所,专业8个"));
        // ll_fold unfolds 北京大学's majors so that their rows become findable.
        AppTest.tap(item(root, "北京大学").findViewById(R.id.ll_fold));
        AppTest.waitFor(() -> item(root, "软件工程") != null);
        AppTest.tap(item(root, "软件工程"));
        Intent report = shadowOf(shown).getNextStartedActivity();
        assertEquals(MajorReportActivity.class.getName(), report.getComponent().getClassName());
        // The report extra carries the public major id and the query's search id, gid-0 for the
        // user's first query.
        MajorReportInfo1 major = report.getParcelableExtra("to_majorreport");
        assertEquals(2, major.getMajorIdPublic());
        assertEquals(gid + "-0", major.getSearchId());   // the query (its score is the report's personal part)

        AppTest.tap(item(root, "北京大学"));
        Intent school = shadowOf(shown).getNextStartedActivity();
        assertEquals(SchoolDetailActivity.class.getName(), school.getComponent().getClassName());
        // Tapping the school row itself opens the school detail with school id "1".
        assertEquals("1", ((ToCollegesDetailInfo1) school.getParcelableExtra("CollegesDetail")).getSchoolId());
    }

    @Test
    public void subjectsMajorAndChanceNarrowTheRecommendation() {
        AppTest.server().markPaid("recommend:" + query("13900013105", "2", "650"));
        RecommendActivity shown = reopen();
        View root = shown.getWindow().getDecorView();
        AppTest.waitFor(() -> title(shown).startsWith("共有院校2所,专业8个"));
        // 历史 only: 北京大学's 金融学 and 汉语言文学 and 北京交通大学's 会计学 are open to it.
        AppTest.tap(find(root, "科目"));
        AppTest.waitFor(() -> item(root, "历史") != null);
        AppTest.tap(item(root, "历史"));
        AppTest.tap(find(root, "确定"));
        AppTest.waitFor(() -> title(shown).startsWith("共有院校2所,专业3个"));
        AppTest.tap(find(root, "专业"));
        AppTest.waitFor(() -> item(root, "金融学") != null);
        AppTest.tap(item(root, "金融学"));
        // Picking 金融学 in the major menu leaves one school with one major.
        AppTest.waitFor(() -> title(shown).startsWith("共有院校1所,专业1个"));
        // 650 is above 北京大学's lowest score and below its average: 适合, not 保底.
        chance(shown, "保底");
        // With 保底 selected no school remains, and switching to 适合 restores the single match.
        AppTest.waitFor(() -> title(shown).startsWith("共有院校0所"));
        chance(shown, "适合");
        AppTest.waitFor(() -> title(shown).startsWith("共有院校1所,专业1个"));
    }

    /** Picks a chance (冲刺, 适合, 保底) in the popup under the list's header. */
    private static void chance(RecommendActivity shown, String name) {
        // ll_recommend opens a PopupWindow, whose content view is searched separately because it
        // is not part of the activity's decor view.
        AppTest.tap(shown.findViewById(R.id.ll_recommend));
        View popup = shadowOf(shown.getApplication()).getLatestPopupWindow().getContentView();
        AppTest.waitFor(() -> item(popup, name) != null);
        AppTest.tap(item(popup, name));
    }

    /** The shown view with exactly that text, or null. */
    static TextView find(View root, String text) {
        // The first shown match in depth-first order is returned.
        for (TextView t : texts(root)) if (t.isShown() && text.equals(t.getText().toString())) return t;
        return null;
    }

    @Test
    public void aQueryWithoutSchoolsTakesNoUse() {
        // At 500 points the query has no schools, so confirming the charge must leave no entry
        // under the package key at all.
        String gid = query("13900013106", "1", "500");
        AppTest.server().markPaid("recommendPackage:" + gid);
        RecommendActivity shown = reopen();
        AppTest.waitFor(() -> dialog("是否扣费查看?(无结果则不扣费)") != null);
        AppTest.tap(dialog("是否扣费查看?(无结果则不扣费)").findViewById(R.id.yes));
        AppTest.waitFor(() -> title(shown).startsWith("共有院校0所"));
        Map<String, List<String>> uses = AppTest.server().state("aspiration.charged", null);
        assertNull(uses.get("recommendPackage:" + gid));
    }

    @Test
    public void myRecommendationsComeTenAtATime() {
        String gid = AppTest.signIn("13900013107").getGid();
        // 16 logged queries give one full first page and a second page of 6.
        for (int i = 0; i < 16; i++) pastQuery(gid);
        Activity log = myLog();
        RecyclerView list = log.findViewById(R.id.recycler_view);
        int firstPage = list.getAdapter().getItemCount();
        swipeAtEnd(list);
        // Only one more page is expected after the first swipe; the first page's size is read from
        // the adapter, not assumed.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == firstPage + 6);   // the first page held 10
        // A second swipe at the end, with all 16 loaded, must not change the adapter's count.
        swipeAtEnd(list);
        AppTest.waitFor(() -> true);
        assertEquals(firstPage + 6, list.getAdapter().getItemCount());
    }

    @Test
    public void noRecommendationsShowNoRecord() {
        AppTest.signIn("13900013108");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyInfoFragment()).commitNow();
        AppTest.tap(host.findViewById(R.id.rel_my_recommend));
        Activity log = Robolectric.buildActivity(MyrecommendLogActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // With no logged queries the log's loading tip shows "暂无记录" instead of rows.
        AppTest.waitFor(() -> rows(log.getWindow().getDecorView(), R.id.loading_tip_text).contains("暂无记录"));
    }

    /** Scrolls the list to its last row and swipes up there, as a user reaching the end does. */
    private static void swipeAtEnd(RecyclerView list) {
        // Scrolling to the last position and laying out before the drag makes the swipe start at
        // the list's end, where loading the next page is triggered.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(list);
        SearchTest.dragUp(list);
    }

    @Test
    public void savedTableIsListedInMyAspirations() {
        String gid = AppTest.signIn("13900013102").getGid();
        JsonObject table = new JsonObject();
        table.addProperty("vid", "9001");
        // The seeded table has an empty fid and an empty volunteerData array, so only its name and
        // creation time are checked.
        table.addProperty("fid", "");
        table.addProperty("creatAt", "2017-06-26");
        table.addProperty("name", "冲刺方案");
        table.add("volunteerData", new com.google.gson.JsonArray());
        Map<String, List<JsonObject>> tables = AppTest.server().state("aspiration.tables", null);
        tables.computeIfAbsent(gid, k -> new ArrayList<>()).add(table);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyInfoFragment()).commitNow();
        // rel_my_assexxment is the Me-tab row that starts MyAspirationActivity.
        AppTest.tap(host.findViewById(R.id.rel_my_assexxment));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(MyAspirationActivity.class.getName(), next.getComponent().getClassName());
        Activity mine = Robolectric.buildActivity(MyAspirationActivity.class, next).setup().get();
        AppTest.waitFor(() -> mine.findViewById(R.id.tv_aspiration_name) != null);
        assertEquals("冲刺方案", ((TextView) mine.findViewById(R.id.tv_aspiration_name)).getText().toString());
        assertEquals("2017-06-26", ((TextView) mine.findViewById(R.id.tv_time)).getText().toString());
    }
}
