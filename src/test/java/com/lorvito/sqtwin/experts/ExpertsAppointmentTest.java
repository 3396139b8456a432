/*
 * Drives the expert consultation flow: the detail page, three form steps, the order page and the
 * success page, building each activity by hand from the Intent that the previous one recorded.
 * next() pops the recorded start, checks its target class and builds it, so the helpers chain from
 * one screen to the next. Pickers are started for a result: picker() peeks at that start and
 * builds the picker, and done() hands its result code and Intent back to the form. Once the order
 * is filed, tests read the server's stored applications or post the order-status event through the
 * app's EventBus.
 */
package com.lorvito.sqtwin.experts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.rx.EventBus;
import com.lorvito.sqtwin.ui.experts.activity.ChatActivity;
import com.lorvito.sqtwin.ui.experts.activity.EditorScoreActivity;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsAppointmentActivity;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsAppointmentThreeActivity;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsAppointmentTwoActivity;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsDetailActivity;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsOrderActivity;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsOrderSucceedActivity;
import com.lorvito.sqtwin.ui.experts.activity.GetVolunteerListActivity;
import com.lorvito.sqtwin.ui.experts.activity.SelectMajorActivity;
import com.lorvito.sqtwin.ui.experts.activity.SelectSchoolActivity;
import com.lorvito.sqtwin.ui.experts.activity.VolunteerListActivity;
import com.lorvito.sqtwin.ui.homepage.AreaSelectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The consultation form from the expert detail's 申请咨询, its pickers, paying its order, the success page. */
@RunWith(RobolectricTestRunner.class)
public class ExpertsAppointmentTest {

    /**
     * The server must run before the first sign-in or request in this class.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // Takes the oldest recorded plain start and removes it, so each call moves one screen
        // forward.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the app started a different screen than the step expects.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Expert 2's detail → 申请咨询: the service page, step one of the form. */
    private static Activity stepOne() {
        // PID 2 selects the expert whose detail page, order and chat these tests use.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ExpertsDetailActivity.class).putExtra("PID", "2");
        Activity page = Robolectric.buildActivity(ExpertsDetailActivity.class, detail).setup().get();
        TextView button = (TextView) page.findViewById(R.id.bt_consulting);
        // The button reads 申请咨询 only once the detail has loaded for a user who has not bought.
        AppTest.waitFor(() -> "申请咨询".equals(button.getText().toString()));
        AppTest.tap(button);
        Activity one = next(page, ExpertsAppointmentActivity.class);
        RecyclerView list = (RecyclerView) one.findViewById(R.id.mLrecyclerview);
        // cell returns null until the services are bound at position 2, so waitFor keeps polling.
        AppTest.waitFor(() -> "服务内容".equals(cell(list, 2, R.id.tv_left))); // the refresh header, the expert, then the service rows
        // All three steps reuse the bt_consulting id, and its label tells which step is showing.
        assertEquals("下一步", text(one, R.id.bt_consulting));
        return one;
    }

    /** Expert 2's detail → 申请咨询 → service page → 下一步: step two of the form. */
    private static Activity stepTwo() {
        return stepTwo(stepOne());
    }

    /** The service page's 下一步: step two of the form. */
    private static Activity stepTwo(Activity one) {
        AppTest.tap(one.findViewById(R.id.bt_consulting));
        Activity two = next(one, ExpertsAppointmentTwoActivity.class);
        // Runs the step's posted work so the button label is set before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("下一步", text(two, R.id.bt_consulting));
        return two;
    }

    /** Fills the form in its fewest steps and opens the order it files. */
    private static ExpertsOrderActivity order() {
        return order(stepTwo());
    }

