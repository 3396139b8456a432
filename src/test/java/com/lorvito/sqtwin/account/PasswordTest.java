/*
 * Drives the reset screen opened from the login screen: it requests an SMS code, reads the code
 * the server stored in its smsCodes map, submits a different code to see it refused, then the real
 * one, and finally logs in on the same login activity with the new password.
 */
package com.lorvito.sqtwin.account;

import static com.lorvito.sqtwin.account.AccountScreens.click;
import static com.lorvito.sqtwin.account.AccountScreens.toast;
import static com.lorvito.sqtwin.account.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.ui.MyInfo.AlterPasswordActivity;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.main.activity.ResetPasswordActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Reset a forgotten password by SMS, then log in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private static final String PHONE = "13900000902";

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    @Test
    public void resetThenLogInWithTheNewPassword() {
        // The account starts with the old password, so a later successful login can only come from
        // the reset.
        AppTest.server().addUser(PHONE, "123456");
        // Clears any user left signed in so the login screen starts logged out.
        LoginCache.setUser(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View loginRoot = login.getWindow().getDecorView();
        click(loginRoot, R.id.to_reset_password);
        Activity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        View root = reset.getWindow().getDecorView();
        type(root, R.id.username, PHONE);
        click(root, R.id.auth_code_time);
        // Held by reference so the wait below can see the code for PHONE appear.
        Map<String, String> codes = AppTest.server().state("smsCodes", new ConcurrentHashMap<String, String>());
        AppTest.waitFor(() -> codes.containsKey(PHONE) && "验证码已发送".equals(toast()));
        // Picks a wrong code sure to differ from the real one: if the server sent 000000 the test
        // types 111111, otherwise 000000.
        type(root, R.id.auth_code, "000000".equals(codes.get(PHONE)) ? "111111" : "000000");
        type(root, R.id.password, "newpass1");
        click(root, R.id.login);
        AppTest.waitFor(() -> "验证码错误".equals(toast()));
        type(root, R.id.auth_code, codes.get(PHONE));
        click(root, R.id.login);
        // The reset screen finishing marks the server's acceptance; the login activity built
        // earlier is still live and is reused below.
        AppTest.waitFor(reset::isFinishing);

        type(loginRoot, R.id.username, PHONE);
        type(loginRoot, R.id.password, "newpass1");
        click(loginRoot, R.id.login);
        AppTest.waitFor(() -> LoginCache.getUser() != null);
        assertEquals(PHONE, LoginCache.getUser().getPhone());
    }
}
