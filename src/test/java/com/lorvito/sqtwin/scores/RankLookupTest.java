/*
 * Exercises the three tabs of QueryScoreNewActivity against the server that AppTest.server starts
 * once per class. openTab signs in, goes from ll_rank_score on MainActivity to
 * QueryScoreNewActivity, taps the tab, waits for the pager to settle, and returns the page view.
 * Choices reach a page in two ways: area answers the area picker with a SchoolAreaInfo result, and
 * pick opens a row's NumberPicker popup, sets its wheel and confirms. follow checks the class of
 * each started activity before building it, and the outcomes are read from ScoreResultActivity,
 * LRecyclerViewActivity and CandleActivity.
 */
package com.lorvito.sqtwin.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.Entry;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.ui.homepage.CandleActivity;
import com.lorvito.sqtwin.ui.homepage.LRecyclerViewActivity;
import com.lorvito.sqtwin.ui.homepage.QueryScoreNewActivity;
import com.lorvito.sqtwin.ui.homepage.ScoreResultActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** 一分一位 tables and 分数查位次 / 位次查分数, the three tabs of QueryScoreNewActivity (QueryScoreFragment modes 1-3). */
@RunWith(RobolectricTestRunner.class)
public class RankLookupTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent it returns, so each started screen can be
        // followed once. If nothing was started, the next line fails on null.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A 河北 user taps 一分一位 on the home page and turns to the tab (0 table, 1 score, 2 rank). */
    private static View openTab(QueryScoreNewActivity[] screen, String phone, int tab) {
        AppTest.signIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.tap(main.findViewById(R.id.ll_rank_score));
        screen[0] = follow(main, QueryScoreNewActivity.class);
        ViewPager pager = screen[0].findViewById(R.id.view_pager);
        // The tab views are children of the first child of tab_layout, so getChildAt(tab) selects
        // by position.
        AppTest.tap(((ViewGroup) ((ViewGroup) screen[0].findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(tab));
        AppTest.settle(pager);
        // The screen is returned through screen[0], because the method's own return value is the
        // page.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static void set(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }

    /** 高考所在地 picked as its picker answers. */
    private static void area(QueryScoreNewActivity screen, View page, int id, String name, int type) {
        // The intent started by tapping rl_item1 is answered with RESULT_OK at once. The same type
        // value goes both into the bean and as its own type extra.
        AppTest.tap(page.findViewById(R.id.rl_item1));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("areaBean", new SchoolAreaInfo(id, name, type, 0)).putExtra("type", type));
    }

    /** Taps the row until its wheel opens (once the server's lists are in), picks the value there and answers the wheel's values. */
    private static List<String> pick(View page, int row, String value) {
        PopupWindow[] popup = new PopupWindow[1];
        // The tap is repeated on every poll, because the row opens its wheel only after the
        // server's lists have arrived.
        AppTest.waitFor(() -> {
            AppTest.tap(page.findViewById(row));
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        });
        NumberPicker wheel = ScoreLinesTest.wheel(popup[0].getContentView());
        // The wheel index is value's position among the displayed values, so value must be one of
        // them. The full list is returned so tests can assert what was offered.
        List<String> values = Arrays.asList(wheel.getDisplayedValues());
        wheel.setValue(values.indexOf(value));
        // 确定 is found inside the popup's own content view, not the activity window.
        AppTest.tap(find(popup[0].getContentView(), "确定"));
        return values;
    }

    private static TextView find(Activity activity, String text) {
        // A layout and a looper drain come before the search, so freshly bound rows are included.
        View root = activity.getWindow().getDecorView();
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return find(root, text);
    }

    /**
     * Package-visible and static, so other tests in the package can reuse the depth-first text
     * search. It returns null when no TextView's whole text matches.
     */
    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void rankTableOpensTheYearsSegments() {
        QueryScoreNewActivity[] screen = new QueryScoreNewActivity[1];
        View page = openTab(screen, "13900001251", 0);
        // The first pick runs under the signed-in user's own area, 河北.
        pick(page, R.id.rl_item2, "2017");
        // 北京 offers 3+3 alone; 河北 picked again offers its 2017 文科 and 理科 again
        area(screen[0], page, 1, "北京", 1);
        pick(page, R.id.rl_item2, "2016");
        assertEquals(Arrays.asList("3+3"), pick(page, R.id.rl_item3, "3+3"));
        // 江苏 keeps no lines: 不限 alone with its own 文科 and 理科, and its query answers 暂无数据
        area(screen[0], page, 3, "江苏", 2);
        // Each pick's returned list is what the wheel offered after the area changed, so it shows
        // which options 江苏 exposes.
        assertEquals(Arrays.asList("不限"), pick(page, R.id.rl_item2, "不限"));
        assertEquals(Arrays.asList("文科", "理科"), pick(page, R.id.rl_item3, "理科"));
        AppTest.tap(page.findViewById(R.id.tv_confirm));
        // Confirming here starts no screen; only the 暂无数据 toast appears once the server answers.
        AppTest.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        area(screen[0], page, 2, "河北", 2);
        // 不限 lists the tables of every year: 河北 理科 keeps 2017's
        pick(page, R.id.rl_item2, "不限");
        pick(page, R.id.rl_item3, "理科");
        AppTest.tap(page.findViewById(R.id.tv_confirm));
        // peekNextStartedActivity does not consume the intent, so follow can still take it after
        // the wait.
        AppTest.waitFor(() -> shadowOf(screen[0]).peekNextStartedActivity() != null);
        assertNotNull(find(follow(screen[0], ScoreResultActivity.class), "2017年河北理科一分一档表"));
        pick(page, R.id.rl_item2, "2017");
        assertEquals(Arrays.asList("文科", "理科"), pick(page, R.id.rl_item3, "理科"));
        AppTest.tap(page.findViewById(R.id.tv_confirm));
        AppTest.waitFor(() -> shadowOf(screen[0]).peekNextStartedActivity() != null);
        ScoreResultActivity tables = follow(screen[0], ScoreResultActivity.class);
        // the tables screen hides 显示近三年分数线 with its row: no bare switch
        assertFalse(tables.findViewById(R.id.switch_button).isShown());
        View row = find(tables, "2017年河北理科一分一档表");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // The tap lands on the RecyclerView child holding the title, not on the inner TextView.
        AppTest.tap(row);
        LRecyclerViewActivity segments = follow(tables, LRecyclerViewActivity.class);
        AppTest.waitFor(() -> find(segments, "600-649") != null);
        // 600-649 holds the ranks after 1500 up to 9000: 7500 candidates
        View segment = find(segments, "600-649");
        while (!(segment.getParent() instanceof RecyclerView)) {
            segment = (View) segment.getParent();
        }
        // Within a segment row, tv_batch holds the candidate count and tv_batch_score holds the
        // closing rank.
        assertEquals("7500", ((TextView) segment.findViewById(R.id.tv_batch)).getText().toString());
        assertEquals("9000", ((TextView) segment.findViewById(R.id.tv_batch_score)).getText().toString());
    }

    @Test
    public void scoreGivesItsRankRange() {
        QueryScoreNewActivity[] screen = new QueryScoreNewActivity[1];
        // Tab 1 opens under the user's 河北, so the first pick lists 河北's options before any area
        // change.
        View page = openTab(screen, "13900001250", 1);
        // 河北 offers 文科 and 理科, 北京 3+3 alone
        assertEquals(Arrays.asList("文科", "理科"), pick(page, R.id.rl_item3, "理科"));
        area(screen[0], page, 1, "北京", 1);
        assertEquals(Arrays.asList("3+3"), pick(page, R.id.rl_item3, "3+3"));
        area(screen[0], page, 2, "河北", 2);
        pick(page, R.id.rl_item3, "理科");
        set(page, R.id.tv_item_hint4, "563");
        AppTest.tap(page.findViewById(R.id.tv_confirm));
        // follow is called without a wait, so the query must have started CandleActivity by the
        // time the tap returns.
        CandleActivity candle = follow(screen[0], CandleActivity.class);
        CombinedChart chart = candle.findViewById(R.id.CombinedChart);
        AppTest.waitFor(() -> chart.getData() != null);
        // 563 lies in 550-599 of 2017, ranks 9001 to 26000: the axis runs from 9000 down to 27000, the one candle stands in the chart's middle
        assertEquals(9000f, chart.getAxisLeft().getAxisMinimum(), 0f);
        assertEquals(27000f, chart.getAxisLeft().getAxisMaximum(), 0f);
        // The touch at the chart's center hits the single candle and fills its marker.
        AppTest.touch(chart, chart.getWidth() / 2f, chart.getHeight() / 2f);
        View marker = (View) chart.getMarker();
        assertEquals("2017", ((TextView) marker.findViewById(R.id.tvTitle)).getText().toString());
        // The rank interval is written from the larger rank down to the smaller.
        assertEquals("位次区间:26000-9001", ((TextView) marker.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void rankGivesItsScoreRange() {
        QueryScoreNewActivity[] screen = new QueryScoreNewActivity[1];
        View page = openTab(screen, "13900001252", 2);
        set(page, R.id.tv_item_hint3, "理科");
        set(page, R.id.tv_item_hint4, "5000");
        // Here the subject and rank are written straight into the fields rather than picked.
        AppTest.tap(page.findViewById(R.id.tv_confirm));
        CandleActivity candle = follow(screen[0], CandleActivity.class);
        CombinedChart chart = candle.findViewById(R.id.CombinedChart);
        AppTest.waitFor(() -> chart.getData() != null);
        // rank 5000 falls in 600-649 of 2017: a line through the middle score, no candles
        Entry point = chart.getData().getLineData().getDataSets().get(0).getValues().get(0);
        assertEquals(2017f, point.getX(), 0f);
        // The expected y uses integer division, so (600 + 649) / 2 = 1249 / 2 = 624, compared as
        // 624f.
        assertEquals((600 + 649) / 2, point.getY(), 0f);
        // A rank query plots line data only, so the candle part stays null.
        assertNull(chart.getData().getCandleData());
    }

    @Test
    public void emptyScoreAndYearWithoutTableAreRefused() {
        QueryScoreNewActivity[] screen = new QueryScoreNewActivity[1];
        View page = openTab(screen, "13900001253", 1);
        set(page, R.id.tv_item_hint3, "理科");
        // With the score field empty, the toast shows and no screen starts.
        AppTest.tap(page.findViewById(R.id.tv_confirm));
        assertEquals("高考/模考分数不能为空", ShadowToast.getTextOfLatestToast());
        // Draining the looper lets the toast and popups settle before a second MainActivity is
        // opened for the same account.
        shadowOf(Looper.getMainLooper()).idle();

        // screen[0] is replaced by the new QueryScoreNewActivity, so the final check reads the new
        // screen, not the score tab's.
        View table = openTab(screen, "13900001253", 0);
        set(table, R.id.tv_item_hint2, "2016");
        set(table, R.id.tv_item_hint3, "理科");
        AppTest.tap(table.findViewById(R.id.tv_confirm));
        // No 2016 理科 table exists for 河北, so the server's answer brings only the 暂无数据 toast.
        AppTest.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // No ScoreResultActivity was started after the refusal.
        assertNull(shadowOf(screen[0]).getNextStartedActivity());
    }
}
