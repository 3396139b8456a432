/*
 * Drives the app's major screens end to end under Robolectric against the shared AppTest server:
 * the major library and its similar-major school list, the talent tab of diagnosis step 1,
 * diagnosis steps 1 to 4, and the saved goal. Each test builds one activity, taps its views, then
 * builds the next activity from the intent the previous one started, so the chain of screens is
 * replayed by hand. Views are found by their shown text through a recursive search of the decor
 * view. The main looper is idled after taps, and AppTest.waitFor polls until server replies are
 * bound. stepThree is the shared path for the diagnosis tests: it seeds a user, runs steps 1 and 2
 * including a package purchase, and returns step 3.
 */
package com.lorvito.sqtwin.majors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.ui.MyInfo.MyGoalActivity;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.ui.homepage.CheckOtherActivity;
import com.lorvito.sqtwin.ui.main.activity.SearchActivity;
import com.lorvito.sqtwin.ui.homepage.DiagnoseActivity;
import com.lorvito.sqtwin.ui.homepage.DiagnoseFourActivity;
import com.lorvito.sqtwin.ui.homepage.DiagnoseThreeActivity;
import com.lorvito.sqtwin.ui.homepage.DiagnoseTwoActivity;
import com.lorvito.sqtwin.ui.homepage.ProfessionalbooksActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.ScoreResultTabActivity;
import com.lorvito.sqtwin.ui.homepage.fragment.RecommendTabDiagnoseFragment;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.widget.DropDownMenu;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;


/** The major library, similar-major schools, the four diagnosis steps and the major goal. */
@RunWith(RobolectricTestRunner.class)
public class MajorsTest {

    /**
     * Runs once for the class, before any test; every test then signs in its own phone number.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly and that
     * isShown, so views in hidden tabs, collapsed groups or closed menus never match. Children are
     * visited in index order, so with duplicates the earliest in the tree wins; null when nothing
     * matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /**
     * Idling after the tap runs the work the click posted, such as recording a started activity,
     * before the caller checks results.
     */
    private static void click(View v) {
        AppTest.tap(v);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Takes the next started intent off the shadow, so a second call sees the one after it. It
     * asserts the target class by name and returns the intent so the caller can build that screen
     * with it.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Built and resumed by setup() with whichever user LoginCache holds at that moment.
     */
    private static Activity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen once laid out, so its lists have bound the rows that show. */
    private static View laidOut(Activity a) {
        ShadowLooper.idleMainLooper();
        return root(a);
    }

    /** Lets a drawer's or pager's slide run out, as the frames that draw it would. */
    private static void settle(View drawer) {
        // The one-second idle runs the slide's scheduled steps. computeScroll then brings the
        // scroller to its end position, and the last idle runs whatever that posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Vertical middle in window coordinates: a top of 200 and a height of 50 give 225. Comparing
     * two views this way ignores which parents they sit in.
     */
    private static int centerY(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight() / 2;
    }

    /** The showing dialog whose message reads text, or null. */
    private static android.app.Dialog dialog(String text) {
        // Every dialog Robolectric recorded as shown is checked, but isShowing filters out those
        // already dismissed.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            View message = d.findViewById(R.id.message);
            if (d.isShowing() && message != null && text.equals(((TextView) message).getText().toString())) {
                return d;
            }
        }
        return null;
    }

    /** Waits for the dialog reading text and taps its yes button. */
    private static void confirm(String text) {
        // dialog(text) is looked up again after the wait rather than kept, and it returns the
        // dialog that is showing now.
        AppTest.waitFor(() -> dialog(text) != null);
        click(dialog(text).findViewById(R.id.yes));
    }

    /** Taps 去商城 on the dialog reading text: the order screen shows the unpaid order of the goods at the price; returns its id. */
    private static String buy(Activity from, String text, String goods, String price) {
        // peekNextStartedActivity waits without consuming, so next() can still assert the order
        // screen's class. The returned Settlement extra is what callers prefix with "order:" to
        // mark the order paid.
        confirm(text);
        AppTest.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        final Activity order = Robolectric.buildActivity(ConfirmAnOrderActivity.class,
                next(from, ConfirmAnOrderActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(laidOut(order), goods) != null);
        assertEquals(price, ((TextView) order.findViewById(R.id.Tv_total_money)).getText().toString());
        // The order screen must not start another activity during setup.
        assertTrue(shadowOf(order).getNextStartedActivity() == null);
        return order.getIntent().getStringExtra("Settlement");
    }

    /**
     * Every shown RecyclerView under view is moved: to position 0 when toTop is set, otherwise
     * down by half its height, e.g. 400 px for an 800 px list. The search never descends into a
     * RecyclerView's rows.
     */
    private static void scrollLists(View view, boolean toTop) {
        if (view instanceof RecyclerView && view.isShown()) {
            if (toTop) {
                ((RecyclerView) view).scrollToPosition(0);
            } else {
                view.scrollBy(0, view.getHeight() / 2);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i), toTop);
            }
        }
    }

