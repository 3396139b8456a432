package com.lorvito.sqtwin.account;

import static com.lorvito.sqtwin.account.AccountScreens.click;
import static com.lorvito.sqtwin.account.AccountScreens.toast;
import static com.lorvito.sqtwin.account.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.ui.MyInfo.AlterPasswordActivity;
import com.lorvito.sqtwin.ui.MyInfo.ChangeNameActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyBasicInfoActivity;
import com.lorvito.sqtwin.ui.MyInfo.MySettingActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.main.fragment.MyInfoFragment;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A5 change password and A6 log out from the settings, A7 edit the basic profile, A8 the "Me" tab summary. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    private static FragmentActivity meTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyInfoFragment()).commitNow();
        return host;
    }

    @Test
    public void meTabShowsTheUserAndTheBalanceSummary() {
        SQTUser user = AppTest.signIn("13900000904");
        AppTest.server().markPaid("report:" + user.getGid() + ":1");
        AppTest.server().markPaid("report:" + user.getGid() + ":2");
        AppTest.server().markPaid("evaluation:" + user.getGid() + ":1");
        View root = meTab().getWindow().getDecorView();
        AppTest.waitFor(() -> "2".equals(((TextView) root.findViewById(R.id.tv_report_num)).getText().toString()));
        assertEquals("1", ((TextView) root.findViewById(R.id.tv_assessment_num)).getText().toString());
        assertEquals("0", ((TextView) root.findViewById(R.id.tv_recommend_num)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_user_name).getVisibility());
    }

    @Test
    public void profileEditIsSavedAndReadBack() {
        AppTest.signIn("13900000905");
        // Registered long ago: past the 90 days the school stays editable (and then required on save).
        AppTest.server().users.get("13900000905").addProperty("registeredAt", 0L);
        FragmentActivity host = meTab();
        click(host.getWindow().getDecorView(), R.id.rel_basic_info);
        ShadowActivity.IntentForResult forBasic = shadowOf(host).getNextStartedActivityForResult();
        Activity basic = Robolectric.buildActivity(MyBasicInfoActivity.class, forBasic.intent).setup().get();
        View root = basic.getWindow().getDecorView();
        AppTest.waitFor(() -> true);
        click(root, R.id.rel_name);
        ShadowActivity.IntentForResult forName = shadowOf(basic).getNextStartedActivityForResult();
        Activity change = Robolectric.buildActivity(ChangeNameActivity.class, forName.intent).setup().get();
        type(change.getWindow().getDecorView(), R.id.ed_name, "韩梅梅");
        AppTest.waitFor(() -> true);
        click(change.getWindow().getDecorView(), R.id.tool_title_right);
        shadowOf(basic).receiveResult(forName.intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        AppTest.waitFor(() -> true);
        click(root, R.id.tool_title_right);
        AppTest.waitFor(basic::isFinishing);
        assertEquals("韩梅梅", LoginCache.getUser().getName());

        Activity again = Robolectric.buildActivity(MyBasicInfoActivity.class).setup().get();
        assertEquals("韩梅梅", ((TextView) again.findViewById(R.id.ed_name)).getText().toString());
        assertEquals("韩梅梅", AppTest.server().users.get("13900000905").get("name").getAsString());
    }

    @Test
    public void logOutClearsTheUser() {
        AppTest.signIn("13900000906");
        Activity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        click(setting.getWindow().getDecorView(), R.id.bt_login_out);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.yes).performClick();
        assertNull(LoginCache.getUser());
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordFromTheSettings() {
        AppTest.signIn("13900000903");
        Activity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        click(setting.getWindow().getDecorView(), R.id.alter_password);
        Activity alter = Robolectric.buildActivity(AlterPasswordActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        View root = alter.getWindow().getDecorView();
        AppTest.waitFor(() -> true);
        click(root, R.id.login);
        assertEquals("更改密码不能为空", toast());
        type(root, R.id.password_old, "654321");
        type(root, R.id.password_new, "abcdef");
        AppTest.waitFor(() -> true);
        click(root, R.id.login);
        AppTest.waitFor(() -> "旧密码错误".equals(toast()));
        type(root, R.id.password_old, "123456");
        click(root, R.id.login);
        AppTest.waitFor(alter::isFinishing);
        assertEquals("abcdef", AppTest.server().users.get("13900000903").get("password").getAsString());
    }
}
