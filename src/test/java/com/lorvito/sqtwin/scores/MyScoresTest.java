/*
 * Drives the 我的成绩 screens through Robolectric against the server that AppTest.server starts once
 * per class. openMyScores goes from the fourth tab of MainActivity through rl_evaluate to
 * MyScoreActivity, then waits until the list shows both 高二上学期 and SAT. Each child screen is built
 * from the intent its parent recorded, and its result is handed back by hand with receiveResult,
 * so every step depends on the previous tap having queued a start. Each test signs in with a
 * different phone number, and the trend test relies on its account having no exam yet.
 */
package com.lorvito.sqtwin.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.ui.MyInfo.ChangeScoreActivity;
import com.lorvito.sqtwin.ui.MyInfo.EmptyActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyScoreActivity;
import com.lorvito.sqtwin.ui.MyInfo.NewScoreActivity;
import com.lorvito.sqtwin.ui.MyInfo.ScoreTrendActicity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 我的成绩 (list, add, edit) and 分数趋势, from the "me" tab's 我的成绩 row. */
@RunWith(RobolectricTestRunner.class)
public class MyScoresTest {

    /**
     * Runs once before every test in the class, so all tests share one server and its stored data.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Child index 3 of tab_layout is the fourth tab. Draining the looper after the tap lets the
     * tab switch finish before rl_evaluate is looked up.
     */
    private static MyScoreActivity openMyScores() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.tap(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3));
        idle();
        AppTest.tap(main.findViewById(R.id.rl_evaluate));
        MyScoreActivity scores = Robolectric.buildActivity(MyScoreActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // laidOut comes first in the condition so that each check searches a freshly laid-out
        // tree. Both texts appear only after the server's list has been bound.
        AppTest.waitFor(() -> laidOut(scores) && find(root(scores), "高二上学期") != null && find(root(scores), "SAT") != null);
        return scores;
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Always returns true. It only requests a layout and drains the main looper, so it can lead a
     * waitFor condition joined with && and make RecyclerView rows bound before a search.
     */
    private static boolean laidOut(Activity activity) {
        View root = root(activity);
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /**
     * Depth-first search that returns the first TextView whose whole text equals text. It returns
     * null when none matches, so callers that dereference the result fail at once on missing text.
     */
    private static TextView find(View view, String text) {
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

    /** The list row (a child of a RecyclerView) that shows the text. */
    private static View row(Activity activity, String text) {
        // The matched text must sit inside a RecyclerView row. Otherwise the climb reaches a
        // parent that is not a View, and the cast fails.
        laidOut(activity);
        View row = find(root(activity), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Writes the text straight into the field, without simulating key input.
     */
    private static void set(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** 新添加成绩: picks the term in EmptyActivity, names the exam, types 语文 and saves. */
    private static void addExam(MyScoreActivity scores, String term, String name, String chinese) {
        // On the list, tool_title_right starts NewScoreActivity for a result, and that request is
        // captured below.
        AppTest.tap(scores.findViewById(R.id.tool_title_right));
        idle();
        ShadowActivity.IntentForResult forAdd = shadowOf(scores).getNextStartedActivityForResult();
        NewScoreActivity add = Robolectric.buildActivity(NewScoreActivity.class, forAdd.intent).setup().get();
        AppTest.tap(add.findViewById(R.id.rl_term));
        ShadowActivity.IntentForResult forTerm = shadowOf(add).getNextStartedActivityForResult();
        EmptyActivity terms = Robolectric.buildActivity(EmptyActivity.class, forTerm.intent).setup().get();
        // Tapping the term's row in EmptyActivity sets that screen's result intent, which is then
        // given to NewScoreActivity as a RESULT_OK answer.
        AppTest.tap(row(terms, term));
        shadowOf(add).receiveResult(forTerm.intent, Activity.RESULT_OK, shadowOf(terms).getResultIntent());
        set(add, R.id.tv_exam_name, name);
        set(add, R.id.edit_text1, chinese);
        set(add, R.id.edit_text2, "135");
        // Besides the given 语文 value, edit_text2 is always filled with 135. The drain lets the
        // field changes settle before save.
        idle();
        AppTest.tap(add.findViewById(R.id.tool_title_right));
        // Saving is asynchronous, so the wait lasts until NewScoreActivity finishes. Its result
        // intent is then passed to the list, which is how the list hears of the new exam.
        AppTest.waitFor(add::isFinishing);
        shadowOf(scores).receiveResult(forAdd.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
    }

    @Test
    public void examScoresAreAddedEditedAndReadBack() {
        // This account is only used here, so the list holds only what this test adds besides the
        // server's existing rows.
        AppTest.signIn("13900001261");
        MyScoreActivity scores = openMyScores();
        addExam(scores, "高二上学期", "期中考试", "120");
        laidOut(scores);
        // The new exam's 语文 value shows in the list as 语文:120.
        assertEquals("语文:120", find(root(scores), "语文:120").getText().toString());

        // 出国考试 SAT: 修改 opens ChangeScoreActivity with its single score field
        AppTest.tap(row(scores, "SAT").findViewById(R.id.tv_change));
        // tv_change inside the SAT row, not the list's title button, starts ChangeScoreActivity
        // for a result.
        ShadowActivity.IntentForResult forChange = shadowOf(scores).getNextStartedActivityForResult();
        ChangeScoreActivity change = Robolectric.buildActivity(ChangeScoreActivity.class, forChange.intent).setup().get();
        set(change, R.id.edit_text, "1500");
        AppTest.tap(change.findViewById(R.id.tv_save));
        // Saving is asynchronous as in addExam, so the result is forwarded only after the screen
        // finishes.
        AppTest.waitFor(change::isFinishing);
        shadowOf(scores).receiveResult(forChange.intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());

        // read back from the server in a newly opened list
        MyScoreActivity again = openMyScores();
        // The reopened list comes from a second MainActivity. Tapping the 高二上学期 row, then draining
        // and laying out, makes the saved exam's name and scores findable.
        AppTest.tap(row(again, "高二上学期"));
        idle();
        laidOut(again);
        assertEquals("期中考试", find(root(again), "期中考试").getText().toString());
        assertEquals("语文:120", find(root(again), "语文:120").getText().toString());
        // The edited SAT score reads back as 1500分 in a screen built fresh from the server.
        assertEquals("1500分", find(root(again), "1500分").getText().toString());
    }

    @Test
    public void emptyOrTooHighScoresAreRefused() {
        AppTest.signIn("13900001262");
        MyScoreActivity scores = openMyScores();
        // Only the exam name is filled, with no term and no score. Saving is refused on the form
        // with the 必须填写一项分数 toast.
        AppTest.tap(scores.findViewById(R.id.tool_title_right));
        NewScoreActivity add = Robolectric.buildActivity(NewScoreActivity.class, shadowOf(scores).getNextStartedActivityForResult().intent).setup().get();
        set(add, R.id.tv_exam_name, "月考");
        AppTest.tap(add.findViewById(R.id.tool_title_right));
        assertEquals("必须填写一项分数", ShadowToast.getTextOfLatestToast());
        // Draining here lets the toast settle before the list is searched again.
        idle();

        AppTest.tap(row(scores, "SAT").findViewById(R.id.tv_change));
        ChangeScoreActivity change = Robolectric.buildActivity(ChangeScoreActivity.class, shadowOf(scores).getNextStartedActivityForResult().intent).setup().get();
        set(change, R.id.edit_text, "2500");
        // 2500 is over the form's limit, so the 分数已超上限 toast shows and no result intent is ever
        // set.
        AppTest.tap(change.findViewById(R.id.tv_save));
        assertEquals("分数已超上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(change).getResultIntent());
    }

    /** The server refuses 技术 over 100, which the form lets through; corrected, the exam saves. */
    @Test
    public void aRefusedSaveCanBeCorrectedAndSaved() {
        // Steps through addExam by hand, because the first save must fail and the same
        // NewScoreActivity is then reused.
        AppTest.signIn("13900001264");
        MyScoreActivity scores = openMyScores();
        AppTest.tap(scores.findViewById(R.id.tool_title_right));
        idle();
        ShadowActivity.IntentForResult forAdd = shadowOf(scores).getNextStartedActivityForResult();
        NewScoreActivity add = Robolectric.buildActivity(NewScoreActivity.class, forAdd.intent).setup().get();
        AppTest.tap(add.findViewById(R.id.rl_term));
        ShadowActivity.IntentForResult forTerm = shadowOf(add).getNextStartedActivityForResult();
        EmptyActivity terms = Robolectric.buildActivity(EmptyActivity.class, forTerm.intent).setup().get();
        AppTest.tap(row(terms, "高二上学期"));
        shadowOf(add).receiveResult(forTerm.intent, Activity.RESULT_OK, shadowOf(terms).getResultIntent());
        set(add, R.id.tv_exam_name, "月考");
        set(add, R.id.edit_text1, "110");
        set(add, R.id.edit_text10, "120");
        idle();
        // edit_text10 holds 120, which the form accepts but the server refuses.
        AppTest.tap(add.findViewById(R.id.tool_title_right));
        AppTest.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the 保存失败 toast the screen stays open with its fields, so a corrected retry needs
        // no new intent.
        assertEquals(false, add.isFinishing());

        set(add, R.id.edit_text10, "90");
        idle();
        // With edit_text10 lowered to 90, the same screen saves and finishes, and its result
        // reaches the list as in addExam.
        AppTest.tap(add.findViewById(R.id.tool_title_right));
        AppTest.waitFor(add::isFinishing);
        shadowOf(scores).receiveResult(forAdd.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        laidOut(scores);
        // The list shows 语文:110 from the exam that was first refused.
        assertEquals("语文:110", find(root(scores), "语文:110").getText().toString());
    }

    /** No exam yet: 暂无记录; then one point per exam of 语文, in order, and a touched point shows its exam's score. */
    @Test
    public void trendChartPlotsEachExamOfTheSubject() {
        AppTest.signIn("13900001263");
        MyScoreActivity scores = openMyScores();
        AppTest.tap(scores.findViewById(R.id.tv_score_trend));
        ScoreTrendActicity none = Robolectric.buildActivity(ScoreTrendActicity.class, shadowOf(scores).getNextStartedActivity()).setup().get();
        // The wait ends once the server's empty answer makes loading_tip visible.
        AppTest.waitFor(() -> none.findViewById(R.id.loading_tip).getVisibility() == View.VISIBLE);
        assertEquals("暂无记录", ((TextView) none.findViewById(R.id.loading_tip_text)).getText().toString());
        idle();

        // 高一上学期 goes in before 高二上学期. The points below follow that order, with x values 1 and 2
        // and the 语文 values 100 and 120 as y.
        addExam(scores, "高一上学期", "期末考试", "100");
        idle();
        addExam(scores, "高二上学期", "期中考试", "120");
        idle();
        AppTest.tap(scores.findViewById(R.id.tv_score_trend));
        // A fresh ScoreTrendActicity is built from the second tap's intent, since the first screen
        // was built before any exam existed.
        ScoreTrendActicity trend = Robolectric.buildActivity(ScoreTrendActicity.class, shadowOf(scores).getNextStartedActivity()).setup().get();
        LineChart chart = trend.findViewById(R.id.line_chart);
        // getData stays null until the server's answer has been plotted.
        AppTest.waitFor(() -> chart.getData() != null);
        List<Entry> points = chart.getData().getDataSets().get(0).getValues();
        assertEquals(2, points.size());
        assertEquals(1f, points.get(0).getX(), 0f);
        assertEquals(100f, points.get(0).getY(), 0f);
        assertEquals(2f, points.get(1).getX(), 0f);
        assertEquals(120f, points.get(1).getY(), 0f);
        // x runs 1 to 5: the second exam's point stands a quarter across
        AppTest.touch(chart, chart.getWidth() / 4f, chart.getHeight() / 2f);
        // The marker's tvContent joins term and exam name on one line, then the subject and score
        // with 分.
        assertEquals("高二上学期 期中考试\n语文：120分", ((TextView) ((View) chart.getMarker()).findViewById(R.id.tvContent)).getText().toString());
    }
}