    /** The row of a list that holds the view reading text. */
    private static View rowOf(Activity a, String text, int childId) {
        // Looks first without scrolling. It then tries up to 20 rounds: the first resets lists to
        // the top, and later ones move down half a list at a time. Afterwards it climbs parents
        // until one holds childId. If the text never appears, v stays null and the climb throws.
        View v = findText(laidOut(a), text);
        for (int step = 0; v == null && step < 20; step++) {   // scrolled to, as a user would: from the top down
            scrollLists(root(a), step == 0);
            v = findText(laidOut(a), text);
        }
        while (v.findViewById(childId) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A signed-in user with the given subject mode ("2" is 3+3, a 北京 user's) runs diagnosis steps 1 and 2 from home. */
    private static DiagnoseThreeActivity stepThree(String phone, String subject) {
        // Seeds the server user with password and subject. Subject "2" also gets a household
        // province and domicile. Gson turns the record into the SQTUser that LoginCache then
        // holds, so home() opens with this user signed in.
        JsonObject record = AppTest.server().addUser(phone, "123456");
        record.addProperty("subject", subject);
        if ("2".equals(subject)) {
            record.addProperty("householdProvinceId", "1");
            record.addProperty("domicile", "北京");
        }
        SQTUser user = new Gson().fromJson(record, SQTUser.class);
        LoginCache.setUser(user);
        Activity main = home();
        click(main.findViewById(R.id.ll_professional_diagnostic));
        final DiagnoseActivity one = Robolectric.buildActivity(DiagnoseActivity.class,
                next(main, DiagnoseActivity.class)).setup().get();
        // With no major marked yet, next must start nothing.
        click(one.findViewById(R.id.tv_next));
        assertTrue(shadowOf(one).getNextStartedActivity() == null);

        click(one.findViewById(R.id.rl_search_tab));   // the tab holding the box opens the search page
        // The pager must finish sliding so that the search page is current before the box is typed
        // in.
        settle(one.findViewById(R.id.view_pager));
        // Robolectric's getCurrentFocus() answers only what the shadow was told: the box being typed in.
        shadowOf(one).setCurrentFocus(one.findViewById(R.id.search_et));
        ((TextView) one.findViewById(R.id.search_et)).setText("软件");
        // The key press submits the search; results arrive from the server, hence the wait.
        one.findViewById(R.id.search_et).dispatchKeyEvent(
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, 66));
        AppTest.waitFor(() -> findText(root(one), "软件工程") != null);
        // Each result row is the name's parent, and its rl_action marks the major as interesting,
        // which raises the counter to one.
        View row = (View) findText(root(one), "软件工程").getParent();
        click(row.findViewById(R.id.rl_action));
        AppTest.waitFor(() -> "1个感兴趣的专业".equals(((TextView) one.findViewById(R.id.major_num)).getText().toString()));
        ((TextView) one.findViewById(R.id.search_et)).setText("计算机");
        one.findViewById(R.id.search_et).dispatchKeyEvent(
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, 66));
        AppTest.waitFor(() -> findText(root(one), "计算机科学与技术") != null);
        click(((View) findText(root(one), "计算机科学与技术").getParent()).findViewById(R.id.rl_action));
        AppTest.waitFor(() -> "2个感兴趣的专业".equals(((TextView) one.findViewById(R.id.major_num)).getText().toString()));
        // With two majors marked, next now starts step 2; peek waits without consuming, so next()
        // below can still assert it.
        click(one.findViewById(R.id.tv_next));
        AppTest.waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);

        // Optimise a major; each major's report takes one use of the big-data package (-1003 when none is left)
        final Activity two = Robolectric.buildActivity(DiagnoseTwoActivity.class, next(one, DiagnoseTwoActivity.class)).setup().get();
        // Adding the first major to the shortlist flips its button to 取消加入, which is waited for
        // before buying.
        AppTest.waitFor(() -> findText(root(two), "加入优选") != null);
        click(findText(root(two), "加入优选"));
        AppTest.waitFor(() -> findText(root(two), "取消加入") != null);
        // With no package, tv_to_buy raises the purchase dialog. After buy returns the order id,
        // the server marks that order paid, and the same tap then loads the salary figures.
        click(two.findViewById(R.id.tv_to_buy));
        AppTest.server().markPaid("order:" + buy(two, "请购买“大数据报告套餐”", "大数据报告套餐", "￥98.0"));   // pay_type -3
        click(two.findViewById(R.id.tv_to_buy));
        AppTest.waitFor(() -> findText(root(two), "平均月薪9500元") != null);
        // A second major's report raises the purchase dialog again. Its no button dismisses the
        // dialog, and step 2 still goes on.
        click(rowOf(two, "计算机科学与技术", R.id.tv_to_buy).findViewById(R.id.tv_to_buy));
        AppTest.waitFor(() -> dialog("请购买“大数据报告套餐”") != null);
        click(dialog("请购买“大数据报告套餐”").findViewById(R.id.no));
        click(two.findViewById(R.id.tv_next));

        // Step 3 loads its school list from the server; the wait lasts until the 北京大学 row is
        // bound.
        final DiagnoseThreeActivity three = Robolectric.buildActivity(DiagnoseThreeActivity.class,
                next(two, DiagnoseThreeActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(laidOut(three), "北京大学") != null);
        return three;
    }

    @Test
    public void majorLibraryShowsDegreesAndSimilarSchools() {
        // The server's collectedSchools state maps a gid to collected school ids. computeIfAbsent
        // creates this user's set if needed, and "3" is added to it.
        String gid = AppTest.signIn("13911000001").getGid();
        AppTest.server().state("collectedSchools", new java.util.HashMap<String, java.util.Set<String>>())
                .computeIfAbsent(gid, k -> new java.util.HashSet<>()).add("3");   // 北京交通大学 is collected
        Activity main = home();
        click(main.findViewById(R.id.ll_professional));
        final Activity books = Robolectric.buildActivity(ProfessionalbooksActivity.class,
                next(main, ProfessionalbooksActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(root(books), "工学") != null);

        // One tap opens each group as first loaded: 工学 -> 计算机类 -> the major's report -> 查看各院校相似专业
        for (String name : new String[]{"工学", "计算机类", "计算机科学与技术"}) {
            // Each tap loads the next level, so every name is waited for after layout before its
            // parent row is tapped.
            AppTest.waitFor(() -> findText(laidOut(books), name) != null);
            click((View) findText(root(books), name).getParent());
        }
        final Activity report = Robolectric.buildActivity(MajorReportPubZyActivity.class,
                next(books, MajorReportPubZyActivity.class)).setup().get();
        // The list must both gain 财经商贸大类 and lose 工学 before tv_one switches it back.
        click(books.findViewById(R.id.tv_two));   // 专科
        AppTest.waitFor(() -> findText(laidOut(books), "财经商贸大类") != null && findText(root(books), "工学") == null);
        click(books.findViewById(R.id.tv_one));
        AppTest.waitFor(() -> findText(root(books), "工学") != null);
        // The report screen built earlier loads on its own while the library was switched.
        AppTest.waitFor(() -> findText(laidOut(report), "查看各院校相似专业") != null);
        click((View) findText(root(report), "查看各院校相似专业").getParent());
        final Activity other = Robolectric.buildActivity(CheckOtherActivity.class,
                next(report, CheckOtherActivity.class)).setup().get();
        // The filters start on region "1", all areas; 北京 has an id of its own
        AppTest.waitFor(() -> findText(laidOut(other), "北京交通大学") != null && findText(root(other), "南京大学") != null);
        // 上海财经大学 is absent from the similar-major list.
        assertTrue(findText(root(other), "上海财经大学") == null);
        // 河北大学 admits in more than one batch
        assertEquals(View.VISIBLE, rowOf(other, "河北大学", R.id.sch_type_type4).findViewById(R.id.sch_type_type4).getVisibility());
        assertEquals(View.GONE, rowOf(other, "北京交通大学", R.id.sch_type_type4).findViewById(R.id.sch_type_type4).getVisibility());
        DropDownMenu menu = other.findViewById(R.id.dropmenu);
        // closeMenu first makes each attempt open the menu afresh rather than toggle it shut; the
        // tap is repeated until 全部地区 shows.
        AppTest.waitFor(() -> {   // until the filter reply is in, 地区 opens an empty menu
            menu.closeMenu();
            click(findText(root(other), "地区"));
            return findText(laidOut(other), "全部地区") != null;
        });
        // A bare tap; the wait that follows idles until the list reloads for 北京 alone.
        AppTest.tap((View) findText(root(other), "北京").getParent());
        AppTest.waitFor(() -> findText(laidOut(other), "南京大学") == null && findText(root(other), "北京交通大学") != null);
        // In a row, part2 opens the major report for that school, and part1 opens the school
        // detail. The detail's parcel shows the collection seeded at the start.
        click(rowOf(other, "北京交通大学", R.id.part2).findViewById(R.id.part2));
        next(other, MajorReportSchActivity.class);
        click(rowOf(other, "北京交通大学", R.id.part1).findViewById(R.id.part1));
        ToCollegesDetailInfo1 school = next(other, SchoolDetailActivity.class).getParcelableExtra("CollegesDetail");
        assertEquals(1, school.getIsCollect());   // the school page opens with its star on

        // The check-other search (region "1") finds 南京大学 by 南京
        AppTest.tap(root(other).findViewById(R.id.rel_search));
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next(other, SearchActivity.class)).setup().get();
        EditText field = search.findViewById(R.id.search_et);
        shadowOf(search).setCurrentFocus(field);   // the field the user types in
        field.setText("南京");
        // Enter submits the typed 南京 as the search.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppTest.waitFor(() -> findText(laidOut(search), "南京大学") != null);
    }

    @Test
    public void talentMajorsShowOnceTheEvaluationIsBought() {
        String gid = AppTest.signIn("13911000004").getGid();
        Activity main = home();
        click(main.findViewById(R.id.ll_professional_diagnostic));
        Intent open = next(main, DiagnoseActivity.class);
        // The first screen is built before the evaluation is paid, so its talent page shows the
        // empty notice.
        final View unpaid = talents(Robolectric.buildActivity(DiagnoseActivity.class, open).setup().get());
        AppTest.waitFor(() -> findText(unpaid, "您尚未测评，没有相应专业可选") != null);
        assertTrue(findText(unpaid, "汉语言文学") == null);

        // A fresh DiagnoseActivity is built from the same intent after paying, because the first
        // one has already loaded the unpaid state.
        AppTest.server().markPaid("evaluation:" + gid);
        final DiagnoseActivity one = Robolectric.buildActivity(DiagnoseActivity.class, open).setup().get();
        AppTest.waitFor(() -> findText(talents(one), "汉语言文学") != null);
        assertTrue(findText(talents(one), "您尚未测评，没有相应专业可选") == null);
        // 软件工程 also appears on the talent page, and marking it raises the counter to one.
        click(((View) findText(talents(one), "软件工程").getParent()).findViewById(R.id.rl_action));
        AppTest.waitFor(() -> "1个感兴趣的专业".equals(((TextView) one.findViewById(R.id.major_num)).getText().toString()));
    }

    /** The laid-out talent page (the first tab) of diagnosis step 1. */
    private static View talents(Activity one) {
        // Laying out first attaches the fragments and binds their views. The cast needs a
        // FragmentActivity, and AssertionError is thrown when no RecommendTabDiagnoseFragment is
        // attached.
        laidOut(one);
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) one).getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendTabDiagnoseFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no talent page");
    }

    @Test
    public void diagnosisRunsFromHomeToMyGoal() {
        // Subject "2" makes step 3 lead on to step 4.
        DiagnoseThreeActivity three = stepThree("13911000002", "2");
        // Each school's table shows its captions once, over its years' rows
        View table = rowOf(three, "北京大学", R.id.id_pl_root).findViewById(R.id.id_pl_root);
        assertNotNull(findText(table, "最低分"));
        assertNotNull(findText(table, "640"));
        assertTrue(findText(table, "年份") == null);
        // A goal school-major
        click(three.findViewById(R.id.tv_add));
        AppTest.waitFor(() -> findText(root(three), "1个目标专业") != null);
        click(three.findViewById(R.id.tv_next));

        // 3+3 goes on to the elective subjects; three must be picked before saving
        final DiagnoseFourActivity four = Robolectric.buildActivity(DiagnoseFourActivity.class,
                next(three, DiagnoseFourActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(laidOut(four), "北京大学") != null);
        assertNotNull(findText(root(four), "软件工程"));
        // Confirming before any subject is picked must be refused with the toast checked below.
        click(four.findViewById(R.id.tv_confirm));
        assertEquals("3+3模式下必须选择3个选考科目", ShadowToast.getTextOfLatestToast());
        // Tapping 选考科目 opens the subject menu. The three subjects are tapped through their
        // parents, and tv_next closes the menu.
        click(findText(root(four), "选考科目"));
        for (String name : new String[]{"化学", "生物", "地理"}) {
            click((View) findText(laidOut(four), name).getParent());
        }
        click(four.findViewById(R.id.tv_next));
        click(four.findViewById(R.id.tv_confirm));
        // 软件工程 needs 物理: the screen asks before saving subjects it cannot apply with
        confirm("有1个专业选考科目不满足\n无法报考，是否完成选科？");
        confirm("保存成功!查看我的目标专业");

        // My goal shows the saved school-major
        final Activity goal = Robolectric.buildActivity(MyGoalActivity.class, next(four, MyGoalActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(root(goal), "软件工程") != null);
        // A positive width shows the title was measured and laid out, not just bound.
        assertTrue(findText(laidOut(goal), "我的目标").getWidth() > 0);
        // The row that holds recycle_view is tapped so its nested school list shows.
        click(rowOf(goal, "软件工程", R.id.recycle_view));   // unfolds its schools
        View goalTable = rowOf(goal, "北京大学", R.id.id_pl_root).findViewById(R.id.id_pl_root);
        assertNotNull(findText(goalTable, "640"));
        assertTrue(findText(goalTable, "年份") == null);
    }

    @Test
    public void theTabsThreeSubjectsAreSavedAfterAPickIsTakenBackWithoutNext() {
        DiagnoseThreeActivity three = stepThree("13911000061", "2");
        click(three.findViewById(R.id.tv_add));
        AppTest.waitFor(() -> findText(root(three), "1个目标专业") != null);
        click(three.findViewById(R.id.tv_next));
        final DiagnoseFourActivity four = Robolectric.buildActivity(DiagnoseFourActivity.class,
                next(three, DiagnoseFourActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(laidOut(four), "北京大学") != null);
        click(findText(root(four), "选考科目"));
        for (String name : new String[]{"化学", "生物", "地理"}) {
            click((View) findText(laidOut(four), name).getParent());
        }
        click(four.findViewById(R.id.tv_next));
        // 地理 taken back in the menu, which its tab then closes without 下一步: the tab's three are saved
        click(findText(root(four), "化学 生物 地理 "));
        click((View) findText(laidOut(four), "地理").getParent());
        click(findText(root(four), "化学 生物 地理 "));
        click(four.findViewById(R.id.tv_confirm));
        confirm("有1个专业选考科目不满足\n无法报考，是否完成选科？");
        confirm("保存成功!查看我的目标专业");
        final Activity goal = Robolectric.buildActivity(MyGoalActivity.class, next(four, MyGoalActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(root(goal), "软件工程") != null);
        // The saved subjects are the three the tab showed before the change in the menu.
        assertEquals("化学 生物 地理 ", ((TextView) goal.findViewById(R.id.tv_subjects)).getText().toString());
    }

    @Test
    public void goalScoresNeedTheCombo() {
        // Subject "1" has no step 4, which the end of this test relies on.
        DiagnoseThreeActivity three = stepThree("13911000003", "1");
        // 筛选 opens the filter drawer; 江苏 and 确定 close it and narrow the schools
        click(three.findViewById(R.id.ll_filtrate));
        View filter = three.findViewById(R.id.rl_recyView);
        DrawerLayout drawer = three.findViewById(R.id.drawerlayout);
        // The drawer must finish sliding before isDrawerOpen reports open.
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(filter));
        AppTest.waitFor(() -> findText(laidOut(three), "江苏") != null);
        View chip = findText(filter, "江苏");
        // Climbs from the text to the item view that the RecyclerView holds; that item is what
        // gets tapped.
        while (!(chip.getParent() instanceof RecyclerView)) {
            chip = (View) chip.getParent();
        }
        click(chip);
        click(filter.findViewById(R.id.tv_confirm));
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(filter));
        AppTest.waitFor(() -> findText(laidOut(three), "南京大学") != null);
        assertTrue(findText(root(three), "北京大学") == null);
        // 北京 as well: the schools of both areas
        AppTest.tap(root(three).findViewById(R.id.ll_filtrate));
        settle(drawer);
        View beijing = findText(filter, "北京");
        while (!(beijing.getParent() instanceof RecyclerView)) {
            beijing = (View) beijing.getParent();
        }
        AppTest.tap(beijing);
        AppTest.tap(filter.findViewById(R.id.tv_confirm));
        settle(drawer);
        AppTest.waitFor(() -> findText(laidOut(three), "北京大学") != null && findText(root(three), "南京大学") != null);

        // Before any purchase, tv_score leads to the 套餐服务 dialog and an order of ￥198.0. That
        // order is never marked paid; the score access itself is marked paid below.
        click(rowOf(three, "南京大学", R.id.tv_score).findViewById(R.id.tv_score));
        buy(three, "请先购买“套餐服务”", "志愿填报套餐", "￥198.0");   // pay_type 8

        AppTest.server().markPaid("majorScore:" + LoginCache.getUser().getGid());
        click(rowOf(three, "南京大学", R.id.tv_score).findViewById(R.id.tv_score));
        AppTest.waitFor(() -> shadowOf(three).peekNextStartedActivity() != null);
        final Activity scores = Robolectric.buildActivity(ScoreResultTabActivity.class,
                next(three, ScoreResultTabActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(laidOut(scores), "南京大学") != null);
        // the label (major over school), whole on one line, sits level with the row of figures
        TextView school = findText(root(scores), "南京大学");
        assertEquals(1, school.getLineCount());
        // Both the label's container and the figure 668 must have the same vertical middle, traced
        // through centerY.
        assertEquals(centerY((View) school.getParent()), centerY(findText(root(scores), "668")));

        // Without 3+3 the diagnosis ends at step 3 and shows my goal
        click(three.findViewById(R.id.tv_add));
        AppTest.waitFor(() -> findText(root(three), "1个目标专业") != null);
        click(three.findViewById(R.id.tv_next));
        confirm("保存成功!查看我的目标专业");
        final Activity goal = Robolectric.buildActivity(MyGoalActivity.class, next(three, MyGoalActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(root(goal), "软件工程") != null);
    }
}
