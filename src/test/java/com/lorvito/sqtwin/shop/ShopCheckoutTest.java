/*
 * Robolectric tests of the shop tab of MainActivity: picking goods, checking out, redeeming
 * activation codes, red packets and the paid-order screens. openShop builds MainActivity, opens
 * tab 1 and waits for the four goods; checkOutAll selects all and follows to the confirm screen,
 * whose total must read ￥376.0. Payment is decided on the server: a test marks an order paid with
 * AppTest.server().markPaid, then taps pay, and the confirm screen starts the success page, whose
 * result is handed back with receiveResult. signInGrade2 sets the grade on both the signed-in user
 * and the server's record.
 */
package com.lorvito.sqtwin.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.ui.MyInfo.InviteBageActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.shoppingmall.AlipayCompleteActivity;
import com.lorvito.sqtwin.ui.shoppingmall.AwardrecordActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConsumedRecordActivity;
import com.lorvito.sqtwin.ui.shoppingmall.OrderRecordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Browse goods and check out, redeem a code, confirm and pay, the payment-success page. */
@RunWith(RobolectricTestRunner.class)
public class ShopCheckoutTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /** Opens the shop tab of MainActivity and waits for the goods. */
    static MainActivity openShop() {
        // Child 1 of the tab strip is the shop; the goods list exists only once that tab's view is
        // created.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        AppTest.tap(tabs.getChildAt(1));
        AppTest.waitFor(() -> {
            RecyclerView goods = main.findViewById(R.id.RecyclerView_shop);
            return goods != null && goods.getAdapter() != null && goods.getAdapter().getItemCount() == 4;
        });
        return main;
    }

    /** Selects all goods, checks out and opens the confirm-order screen it starts. */
    static ConfirmAnOrderActivity checkOutAll(MainActivity main) {
        View bar = main.findViewById(R.id.rel_boot);
        // rel_left in the bottom bar selects every goods row, giving the ￥376 total for all four.
        AppTest.tap(bar.findViewById(R.id.rel_left));
        assertEquals("￥376", ((TextView) bar.findViewById(R.id.Tv_total_money)).getText().toString());
        // Idled so the selection reaches the list before checkout is tapped.
        ShadowLooper.idleMainLooper();
        AppTest.tap(bar.findViewById(R.id.bt_confirm_pay));
        AppTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ConfirmAnOrderActivity.class.getName(), next.getComponent().getClassName());
        ConfirmAnOrderActivity confirm = Robolectric.buildActivity(ConfirmAnOrderActivity.class, next).setup().get();
        // The confirm screen prints its total with a decimal part, so the same sum reads ￥376.0
        // there.
        AppTest.waitFor(() -> ((TextView) confirm.findViewById(R.id.Tv_total_money)).getText().toString().equals("￥376.0"));
        return confirm;
    }

    /** Signs in a user of 高二: the question a grade-3 user is asked in August (buy now?) stays out of these checkouts in any month. */
    private static JsonObject signInGrade2(String phone) {
        // Set on the object signIn returns and on the server's record, so the app and the server
        // agree on the grade.
        AppTest.signIn(phone).setGrade("2");
        JsonObject user = AppTest.server().users.get(phone);
        user.addProperty("grade", "2");
        return user;
    }

    @Test
    public void goodsAreCheckedOutAndPaidOrderShowsSuccessPage() {
        signInGrade2("13900170001");
        ConfirmAnOrderActivity confirm = checkOutAll(openShop());
        String shown = ShopViews.texts(confirm.findViewById(R.id.recy_confirm_order));
        assertTrue(shown, shown.contains("志愿填报套餐") && shown.contains("专业报告") && shown.contains("志愿诊断"));

        // Alipay stand-in answers unpaid
        AppTest.tap(confirm.findViewById(R.id.bt_confirm_pay));
        AppTest.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // the order is paid elsewhere: the screen opens the success page, and back from it the purchase completes
        String orderId = confirm.getIntent().getExtras().getString("Settlement");
        AppTest.server().markPaid("order:" + orderId);
        ShadowLooper.idleMainLooper();
        // the pay button drops taps within 500 ms of the last one (throttleFirst)
        try {
            // Waits past the button's throttle window; 600 ms is more than the 500 ms it drops.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        AppTest.tap(confirm.findViewById(R.id.bt_confirm_pay));
        // the shop's plain start of this screen is logged for results too (code -1): wait for the success page itself
        AppTest.waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null
                && AlipayCompleteActivity.class.getName().equals(shadowOf(confirm).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent success = shadowOf(confirm).getNextStartedActivityForResult().intent;
        Activity complete = Robolectric.buildActivity(AlipayCompleteActivity.class, success).setup().get();
        assertEquals("订单支付成功", ((TextView) complete.findViewById(R.id.tool_title_left)).getText().toString());
        assertEquals(orderId, ((TextView) complete.findViewById(R.id.tv_ordernum)).getText().toString());
        // Pressing back on the success page sets the result the confirm screen acts on.
        complete.onBackPressed();
        shadowOf(confirm).receiveResult(success, Activity.RESULT_OK, shadowOf(complete).getResultIntent());
        AppTest.waitFor(() -> confirm.isFinishing());
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void redPacketsThatCoverAGoodPayForIt() {
        // The money property stands for the user's own 10元 red packet.
        signInGrade2("13900170004").addProperty("money", "10");   // registered through the app: a red packet of 10元
        // Two more users name this one as inviter, each adding a 10元 packet: three packets, 30元 in
        // all.
        for (int i = 0; i < 2; i++) {   // two friends invited: a red packet of 10元 each
            AppTest.server().addUser("1390017010" + i, "123456").addProperty("invitation", "13900170004");
        }
        MainActivity main = openShop();
        AppTest.tap(((RecyclerView) main.findViewById(R.id.RecyclerView_shop)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel_left));   // 专业报告, 30元
        AppTest.tap(main.findViewById(R.id.rel_boot).findViewById(R.id.bt_confirm_pay));
        AppTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        ConfirmAnOrderActivity confirm = Robolectric.buildActivity(ConfirmAnOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The summary counts three packets, all usable, worth ￥30.0 against the 30元 report.
        AppTest.waitFor(() -> ShopViews.texts(confirm.findViewById(R.id.rl_bonus)).startsWith("共3个红包\n可用3个红包\n抵￥30.0\n"));
        TextView total = confirm.findViewById(R.id.Tv_total_money);
        assertEquals("￥30.0", total.getText().toString());
        // Turning the switch on applies the packets, bringing the total from ￥30.0 to ￥0.0.
        AppTest.tap(confirm.findViewById(R.id.switch_button));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);   // the total's animation
        assertEquals("￥0.0", total.getText().toString());   // down by the 30.0 that 抵￥ reads
        // A zero total reaches the success page without the server marking anything paid.
        AppTest.tap(confirm.findViewById(R.id.bt_confirm_pay));
        AppTest.waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null
                && AlipayCompleteActivity.class.getName().equals(shadowOf(confirm).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Activity complete = Robolectric.buildActivity(AlipayCompleteActivity.class, shadowOf(confirm).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("订单支付成功", ((TextView) complete.findViewById(R.id.tool_title_left)).getText().toString());

        // 订单记录's paid order: the packets' 红包 line, and nothing left paid
        AppTest.tap(main.findViewById(R.id.ll_more));
        Activity orders = Robolectric.buildActivity(OrderRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Child 1 of the order-record tabs is 已支付.
        AppTest.tap(((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));   // 已支付
        AppTest.settle(orders.findViewById(R.id.view_pager));
        AppTest.waitFor(() -> ShopViews.texts(orders.getWindow().getDecorView()).contains("专业报告x1\n商品总价\n¥30\n红包\n-¥30\n订单总价\n¥0\n"));

        // 奖励记录 (我的, 邀请有礼) counts the packets used
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.tap(((ViewGroup) home.findViewById(R.id.tab_layout)).getChildAt(3));
        AppTest.waitFor(() -> home.findViewById(R.id.rel_invite_bage) != null);
        AppTest.tap(home.findViewById(R.id.rel_invite_bage));
        Activity invite = Robolectric.buildActivity(InviteBageActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppTest.tap(invite.findViewById(R.id.user_invite_code));
        Activity records = Robolectric.buildActivity(AwardrecordActivity.class, shadowOf(invite).getNextStartedActivity()).setup().get();
        // The award record sums the three packets to 30元, all used, 0元 left.
        AppTest.waitFor(() -> ShopViews.texts(records.getWindow().getDecorView()).contains("红包总金额\n30元\n已使用金额\n30元\n红包金额\n0元\n")
                && ShopViews.texts(records.getWindow().getDecorView()).contains("新用户注册，奖励10元"));
    }

    @Test
    public void redPacketSwitchFlippedWhileTheOrderLoadsKeepsTheScreen() {
        String gid = signInGrade2("13900170005").get("gid").getAsString();
        MainActivity main = openShop();
        AppTest.tap(((RecyclerView) main.findViewById(R.id.RecyclerView_shop)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rel_left));   // 专业报告, 30元
        AppTest.tap(main.findViewById(R.id.rel_boot).findViewById(R.id.bt_confirm_pay));
        AppTest.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // the server holds this user's order details until the switch has been flipped
        CountDownLatch flipped = new CountDownLatch(1);
        // The route blocks only this user's GetOrder, for at most 10 seconds; the other tests'
        // users are not delayed.
        AppTest.server().route("shop/GetOrder", r -> {
            if (gid.equals(r.str("gid"))) {
                flipped.await(10, TimeUnit.SECONDS);
            }
            return null;
        });
        ConfirmAnOrderActivity confirm = Robolectric.buildActivity(ConfirmAnOrderActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        try {
            // The switch is flipped while the order details are still held back.
            AppTest.tap(confirm.findViewById(R.id.switch_button));
        } finally {
            // Counted down in finally so the held request is released even if the tap throws.
            flipped.countDown();
        }
        // The total still ends at ￥30.0 once the held order details arrive.
        AppTest.waitFor(() -> "￥30.0".equals(((TextView) confirm.findViewById(R.id.Tv_total_money)).getText().toString()));
    }

    @Test
    public void checkoutWithNothingSelectedAsksForGoods() {
        AppTest.signIn("13900170002");
        MainActivity main = openShop();
        AppTest.tap(main.findViewById(R.id.rel_boot).findViewById(R.id.bt_confirm_pay));
        // With nothing ticked the checkout shows a toast and starts no screen.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // one item ticked on its own: the total is its price
        View first = ((RecyclerView) main.findViewById(R.id.RecyclerView_shop)).findViewHolderForAdapterPosition(0).itemView;
        AppTest.tap(first.findViewById(R.id.rel_left));
        // One row ticked on its own makes the bar total its price with ￥ in front.
        assertEquals("￥" + ((TextView) first.findViewById(R.id.tv_price)).getText(),
                ((TextView) main.findViewById(R.id.rel_boot).findViewById(R.id.Tv_total_money)).getText().toString());
    }

    @Test
    public void rowReboundForOtherGoodsSelectsThemWithTheirOwnQuantity() {
        AppTest.signIn("13900170006");
        MainActivity main = openShop();
        RecyclerView goods = main.findViewById(R.id.RecyclerView_shop);
        RecyclerView.ViewHolder row = goods.findViewHolderForAdapterPosition(0);
        // Child 2 of the amount view is the + button, raising the first goods' count to 2.
        AppTest.tap(((ViewGroup) row.itemView.findViewById(R.id.amount_view)).getChildAt(2));   // +: 2 of the first goods
        // Rebinding the same holder to position 1 acts as the list recycling the row for other
        // goods.
        goods.getAdapter().onBindViewHolder(row, 1);   // the row recycled for 专业报告, 30元
        AppTest.tap(row.itemView.findViewById(R.id.rel_left));
        // The rebound row is ticked with its own count of 1, giving ￥30 instead of twice that.
        assertEquals("￥30", ((TextView) main.findViewById(R.id.rel_boot).findViewById(R.id.Tv_total_money)).getText().toString());
    }

    private static void redeem(MainActivity main, String code) {
        AppTest.tap(main.findViewById(R.id.ll_code));
        // The code dialog's content view is the EditText the code is typed into.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        input.setText(code);
        AppTest.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Idled so the answer to the positive button is handled before the next step.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void activationCodeIsRedeemedOnceAndAnEmptyOneIsRefused() {
        AppTest.signIn("13900170003");
        MainActivity main = openShop();
        redeem(main, "");
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        redeem(main, "T170003");
        // No code is known yet, so T170003 is refused as invalid.
        AppTest.waitFor(() -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast())); // the server knows no code of its own
        // Adds the code on the server; the comment below says it buys two reports.
        AppTest.server().addActivationCode("T170003", "2", 2);
        redeem(main, "T170003");
        AppTest.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        // A second redemption of the same code is refused as used.
        redeem(main, "T170003");
        AppTest.waitFor(() -> "兑换码已使用".equals(ShadowToast.getTextOfLatestToast()));
        // the code bought its 2 reports: 商品余量 counts them
        AppTest.tap(main.findViewById(R.id.ll_help));
        Activity left = Robolectric.buildActivity(ConsumedRecordActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        AppTest.waitFor(() -> ShopViews.texts(left.getWindow().getDecorView()).contains("专业报告\n已扣除 X0\n备注:每解锁一份专业报告扣除1份\n2\n"));
    }
}
