/*
 * Robolectric tests of two features reached from MainActivity. In the first, a title tap goes to
 * login for a guest, shows a buy dialog for a user without the package, and opens the assessment
 * web page once an order is paid. In the second, a reward dialog's invite button leads to the
 * invite page, its share rows and the reward records. Both reuse CollegesTest.shows and follow.
 * Both use AppTest.server() to mark an order paid, so a later tap on the same MainActivity sees
 * the purchase. buyDialog searches Robolectric's recorded dialogs, and read fetches a URL over a
 * real connection.
 */
package com.lorvito.sqtwin.colleges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.ui.MyInfo.InviteBageActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyAssessmentActivity;
import com.lorvito.sqtwin.ui.main.activity.LoginActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.shoppingmall.AwardrecordActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** The assessment report behind its purchase check, the invite page, its reward records. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

    /**
     * Runs once before the tests, so AppTest.server() has been called before markPaid is used on
     * it.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /** The showing "请购买“大数据报告套餐”" dialog, or null. */
    private static android.app.Dialog buyDialog() {
        // Goes through every dialog Robolectric recorded as shown, but only returns one still
        // showing, so a dialog dismissed earlier is never picked; the match is on visible text in
        // its decor view.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && CollegesTest.shows(dialog.getWindow().getDecorView(), "请购买“大数据报告套餐”")) {
                return dialog;
            }
        }
        return null;
    }

    @Test
    public void assessmentNeedsLoginThenPurchase() throws Exception {
        com.lorvito.sqtwin.utils.helper.LoginCache.setUser(null);
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no user, tapping the title must start LoginActivity.
        AppTest.tap(guest.findViewById(R.id.title));
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        SQTUser user = AppTest.signIn("13900001011");
        // A fresh MainActivity is built after signing in instead of reusing the guest one.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.tap(main.findViewById(R.id.title));
        AppTest.waitFor(() -> buyDialog() != null);
        // Signed in but without the package: the dialog appears and nothing is started.
        assertNull(shadowOf(main).getNextStartedActivity());
        AppTest.tap(buyDialog().findViewById(R.id.yes));   // 去商城: pay_type 1
        // peek leaves the intent in place, so follow can consume it next.
        AppTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ConfirmAnOrderActivity order = CollegesTest.follow(main, ConfirmAnOrderActivity.class);
        final View orderRoot = order.getWindow().getDecorView();
        AppTest.waitFor(() -> CollegesTest.shows(orderRoot, "大数据报告套餐"));
        assertEquals("￥98.0", ((TextView) order.findViewById(R.id.Tv_total_money)).getText().toString());

        AppTest.server().markPaid("order:" + order.getIntent().getExtras().getString("Settlement"));   // the order buys 大数据报告套餐
        // An always-true condition; the call is made only for what AppTest.waitFor does around its
        // check, before the title is tapped again.
        AppTest.waitFor(() -> true);
        AppTest.tap(main.findViewById(R.id.title));
        AppTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAssessmentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("我的测评", web.getExtras().getString("webTitle"));
        // the page the screen loads (its URL with the gid it appends) is the bought evaluation
        MyAssessmentActivity page = Robolectric.buildActivity(MyAssessmentActivity.class, web).setup().get();
        // The shadow WebView records the last loaded URL; read then fetches it for real, so the
        // assertion checks the served page, with the URL as the failure message.
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.my_assessment_webview)).getLastLoadedUrl();
        assertTrue(url, read(url).contains("的测评报告"));
    }

    /** The page at the URL, as the web view would get it. */
    static String read(String url) throws java.io.IOException {
        // The delimiter \A matches only at the start of input, so the one token next returns is
        // the whole page; try-with-resources closes the Scanner and the stream under it.
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    @Test
    public void inviteFromRewardDialogThenRecords() {
        AppTest.signIn("13900001012");
        // A Moneynum extra in the start intent makes MainActivity show the reward dialog when it
        // is created.
        Intent start = new Intent().putExtra("Moneynum", "5");
        start.setClassName("com.lorvito.sqtwin", MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        View invite = null;   // the reward dialog; a loading dialog may have shown after it
        // The last showing dialog that has a bt_to_invite button is kept; if none has one, invite
        // stays null.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.bt_to_invite) != null) {
                invite = dialog.findViewById(R.id.bt_to_invite);
            }
        }
        AppTest.tap(invite);
        final InviteBageActivity page = CollegesTest.follow(main, InviteBageActivity.class);
        final TextView money = page.findViewById(R.id.tv_money);
        // The amount arrives asynchronously; 10元红包 appearing shows that the invite data was
        // loaded.
        AppTest.waitFor(() -> "10元红包".equals(money.getText().toString()));
        // rows and words are parallel arrays: each share row must show its label and be laid out
        // with a nonzero height.
        int[] rows = {R.id.linearLayout_wx, R.id.linearLayout_friends, R.id.linearLayout_qq, R.id.linearLayout_qqspace, R.id.linearLayout_wb};
        String[] words = {"微信", "朋友圈", "QQ", "QQ空间", "微博"};
        for (int i = 0; i < rows.length; i++) {
            View row = page.findViewById(rows[i]);
            assertTrue(words[i], CollegesTest.shows(row, words[i]) && row.getHeight() > 0);
            // Clearing the toasts first means the latest toast can only come from this row's tap.
            ShadowToast.reset();
            AppTest.tap(row);
            assertEquals("分享已取消", ShadowToast.getTextOfLatestToast());   // the ShareSDK stand-in took the share
        }

        // Tapping the invite code opens the reward records, whose header text shows once they have
        // loaded.
        AppTest.tap(page.findViewById(R.id.user_invite_code));
        final AwardrecordActivity records = CollegesTest.follow(page, AwardrecordActivity.class);
        final View root = records.getWindow().getDecorView();
        AppTest.waitFor(() -> CollegesTest.shows(root, "红包总金额"));
    }
}
