/*
 * Drives registration and login end to end under Robolectric. Each screen is built from the intent
 * its predecessor started, the SMS code is read from the server's stored state instead of a
 * message, and the school picker's result is fed back by hand. The first test then checks that the
 * inviter's reward records list the new account. The second points baseUrl at a closed port to see
 * the network error toast. LoginCache is cleared before each sign-in attempt, so the waits on
 * getUser pass only after a screen stores a user.
 */
package com.lorvito.sqtwin.account;

import static com.lorvito.sqtwin.account.AccountScreens.click;
import static com.lorvito.sqtwin.account.AccountScreens.clickRow;
import static com.lorvito.sqtwin.account.AccountScreens.findText;
import static com.lorvito.sqtwin.account.AccountScreens.toast;
import static com.lorvito.sqtwin.account.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.Api;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.ui.MyInfo.InviteBageActivity;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.main.activity.RegistFragActivity;
import com.lorvito.sqtwin.ui.main.activity.SchoolAddActivity;
import com.lorvito.sqtwin.ui.shoppingmall.AwardrecordActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Register with an SMS code and a profile, then log in with what was registered. */
@RunWith(RobolectricTestRunner.class)
public class RegisterLoginTest {
    /**
     * Registered number; the reward record expected at the end masks it to its first three and
     * last four digits, 139****0901.
     */
    private static final String PHONE = "13900000901";
    /**
     * Typed as the invitation code, then signed in later so its reward records can be read.
     */
    private static final String INVITER = "13900000902";

    @BeforeClass
    public static void startServer() {
        // Called once before any test of the class, ahead of the first activity being built.
        AppTest.server();
    }

