/*
 * Drives the score-line query form end to end under Robolectric. Each test builds MainActivity,
 * taps a home tile and follows the started intent into QueryScoreActivity. It then fills the
 * form's rows, either by feeding picker results back through receiveResult or by writing hint
 * texts directly. Finally it taps confirm and follows into the result screen. The helpers keep no
 * state of their own, but the server and the login cache are shared between tests, so openForm
 * clears the cached user first. Network-backed steps are polled with AppTest.waitFor, and taps are
 * separated by main-looper idles.
 */
package com.lorvito.sqtwin.scores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.ui.homepage.AreaSelectActivity;
import com.lorvito.sqtwin.ui.homepage.QueryScoreActivity;
import com.lorvito.sqtwin.ui.homepage.RegionScoreActivity;
import com.lorvito.sqtwin.ui.homepage.ScoreResultTabActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 院校分数线 and 地区批次线 (its area picker), from the home tiles through QueryScoreActivity. */
@RunWith(RobolectricTestRunner.class)
public class ScoreLinesTest {

    /**
     * Touches AppTest.server() once for the class, so it is in place before any test builds an
     * activity that sends requests.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /**
     * Takes the next intent the source started, which removes it from the shadow's queue, and
     * asserts that it targets the expected class. It then builds that activity from the real
     * intent through setup. It does not wait, so when the start follows a network answer the
     * caller polls peekNextStartedActivity first. If nothing was started, next is null and the
     * component lookup throws.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lays the screen out again at its size, then looks for the text. */
    private static boolean laidOutShows(View root, String text) {
        // requestLayout plus an idle of the main looper runs a real measure and layout pass. Rows
        // of a list that was only just filled then exist as child views before the tree is
        // searched. Without the pass, a RecyclerView may have no children yet.
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        return shows(root, text);
    }

