/*
 * Exercises the shop's payment and record screens after checkout. Each test signs in its own user
 * and creates orders through ShopCheckoutTest's helpers or through direct API posts. It changes
 * their state with markPaid on the shared server, then opens OrderRecordActivity,
 * ConsumedRecordActivity, MyCheckActivity or WXPayEntryActivity and polls their texts. Order ids
 * travel from the confirm screen's Settlement extra to the server's markPaid key and into the
 * record texts the assertions match. The local follow waits before it consumes a start, because
 * most starts here come after a network answer.
 */
package com.lorvito.sqtwin.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.experts.ExpertsTest;
import com.lorvito.sqtwin.reports.CollegeMajorReportTest;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsOrderActivity;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportSchActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyCheckActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConsumedRecordActivity;
import com.lorvito.sqtwin.ui.shoppingmall.OrderRecordActivity;
import com.lorvito.sqtwin.ui.shoppingmall.fragment.OrderPaidFragment;
import com.lorvito.sqtwin.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** WeChat pay result, order records (a consultation order opens its own order page), package remainder and consumption, finance records. */
@RunWith(RobolectricTestRunner.class)
public class OrderRecordsTest {

    /**
     * Makes sure the shared AppTest.server() exists before any test in this class builds an
     * activity.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /** Checks out all goods on the shop tab and returns the confirm-order screen of the new order. */
    private static ConfirmAnOrderActivity order(MainActivity main) {
        // Each call makes a new order for the signed-in user and also asserts the ￥376 total
        // inside checkOutAll.
        return ShopCheckoutTest.checkOutAll(main);
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Polls with peek, which leaves the intent queued, then takes it with
        // getNextStartedActivity so the same start is never followed twice.
        AppTest.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void waitForText(Activity activity, String text) {
        // ShopViews.texts gives the whole window as one string, so contains matches a substring
        // anywhere on screen.
        AppTest.waitFor(() -> ShopViews.texts(activity.getWindow().getDecorView()).contains(text));
    }

    /**
     * Checks that the WeChat pay result screen names the latest order and shows the cancel and
     * success messages for the PayResp codes. It also checks that after success the still-open
     * confirm screen learns the order is paid and finishes.
     */
    @Test
    public void weChatPayResultAsksTheOpenOrderForItsStatus() {
        AppTest.signIn("13900170011");
        ConfirmAnOrderActivity confirm = order(ShopCheckoutTest.openShop());
        String orderId = confirm.getIntent().getExtras().getString("Settlement");
        // This activity is built without an intent, yet it shows the number of the order just
        // opened, so that id does not come from its launch intent.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertEquals("订单号：" + orderId, ((TextView) result.findViewById(R.id.tv_ordernum)).getText().toString());

        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // onResp is called directly with the response object, just as a payment callback would
        // call it.
        result.onResp(cancelled);
        assertEquals("支付已取消", ((TextView) result.findViewById(R.id.tv_pay)).getText().toString());

        // The order is marked paid before ERR_OK arrives, so the status check that success
        // triggers finds it paid.
        AppTest.server().markPaid("order:" + orderId);
        PayResp ok = new PayResp();
        ok.errCode = BaseResp.ErrCode.ERR_OK;
        result.onResp(ok);
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.tv_pay)).getText().toString());
        // the open confirm-order screen asks the server, finds the order paid and closes
        AppTest.waitFor(() -> confirm.isFinishing());
    }

    /**
     * Checks three things: the unpaid page lists only the unpaid order, deleting it through the
     * confirm dialog removes its row, and the paid order shows on the second page.
     */
    @Test
    public void ordersAreListedPaidAndUnpaidAndAnUnpaidOneIsDeleted() {
        AppTest.signIn("13900170012");
        MainActivity main = ShopCheckoutTest.openShop();
        // The first order is paid at once and the second, made from a fresh shop screen, stays
        // unpaid, giving one of each.
        String paidId = order(main).getIntent().getExtras().getString("Settlement");
        AppTest.server().markPaid("order:" + paidId);
        String unpaidId = order(ShopCheckoutTest.openShop()).getIntent().getExtras().getString("Settlement");

        AppTest.tap(main.findViewById(R.id.ll_more));
        OrderRecordActivity records = follow(main, OrderRecordActivity.class);
        waitForText(records, "订单号:" + unpaidId);
        // The record list writes 订单号 with a plain colon, unlike the full-width one used on the
        // WeChat and finance screens.
        assertFalse(ShopViews.texts(records.getWindow().getDecorView()).contains("订单号:" + paidId));

        // With only the unpaid order listed, the first tv_delete found belongs to that order.
        AppTest.tap(records.findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppTest.tap(dialog.findViewById(R.id.yes));
        AppTest.waitFor(() -> !ShopViews.texts(records.getWindow().getDecorView()).contains("订单号:" + unpaidId));

        ((ViewPager) records.findViewById(R.id.view_pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        waitForText(records, paidId);
    }

    @Test
    public void paidOrdersWithRedPacketsShowTheirLineOnRowsScrolledTo() throws Exception {
        String gid = AppTest.signIn("13900170016").getGid();
        AppTest.server().users.get("13900170016").addProperty("money", "30");   // a red packet of 30元
        AppTest.server().addUser("13900170160", "123456").addProperty("invitation", "13900170016");   // and one of 10元
        // eleven paid orders of 专业报告 (30元); the two oldest take a packet each
        for (int i = 0; i < 11; i++) {
            // Orders are made and submitted through the HTTP API, eleven of them, so the paid list
            // runs longer than one screen.
            String orderId = AppTest.post("pay/CreatOrderListMany", "application/json", "{\"gid\":\"" + gid + "\",\"goods\":[{\"goodsId\":\"2\",\"num\":1}]}")
                    .getAsJsonObject("data").get("orderId").getAsString();
            // useBonus is true only for i of 0 and 1. Those two orders share the 30 and 10
            // packets, so from 30 each their totals fall to 0 and 20.
            AppTest.post("pay/SubmitOrder", "application/json", "{\"gid\":\"" + gid + "\",\"orderId\":\"" + orderId + "\",\"type\":\"alipay\",\"useBonus\":" + (i < 2) + "}");
            AppTest.server().markPaid("order:" + orderId);
        }
        MainActivity main = ShopCheckoutTest.openShop();
        AppTest.tap(main.findViewById(R.id.ll_more));
        OrderRecordActivity records = follow(main, OrderRecordActivity.class);
        // The tab layout's first child is the strip of tab views, and index 1 within it is the
        // paid tab.
        AppTest.tap(((ViewGroup) ((ViewGroup) records.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(1));   // 已支付
        AppTest.settle(records.findViewById(R.id.view_pager));
        // The paid list is taken from OrderPaidFragment's own view, because findViewById on the
        // activity could return another page's list with the same id.
        View list = records.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof OrderPaidFragment)
                .findFirst().get().getView().findViewById(R.id.Lrecycler_view);
        // A plain 30-yuan row appearing proves the list has loaded before any scrolling starts.
        AppTest.waitFor(() -> ShopViews.texts(list).contains("专业报告x1\n商品总价\n¥30\n订单总价\n¥30\n"));
        // scrolled down as a finger would: the rows the plain orders left show the packets' orders with their 红包 line
        for (String packet : new String[]{"红包\n-¥10\n订单总价\n¥20\n", "红包\n-¥30\n订单总价\n¥0\n"}) {
            AppTest.waitFor(() -> {
                // Scrolling half a list height per round keeps every row on screen for at least
                // one check. The RecyclerView holds only rows near the visible area, so the texts
                // reflect the current scroll.
                list.scrollBy(0, list.getHeight() / 2);
                return ShopViews.texts(list).contains("专业报告x1\n商品总价\n¥30\n" + packet);
            });
        }
    }

    @Test
    public void unpaidConsultationOrderIsListedAndOpensItsOrderPage() throws Exception {
        SQTUser user = AppTest.signIn("13900170015");
        ExpertsTest.apply(user.getGid(), "2");
        MainActivity main = ShopCheckoutTest.openShop();
        AppTest.tap(main.findViewById(R.id.ll_more));
        OrderRecordActivity records = follow(main, OrderRecordActivity.class);
        waitForText(records, "李华高级规划师x1");
        AppTest.tap(records.findViewById(R.id.tv_tobuy));
        ExpertsOrderActivity order = follow(records, ExpertsOrderActivity.class);
        // The total is filled in after the order loads, so it is polled rather than read once.
        AppTest.waitFor(() -> "￥999".equals(((TextView) order.findViewById(R.id.Tv_total_money)).getText().toString()));
    }

    @Test
    public void packageRemainderAndConsumptionFollowPaidOrdersAndUses() {
        String gid = AppTest.signIn("13900170013").getGid();
        MainActivity main = ShopCheckoutTest.openShop();
        // Once paid, the all-goods order grants the report counts checked below.
        String orderId = order(main).getIntent().getExtras().getString("Settlement");
        AppTest.server().markPaid("order:" + orderId);
        // the package gives 5 reports and the single report 1; a report screen spends one
        MajorReportSchActivity report = CollegeMajorReportTest.openSchool(gid, 2, 4);
        AppTest.waitFor(() -> "您还可以查看6份报告".equals(((TextView) report.findViewById(R.id.tv_pay)).getText().toString()));
        // bt_pay spends one report; ll_more becoming visible is the sign the unlock went through.
        AppTest.tap(report.findViewById(R.id.bt_pay));
        AppTest.waitFor(() -> report.findViewById(R.id.ll_more).getVisibility() == View.VISIBLE);

        AppTest.tap(main.findViewById(R.id.ll_help));
        // On this screen ll_help opens ConsumedRecordActivity.
        ConsumedRecordActivity consumed = follow(main, ConsumedRecordActivity.class);
        // both packages' rows, once the surplus list has settled (it may load again as its page shows)
        waitForText(consumed, "专业报告\n已扣除 X1\n备注:每解锁一份专业报告扣除1份\n5\n");
        waitForText(consumed, "大数据报告\n已扣除 X0\n备注:志愿填报每用一组新的条件扣除1次\n1\n");
        ((ViewPager) consumed.findViewById(R.id.view_pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        waitForText(consumed, "购买 大数据报告套餐 x1");   // the newest line of the order of all goods
        waitForText(consumed, "扣除 专业报告 x1");   // the use the report took

        // 消费记录 lists the use, and 套餐余量 shows what is used and left
        AppTest.tap(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3));
        ShadowLooper.idleMainLooper();
        AppTest.tap(main.findViewById(R.id.rel_my_count));
        MyCheckActivity check = follow(main, MyCheckActivity.class);
        TextView sum = check.findViewById(R.id.tv_sum);
        // x5 reports is again the 6 granted less the one unlocked.
        AppTest.waitFor(() -> sum.getText().toString().equals("目前共有:报告x5，推荐/学校专业x3，智能测评x已购买"));
        AppTest.tap(tab(check, "消费记录"));
        ShadowLooper.idleMainLooper();
        // The surrounding newlines pin 专业报告 as a whole text of its own, not part of a longer line.
        assertTrue(ShopViews.texts(check.findViewById(R.id.expense_recycler)).contains("\n专业报告\n"));
        // The toolbar's right action opens the surplus dialog. Its full text is compared: 1 used
        // plus 5 left accounts for the 6 granted.
        AppTest.tap(check.findViewById(R.id.tool_title_right));
        Dialog surplus = ShadowDialog.getLatestDialog();
        assertEquals("报告\n已用:1个 剩余:5个\n推荐/学校专业\n已用:0个 剩余:3个\n智能测评\n已购买\n知道了\n",
                ShopViews.texts(surplus.getWindow().getDecorView()));
    }

    /**
     * Finds a tab by title inside the tab layout's first child, the strip. Each tab view is cast
     * to TextView, and an AssertionError is thrown when no title matches.
     */
    private static View tab(Activity activity, String title) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                return tabs.getChildAt(i);
            }
        }
        throw new AssertionError("no tab " + title);
    }

    @Test
    public void financeRecordsListPurchasesAndAnUnpaidOneOpensItsOrder() throws Exception {
        String gid = AppTest.signIn("13900170014").getGid();
        MainActivity main = ShopCheckoutTest.openShop();
        String orderId = order(main).getIntent().getExtras().getString("Settlement");
        ExpertsTest.apply(gid, "2");
        // A consultation is marked paid under the key expert:gid:id, unlike shop orders, which use
        // order:id.
        AppTest.server().markPaid("expert:" + gid + ":2");

        AppTest.tap(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3));
        ShadowLooper.idleMainLooper();
        AppTest.tap(main.findViewById(R.id.rel_my_count));
        MyCheckActivity check = follow(main, MyCheckActivity.class);
        waitForText(check, "订单号：" + orderId);
        assertTrue(ShopViews.texts(check.getWindow().getDecorView()).contains("待支付"));
        assertTrue(ShopViews.texts(check.getWindow().getDecorView()).contains("李华高级规划师x1"));   // the paid consultation

        ArrayList<View> found = new ArrayList<>();
        // The search starts at the first view holding the order number. Climbing parents until the
        // next parent is the RecyclerView reaches the row's item view, which is the view tapped.
        check.getWindow().getDecorView().findViewsWithText(found, "订单号：" + orderId, View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        AppTest.tap(row);
        // The tap starts the confirm screen straight away, and its Settlement extra must carry the
        // same order id.
        Intent next = shadowOf(check).getNextStartedActivity();
        assertEquals(ConfirmAnOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(orderId, next.getExtras().getString("Settlement"));
    }
}