    @Test
    public void registerThenLogInAndAWrongPasswordOrEmptyFieldIsRefused() {
        LoginCache.setUser(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The title bar's right action starts the registration screen, and its intent is taken
        // from the login shadow to build that screen.
        click(login.getWindow().getDecorView(), R.id.tool_title_right);
        Activity regist = Robolectric.buildActivity(RegistFragActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        View root = regist.getWindow().getDecorView();

        // Step 1: phone, the SMS code the server sent, password.
        type(root, R.id.username, PHONE);
        click(root, R.id.auth_code_time);
        // Codes are keyed by phone in the server's smsCodes state; the request is asynchronous, so
        // the map is polled until this phone's code appears.
        Map<String, String> codes = AppTest.server().state("smsCodes", new ConcurrentHashMap<String, String>());
        AppTest.waitFor(() -> codes.containsKey(PHONE));
        type(root, R.id.auth_code, codes.get(PHONE));
        type(root, R.id.password, "abc123");
        click(root, R.id.login);
        // Account_id exists only on the second page, so its presence shows step 1 was accepted.
        AppTest.waitFor(() -> root.findViewById(R.id.Account_id) != null);

        // Step 2: household and school area from the region wheels (北京/北京市/海淀区), a school
        // of that area, grade, name.
        AppTest.waitFor(() -> {   // until the regions are in, the row only asks to try again
            click(root, R.id.Account_id);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // Confirming without turning the wheels takes their current entries.
        AppTest.tap(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定"));
        // An already-true waitFor between steps lets whatever AppTest.waitFor runs before its
        // check happen before the next click.
        AppTest.waitFor(() -> true);
        click(root, R.id.schoolarea_id);
        AppTest.tap(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定"));
        AppTest.waitFor(() -> true);
        click(root, R.id.school_id);
        // The school picker is started for a result. Robolectric does not deliver results between
        // separately built activities, so the picker is built from that intent and its result
        // intent is passed back with receiveResult.
        ShadowActivity.IntentForResult forSchool = shadowOf(regist).getNextStartedActivityForResult();
        Activity schools = Robolectric.buildActivity(SchoolAddActivity.class, forSchool.intent).setup().get();
        // clickRow's boolean keeps the wait going until the list has loaded and the row was
        // clicked.
        AppTest.waitFor(() -> clickRow(schools.getWindow().getDecorView(), "人大附中"));
        shadowOf(regist).receiveResult(forSchool.intent, Activity.RESULT_OK, shadowOf(schools).getResultIntent());
        click(root, R.id.rl_grade);
        android.widget.ListView grades = ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getListView();
        AppTest.waitFor(() -> grades.getChildCount() > 2);
        // Row index 2 is the third grade entry, which the stored user reports as grade "3".
        AppTest.tap(grades.getChildAt(2));
        type(root, R.id.Name, "李雷");
        type(root, R.id.Invitation, INVITER);   // 邀请码: a friend's phone
        AppTest.waitFor(() -> true);
        click(root, R.id.login);
        AppTest.waitFor(() -> LoginCache.getUser() != null);
        assertEquals("人大附中", LoginCache.getUser().getSchoolName());
        assertEquals("3", LoginCache.getUser().getGrade());
        Intent main = shadowOf(regist).getNextStartedActivity();
        // The reward amount passed to the main screen is the same 10 that the inviter's record
        // shows.
        assertEquals("10", main.getStringExtra("Moneynum"));

        // Log in: an empty password is caught by the screen, a wrong one by the server.
        LoginCache.setUser(null);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View loginRoot = login.getWindow().getDecorView();
        type(loginRoot, R.id.username, PHONE);
        click(loginRoot, R.id.login);
        // The empty password is refused by the screen before any request, so the toast is checked
        // at once; the wrong password below needs the server's answer and is waited for.
        assertEquals("请输入密码", toast());
        type(loginRoot, R.id.password, "wrong1");
        AppTest.waitFor(() -> true);
        click(loginRoot, R.id.login);
        AppTest.waitFor(() -> "密码错误".equals(toast()));
        assertNull(LoginCache.getUser());
        type(loginRoot, R.id.password, "abc123");
        AppTest.waitFor(() -> true);
        click(loginRoot, R.id.login);
        // login is reassigned in this method, so the lambda needs this final copy.
        final LoginActivity shown = login;
        AppTest.waitFor(() -> LoginCache.getUser() != null && shown.isFinishing());
        assertEquals("李雷", LoginCache.getUser().getName());
        assertTrue(login.isFinishing());

        // The inviter's reward records count the friend who registered with the inviter's phone
        AppTest.signIn(INVITER);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.tap(((android.view.ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(3));   // 我的
        AppTest.waitFor(() -> home.findViewById(R.id.rel_invite_bage) != null);
        AppTest.tap(home.findViewById(R.id.rel_invite_bage));
        Activity invite = Robolectric.buildActivity(InviteBageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppTest.tap(invite.findViewById(R.id.user_invite_code));
        Activity records = Robolectric.buildActivity(AwardrecordActivity.class, shadowOf(invite).getNextStartedActivity()).setup().get();
        AppTest.waitFor(() -> findText(records.getWindow().getDecorView(), "邀请139****0901注册，奖励10元") != null);
    }

    @Test
    public void smsCodeRequestThatCannotReachTheServerIsReported() throws Exception {
        String before = AppConstants.baseUrl;
        // Port 0 asks the system for a free port; closing the socket right away leaves nothing
        // listening there, so the SMS request fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            AppConstants.baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        // Api.cache is cleared each time baseUrl changes, and the finally block restores the
        // address and clears again so later tests do not use the closed port.
        Api.cache.clear();
        try {
            View root = Robolectric.buildActivity(RegistFragActivity.class).setup().get().getWindow().getDecorView();
            type(root, R.id.username, "13900000911");
            click(root, R.id.auth_code_time);
            AppTest.waitFor(() -> "网络异常，请稍候再试".equals(toast()));
        } finally {
            AppConstants.baseUrl = before;
            Api.cache.clear();
        }
    }
}
