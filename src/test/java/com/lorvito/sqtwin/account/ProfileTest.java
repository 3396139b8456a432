/*
 * Each test signs in a fresh phone number through AppTest, builds the screens directly with
 * Robolectric, and chains them by taking the intent a screen started from its shadow, building the
 * next activity from it, and handing that activity's result intent back through receiveResult.
 * Assertions then read the views, LoginCache's user, or the JSON account the server keeps in its
 * users map, so a change is checked on both sides.
 */
package com.lorvito.sqtwin.account;

import static com.lorvito.sqtwin.account.AccountScreens.click;
import static com.lorvito.sqtwin.account.AccountScreens.clickRow;
import static com.lorvito.sqtwin.account.AccountScreens.find;
import static com.lorvito.sqtwin.account.AccountScreens.findText;
import static com.lorvito.sqtwin.account.AccountScreens.toast;
import static com.lorvito.sqtwin.account.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.ui.MyInfo.AlterPasswordActivity;
import com.lorvito.sqtwin.ui.MyInfo.ChangeNameActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyBasicInfoActivity;
import com.lorvito.sqtwin.ui.MyInfo.MySettingActivity;
import com.lorvito.sqtwin.ui.homepage.SearchViewActivity;
import com.lorvito.sqtwin.ui.main.activity.SchoolAddActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.main.fragment.MyInfoFragment;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Change password and log out from the settings, edit the basic profile, the "Me" tab summary. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /**
     * Hosts MyInfoFragment in a plain FragmentActivity's content view; commitNow attaches it
     * synchronously so its views exist as soon as this returns.
     */
    private static FragmentActivity meTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyInfoFragment()).commitNow();
        return host;
    }

    @Test
    public void meTabShowsTheUserAndTheBalanceSummary() {
        SQTUser user = AppTest.signIn("13900000904");
        // Five paid keys built from the user's gid; the three counts asserted below, 2, 2 and 1,
        // must follow from exactly these keys.
        AppTest.server().markPaid("report:public:" + user.getGid() + ":1");
        AppTest.server().markPaid("report:major:" + user.getGid() + ":1:1");
        AppTest.server().markPaid("evaluation:" + user.getGid());
        AppTest.server().markPaid("aspiration:" + user.getGid());
        AppTest.server().markPaid("recommend:" + user.getGid());
        View root = meTab().getWindow().getDecorView();
        // Only the report count is waited on; the other fields are asserted right after, so they
        // must already be filled by the time it reads 2.
        AppTest.waitFor(() -> "2".equals(((TextView) root.findViewById(R.id.tv_report_num)).getText().toString()));
        assertEquals("2", ((TextView) root.findViewById(R.id.tv_assessment_num)).getText().toString());
        assertEquals("1", ((TextView) root.findViewById(R.id.tv_recommend_num)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_user_name).getVisibility());
        // the teachers' messages wait for an answer
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_red_point).getVisibility());
    }

    @Test
    public void profileEditIsSavedAndReadBack() {
        AppTest.signIn("13900000905");
        // Registered today, school in 北京/北京市/海淀区: within 90 days the school rows can be changed.
        JsonObject account = AppTest.server().users.get("13900000905");
        account.addProperty("provinceId", "1");
        account.addProperty("cityId", "101");
        account.addProperty("areaId", "10101");
        LoginCache.setUser(new Gson().fromJson(account, SQTUser.class));
        FragmentActivity host = meTab();
        // Started for a result, so the shadow's IntentForResult carries the intent the basic-info
        // screen is built from.
        click(host.getWindow().getDecorView(), R.id.rel_basic_info);
        ShadowActivity.IntentForResult forBasic = shadowOf(host).getNextStartedActivityForResult();
        Activity basic = Robolectric.buildActivity(MyBasicInfoActivity.class, forBasic.intent).setup().get();
        View root = basic.getWindow().getDecorView();
        // Waits for the school row's icon to show before any row is clicked.
        AppTest.waitFor(() -> root.findViewById(R.id.iv_schname).getVisibility() == View.VISIBLE);
        click(root, R.id.rel_name);
        ShadowActivity.IntentForResult forName = shadowOf(basic).getNextStartedActivityForResult();
        Activity change = Robolectric.buildActivity(ChangeNameActivity.class, forName.intent).setup().get();
        type(change.getWindow().getDecorView(), R.id.ed_name, "韩梅梅");
        AppTest.waitFor(() -> true);
        click(change.getWindow().getDecorView(), R.id.tool_title_right);
        // The name screen's result intent is handed back by hand; separately built Robolectric
        // activities do not pass results to each other on their own.
        shadowOf(basic).receiveResult(forName.intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        AppTest.waitFor(() -> true);

        // 户籍 from the province picker
        click(root, R.id.rel_household);
        ShadowActivity.IntentForResult forHousehold = shadowOf(basic).getNextStartedActivityForResult();
        Activity provinces = Robolectric.buildActivity(SearchViewActivity.class, forHousehold.intent).setup().get();
        // clickRow returns false until the province list holds a row with that text, so the wait
        // retries the click rather than failing early.
        AppTest.waitFor(() -> clickRow(provinces.getWindow().getDecorView(), "北京"));
        shadowOf(basic).receiveResult(forHousehold.intent, Activity.RESULT_OK, shadowOf(provinces).getResultIntent());
        assertEquals("北京", ((TextView) root.findViewById(R.id.tv_household)).getText().toString());
        // 学校 from the area's schools, 年级 from the wheel, 班级 typed
        AppTest.waitFor(() -> true);
        click(root, R.id.rel_schname);
        ShadowActivity.IntentForResult forSchool = shadowOf(basic).getNextStartedActivityForResult();
        Activity schools = Robolectric.buildActivity(SchoolAddActivity.class, forSchool.intent).setup().get();
        AppTest.waitFor(() -> clickRow(schools.getWindow().getDecorView(), "人大附中"));
        shadowOf(basic).receiveResult(forSchool.intent, Activity.RESULT_OK, shadowOf(schools).getResultIntent());
        AppTest.waitFor(() -> true);
        click(root, R.id.rel_grade);
        // The grade picker is a PopupWindow, found as the application's latest one; its
        // NumberPicker is set to 1 before the view with the 确定 text is tapped.
        View wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        find(wheel, NumberPicker.class).setValue(1);
        AppTest.tap(findText(wheel, "确定"));
        type(root, R.id.ed_class, "3班");
        AppTest.waitFor(() -> true);
        click(root, R.id.tool_title_right);
        AppTest.waitFor(basic::isFinishing);
        assertEquals("韩梅梅", LoginCache.getUser().getName());

        // A fresh MyBasicInfoActivity built without an intent shows the edit was kept in what the
        // screen reads on start, not only in the finished instance.
        Activity again = Robolectric.buildActivity(MyBasicInfoActivity.class).setup().get();
        assertEquals("韩梅梅", ((TextView) again.findViewById(R.id.ed_name)).getText().toString());
        // Picker value 1 shows as 高二 on screen and is stored as grade 2 on the server, per this
        // assertion and the one below.
        assertEquals("高二", ((TextView) again.findViewById(R.id.tv_grade)).getText().toString());
        JsonObject saved = AppTest.server().users.get("13900000905");
        // Joined into one string so a single assertion reports all four saved fields.
        assertEquals("北京 人大附中 2 3班", saved.get("domicile").getAsString() + " " + saved.get("schoolName").getAsString()
                + " " + saved.get("grade").getAsString() + " " + saved.get("classname").getAsString());
    }

    @Test
    public void logOutClearsTheUser() {
        AppTest.signIn("13900000906");
        Activity setting = Robolectric.buildActivity(MySettingActivity.class).setup().get();
        click(setting.getWindow().getDecorView(), R.id.bt_login_out);
        // The confirmation is the latest dialog; tapping its yes view must clear LoginCache at
        // once, as no wait follows.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTest.tap(dialog.findViewById(R.id.yes));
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
        // The empty-field check happens on the screen, so its toast is asserted with no wait; the
        // wrong old password needs the server and is waited on.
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
        // Read back from the server's stored account, so success is shown on the server side and
        // not only by the screen closing.
        assertEquals("abcdef", AppTest.server().users.get("13900000903").get("password").getAsString());
    }
}
