/*
 * Drives the search screen under Robolectric from three entry points: the college list's search
 * strip, the school picker's search strip and the major library's search head. After text is
 * typed, the main looper is advanced 600 ms before waiting, so that suggestions posted with a
 * delay can appear. dragUp stands in for a user's pull for more results, and pick combines typing
 * a keyword with a tap on the first suggestion. The college and major tests set a null cached user
 * first, while the picker test signs in, so each test builds its own starting screen.
 */
package com.lorvito.sqtwin.colleges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.ui.experts.activity.SelectSchoolActivity;
import com.lorvito.sqtwin.ui.homepage.CollegesAllActivity;
import com.lorvito.sqtwin.ui.homepage.ProfessionalbooksActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.main.activity.SearchActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** School keyword search from the college list; a name matching nothing lists nothing; the result lists of schools and majors. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * Runs once before the class's tests, so AppTest's server is started before any screen sends a
     * request.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    @Test
    public void typedNameListsMatchingCollegesAndOpensOne() {
        LoginCache.setUser(null);
        CollegesAllActivity colleges = CollegesTest.openColleges();
        AppTest.tap(colleges.findViewById(R.id.rel_search));
        SearchActivity search = CollegesTest.follow(colleges, SearchActivity.class);
        final View panel = search.findViewById(R.id.ll_associate);
        final RecyclerView list = search.findViewById(R.id.recycle_view_associate);
        EditText field = search.findViewById(R.id.search_et);

        field.setText("北京");
        // Advances the main looper clock by 600 ms so that every task posted with a delay up to
        // then runs before the wait below starts checking for suggestions.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // Both parts must hold together: the suggestion panel is visible and the list shows the
        // named school.
        AppTest.waitFor(() -> panel.getVisibility() == View.VISIBLE && CollegesTest.shows(list, "北京交通大学"));
        View results = search.findViewById(R.id.search_result);
        assertEquals(results.getTop(), panel.getTop());   // the suggestions lie over the results list
        // The keyword must yield exactly two suggestions.
        assertEquals(2, list.getAdapter().getItemCount());
        // A school whose name lacks the typed keyword stays out of the suggestions.
        assertFalse(CollegesTest.shows(list, "河北大学"));

        // A name that matches nothing empties the suggestion list.
        field.setText("没有这所大学");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The wait checks the count alone, because an empty list has no text to look for.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 0);

        field.setText("北京大学");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        // The full name narrows the list to a single row, so position 0 below is that school.
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 1 && CollegesTest.shows(list, "北京大学"));
        AppTest.tap(list.findViewHolderForAdapterPosition(0).itemView);
        // Tapping the row hides the suggestion panel at once; this is checked before the started
        // detail screen is followed.
        assertEquals(View.GONE, panel.getVisibility());
        SchoolDetailActivity detail = CollegesTest.follow(search, SchoolDetailActivity.class);
        // The detail intent carries the school as a Parcelable under "CollegesDetail", and its id
        // must be "1".
        ToCollegesDetailInfo1 info = detail.getIntent().getParcelableExtra("CollegesDetail");
        assertEquals("1", info.getSchoolId());
        final View page = detail.getWindow().getDecorView();
        // The detail page fills in after it opens, so the school's address text is awaited
        // anywhere in the window.
        AppTest.waitFor(() -> CollegesTest.shows(page, "北京市海淀区颐和园路5号"));
    }

    @Test
    public void schoolNameMatchingNothingShowsNoData() {
        AppTest.signIn("13900001021");
        SelectSchoolActivity select = Robolectric.buildActivity(SelectSchoolActivity.class).setup().get();
        AppTest.tap(select.findViewById(R.id.rl_search));
        SearchActivity search = CollegesTest.follow(select, SearchActivity.class);
        EditText field = search.findViewById(R.id.search_et);
        org.robolectric.Shadows.shadowOf(search).setCurrentFocus(field);   // the field the user types in
        field.setText("没有这所大学");
        // Only a key-down Enter is sent; the no-data text must then appear in the search window.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppTest.waitFor(() -> CollegesTest.shows(search.getWindow().getDecorView(), "暂无数据"));
    }

    /** A drag up the list, as a user asks for more. */
    public static void dragUp(View list) {
        // All three events share one down time t; the move at t+100 and the up at t+1000 take y
        // from 400 to 100, a 300-pixel upward drag at x 200.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 200, 100, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void emptySchoolListLoadsOnDragAndBackCloses() {
        LoginCache.setUser(null);
        CollegesAllActivity colleges = CollegesTest.openColleges();
        AppTest.tap(colleges.findViewById(R.id.rel_search));
        SearchActivity search = CollegesTest.follow(colleges, SearchActivity.class);
        final View results = search.findViewById(R.id.search_result);
        // The result list starts empty; the drag alone makes it load, and both schools must then
        // be listed.
        dragUp(results);
        AppTest.waitFor(() -> CollegesTest.shows(results, "北京大学") && CollegesTest.shows(results, "河北大学"));
        AppTest.tap(search.findViewById(R.id.activity_search_return));
        // The return button must leave the search screen finishing.
        assertTrue(search.isFinishing());
    }

    /** The major search, from the major library's search strip. */
    private static SearchActivity majorSearch() {
        LoginCache.setUser(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.tap(main.findViewById(R.id.ll_professional));
        ProfessionalbooksActivity books = CollegesTest.follow(main, ProfessionalbooksActivity.class);
        AppTest.tap(books.findViewById(R.id.activity_search_head));
        // The major library's search head starts SearchActivity, so the returned screen searches
        // majors.
        return CollegesTest.follow(books, SearchActivity.class);
    }

    @Test
    public void majorSearchShowsTheDegree() {
        SearchActivity search = majorSearch();
        final View results = search.findViewById(R.id.search_result);
        dragUp(results);
        AppTest.waitFor(() -> CollegesTest.shows(results, "会计学"));
        // Result rows carry the degree in brackets: "(本科)" must appear and "(专科)" must not.
        assertTrue(CollegesTest.shows(results, "(本科)"));
        assertFalse(CollegesTest.shows(results, "(专科)"));
    }

    /** Types a keyword and taps the suggestion, which opens its report and makes the keyword the search. */
    private static void pick(SearchActivity search, String keyword, String suggestion) {
        RecyclerView list = search.findViewById(R.id.recycle_view_associate);
        ((EditText) search.findViewById(R.id.search_et)).setText(keyword);
        // Same 600 ms advance as in the college test, so delayed suggestion work runs before the
        // wait.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        AppTest.waitFor(() -> CollegesTest.shows(list, suggestion));
        // Position 0 is tapped once the suggestion text is listed, so the suggestion is expected
        // to be the first row.
        AppTest.tap(list.findViewHolderForAdapterPosition(0).itemView);
    }

    @Test
    public void secondKeywordsMajorsReplaceTheFirsts() {
        SearchActivity search = majorSearch();
        final View results = search.findViewById(R.id.search_result);
        pick(search, "会计", "会计学");
        dragUp(results);
        AppTest.waitFor(() -> CollegesTest.shows(results, "会计学"));
        pick(search, "软件", "软件工程");
        dragUp(results);
        AppTest.waitFor(() -> CollegesTest.shows(results, "软件工程"));
        // The first keyword's major must be gone, so a second picked keyword replaces the results
        // rather than adding to them.
        assertFalse(CollegesTest.shows(results, "会计学"));
    }
}