    /**
     * Vertical middle in window coordinates: the top from getLocationInWindow plus half the
     * height, so a view at y 480 that is 40 high gives 500. Comparing this between a label and a
     * cell checks that they share a row even when they sit in different containers.
     */
    private static int centerY(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1] + view.getHeight() / 2;
    }

    /**
     * Depth-first search for any TextView whose text contains the substring, so buttons and edit
     * texts match too. Visibility is never checked, so a hidden view also counts.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of a laid-out list that shows the text. */
    private static View rowShowing(View list, String text) {
        // Only the list's direct children are tested, so the row returned is a laid-out child that
        // contains the text somewhere below it. A row scrolled out of view has no child, and the
        // searched text becomes the AssertionError message.
        for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
            if (shows(((ViewGroup) list).getChildAt(i), text)) {
                return ((ViewGroup) list).getChildAt(i);
            }
        }
        throw new AssertionError(text);
    }

    /** Taps a home tile and returns the form it opens. */
    private static QueryScoreActivity openForm(int tile) {
        // Starting signed out means the form takes no area from an earlier test's sign-in.
        LoginCache.setUser(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.tap(main.findViewById(tile));
        return follow(main, QueryScoreActivity.class);
    }

    /**
     * Taps a row that starts a picker and answers it as though the picker returned RESULT_OK with
     * the given extras; the picker activity is never built. The started intent is consumed here,
     * so later peeks see only starts made after the pick.
     */
    private static void pick(Activity form, int row, Intent data) {
        AppTest.tap(form.findViewById(row));
        Intent picker = shadowOf(form).getNextStartedActivity();
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, data);
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes clicks again
    }

    /** The year wheel of the picker popup. */
    static NumberPicker wheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Writes straight into a row's hint text and skips the picker that row would open; confirm
     * then sends whatever these texts hold.
     */
    private static void set(Activity form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    @Test
    public void collegeScoreLinesOpenResultTable() {
        QueryScoreActivity form = openForm(R.id.ll_school_score);
        // The area answer a picker would give: a SchoolAreaInfo for 河北 under the areaBean extra,
        // reused on every retry below.
        Intent hebei = new Intent().putExtra("areaBean", new SchoolAreaInfo(2, "河北", 1, 0));
        // until the province data is in, the area pick only toasts 网络异常
        AppTest.waitFor(() -> {
            // Each round clears the last toast, reopens the area picker and feeds it the same
            // answer. A toast after that means the data was not loaded yet, and the round repeats.
            ShadowToast.reset();
            AppTest.tap(form.findViewById(R.id.rl_item1));
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, hebei);
            return ShadowToast.getTextOfLatestToast() == null;
        });
        // Runs what the accepted pick queued before the next field is written.
        shadowOf(Looper.getMainLooper()).idle();
        set(form, R.id.tv_item_hint2, "2017");
        AppTest.tap(form.findViewById(R.id.rl_item3));   // fills types and batches of 2017
        set(form, R.id.tv_item_hint3, "理科");
        set(form, R.id.tv_item_hint4, "本科一批");
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes clicks again
        // The subject answer carries both a name and an id, each as a string extra.
        pick(form, R.id.rl_item12, new Intent().putExtra("subject", "北京").putExtra("subjectId", "1"));
        AppTest.tap(form.findViewById(R.id.tv_confirm));
        // Confirm either starts the result screen or toasts an error. Waiting for either one lets
        // the next assertion report which happened instead of timing out.
        AppTest.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        ScoreResultTabActivity result = follow(form, ScoreResultTabActivity.class);
        View root = result.getWindow().getDecorView();
        AppTest.waitFor(() -> laidOutShows(root, "北京大学"));
        // each school's name, whole on one line, sits level with its row of figures
        TextView label = RankLookupTest.find(root, "北京交通大学"), cell = RankLookupTest.find(root, "3900");
        // One line and equal centers: if the figures' center is 500, the label's center must be
        // 500 too. A name wrapped onto two lines, or offset from its row, fails here.
        assertEquals(1, label.getLineCount());
        assertEquals(centerY(label), centerY(cell));
        // For a single year the three-year strip stays GONE.
        assertEquals(View.GONE, result.findViewById(R.id.ll_three_years).getVisibility());

        // 不限 on the year wheel: every year, in the three-year view
        AppTest.tap(form.findViewById(R.id.rl_item2));
        // The year row opens a PopupWindow, not an activity, so its content is taken from the
        // application's latest popup.
        View wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        NumberPicker years = wheel(wheel);
        // The wheel's value is an index into its displayed strings, so 不限 is located by its
        // position in that list.
        years.setValue(java.util.Arrays.asList(years.getDisplayedValues()).indexOf("不限"));
        AppTest.tap(RankLookupTest.find(wheel, "确定"));
        set(form, R.id.tv_item_hint3, "理科");
        set(form, R.id.tv_item_hint4, "本科一批");
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(form.findViewById(R.id.tv_confirm));
        // The second query is confirmed on the same form object, which is still live behind the
        // first result screen.
        AppTest.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        ScoreResultTabActivity all = follow(form, ScoreResultTabActivity.class);
        AppTest.waitFor(() -> laidOutShows(all.getWindow().getDecorView(), "北京大学"));
        // isShown requires the view and every ancestor to be visible, so this proves the
        // three-year block is on screen, not merely present.
        assertTrue(RankLookupTest.find(all.getWindow().getDecorView(), "显示近三年分数线").isShown());
    }

    /**
     * Checks that a major score-line query from a signed-in user starts no result screen. Instead
     * it shows a package-service dialog, and accepting that dialog leads to the confirm-order
     * screen at the package price.
     */
    @Test
    public void majorScoreLinesNeedPurchase() {
        // The cache is cleared before signing in, so the form picks up this user and no earlier
        // one.
        LoginCache.setUser(null);
        AppTest.signIn("13900001201");   // a 河北 user: the form takes the user's area
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.tap(main.findViewById(R.id.ll_major_score));
        QueryScoreActivity form = follow(main, QueryScoreActivity.class);
        set(form, R.id.tv_item_hint2, "2017");
        AppTest.waitFor(() -> {   // once the province data is in, a type tap fills types and batches, the next opens the picker
            AppTest.tap(form.findViewById(R.id.rl_item3));
            // The wait ends only once a popup exists, which means a later tap found the data
            // loaded.
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        set(form, R.id.tv_item_hint3, "理科");
        set(form, R.id.tv_item_hint4, "本科一批");
        shadowOf(Looper.getMainLooper()).idle();
        pick(form, R.id.rl_item12, new Intent().putExtra("subject", "北京").putExtra("subjectId", "1"));
        AppTest.tap(form.findViewById(R.id.tv_confirm));
        // The text is searched over the dialog's whole window, so it may sit in any child.
        // isShowing rules out a dialog that was already dismissed.
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "套餐服务"));
        // No activity has started while the dialog is up, so the query did not reach a result
        // without purchase.
        assertEquals(null, shadowOf(form).peekNextStartedActivity());
        AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));   // 去商城: an order of pay_type 0
        AppTest.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        View order = follow(form, ConfirmAnOrderActivity.class).getWindow().getDecorView();
        AppTest.waitFor(() -> laidOutShows(order, "志愿填报套餐"));
        // The order total is shown with one decimal place and a full-width currency sign.
        assertEquals("￥198.0", ((TextView) order.findViewById(R.id.Tv_total_money)).getText().toString());
    }

    /**
     * Checks the region batch form in three steps. Confirming it empty starts nothing. The real
     * AreaSelectActivity lists the server's areas and returns 河北. With the type set, the result
     * screen lists a batch with its score.
     */
    @Test
    public void regionBatchLinesShowEachBatch() {
        QueryScoreActivity form = openForm(R.id.ll_area_score);
        AppTest.tap(form.findViewById(R.id.tv_confirm));
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife takes clicks again
        assertEquals(null, shadowOf(form).getNextStartedActivity());   // 信息请填写完整

        AppTest.tap(form.findViewById(R.id.rl_item1));   // the area picker lists the server's areas
        Intent open = shadowOf(form).getNextStartedActivity();
        // Unlike pick, this builds the real picker from the intent the form started, so its list
        // comes from the server.
        AreaSelectActivity picker = Robolectric.buildActivity(AreaSelectActivity.class, open).setup().get();
        View areas = picker.findViewById(R.id.recycle_view);
        AppTest.waitFor(() -> laidOutShows(areas, "江苏"));
        AppTest.tap(rowShowing(areas, "河北"));
        // The picker and the form are built separately, so the picker's result code and intent are
        // handed back to the form by hand.
        shadowOf(form).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("河北", ((TextView) form.findViewById(R.id.tv_item_hint1)).getText().toString());
        set(form, R.id.tv_item_hint3, "理科");
        AppTest.tap(form.findViewById(R.id.tv_confirm));
        AppTest.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        RegionScoreActivity result = follow(form, RegionScoreActivity.class);
        View root = result.getWindow().getDecorView();
        // The second check reuses the layout pass the first one just ran.
        AppTest.waitFor(() -> laidOutShows(root, "本科一批") && shows(root, "532"));
    }

    /**
     * Checks that a confirmed area query is kept, so a fresh form from the same tile comes back
     * with area and type filled.
     */
    @Test
    public void formIsShownAgainOnTheNextVisit() {
        QueryScoreActivity form = openForm(R.id.ll_area_score);
        // This answer carries a type extra besides the area; the stored form must still read 河北
        // afterwards.
        pick(form, R.id.rl_item1, new Intent().putExtra("areaBean", new SchoolAreaInfo(2, "河北", 1, 0)).putExtra("type", 1));
        set(form, R.id.tv_item_hint3, "理科");
        AppTest.tap(form.findViewById(R.id.tv_confirm));
        // Waiting for the started result screen makes sure confirm has run before a second form is
        // opened.
        AppTest.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        QueryScoreActivity again = openForm(R.id.ll_area_score);   // the form kept in MeiziDao
        assertEquals("河北", ((TextView) again.findViewById(R.id.tv_item_hint1)).getText().toString());
        assertEquals("理科", ((TextView) again.findViewById(R.id.tv_item_hint3)).getText().toString());
    }
}
