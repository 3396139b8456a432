/*
 * Robolectric tests that sign a user in, open the college list and tap the row at adapter position
 * 1 to reach 北京大学's detail screen, then switch to one tab at a time and check what its fragment
 * shows. Every test enters through openSchool, then tab, which taps the tab by its title, waits
 * for a fragment of the asked class to have a view and settles the pager. Filter changes go
 * through filterScores in a fixed order: tap the filter button, build the form from the intent the
 * detail screen started, confirm it, then hand its result back with receiveResult. All tests share
 * the object AppTest.server() returns, which some tests also use to mark payments.
 */
package com.lorvito.sqtwin.colleges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.ui.homepage.CollegesAllActivity;
import com.lorvito.sqtwin.ui.homepage.QueryScoreActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.ToneSchoolActivity;
import com.lorvito.sqtwin.ui.homepage.ToneValueActivity;
import com.lorvito.sqtwin.ui.homepage.fragment.MajorIntroFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.MajorScoreFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.ResearchFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.SchoolScoreFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.SolicitStudentFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.ThreeAndThreeFragment;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tabs of 北京大学's detail page, opened from the home tile's college list by a 河北 user. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTabsTest {

    /**
     * Calls AppTest.server() once before the class's tests, the same object later tests mark
     * payments on.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /**
     * Signs in with a phone of the test's own, so purchases marked for one test's user stay apart
     * from the others'; returns the detail screen the list row starts.
     */
    private static SchoolDetailActivity openSchool(String phone) {
        AppTest.signIn(phone);
        CollegesAllActivity colleges = CollegesTest.openColleges();
        RecyclerView list = colleges.findViewById(R.id.Lrecycler_view);
        // The holder lookup below returns null until the row is bound and laid out, so the list
        // must first show 北京大学.
        AppTest.waitFor(() -> laidOutShows(list, "北京大学"));
        AppTest.tap(list.findViewHolderForAdapterPosition(1).itemView);
        return CollegesTest.follow(colleges, SchoolDetailActivity.class);
    }

    private static View tab(SchoolDetailActivity detail, String title, Class<? extends Fragment> type) {
        // The tab layout's child 0 is the strip that holds one view per tab; each child whose text
        // matches the title is tapped.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tab_layout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (CollegesTest.shows(tabs.getChildAt(i), title)) {
                AppTest.tap(tabs.getChildAt(i));
            }
        }
        // The wait needs a created view as well as the fragment, because a fragment can be listed
        // by the manager before its view exists.
        AppTest.waitFor(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        // Settling the pager lets its scroll to the tapped page finish before the page is
        // searched.
        AppTest.settle(detail.findViewById(R.id.view_pager));
        // Returns the first fragment of the asked class; get() throws if none is listed any more.
        return detail.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /**
     * Laying out and idling the main looper on each call applies pending adapter changes before
     * the text check, so it can be polled inside AppTest.waitFor.
     */
    private static boolean laidOutShows(View view, String text) {
        view.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return CollegesTest.shows(view, text);
    }

    /** Taps the list row holding the text. */
    private static void tapRow(View root, String text) {
        // find returns null when no shown text matches, and this loop then throws a
        // NullPointerException instead of tapping.
        View view = find(root, text);
        // Climbs from the text view to the direct child of the RecyclerView, so the tap reaches
        // the row's own view rather than the inner text.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        AppTest.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search in child order; a TextView only matches when its whole text equals text
     * and it is shown, so rows in a collapsed group or hidden views are skipped; returns null when
     * nothing matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void opensReport(Activity from, String majorId) {
        // getNextStartedActivity consumes the intent, so each started report can be checked only
        // once.
        Intent report = shadowOf(from).getNextStartedActivity();
        assertEquals(MajorReportSchActivity.class.getName(), report.getComponent().getClassName());
        com.lorvito.sqtwin.bean.MajorReportSchInfo1 info = report.getParcelableExtra("from_SchDetail");
        // The id arrives as text and is parsed, so "2" is compared against the int 2; the school
        // id must be 1.
        assertEquals(Integer.parseInt(majorId), info.getMajorIdPublic());
        assertEquals(1, info.getSchoolId());
    }

    @Test
    public void researchTabShowsPointsAndKeyMajorOpensReport() {
        SchoolDetailActivity detail = openSchool("13900001101");
        View page = tab(detail, "科研教学", ResearchFragment.class);
        AppTest.waitFor(() -> laidOutShows(page, "5个国家级特色专业"));
        // tv1 and tv2 are read straight by id, after the wait has shown the tab's data is bound.
        assertEquals("50", ((TextView) page.findViewById(R.id.tv1)).getText().toString());
        assertEquals("49", ((TextView) page.findViewById(R.id.tv2)).getText().toString());
        tapRow(page, "软件工程");
        opensReport(detail, "2");
    }

    @Test
    public void majorsTabGroupExpandsAndMajorOpensReport() {
        SchoolDetailActivity detail = openSchool("13900001102");
        // Marked paid before the tab loads, so the list reads this report as bought; the trailing
        // 1 and 2 match the school id and major id that opensReport checks.
        AppTest.server().markPaid("report:major:" + com.lorvito.sqtwin.utils.helper.LoginCache.getUser().getGid() + ":1:2");
        View page = tab(detail, "开设专业", MajorIntroFragment.class);
        AppTest.waitFor(() -> laidOutShows(page, "中国语言文学类"));
        // A child major stays hidden until its group row is tapped open.
        assertFalse(laidOutShows(page, "软件工程"));
        tapRow(page, "计算机类");
        assertTrue(laidOutShows(page, "软件工程"));
        // The bought major is drawn in the orange colour resource and the unbought one in another.
        int orange = detail.getResources().getColor(R.color.orange);   // a bought report
        assertEquals(orange, ((TextView) find(page, "软件工程")).getCurrentTextColor());
        assertTrue(orange != ((TextView) find(page, "计算机科学与技术")).getCurrentTextColor());
        tapRow(page, "软件工程");
        opensReport(detail, "2");
    }

    @Test
    public void collegeScoreTabShowsLatestYearThenThreeYears() {
        SchoolDetailActivity detail = openSchool("13900001103");
        View page = tab(detail, "院校分数线", SchoolScoreFragment.class);
        // With the default query the tab lists only the latest year, so the previous year's 650 is
        // not on the page.
        AppTest.waitFor(() -> laidOutShows(page, "655"));   // 河北 文科 本科一批 2017
        assertFalse(laidOutShows(page, "650"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_three_years).getVisibility());
        android.widget.CompoundButton threeYears = page.findViewById(R.id.switch_button);
        // Turning the switch on adds the earlier years to the table, which is why 2016 and 650
        // appear afterwards.
        AppTest.tap(threeYears);
        AppTest.waitFor(() -> laidOutShows(page, "2016") && laidOutShows(page, "650"));
        // Tag 5 is the value the college-score tab sends to the filter form; the year row is set
        // to 不限.
        filterScores(detail, page, 5, R.id.rl_item2, R.id.tv_item_hint2, "不限");   // a new answer turns the switch off
        AppTest.waitFor(() -> !threeYears.isChecked());
        filterScores(detail, page, 5, R.id.rl_item3, R.id.tv_item_hint3, "理科");   // 不限 read back
        AppTest.waitFor(() -> laidOutShows(page, "684"));
        assertFalse(threeYears.isChecked() || laidOutShows(page, "2016") || laidOutShows(page, "680"));
        // A batch with no lines leaves the empty-state cover, which covers then checks against the
        // table.
        filterScores(detail, page, 5, R.id.rl_item4, R.id.tv_item_hint4, "本科二批");   // no lines kept
        AppTest.waitFor(() -> laidOutShows(page, "暂无数据"));
        assertTrue(covers(page.findViewById(R.id.tv_null), page.findViewById(R.id.id_pl_root)));
    }

    /**
     * Picks the text in one row of the tab's 筛选条件 form and hands the query back to the tab.
     * The form reads the query back (a year 0 as 不限, which lists its 科类 and 批次, so the form can be confirmed).
     */
    private static void filterScores(SchoolDetailActivity detail, View page, int tag, int row, int hint, String text) {
        // The filter button sits on the tab's page, and the detail activity is the one that starts
        // the form.
        AppTest.tap(page.findViewById(R.id.tv_right));
        Intent filter = shadowOf(detail).getNextStartedActivity();
        assertEquals(QueryScoreActivity.class.getName(), filter.getComponent().getClassName());
        // The tag sent with the intent tells which tab opened the form; a missing extra reads as
        // 0.
        assertEquals(tag, filter.getIntExtra("tag", 0));
        // The form is built from the very intent the detail screen started, so it sees the same
        // extras as in the app.
        QueryScoreActivity form = org.robolectric.Robolectric.buildActivity(QueryScoreActivity.class, filter).setup().get();
        // A year kept as 0 must be read back as 不限, never shown as the raw "0".
        assertFalse("0".equals(((TextView) form.findViewById(R.id.tv_item_hint2)).getText().toString()));
        // Retried until the form finishes, since a row tap can do nothing until the form's own
        // data has come in; each round taps the row, writes the choice into the hint and confirms.
        AppTest.waitFor(() -> {
            AppTest.tap(form.findViewById(row));
            shadowOf(Looper.getMainLooper()).idle();
            ((TextView) form.findViewById(hint)).setText(text);
            AppTest.tap(form.findViewById(R.id.tv_confirm));
            shadowOf(Looper.getMainLooper()).idle();
            return form.isFinishing();
        });
        // Hands the form's result intent back to the detail screen as RESULT_OK for the original
        // request, as the system would on return.
        shadowOf(detail).receiveResult(filter, Activity.RESULT_OK, shadowOf(form).getResultIntent());
    }

    /** The cover lies over the whole table on an opaque ground, so none of its old rows can be read. */
    private static boolean covers(View cover, View table) {
        // Positions are compared in window coordinates, so the cover and table may sit at
        // different depths below the root.
        ViewGroup parent = (ViewGroup) table.getParent();
        int[] c = new int[2];
        int[] t = new int[2];
        cover.getLocationInWindow(c);
        table.getLocationInWindow(t);
        // True only when the cover is a later sibling of the table in the same parent (drawn above
        // it), has an opaque background, contains the table's bounds and the table has height;
        // e.g. a table at (0,200) sized 720x500 and a cover at (0,200) sized 720x600 give 720 >=
        // 720 and 800 >= 700.
        return cover.getParent() == parent && parent.indexOfChild(cover) > parent.indexOfChild(table)
                && cover.getBackground() != null && cover.getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE
                && c[0] <= t[0] && c[1] <= t[1] && c[0] + cover.getWidth() >= t[0] + table.getWidth()
                && c[1] + cover.getHeight() >= t[1] + table.getHeight() && table.getHeight() > 0;
    }

    @Test
    public void majorScoreTabIsShadedUntilBought() {
        SchoolDetailActivity detail = openSchool("13900001104");
        View page = tab(detail, "专业分数线", MajorScoreFragment.class);
        TextView next = page.findViewById(R.id.tv_next_todo);
        // The shade's button text is set once the tab learns the user has not bought the package.
        AppTest.waitFor(() -> "请先购买套餐服务".equals(next.getText().toString()));
        assertTrue(laidOutShows(page, "请先购买套餐服务") && page.findViewById(R.id.rl_shade).getHeight() > 0);
        // The filter button is hidden while the tab is shaded.
        assertEquals(View.GONE, page.findViewById(R.id.tv_right).getVisibility());

        AppTest.tap(next);   // 下一步: pay_type -2
        AppTest.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        // The next button starts the order screen for the package, whose total is checked below.
        ConfirmAnOrderActivity order = CollegesTest.follow(detail, ConfirmAnOrderActivity.class);
        AppTest.waitFor(() -> laidOutShows(order.getWindow().getDecorView(), "志愿填报套餐"));
        assertEquals("￥198.0", ((TextView) order.findViewById(R.id.Tv_total_money)).getText().toString());
        // Opening the order screen by itself starts nothing further.
        assertEquals(null, shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void majorScoreTabShowsTableOnceBoughtAndFiltered() {
        SchoolDetailActivity detail = openSchool("13900001105");
        View page = tab(detail, "专业分数线", MajorScoreFragment.class);
        // bought: the shade's order of 志愿填报套餐 is paid, and the WeChat result has the order screen ask for it
        TextView next = page.findViewById(R.id.tv_next_todo);
        AppTest.waitFor(() -> "请先购买套餐服务".equals(next.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the pager scrolls to the tab as the screen is drawn
        // Drawing the whole window once into a 720x1280 bitmap gives the draw pass the idle above
        // waits on.
        detail.getWindow().getDecorView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888)));
        AppTest.tap(next);
        AppTest.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        ConfirmAnOrderActivity order = CollegesTest.follow(detail, ConfirmAnOrderActivity.class);
        // The order id travels in the order screen's Settlement extra; marking it paid is what the
        // screen then finds when it asks.
        AppTest.server().markPaid("order:" + order.getIntent().getStringExtra("Settlement"));
        // A fresh PayResp goes through the app's payment result screen, the route a real payment
        // result takes.
        org.robolectric.Robolectric.buildActivity(com.lorvito.sqtwin.wxapi.WXPayEntryActivity.class).setup().get()
                .onResp(new com.tencent.mm.opensdk.modelpay.PayResp());   // errCode 0: paid
        AppTest.waitFor(order::isFinishing);
        // Returns the order screen's result to the detail screen as RESULT_OK, as the system
        // would.
        shadowOf(detail).receiveResult(order.getIntent(), Activity.RESULT_OK, shadowOf(order).getResultIntent());
        // The shade is gone and 暂无数据 is the layout's text from the start, so wait for the province
        // data instead: until it is in, the filter button does nothing.
        AppTest.waitFor(() -> {
            // Tapped again on each round because, until the province data is in, a tap starts
            // nothing.
            AppTest.tap(page.findViewById(R.id.tv_right));
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        AppTest.waitFor(() -> page.findViewById(R.id.rl_shade).getVisibility() == View.GONE && laidOutShows(page, "暂无数据"));   // 文科 first
        assertFalse(page.findViewById(R.id.tv_next_todo).isShown());
        // Consumes the intent the loop above only peeked at.
        Intent started = shadowOf(detail).getNextStartedActivity();
        QueryScoreActivity form = org.robolectric.Robolectric.buildActivity(QueryScoreActivity.class, started).setup().get();
        AppTest.waitFor(() -> {   // once the province data is in, the type tap fills types and batches
            AppTest.tap(form.findViewById(R.id.rl_item3));
            shadowOf(Looper.getMainLooper()).idle();
            ((TextView) form.findViewById(R.id.tv_item_hint3)).setText("理科");
            AppTest.tap(form.findViewById(R.id.tv_confirm));
            shadowOf(Looper.getMainLooper()).idle();
            return form.isFinishing();
        });
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        AppTest.waitFor(() -> laidOutShows(page, "计算机科学与技术") && laidOutShows(page, "690"));
        android.widget.CompoundButton threeYears = page.findViewById(R.id.switch_button);
        AppTest.tap(threeYears);
        AppTest.waitFor(() -> laidOutShows(page, "688"));   // 2016
        // Tag 6 is the value the major-score tab sends, against 5 for the college-score tab.
        filterScores(detail, page, 6, R.id.rl_item2, R.id.tv_item_hint2, "不限");   // a new answer turns the switch off
        AppTest.waitFor(() -> !laidOutShows(page, "688"));
        assertFalse(threeYears.isChecked());
        // The switch is turned on again first, so the wait below shows the new answer turning it
        // off.
        AppTest.tap(threeYears);
        filterScores(detail, page, 6, R.id.rl_item3, R.id.tv_item_hint3, "理科");   // 不限 read back
        AppTest.waitFor(() -> !threeYears.isChecked());   // its answer is in
    }

    @Test
    public void planAndSubjectTabsListMajorsAndFilterByArea() {
        SchoolDetailActivity detail = openSchool("13900001106");
        View plan = tab(detail, "招生计划", SolicitStudentFragment.class);
        // The plan list's rows are grouped by province; 河北 5 is the group row.
        AppTest.waitFor(() -> laidOutShows(plan, "河北 5"));
        // Tapping the group expands its majors, with the plan count line under each.
        tapRow(plan, "河北 5");
        assertTrue(laidOutShows(plan, "汉语言文学") && laidOutShows(plan, "17年计划招生6人"));

        AppTest.tap(plan.findViewById(R.id.tv_right));
        Intent started = shadowOf(detail).getNextStartedActivity();
        ToneValueActivity filter = org.robolectric.Robolectric.buildActivity(ToneValueActivity.class, started).setup().get();
        // The filter opens with the signed-in user's 文科 and 河北 already chosen.
        assertEquals("文科", ((TextView) filter.findViewById(R.id.tv_select)).getText().toString());
        assertEquals("河北", ((TextView) filter.findViewById(R.id.tv_select_area)).getText().toString());
        // rl4 starts the area picker; its result is fed straight back to the filter instead of
        // driving the picker.
        AppTest.tap(filter.findViewById(R.id.rl4));
        shadowOf(filter).receiveResult(shadowOf(filter).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("areaBean", new SchoolAreaInfo(1, "北京", 1, 0)));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming sets the filter's result, then delivered to the detail screen for the request
        // that started it.
        AppTest.tap(filter.findViewById(R.id.bt_confirm));
        shadowOf(detail).receiveResult(started, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // With 北京 chosen the plan tab shows its empty view and the 河北 majors are gone.
        AppTest.waitFor(() -> plan.findViewById(R.id.tv_null).getVisibility() == View.VISIBLE);   // no 北京 plans
        assertFalse(laidOutShows(plan, "汉语言文学"));

        // The tab helper works again on the same detail screen, so two tabs are checked in one
        // visit.
        View subjects = tab(detail, "专业和选考科目", ThreeAndThreeFragment.class);
        AppTest.waitFor(() -> laidOutShows(subjects, "计算机类"));
        tapRow(subjects, "计算机类");
        assertTrue(laidOutShows(subjects, "物理、化学"));
    }

    @Test
    public void schoolPickerOpensBeforeTypeAndBatchArePicked() {
        // Starts the filter directly with flags 0 and no type or batch picked, to show the school
        // row still opens its picker.
        Intent start = new Intent(org.robolectric.RuntimeEnvironment.application, ToneValueActivity.class).putExtra("flags", 0);
        ToneValueActivity filter = org.robolectric.Robolectric.buildActivity(ToneValueActivity.class, start).setup().get();
        AppTest.tap(filter.findViewById(R.id.rl3));
        ToneSchoolActivity schools = CollegesTest.follow(filter, ToneSchoolActivity.class);
        AppTest.waitFor(() -> laidOutShows(schools.findViewById(R.id.recycle_view), "北京"));
    }
}