    private static ExpertsOrderActivity order(Activity two) {
        AppTest.tap(two.findViewById(R.id.bt_consulting));
        Activity three = next(two, ExpertsAppointmentThreeActivity.class);
        ((EditText) three.findViewById(R.id.et_contact)).setText("张三");
        AppTest.tap(three.findViewById(R.id.bt_consulting));
        // Submitting goes through the server first, so the order page starts only after a reply
        // arrives.
        AppTest.waitFor(() -> shadowOf(three).peekNextStartedActivity() != null);
        ExpertsOrderActivity order = (ExpertsOrderActivity) next(three, ExpertsOrderActivity.class);
        // The total of ￥999 shows that the order page has loaded its data from the server.
        AppTest.waitFor(() -> "￥999".equals(text(order, R.id.Tv_total_money)));
        return order;
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    /** The list's row at position, scrolled into sight as a finger would. */
    static View row(RecyclerView list, int position) {
        AppTest.waitFor(() -> {
            // The list is scrolled only when the holder is not bound yet. waitFor repeats until a
            // layout pass binds the row.
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // The holder is assumed to stay bound between the last poll and this lookup.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view in the list's row at position, or null while that row has none. */
    static String cell(RecyclerView list, int position, int id) {
        // Checking the item count avoids scrolling to a position the adapter does not have yet. A
        // row without that view id also gives null.
        View view = list.getAdapter().getItemCount() <= position ? null : row(list, position).findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static int rows(Activity activity, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        // A list with no adapter yet counts as empty, so callers can poll before it is set up.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Taps a row of the form and opens the picker it starts for a result. */
    private static <T extends Activity> T picker(Activity form, int row, Class<T> type) {
        // Pending work runs before the tap, so the row's click handler is in place.
        ShadowLooper.idleMainLooper();
        AppTest.tap(form.findViewById(row));
        // Peek leaves the for-result start recorded, so done() can later consume it and deliver
        // the result.
        Intent intent = shadowOf(form).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished picker's result back to the form. */
    private static void done(Activity form, Activity picker) {
        // The picker must already have called finish() after its save or back tap.
        assertTrue(picker.isFinishing());
        Intent started = shadowOf(form).getNextStartedActivityForResult().intent;
        // receiveResult matches the started Intent to its request and calls the form's
        // onActivityResult with the picker's code and data.
        shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Lets the filter drawer's slide run out, as the frames that draw it would. */
    private static void settle(Activity schools) {
        // Moving the clock one second lets the drawer's scroller run out; computeScroll then
        // applies that position, and the final idle runs any callbacks it posts.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        schools.findViewById(R.id.drawerlayout).computeScroll();
        ShadowLooper.idleMainLooper();
    }

    private static void pause() {
        ShadowLooper.idleMainLooper();
        try {
            // This is a real sleep, because the idle calls alone do not let the throttle window
            // pass. An interrupt is rethrown unchecked so the test stops.
            Thread.sleep(600); // the pay button drops taps within 500 ms of the last one (throttleFirst)
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void formChecksFieldsAndGoesStepByStepToTheOrder() {
        AppTest.signIn("13900016101");
        Activity two = stepTwo();
        ((EditText) two.findViewById(R.id.et_IdCard)).setText("3201");
        // A four-digit ID number is rejected with a toast, and nothing is started.
        AppTest.tap(two.findViewById(R.id.bt_consulting));
        assertEquals("身份证号位数不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(two).getNextStartedActivity());
        ((EditText) two.findViewById(R.id.et_IdCard)).setText("");
        ShadowLooper.idleMainLooper();
        AppTest.tap(two.findViewById(R.id.bt_consulting));

        Activity three = next(two, ExpertsAppointmentThreeActivity.class);
        assertEquals("提交", text(three, R.id.bt_consulting));
        EditText contact = (EditText) three.findViewById(R.id.et_contact);
        contact.setText("");
        // An empty contact stops step three with a toast.
        AppTest.tap(three.findViewById(R.id.bt_consulting));
        assertEquals("联系人一栏不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(three).getNextStartedActivity());
        contact.setText("张三");
        ShadowLooper.idleMainLooper();
        AppTest.tap(three.findViewById(R.id.rel_checkbox)); // terms start agreed: this un-agrees them
        ShadowLooper.idleMainLooper();
        AppTest.tap(three.findViewById(R.id.bt_consulting));
        assertEquals("请先阅读并同意服务条款", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        AppTest.tap(three.findViewById(R.id.rel_checkbox));
        ShadowLooper.idleMainLooper();
        AppTest.tap(three.findViewById(R.id.bt_consulting));
        // The order start waits on the server's reply, as in order().
        AppTest.waitFor(() -> shadowOf(three).peekNextStartedActivity() != null);
        Intent order = shadowOf(three).getNextStartedActivity();
        assertEquals(ExpertsOrderActivity.class.getName(), order.getComponent().getClassName());
        // The expert's PID is carried from the detail page through every step to the order.
        assertEquals("2", order.getExtras().getString("PID"));
    }

    @Test
    public void pickersReturnTheirChoicesToTheForm() {
        AppTest.signIn("13900016102");
        Activity two = stepTwo();

        Activity subjects = picker(two, R.id.rel_choosesubject, AreaSelectActivity.class);
        AppTest.waitFor(() -> rows(subjects, R.id.recycle_view) == 4);
        // Only two subjects are chosen here, so save refuses with a toast and the picker stays
        // open.
        AppTest.tap(row(subjects, R.id.recycle_view, 0));
        AppTest.tap(row(subjects, R.id.recycle_view, 1));
        AppTest.tap(subjects.findViewById(R.id.tv_save));
        assertEquals("选考科目必须为3个", ShadowToast.getTextOfLatestToast());
        AppTest.tap(row(subjects, R.id.recycle_view, 2));
        ShadowLooper.idleMainLooper();
        AppTest.tap(subjects.findViewById(R.id.tv_save));
        done(two, subjects);
        // The three chosen subjects come back joined by commas, in row order.
        assertEquals("物理,化学,生物", text(two, R.id.tv_choosesubject_content));

        Activity provinces = picker(two, R.id.rel_Target_provinces, AreaSelectActivity.class);
        AppTest.waitFor(() -> rows(provinces, R.id.recycle_view) >= 3);
        AppTest.tap(row(provinces, R.id.recycle_view, 0));
        // Rows 0 and 2 are chosen, and their names come back joined by a comma.
        AppTest.tap(row(provinces, R.id.recycle_view, 2));
        AppTest.tap(provinces.findViewById(R.id.tv_save));
        done(two, provinces);
        assertEquals("北京,江苏", text(two, R.id.tv_Target_provinces_content));

        // schools: filter the list to 江苏 in the drawer, then pick the one left
        Activity schools = picker(two, R.id.rel_Target_school, SelectSchoolActivity.class);
        // Both lists load asynchronously, so the test waits for the school list and the drawer's
        // four sections before filtering.
        AppTest.waitFor(() -> rows(schools, R.id.Lrecycler_view) == 8); // header, six schools, footer
        AppTest.waitFor(() -> rows(schools, R.id.recy_drawer) == 4);
        AppTest.tap(schools.findViewById(R.id.activity_search_return)); // 筛选 opens the drawer
        settle(schools);
        // The area options sit in a list nested inside the drawer's first section.
        RecyclerView areas = (RecyclerView) row(schools, R.id.recy_drawer, 0).findViewById(R.id.recycle_view);
        AppTest.tap(row(areas, 3)); // 全部, 北京, 河北, 江苏
        AppTest.tap(schools.findViewById(R.id.tv_confirm));
        settle(schools);
        // By the same count as above, 3 rows are the header, the one 江苏 school and the footer.
        AppTest.waitFor(() -> rows(schools, R.id.Lrecycler_view) == 3);
        // Position 1 is the first school after the header.
        AppTest.tap(row(schools, R.id.Lrecycler_view, 1));
        // The counter shows one school chosen out of a limit of ten.
        assertEquals("1/10", text(schools, R.id.tv_limit_num));
        // Back, not a separate confirm, ends the picker with the selection as its result.
        AppTest.tap(schools.findViewById(R.id.ll_back));
        done(two, schools);
        assertEquals("南京大学", text(two, R.id.tv_Target_school_content));

        Activity majors = picker(two, R.id.rel_Target_major, SelectMajorActivity.class);
        AppTest.waitFor(() -> rows(majors, R.id.recycle_view) >= 1);
        View group = row(majors, R.id.recycle_view, 0);
        // The group's title expands it and binds its nested list of majors.
        AppTest.tap(group.findViewById(R.id.rl_item_title));
        AppTest.tap(row((RecyclerView) group.findViewById(R.id.recycle_view), 1));
        // Majors have their own limit of twenty.
        assertEquals("1/20", text(majors, R.id.tv_limit_num));
        AppTest.tap(majors.findViewById(R.id.rel_back));
        done(two, majors);
        assertEquals("软件工程", text(two, R.id.tv_Target_major_content));

        Activity grades = picker(two, R.id.rel_add_grade, EditorScoreActivity.class);
        AppTest.waitFor(() -> rows(grades, R.id.recycle_view) == 7);
        // Saving with no grade entered is refused with a toast.
        AppTest.tap(grades.findViewById(R.id.tv_save));
        assertEquals("请输入成绩", ShadowToast.getTextOfLatestToast());
        ((EditText) row(grades, R.id.recycle_view, 0).findViewById(R.id.tv_content)).setText("120");
        ((EditText) row(grades, R.id.recycle_view, 6).findViewById(R.id.tv_content)).setText("一模");
        ShadowLooper.idleMainLooper();
        AppTest.tap(grades.findViewById(R.id.tv_save));
        done(two, grades);
        // The saved grades appear as a row of the form's own grade list.
        assertEquals("语文120 /", ((TextView) row(two, R.id.grade_recyclerview, 0).findViewById(R.id.tv_grade)).getText().toString());
        assertEquals("备注 ：一模", ((TextView) row(two, R.id.grade_recyclerview, 0).findViewById(R.id.tv_note)).getText().toString());
    }

    /** Back from step two to the service page and on again; the 疾病 switch then turned on is filed with the form. */
    @Test
    public void diseaseSwitchTurnedOnAfterComingBackIsFiled() {
        SQTUser user = AppTest.signIn("13900164002");
        Activity one = stepOne();
        Activity two = stepTwo(one);
        // Back on step two finishes it, and done() hands its result to the service page.
        AppTest.tap(two.findViewById(R.id.rel_back));
        done(one, two);
        // The same service page starts step two again, and this new start is the next recorded
        // one, because next() already consumed the first.
        Activity again = stepTwo(one);
        // The switch is turned on only on the second visit, to check that the value survives the
        // trip back.
        AppTest.tap(again.findViewById(R.id.switch_button));
        order(again);
        // Applications on the server are scanned for the one carrying this user's gid, then its
        // form fields are read.
        Map<String, JsonObject> applications = AppTest.server().state("experts.applications", null);
        JsonObject filed = null;
        for (JsonObject app : applications.values()) {
            if (app.get("gid").getAsString().equals(user.getGid())) filed = app;
        }
        assertEquals(1, filed.getAsJsonObject("form").get("disease_status").getAsInt());
    }

    @Test
    public void volunteerPickerCarriesTheSavedTableIdsIntoTheFiledForm() {
        SQTUser user = AppTest.signIn("13900016105");
        // A saved table is stored on the server for this user before step two opens, so the table
        // list has one row to pick.
        JsonObject table = new JsonObject();
        table.addProperty("vid", "16105");
        table.addProperty("name", "我的冲刺表");
        table.addProperty("creatAt", "2017-06-26");
        Map<String, List<JsonObject>> tables = AppTest.server().state("aspiration.tables", null);
        // computeIfAbsent creates the user's list the first time a table is added.
        tables.computeIfAbsent(user.getGid(), k -> new ArrayList<>()).add(table);
        Activity two = stepTwo();

        Activity chosen = picker(two, R.id.rel_voluntary, GetVolunteerListActivity.class);
        // The chosen-tables picker starts the table list, which is itself built from its recorded
        // start.
        AppTest.tap(chosen.findViewById(R.id.rl_next));
        Activity list = next(chosen, VolunteerListActivity.class);
        AppTest.waitFor(() -> rows(list, R.id.recycle_view) == 1);
        // ll_select_all selects the whole table rather than single entries.
        AppTest.tap(row(list, R.id.recycle_view, 0).findViewById(R.id.ll_select_all));
        AppTest.tap(list.findViewById(R.id.tv_next));
        // The table list was started for a result, so its choice goes back to the chosen-tables
        // picker.
        done(chosen, list);
        AppTest.waitFor(() -> rows(chosen, R.id.recycle_view) == 1);
        // The table's name and creation date come back formatted into one line.
        assertEquals("我的冲刺表（2017-06-26）", ((TextView) row(chosen, R.id.recycle_view, 0).findViewById(R.id.tv_content)).getText().toString());
        AppTest.tap(chosen.findViewById(R.id.rel_back));
        done(two, chosen); // the picker hands back the ids and the tables it shows
        assertEquals("我的冲刺表（2017-06-26）", text(two, R.id.tv_voluntary_content));

        // done() took only the for-result record of this start. Dropping the matching plain record
        // lets next() in order() read the step-three start.
        shadowOf(two).getNextStartedActivity(); // the picker's own start
        ShadowLooper.idleMainLooper();
        order(two);
        Map<String, JsonObject> applications = AppTest.server().state("experts.applications", null);
        JsonObject filed = null;
        for (JsonObject app : applications.values()) {
            if (app.get("gid").getAsString().equals(user.getGid())) filed = app;
        }
        // The filed form carries the vid of the stored table.
        assertEquals("16105", filed.getAsJsonObject("form").get("volunteer").getAsString());
    }

    @Test
    public void orderStaysUnpaidWhenAlipayOrWechatDoNotPay() {
        AppTest.signIn("13900016103");
        ExpertsOrderActivity order = order();
        // The service amount shows the bare figure; the total above adds the currency sign.
        assertEquals("999", text(order, R.id.tv_service_amount_content));

        AppTest.tap(order.findViewById(R.id.bt_confirm_pay)); // Alipay by default: the stand-in answers cancelled
        // An Alipay attempt that does not pay ends with the failure toast.
        AppTest.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // Waits out the pay button's throttle, so the next tap is not dropped.
        pause();
        // Row 1 of the pay types switches the order to 微信支付.
        AppTest.tap(row(order, R.id.mPayTypeRecyclerView, 1)); // 微信支付
        AppTest.tap(order.findViewById(R.id.bt_confirm_pay));
        AppTest.waitFor(() -> "尚未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));

        // The event makes the order page ask the server for its status again. The order is unpaid,
        // so it only shows a toast and starts nothing.
        EventBus.getInstance().post("toconfirmorder", true); // a pay result page asks for the status again
        AppTest.waitFor(() -> "未付款".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void paidOrderOpensSuccessPageThenChat() {
        SQTUser user = AppTest.signIn("13900016104");
        ExpertsOrderActivity order = order();
        // The paid key is built as expert, gid and PID, where PID 2 is the expert from stepOne.
        AppTest.server().markPaid("expert:" + user.getGid() + ":2");
        EventBus.getInstance().post("toconfirmorder", true);
        // Peek, not get, so next() below can still take this start and check its class.
        AppTest.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        Intent started = shadowOf(order).peekNextStartedActivity();
        // The expert's title is passed to the success page as the ExpertSucceed extra.
        assertEquals("李华高级规划师", started.getExtras().getString("ExpertSucceed"));
        Activity succeed = next(order, ExpertsOrderSucceedActivity.class);
        assertEquals("订单支付成功", text(succeed, R.id.tool_title_left));
        assertEquals("返回首页", text(succeed, R.id.tv_to_main));
        assertEquals("开始咨询", text(succeed, R.id.tv_to_consulting));

        AppTest.tap(succeed.findViewById(R.id.tv_to_consulting));
        Activity chat = next(succeed, ChatActivity.class);
        assertEquals("李华高级规划师", text(chat, R.id.tv_title));
        // The chat fills in the expert's phone number once the paid order opens the thread.
        AppTest.waitFor(() -> "0311-8800102".equals(text(chat, R.id.tv_phone_number))); // the thread opens once bought
    }
}
