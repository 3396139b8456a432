/*
 * Robolectric tests that walk from MainActivity's colleges tile to CollegesAllActivity, open a
 * school's SchoolDetailActivity, toggle its collect icon and open its brochure tab. HomeToolsTest
 * and SchoolTabsTest reuse the static helpers here. shows searches a view tree for visible text.
 * follow turns the activity's last started intent into a running activity. openColleges chains the
 * two from a fresh MainActivity. Each test first fixes the login state through LoginCache or
 * AppTest.signIn, because the detail screen shows or hides the collect icon by it. Each test waits
 * on AppTest.waitFor for loaded data before asserting.
 */
package com.lorvito.sqtwin.colleges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.ui.homepage.CollegesAllActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailItemActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The college list from the home tile, a school's overview, collecting it, its brochures. */
@RunWith(RobolectricTestRunner.class)
public class CollegesTest {

    /**
     * Runs once before this class's tests, so AppTest.server() has been called before any activity
     * is built; a later test reads that server's state through the same call.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /**
     * Depth-first search that returns true at the first TextView whose text contains the given
     * text as a substring and which isShown, so text on a hidden view or under a hidden ancestor
     * never matches. Being a substring test, shows(root, "北京") also matches a row reading 北京大学,
     * unlike SchoolTabsTest.find, which needs the whole text.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Groups are searched child by child in index order; a leaf that is not a TextView yields
        // false.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes the next started intent off the shadow, so it is consumed, and asserts that its target
     * is type. It then builds the activity with that same intent through create, start and resume,
     * so the launch's extras reach it. Calling follow twice for one launch therefore finds no
     * intent the second time.
     */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * MainActivity is built under whatever user LoginCache holds at that moment, so callers set
     * the login state before calling this.
     */
    static CollegesAllActivity openColleges() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.tap(main.findViewById(R.id.ll_colleges));
        return follow(main, CollegesAllActivity.class);
    }

    @Test
    public void homeTileListsCollegesAndRowOpensOverview() {
        // Guest: with no user, the detail page opened below must hide the collect icon.
        LoginCache.setUser(null);
        final CollegesAllActivity colleges = openColleges();
        final View root = colleges.getWindow().getDecorView();
        final android.support.v7.widget.RecyclerView list = colleges.findViewById(R.id.Lrecycler_view);
        AppTest.waitFor(() -> shows(root, "北京大学"));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);   // as a user scrolls to the list's end
        AppTest.waitFor(() -> shows(root, "石家庄职业技术学院"));
        // Scrolling back re-binds the top rows, so findViewHolderForAdapterPosition(1) has a
        // laid-out holder to tap instead of null.
        list.scrollToPosition(0);
        AppTest.waitFor(() -> shows(root, "北京大学"));

        // Position 0 is the LRecyclerView refresh header; the first school is at 1.
        AppTest.tap(list.findViewHolderForAdapterPosition(1).itemView);
        final SchoolDetailActivity detail = follow(colleges, SchoolDetailActivity.class);
        final View page = detail.getWindow().getDecorView();
        // Waiting for the loaded address ensures the detail data has arrived before the name field
        // is read.
        AppTest.waitFor(() -> shows(page, "北京市海淀区颐和园路5号"));
        assertEquals("北京大学", ((TextView) detail.findViewById(R.id.tv_school_name)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.iv_collection).getVisibility());

        // 校园生活: the four cards stand side by side on the screen; a card with a text opens it
        AppTest.waitFor(() -> shows(page, "食堂条件") && shows(page, "助学金"));
        // find needs an exact, visible text; the tap goes to the card, the text's parent, which is
        // what opens the item screen.
        AppTest.tap((View) SchoolTabsTest.find(page, "宿舍条件").getParent());
        // Read directly instead of through follow, since only the launched intent's extra is
        // checked and the item screen is never built.
        Intent item = shadowOf(detail).getNextStartedActivity();
        assertEquals(SchoolDetailItemActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("本科生四人间。", item.getStringExtra(AppConstants.SCHOOL_ITEM_DESC));
    }

    @Test
    public void collectingNeedsLoginAndIsReadBack() {
        // Signed in, so the collect icon is visible; the bean's "4" is the value looked for in the
        // server's collectedSchools state at the end.
        AppTest.signIn("13900001010");
        Intent intent = new Intent().putExtra("CollegesDetail", new com.lorvito.sqtwin.bean.ToCollegesDetailInfo1("", "河北大学", "保定", "0", "0", "1", 0, "4", "", ""));
        intent.setClassName("com.lorvito.sqtwin", SchoolDetailActivity.class.getName());
        // The list is opened only to check, at the end, that collecting on a detail screen leaves
        // the list activity alive.
        final CollegesAllActivity colleges = openColleges();
        SchoolDetailActivity detail = Robolectric.buildActivity(SchoolDetailActivity.class, intent).setup().get();
        AppTest.tap(detail.findViewById(R.id.iv_collection));
        AppTest.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Idling between the two taps runs the work posted after the first reply, so the second
        // tap uncollects instead of collecting again.
        ShadowLooper.idleMainLooper();
        AppTest.tap(detail.findViewById(R.id.iv_collection));
        AppTest.waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(colleges.isFinishing());

        LoginCache.setUser(null);
        // The same intent as a guest: the icon is gone.
        SchoolDetailActivity guest = Robolectric.buildActivity(SchoolDetailActivity.class, intent).setup().get();
        assertEquals(View.GONE, guest.findViewById(R.id.iv_collection).getVisibility());
        // Because state is given an empty map as its default, the check also passes when the key
        // was never written; after collect and uncollect, no user's set may still hold "4".
        assertTrue(AppTest.server().state("collectedSchools", new java.util.HashMap<String, java.util.Set<String>>()).values().stream().noneMatch(s -> s.contains("4")));
    }

    @Test
    public void brochureTabListsTheSchoolsBrochuresAndRowOpensOne() {
        LoginCache.setUser(null);
        Intent intent = new Intent().putExtra("CollegesDetail", new com.lorvito.sqtwin.bean.ToCollegesDetailInfo1("", "北京大学", "北京", "0", "0", "1", 0, "1", "", ""));
        intent.setClassName("com.lorvito.sqtwin", SchoolDetailActivity.class.getName());
        final SchoolDetailActivity detail = Robolectric.buildActivity(SchoolDetailActivity.class, intent).setup().get();
        // The tab strip's first child holds one view per tab; every tab whose label contains 招生章程
        // is tapped.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.tab_layout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (shows(tabs.getChildAt(i), "招生章程")) {
                AppTest.tap(tabs.getChildAt(i));
            }
        }
        AppTest.settle(detail.findViewById(R.id.view_pager));
        // The research tab has a list of the same id; the brochure tab's own page is read.
        AppTest.waitFor(() -> detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.lorvito.sqtwin.ui.homepage.fragment.ConstitutionFragment && f.getView() != null));
        final android.support.v7.widget.RecyclerView list = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.lorvito.sqtwin.ui.homepage.fragment.ConstitutionFragment).findFirst().get().getView().findViewById(R.id.mRecy);
        AppTest.waitFor(() -> shows(list, "北京大学2017年本科招生章程"));
        // Only the opened school's brochures are listed, so another school's name must not appear.
        assertFalse(shows(list, "河北大学"));
        // Unlike the college list, position 0 here is already a brochure row.
        AppTest.tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(com.lorvito.sqtwin.ui.MyInfo.MyAssessmentActivity.class.getName(), next.getComponent().getClassName());
        // The brochure opens in the web screen MyAssessmentActivity, with a URL built from the
        // bean's school id 1 and the brochure's year 2017.
        assertTrue(next.getExtras().getString("MyAssessment").endsWith("site/Brochure?schoolId=1&year=2017"));
    }
}
