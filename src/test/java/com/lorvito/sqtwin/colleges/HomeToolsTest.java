package com.lorvito.sqtwin.colleges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
import com.lorvito.sqtwin.widget.NormalDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** H1 the assessment report behind its purchase check, H2 the invite page, H3 its reward records. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    @Test
    public void assessmentNeedsLoginThenPurchase() {
        com.lorvito.sqtwin.utils.helper.LoginCache.setUser(null);
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        guest.findViewById(R.id.title).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        SQTUser user = AppTest.signIn("13900001011");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.title).performClick();
        // the buy prompt, not the loading dialog: the answer is in before the purchase is marked
        AppTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        AppTest.server().markPaid("evaluation:" + user.getGid());
        AppTest.waitFor(() -> true);
        main.findViewById(R.id.title).performClick();
        AppTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAssessmentActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("我的测评", web.getExtras().getString("webTitle"));
    }

    @Test
    public void inviteFromRewardDialogThenRecords() {
        AppTest.signIn("13900001012");
        Intent start = new Intent().putExtra("Moneynum", "5");
        start.setClassName("com.lorvito.sqtwin", MainActivity.class.getName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        View invite = null;   // the reward dialog; a loading dialog may have shown after it
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.bt_to_invite) != null) {
                invite = dialog.findViewById(R.id.bt_to_invite);
            }
        }
        invite.performClick();
        final InviteBageActivity page = CollegesTest.follow(main, InviteBageActivity.class);
        final TextView money = page.findViewById(R.id.tv_money);
        AppTest.waitFor(() -> "5元红包".equals(money.getText().toString()));

        page.findViewById(R.id.user_invite_code).performClick();
        final AwardrecordActivity records = CollegesTest.follow(page, AwardrecordActivity.class);
        final View root = records.getWindow().getDecorView();
        AppTest.waitFor(() -> CollegesTest.shows(root, "红包总金额"));
    }
}
