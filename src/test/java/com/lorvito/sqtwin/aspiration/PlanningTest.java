/*
 * Drives the app's application-planning flow from start to finish under Robolectric, against a
 * server object shared by the whole class. The flow covers choosing interest majors, filling the
 * conditions form, the purchase prompt and package-use deduction, picking cities and subjects,
 * reusing a bought condition from the record, filtering schools, adding a major and saving tables.
 * Screens are never started by the framework here. The helper follow takes the next started intent
 * from the shadow, checks its class and builds that activity with setup(). Results flow back
 * through receiveResult. The row, find and shows lookups force a layout and idle the main looper
 * first, so list rows are bound before they are searched.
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
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.bean.UpdateFiltrateBean;
import com.lorvito.sqtwin.ui.MyInfo.ChangeNameActivity;
import com.lorvito.sqtwin.ui.homepage.AreaSelectActivity;
import com.lorvito.sqtwin.ui.homepage.AspirationActivity;
import com.lorvito.sqtwin.ui.homepage.AspirationTwoActivity;
import com.lorvito.sqtwin.ui.homepage.IntentionFiveActivity;
import com.lorvito.sqtwin.ui.homepage.IntentionForeActivity;
import com.lorvito.sqtwin.ui.homepage.IntentionForeMajorListActivity;
import com.lorvito.sqtwin.ui.homepage.PurchasedActivity;
import com.lorvito.sqtwin.ui.homepage.fragment.SearchTabAspirationFragment;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/** Interest majors, conditions (its city picker) behind the fee check, a bought condition reused, filter, a school's majors (a major's personal report), save the table. */
@RunWith(RobolectricTestRunner.class)
public class PlanningTest {
    /**
     * Set once before any test runs and shared by all of them. Tests read its state maps
     * (aspiration.charged, aspiration.filters, aspiration.tables) and unlock paid steps with
     * markPaid, keyed by the user's gid.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTest.server();
    }

    @Test
    public void interestMajorsAreSavedAndReadBack() {
        AppTest.signIn("13900013301");
        AspirationActivity interests = openInterests();
        // Switching to the search tab moves the view pager. settle waits for that move, so the
        // search fragment's view exists before it is looked up on the next line.
        AppTest.tap(interests.findViewById(R.id.rl_search_tab));
        AppTest.settle(interests.findViewById(R.id.view_pager));
        View results = fragment(interests, SearchTabAspirationFragment.class).getView().findViewById(R.id.recycle_view);
        // The category row loads asynchronously. Tapping its title row expands it, and that is
        // what makes the 软件工程 child row appear for the next wait.
        AppTest.waitFor(() -> row(results, R.id.tv_name, "计算机类") != null);
        AppTest.tap(row(results, R.id.tv_name, "计算机类").findViewById(R.id.rl_item_title));
        AppTest.waitFor(() -> row(results, R.id.tv_name, "软件工程") != null);
        // rl_action on a major row marks it as interesting, which moves the counter from zero to
        // one.
        AppTest.tap(row(results, R.id.tv_name, "软件工程").findViewById(R.id.rl_action));
        assertEquals("1个感兴趣的专业", text(interests, R.id.major_num));
        assertEquals("下一步", text(interests, R.id.tv_next));

        AppTest.tap(interests.findViewById(R.id.tv_next));
        // peek leaves the intent queued, so the getNextStartedActivity call on the next line still
        // finds it.
        AppTest.waitFor(() -> shadowOf(interests).peekNextStartedActivity() != null);
        assertEquals(AspirationTwoActivity.class.getName(), shadowOf(interests).getNextStartedActivity().getComponent().getClassName());
        // A second, freshly built AspirationActivity loads its count on its own. Reading 1 there
        // shows the pick was stored, not only held by the first screen.
        Activity again = Robolectric.buildActivity(AspirationActivity.class).setup().get();
        AppTest.waitFor(() -> "1个感兴趣的专业".equals(text(again, R.id.major_num)));
    }

    @Test
    public void conditionsAskToBuyThePackageUntilBought() {
        // The gid is kept because the server's paid and charged keys are built from it.
        String gid = AppTest.signIn("13900013302").getGid();
        AspirationTwoActivity conditions = openConditions(null);
        assertEquals(View.GONE, conditions.findViewById(R.id.rl_item7).getVisibility());   // a student in 高三 gives the exam's score
        // Confirming before any score is entered only raises the empty-score toast.
        AppTest.tap(conditions.findViewById(R.id.tv_confirm));
        assertEquals("高考分数或者全省排名不能为空", ShadowToast.getTextOfLatestToast());
        // The condition is always true, so this call only gives waitFor its own processing pass
        // before the next step.
        AppTest.waitFor(() -> true);
        typeScore(conditions, "600");
        AppTest.tap(conditions.findViewById(R.id.tv_confirm));
        // An unpaid user gets the purchase dialog, and the form must not move on to step 3 until a
        // choice is made.
        AppTest.waitFor(() -> dialogShows("请购买“大数据报告套餐”"));
        assertNull(shadowOf(conditions).getNextStartedActivity());

        AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));   // 去商城: pay_type -1
        AppTest.waitFor(() -> shadowOf(conditions).peekNextStartedActivity() != null);
        // follow consumes the queued intent and fails if it targets any class other than the order
        // screen.
        ConfirmAnOrderActivity order = follow(conditions, ConfirmAnOrderActivity.class);
        AppTest.waitFor(() -> row(order.getWindow().getDecorView(), R.id.tv_commodity_title, "大数据报告套餐") != null);
        // The order screen lists the package and its total; it starts nothing further by itself.
        assertEquals("￥98.0", text(order, R.id.Tv_total_money));
        assertNull(shadowOf(order).getNextStartedActivity());

        // A package with uses left: the use is deducted once the user agrees.
        server.markPaid("aspirationPackage:" + gid);
        // With the package key now paid, the same confirm shows the remaining-uses dialog instead
        // of the purchase dialog.
        AppTest.tap(conditions.findViewById(R.id.tv_confirm));
        AppTest.waitFor(() -> dialogShows("剩余3次"));
        AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        AppTest.waitFor(() -> shadowOf(conditions).peekNextStartedActivity() != null);
        follow(conditions, IntentionForeActivity.class);
        // The server records one entry per deducted use under the package key. Exactly one entry
        // means agreeing cost one use.
        Map<String, List<String>> uses = server.state("aspiration.charged", null);
        assertEquals(1, uses.get("aspirationPackage:" + gid).size());
    }

    @Test
    public void aStudentBeforeTheExamMayGiveMockScoresAndBatchGaps() {
        // The user is registered, then grade "2" is set on the JSON before it becomes the cached
        // SQTUser. That cached grade is what shows rl_item7 here, where the signed-in case above
        // finds it GONE.
        JsonObject user = server.addUser("13900013307", "123456");
        user.addProperty("grade", "2");
        LoginCache.setUser(new Gson().fromJson(user, SQTUser.class));
        AspirationTwoActivity conditions = openConditions(null);
        assertTrue(conditions.findViewById(R.id.rl_item7).isShown());
        assertTrue(conditions.findViewById(R.id.rl_item4).isShown());
        // The first tab switches the form to mock-score mode, showing rl_item9 and hiding the
        // exam-score row rl_item4.
        AppTest.tap(((ViewGroup) conditions.findViewById(R.id.choose_tab)).getChildAt(0));   // 模考
        assertTrue(conditions.findViewById(R.id.rl_item9).isShown());
        assertTrue(!conditions.findViewById(R.id.rl_item4).isShown());
        // Batch rows load asynchronously; the gap loop below needs them bound.
        AppTest.waitFor(() -> row(conditions.findViewById(R.id.recycle_view), R.id.tv_item_name, "本科一批") != null);
        AppTest.tap(conditions.findViewById(R.id.rl_item8));
        // rl_item8 would open an editor titled 模考分数. Instead of running it, the test returns
        // back_content 560 directly.
        Intent mock = shadowOf(conditions).getNextStartedActivity();
        assertEquals("模考分数", mock.getStringExtra("title"));
        shadowOf(conditions).receiveResult(mock, Activity.RESULT_OK, new Intent().putExtra("back_content", "560"));
        assertEquals("560", text(conditions, R.id.tv_item_hint8));
        // Each batch row opens its own editor. Each queued intent is consumed right away, so each
        // gap value reaches the row that was just tapped: 30 for 本科一批 and 45 for 本科二批.
        for (String[] gap : new String[][]{{"本科一批", "30"}, {"本科二批", "45"}}) {
            AppTest.tap(row(conditions.findViewById(R.id.recycle_view), R.id.tv_item_name, gap[0]));
            shadowOf(conditions).receiveResult(shadowOf(conditions).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("back_content", gap[1]));
        }
        AppTest.tap(conditions.findViewById(R.id.tv_confirm));
        AppTest.waitFor(() -> dialogShows("请购买“大数据报告套餐”"));
        // paid: step 3 sums the condition up by its mock score
        AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.no));
        // Declining the purchase, then marking the plain aspiration key as paid (not the package
        // key), lets the next confirm go straight to step 3 with no uses dialog.
        server.markPaid("aspiration:" + user.get("gid").getAsString());
        AppTest.tap(conditions.findViewById(R.id.tv_confirm));
        AppTest.waitFor(() -> shadowOf(conditions).peekNextStartedActivity() != null);
        IntentionForeActivity fore = follow(conditions, IntentionForeActivity.class);
        // Step 3 is expected to sum up the condition by its mock score of 560.
        AppTest.waitFor(() -> shows(fore.getWindow().getDecorView(), "模考分数560分"));
    }

    /** The score editor refuses a score out of range from the keyboard's Done and a lone minus sign, then hands back the score typed over it. */
    @Test
    public void aLoneMinusSignIsNoScore() {
        AppTest.signIn("13900013308");
        AspirationTwoActivity conditions = openConditions(null);
        AppTest.tap(conditions.findViewById(R.id.rl_item4));
        // The editor is built from the intent the form started for rl_item4, so it receives the
        // same extras the form sends.
        Intent edit = shadowOf(conditions).getNextStartedActivity();
        ChangeNameActivity editor = Robolectric.buildActivity(ChangeNameActivity.class, edit).setup().get();
        EditText field = editor.findViewById(R.id.ed_name);
        // 2500 lies outside -2000 to 2000. The keyboard's Done must toast and keep the editor
        // open.
        field.setText("2500");
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入-2000 — 2000之间的数值", ShadowToast.getTextOfLatestToast());
        assertTrue(!editor.isFinishing());
        // A lone "-" goes through the title's right button, the other submit path, and must be
        // refused the same way.
        field.setText("-");
        AppTest.tap(editor.findViewById(R.id.tool_title_right));
        assertEquals("请输入-2000 — 2000之间的数值", ShadowToast.getTextOfLatestToast());
        assertTrue(!editor.isFinishing());
        field.setText("600");
        AppTest.tap(editor.findViewById(R.id.tool_title_right));
        // An accepted score finishes the editor. Its result intent is then handed back to the form
        // by hand.
        assertTrue(editor.isFinishing());
        shadowOf(conditions).receiveResult(edit, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        assertEquals("600", text(conditions, R.id.tv_item_hint4));
    }

    @Test
    public void boughtConditionIsPickedFromTheRecord() {
        String gid = AppTest.signIn("13900013303").getGid();
        // Seeds a purchase record straight into the server's filter map under key "9301". The
        // record row checked later, "理科 高考 612分", is built from these fields.
        JsonObject bought = new JsonObject();
        bought.addProperty("gid", gid);
        bought.addProperty("subject", "1");
        bought.addProperty("score", "612");
        bought.addProperty("i_id", "1");
        bought.addProperty("scoreType", "2");
        bought.addProperty("year", "2017");
        bought.addProperty("bought", true);
        Map<String, JsonObject> filters = server.state("aspiration.filters", null);
        filters.put("9301", bought);

        AspirationTwoActivity conditions = openConditions(null);
        AppTest.tap(conditions.findViewById(R.id.rl_item6));   // the conditions form's city picker: 河北 stays ticked, 江苏 is added
        Intent cities = shadowOf(conditions).getNextStartedActivity();
        AreaSelectActivity picker = Robolectric.buildActivity(AreaSelectActivity.class, cities).setup().get();
        View list = picker.findViewById(R.id.recycle_view);
        AppTest.waitFor(() -> row(list, R.id.tv_pro_name, "江苏") != null);
        AppTest.tap(row(list, R.id.tv_pro_name, "江苏"));
        AppTest.tap(picker.findViewById(R.id.tv_save));
        // The picker's own result code and intent go back to the form unchanged, as the framework
        // would deliver them.
        shadowOf(conditions).receiveResult(cities, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The default province 河北 stays ticked, and 江苏 is appended after it with a comma.
        assertEquals("河北,江苏", text(conditions, R.id.tv_item_hint6));
        AppTest.waitFor(() -> true);

        AppTest.tap(conditions.findViewById(R.id.tv_see_record));
        Intent open = shadowOf(conditions).getNextStartedActivity();
        PurchasedActivity record = Robolectric.buildActivity(PurchasedActivity.class, open).setup().get();
        View records = record.findViewById(R.id.recycler_view);
        // The record list loads asynchronously. Its row text combines the seeded subject, score
        // type and score.
        AppTest.waitFor(() -> row(records, R.id.tv_condition, "理科 高考 612分") != null);
        AppTest.tap(row(records, R.id.tv_condition, "理科 高考 612分"));
        shadowOf(conditions).receiveResult(open, Activity.RESULT_OK, shadowOf(record).getResultIntent());
        // Picking the record replaces the score with 612. It also replaces the cities: the form
        // shows 北京, not the 河北,江苏 picked just before.
        assertEquals("612", text(conditions, R.id.tv_item_hint4));
        assertEquals("北京", text(conditions, R.id.tv_item_hint6));
    }

    @Test
    public void threePlusThreeSubjectsArePickedThree() {
        JsonObject user = server.addUser("13900013305", "123456");
        // Subject "2" on the cached user turns rl_item3 into the elective-subject picker used
        // below.
        user.addProperty("subject", "2");
        LoginCache.setUser(new Gson().fromJson(user, SQTUser.class));
        AspirationTwoActivity conditions = openConditions(null);
        AppTest.tap(conditions.findViewById(R.id.rl_item3));
        Intent open = shadowOf(conditions).getNextStartedActivity();
        AreaSelectActivity picker = Robolectric.buildActivity(AreaSelectActivity.class, open).setup().get();
        View list = picker.findViewById(R.id.recycle_view);
        AppTest.waitFor(() -> row(list, R.id.tv_pro_name, "地理") != null);
        // Only two subjects are ticked, so saving must be refused with the must-be-three toast
        // while the picker stays open.
        AppTest.tap(row(list, R.id.tv_pro_name, "物理"));
        AppTest.tap(row(list, R.id.tv_pro_name, "化学"));
        AppTest.tap(picker.findViewById(R.id.tv_save));
        assertEquals("选考科目必须为3个", ShadowToast.getTextOfLatestToast());
        AppTest.waitFor(() -> true);
        // A third tick, 生物, makes the save succeed. The three names come back comma-joined in the
        // same order.
        AppTest.tap(row(list, R.id.tv_pro_name, "生物"));
        AppTest.tap(picker.findViewById(R.id.tv_save));
        shadowOf(conditions).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("物理,化学,生物", text(conditions, R.id.tv_item_hint3));
    }

    @Test
    public void boughtThreePlusThreeConditionIsPickedAgainWithoutAnotherUse() {
        JsonObject user = server.addUser("13900013306", "123456");
        user.addProperty("subject", "2");
        LoginCache.setUser(new Gson().fromJson(user, SQTUser.class));
        // Marking the package key paid before confirming makes confirm show the remaining-uses
        // dialog, not the purchase dialog.
        server.markPaid("aspirationPackage:" + user.get("gid").getAsString());
        AspirationTwoActivity conditions = openConditions("612");
        AppTest.tap(conditions.findViewById(R.id.rl_item3));
        Intent open = shadowOf(conditions).getNextStartedActivity();
        AreaSelectActivity picker = Robolectric.buildActivity(AreaSelectActivity.class, open).setup().get();
        View list = picker.findViewById(R.id.recycle_view);
        AppTest.waitFor(() -> row(list, R.id.tv_pro_name, "历史") != null);
        // Tapping the three rows in this order gives the subject text 物理,化学,历史 that the record row
        // is matched against later.
        for (String name : new String[]{"物理", "化学", "历史"}) AppTest.tap(row(list, R.id.tv_pro_name, name));
        AppTest.tap(picker.findViewById(R.id.tv_save));
        shadowOf(conditions).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        AppTest.tap(conditions.findViewById(R.id.tv_confirm));
        AppTest.waitFor(() -> dialogShows("剩余3次"));
        AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        AppTest.waitFor(() -> shadowOf(conditions).peekNextStartedActivity() != null);
        follow(conditions, IntentionForeActivity.class);

        // The record lists the bought condition's subjects by the app's ids; picking it follows the subject picker.
        AppTest.tap(conditions.findViewById(R.id.tv_see_record));
        Intent see = shadowOf(conditions).getNextStartedActivity();
        PurchasedActivity record = Robolectric.buildActivity(PurchasedActivity.class, see).setup().get();
        View records = record.findViewById(R.id.recycler_view);
        // The record row shows the subjects by their names, though the comment above says the
        // record stores them by id.
        AppTest.waitFor(() -> row(records, R.id.tv_subjects, "物理,化学,历史") != null);
        AppTest.tap(row(records, R.id.tv_subjects, "物理,化学,历史"));
        shadowOf(conditions).receiveResult(see, Activity.RESULT_OK, shadowOf(record).getResultIntent());
        assertEquals("物理,化学,历史", text(conditions, R.id.tv_item_hint3));
        // Confirming a condition picked from the record goes straight to step 3 with no uses
        // dialog. The charged list still holding one entry shows no second use was deducted.
        AppTest.tap(conditions.findViewById(R.id.tv_confirm));
        AppTest.waitFor(() -> shadowOf(conditions).peekNextStartedActivity() != null);
        follow(conditions, IntentionForeActivity.class);
        Map<String, List<String>> uses = server.state("aspiration.charged", null);
        assertEquals(1, uses.get("aspirationPackage:" + user.get("gid").getAsString()).size());
    }

    @Test
    public void planGoesFromConditionsThroughSchoolsToASavedTable() {
        String gid = AppTest.signIn("13900013304").getGid();
        // openSchools marks the fee paid and confirms a score of 600, landing on step 3.
        IntentionForeActivity fore = openSchools(gid);
        View schools = fore.findViewById(R.id.Lrecycler_view);
        AppTest.waitFor(() -> row(schools, R.id.tv_school_name, "河北大学") != null);
        // The summary line counts one school and four majors in the candidate list.
        assertTrue(shows(schools, "候选志愿清单共有院校1所专业4个"));

        // Next with an empty draft is refused with a toast and starts nothing.
        AppTest.tap(fore.findViewById(R.id.tv_next));
        assertEquals("请先添加志愿单", ShadowToast.getTextOfLatestToast());
        AppTest.waitFor(() -> true);
        addMajor(fore);
        // Adding one major to one school makes the school counter read one.
        assertEquals("1个院校", text(fore, R.id.tv_volunteer_num));
        // Another batch in the filter keeps the 本科一批 pick.
        tap(fore.getWindow().getDecorView(), "筛选条件");
        // The filter panel's options appear only after layout. laidOut forces that layout before
        // each search.
        AppTest.waitFor(() -> find(laidOut(fore.getWindow().getDecorView()), "专科批") != null);
        // tap returns the option view itself, so the walk below can climb from it to the panel.
        View batch = tap(fore.getWindow().getDecorView(), "专科批");
        while (batch.findViewById(R.id.tv_confirm) == null) batch = (View) batch.getParent();
        AppTest.tap(batch.findViewById(R.id.tv_confirm));
        // The list reloads for the new batch, yet the major counter stays at one. That shows the
        // 本科一批 pick survives the filter change.
        AppTest.waitFor(() -> row(schools, R.id.tv_school_name, "石家庄职业技术学院") != null);
        assertEquals("1个专业", text(fore, R.id.tv_major_num));

        AppTest.tap(fore.findViewById(R.id.tv_next));
        AppTest.waitFor(() -> shadowOf(fore).peekNextStartedActivity() != null);
        // The step 4 intent is kept and reused. Each save builds a fresh IntentionFiveActivity
        // from it.
        Intent step4 = shadowOf(fore).getNextStartedActivity();
        Map<String, List<JsonObject>> tables = server.state("aspiration.tables", null);
        save(step4, "冲一冲");
        // Tables are stored per gid, each as a JSON object holding its name.
        AppTest.waitFor(() -> tables.containsKey(gid) && tables.get(gid).size() == 1);
        assertEquals("冲一冲", tables.get(gid).get(0).get("name").getAsString());

        save(step4, "再存一次");
        // A second save is met by a dialog naming the table already saved, "冲一冲", instead of a
        // second stored table.
        AppTest.waitFor(() -> dialogShows("“冲一冲”"));
        // The list is replaced with ten tables (vids 930 to 939, empty fid, empty volunteerData),
        // so the next save hits the limit.
        tables.get(gid).clear();
        for (int i = 0; i < 10; i++) {
            JsonObject t = new JsonObject();
            t.addProperty("vid", "93" + i);
            t.addProperty("fid", "");
            t.addProperty("name", "表" + i);
            t.add("volunteerData", new JsonArray());
            tables.get(gid).add(t);
        }
        save(step4, "第十一个");
        // The eleventh table is refused with the maximum-ten toast, and the stored list stays at
        // ten.
        AppTest.waitFor(() -> "最多保存10个志愿表".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, tables.get(gid).size());
    }

    @Test
    public void personalReportShowsTheConditionsScore() {
        String gid = AppTest.signIn("13900013306").getGid();
        IntentionForeActivity fore = openSchools(gid);
        View schools = fore.findViewById(R.id.Lrecycler_view);
        // The wait includes draftReady because the majors list is opened with the screen's filter,
        // which must be filled first.
        AppTest.waitFor(() -> row(schools, R.id.tv_school_name, "河北大学") != null && draftReady(fore));
        AppTest.tap(row(schools, R.id.tv_school_name, "河北大学").findViewById(R.id.rel_to_majorlist));
        IntentionForeMajorListActivity majors = follow(fore, IntentionForeMajorListActivity.class);
        View list = majors.findViewById(R.id.recy_content);
        AppTest.waitFor(() -> row(list, R.id.tv_major_name, "金融学") != null);
        // Tapping the major name opens that major's personal report.
        AppTest.tap(row(list, R.id.tv_major_name, "金融学").findViewById(R.id.tv_major_name));
        Activity report = follow(majors, MajorReportActivity.class);
        // The personal report's condition row reads the condition's subject and score
        AppTest.waitFor(() -> shows(laidOut(report.getWindow().getDecorView()), "理科;高考分数:600分;"));
    }

    /** Step 3 for a user whose aspiration fee is paid: conditions of 600 confirmed. */
    private static IntentionForeActivity openSchools(String gid) {
        // The paid aspiration key lets confirm move straight to step 3 without a purchase or uses
        // dialog.
        server.markPaid("aspiration:" + gid);
        AspirationTwoActivity conditions = openConditions("600");
        AppTest.tap(conditions.findViewById(R.id.tv_confirm));
        AppTest.waitFor(() -> shadowOf(conditions).peekNextStartedActivity() != null);
        return follow(conditions, IntentionForeActivity.class);
    }

    /** Adds 河北大学's 金融学 to the step 3 draft through the school's majors list. */
    static void addMajor(IntentionForeActivity fore) {
        View schools = fore.findViewById(R.id.Lrecycler_view);
        AppTest.waitFor(() -> row(schools, R.id.tv_school_name, "河北大学") != null);
        // The school's limits go to its majors list only once the red list is in, which the volunteer sheet shows.
        AppTest.tap(fore.findViewById(R.id.iv_plane));
        View sheet = fore.findViewById(R.id.bottomSheetLayout);
        AppTest.waitFor(() -> row(sheet, R.id.tv_batch, "本科一批") != null);
        AppTest.waitFor(() -> draftReady(fore));
        // After the draft is ready, the second tap on iv_plane is made before the school row is
        // used.
        AppTest.tap(fore.findViewById(R.id.iv_plane));
        AppTest.tap(row(schools, R.id.tv_school_name, "河北大学").findViewById(R.id.rel_to_majorlist));
        IntentionForeMajorListActivity majors = follow(fore, IntentionForeMajorListActivity.class);
        View list = majors.findViewById(R.id.recy_content);
        AppTest.waitFor(() -> row(list, R.id.tv_major_name, "金融学") != null);
        // tv_add on the 金融学 row adds it. The label turning to 取消加入 confirms the add.
        AppTest.tap(row(list, R.id.tv_major_name, "金融学").findViewById(R.id.tv_add));
        AppTest.waitFor(() -> "取消加入".equals(text(majors, R.id.tv_add)));
        // The title's right button leaves the majors list, and step 3's major counter must then
        // read one.
        AppTest.tap(majors.findViewById(R.id.tool_title_right));
        AppTest.waitFor(() -> "1个专业".equals(text(fore, R.id.tv_major_num)));
    }

    /**
     * The screen's filter holds the conditions' defaults (showIntentionFragment) and the draft's picks read
     * from the red list (showVolunteerList), both set off the main thread after their replies; a school's
     * majors list is opened with them.
     */
    private static boolean draftReady(IntentionForeActivity fore) {
        try {
            // filtrate is private, so it is read by reflection. It becomes ready once both values
            // are non-null.
            java.lang.reflect.Field filtrate = IntentionForeActivity.class.getDeclaredField("filtrate");
            filtrate.setAccessible(true);
            UpdateFiltrateBean filter = (UpdateFiltrateBean) filtrate.get(fore);
            return filter.getVolunteerData() != null && filter.getScoreStatus() != null;
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an IllegalStateException, so the test fails at once
            // instead of waiting out the condition.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Each call builds a new step 4 screen, taps save, types the name into the dialog's et_school
     * field and confirms. The latest dialog is taken to be the naming dialog opened by that tap.
     */
    private static void save(Intent step4, String name) {
        IntentionFiveActivity five = Robolectric.buildActivity(IntentionFiveActivity.class, step4).setup().get();
        AppTest.tap(five.findViewById(R.id.tv_save));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_school)).setText(name);
        AppTest.tap(dialog.findViewById(R.id.tv_confirm));
    }

    private static AspirationActivity openInterests() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tv_turn on the main screen starts the interests screen.
        AppTest.tap(main.findViewById(R.id.tv_turn));
        AspirationActivity interests = follow(main, AspirationActivity.class);
        // The counter text ends with its suffix only once the user's saved interests are loaded.
        AppTest.waitFor(() -> text(interests, R.id.major_num).endsWith("个感兴趣的专业"));
        return interests;
    }

    /** Interest majors skipped, then the conditions form with its defaults loaded and, if given, a score typed in. */
    private static AspirationTwoActivity openConditions(String score) {
        AspirationActivity interests = openInterests();
        AppTest.tap(interests.findViewById(R.id.tv_next));
        AppTest.waitFor(() -> shadowOf(interests).peekNextStartedActivity() != null);
        AspirationTwoActivity conditions = follow(interests, AspirationTwoActivity.class);
        // The default province 河北 appearing shows the form's defaults have arrived. Without this
        // wait, later taps could race that load.
        AppTest.waitFor(() -> "河北".equals(text(conditions, R.id.tv_item_hint6)));
        // A null score leaves the score row empty; the empty-score and mock-score tests need that.
        if (score != null) typeScore(conditions, score);
        return conditions;
    }

    /**
     * Skips the real editor: the tap queues its intent, and a result carrying back_content is fed
     * straight back.
     */
    private static void typeScore(AspirationTwoActivity conditions, String score) {
        AppTest.tap(conditions.findViewById(R.id.rl_item4));
        Intent edit = shadowOf(conditions).getNextStartedActivity();
        shadowOf(conditions).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("back_content", score));
        AppTest.waitFor(() -> true);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // get, not peek, consumes the intent, so later peeks see only activities started
        // afterwards.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity host, Class<T> type) {
        // Returns the first hosted fragment of the given type, or throws an AssertionError naming
        // the type.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of a laid-out list whose view {@code id} shows {@code text}, or null. */
    private static View row(View list, int id, String text) {
        // Forcing a layout and idling the main looper lets a RecyclerView bind its rows before the
        // search.
        list.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        List<View> found = new ArrayList<>();
        collect(list, id, text, found);
        // When several rows match, the first in depth-first order wins.
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View view, int id, String text, List<View> found) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View match = child.findViewById(id);
                // A match counts only when the child sits directly under a RecyclerView, so the
                // returned view is a whole item. findViewById searches the child and its
                // descendants, so the text may sit deep inside the item.
                if (match instanceof TextView && ((TextView) match).getText().toString().equals(text) && child.getParent() instanceof android.support.v7.widget.RecyclerView) {
                    found.add(child);
                }
                // The search keeps descending after a match, so rows of nested lists are collected
                // too.
                collect(child, id, text, found);
            }
        }
    }

    /** Taps the view that shows exactly that text, and returns it. */
    private static View tap(View root, String text) {
        // find skips hidden views and matches the whole text exactly, unlike shows.
        View found = find(laidOut(root), text);
        AppTest.tap(found);
        // Idling after the tap runs whatever the click posted to the main thread before the caller
        // goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return found;
    }

    private static View laidOut(View root) {
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    private static View find(View view, String text) {
        // The view must be shown and its text must equal the target exactly. Children are searched
        // depth-first, and the first hit is returned.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean dialogShows(String text) {
        // Only dialogs still showing count, though ShadowDialog also keeps ones already shown. The
        // text is matched as a substring.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shows(d.getWindow().getDecorView(), text)) return true;
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        // Matches any TextView whose text contains the target, with no visibility check, so hidden
        // text also counts.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
