/*
 * Drives the app's launch path under Robolectric: the two guide screens and the isFirstStart
 * preference they set, MainActivity's tabs and EventBus tab switch while logged out, and the
 * sign-up reward dialog. Nothing is really launched: each test reads the shadow's recorded Intent
 * and builds the next activity from it by hand. AppTest.server() runs once for the whole class.
 */
package com.lorvito.sqtwin.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.rx.EventBus;
import com.lorvito.sqtwin.ui.main.activity.GuideActivity;
import com.lorvito.sqtwin.ui.main.activity.GuidetwoActivity;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.main.fragment.ExpertsFragment;
import com.lorvito.sqtwin.ui.main.fragment.HomePageFragment;
import com.lorvito.sqtwin.ui.main.fragment.MyInfoFragment;
import com.lorvito.sqtwin.ui.main.fragment.ShopFragment;
import com.lorvito.sqtwin.utils.helper.LoginCache;
import com.lorvito.sqtwin.utils.helper.PreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    @Test
    public void firstStartShowsTheGuideAndLeadsToMain() {
        // setup() takes the activity through create, start and resume to visible, so the pager's
        // isShown() holds at once.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertTrue(guide.findViewById(R.id.view_pager).isShown());
        AppTest.tap(guide.findViewById(R.id.tv_next));
        AppTest.waitFor(() -> true);
        // getNextStartedActivity removes the Intent it returns, so each started activity can be
        // read only once.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(GuidetwoActivity.class.getName(), next.getComponent().getClassName());

        GuidetwoActivity guideTwo = Robolectric.buildActivity(GuidetwoActivity.class, next).setup().get();
        AppTest.tap(guideTwo.findViewById(R.id.tv_next));
        AppTest.waitFor(() -> true);
        assertEquals(MainActivity.class.getName(), shadowOf(guideTwo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guideTwo.isFinishing());
        // The flag reads true once the guide is passed, which is the state
        // laterStartGoesStraightToMain writes by hand.
        assertTrue(PreferenceUtils.getBoolean(guideTwo, "isFirstStart"));
    }

    @Test
    public void laterStartGoesStraightToMain() {
        // Written before the activity is built, so GuideActivity forwards to MainActivity during
        // setup(), with no tap.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirstStart", true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void eachTabShowsItsFragmentWhenLoggedOut() {
        // Clears any user another test left, so this test runs logged out.
        LoginCache.setUser(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        Class<?>[] expected = {HomePageFragment.class, ShopFragment.class, ExpertsFragment.class, MyInfoFragment.class};
        // Going from last to first ends on the home tab at index 0, and each tap after the first
        // leaves the tab just checked.
        for (int i = expected.length - 1; i >= 0; i--) {
            AppTest.tap(tabs.getChildAt(i));
            AppTest.waitFor(() -> true);
            Fragment shown = shownFragment(main);
            assertEquals(expected[i], shown.getClass());
            // isShown() also needs every ancestor to be visible, not only the fragment's root
            // view.
            assertTrue(shown.getView().isShown());
        }
        // "SwitchToFragment" (posted by the recommendation screen's 去商城) selects a tab by its index.
        EventBus.getInstance().post("SwitchToFragment", 1);
        AppTest.waitFor(() -> shownFragment(main) instanceof ShopFragment);

        // Whatever the server answers (a 404 while it has no shop route), the answer reaches the tab: goods or a tip.
        View shopTip = main.findViewById(R.id.ShopMall_tips);
        RecyclerView goods = main.findViewById(R.id.RecyclerView_shop);
        // getAdapter() must already be set when this condition first runs, or it throws
        // NullPointerException.
        AppTest.waitFor(() -> shopTip.getVisibility() == View.VISIBLE || goods.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login).getVisibility());
    }

    @Test
    public void homeShowsTheSignUpRewardAndSendsALoggedOutUserToLogin() {
        LoginCache.setUser(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Moneynum", "5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The dialog must be up right after setup(); getLatestDialog gives the one shown last.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("奖励红包5元已放入账户", ((TextView) reward.findViewById(R.id.Tv_Num_money)).getText().toString());
        AppTest.tap(reward.findViewById(R.id.iv_cancel_act));
        assertFalse(reward.isShowing());

        AppTest.tap(main.findViewById(R.id.tv_turn));
        AppTest.waitFor(() -> true);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the single visible fragment among those the support FragmentManager holds, or null;
     * a second visible one fails the test. isVisible() needs the fragment added, not hidden, and
     * its view attached to a window and VISIBLE.
     */
    private static Fragment shownFragment(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
