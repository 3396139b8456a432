/*
 * Covers the experts tab of MainActivity and the screens reached from it: the expert list with its
 * region filter, search, an expert's detail, the replies list and the chat. Rows are read through
 * ExpertsAppointmentTest's row and cell helpers, which scroll off-screen items into view before
 * reading them. Tests file consultations straight on the server with apply() and markPaid, and one
 * edits the stored application's messages, before opening the detail, feedback and chat activities
 * from their recorded Intents. Each test signs in a separate number, so per-user server state does
 * not mix.
 */
package com.lorvito.sqtwin.experts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.ui.experts.activity.ChatActivity;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsDetailActivity;
import com.lorvito.sqtwin.ui.experts.activity.FeedBackActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.ui.main.activity.SearchActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The expert list, its filter and search, an expert's detail, the replies and the chat, from the experts tab against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExpertsTest {

    @BeforeClass
    public static void startServer() {
        // Starts the shared server before any test here makes a request.
        AppTest.server();
    }

    private static Activity expertsTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 2 of the tab layout is the experts tab.
        AppTest.tap(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2));
        // The tab's fragment attaches its list later, so the test polls until mRecyclerView
        // exists.
        AppTest.waitFor(() -> main.findViewById(R.id.mRecyclerView) != null);
        return main;
    }

    private static int rows(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        // A list with no adapter yet counts as zero rows, so the caller can keep polling.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void browseFilterAndOpenExpert() {
        Activity main = expertsTab();
        // the LRecyclerView adapter counts its refresh header and load-more footer beside the rows
        AppTest.waitFor(() -> rows(main, R.id.mRecyclerView) >= 3);
        // The unfiltered count is the baseline the region filter is measured against.
        int all = rows(main, R.id.mRecyclerView);
        ViewGroup menu = (ViewGroup) main.findViewById(R.id.dropmenu);
        android.widget.ListView regions = findList(menu);
        // Four regions must be in the adapter before the menu is opened.
        AppTest.waitFor(() -> regions.getAdapter().getCount() == 4);
        AppTest.tap(((ViewGroup) menu.getChildAt(0)).getChildAt(0)); // the 地区 tab opens its list
        // The child count reaching four means the rows exist as views, so getChildAt(3) is not
        // null.
        AppTest.waitFor(() -> regions.getChildCount() == 4);
        AppTest.tap(regions.getChildAt(3)); // 江苏
        // Filtering to 江苏 removes exactly two experts from the count.
        AppTest.waitFor(() -> rows(main, R.id.mRecyclerView) == all - 2);
        // Position 1 is the first expert after the header, and it must open the detail for PID 3.
        AppTest.tap(ExpertsAppointmentTest.row((RecyclerView) main.findViewById(R.id.mRecyclerView), 1));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExpertsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getExtras().getString("PID"));
    }

    private static android.widget.ListView findList(ViewGroup group) {
        // Depth-first search that returns the first ListView under the drop-down menu, or null if
        // there is none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof android.widget.ListView) {
                return (android.widget.ListView) child;
            }
            if (child instanceof ViewGroup) {
                android.widget.ListView found = findList((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchOpensExpertSearch() {
        Activity main = expertsTab();
        AppTest.tap(main.findViewById(R.id.rel_search));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        // The search screen is told to search experts, and it must also build from that Intent.
        assertEquals("expert", next.getExtras().getString("SEARCHTYPE"));
        assertNotNull(Robolectric.buildActivity(SearchActivity.class, next).setup().get());
    }

    @Test
    public void detailAsksToApplyUntilBoughtThenChatsAndRepliesShowUnread() throws Exception {
        SQTUser user = AppTest.signIn("13900016001");
        Intent detail = new Intent().putExtra("PID", "1");
        // The Intent gets its target class after its extras; the activity reads PID from it.
        detail.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ExpertsDetailActivity.class);
        ExpertsDetailActivity page = Robolectric.buildActivity(ExpertsDetailActivity.class, detail).setup().get();
        Button button = (Button) page.findViewById(R.id.bt_consulting);
        // Before any purchase, the detail offers to apply.
        AppTest.waitFor(() -> "申请咨询".equals(button.getText().toString()));

        apply(user.getGid(), "1");
        // The consultation is filed and marked paid on the server while the detail page is already
        // open, so a fresh detail page is needed below.
        AppTest.server().markPaid("expert:" + user.getGid() + ":1");

        Activity main = expertsTab();
        ImageView dot = (ImageView) main.findViewById(R.id.remindMessage);
        // A colour filter on the dot marks unread replies; it is set once the tab has loaded them.
        AppTest.waitFor(() -> dot.getColorFilter() != null);
        AppTest.tap(dot);
        Intent replies = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), replies.getComponent().getClassName());
        // Tapping clears the unread mark right away, before the replies screen is even built.
        assertNull(dot.getColorFilter());
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class, replies).setup().get();
        // Position 1 is the first reply after the header.
        AppTest.waitFor(() -> "王明".equals(cell(feedback, R.id.recycle_view, 1, R.id.tv_name))); // the first page is page 0

        // A new detail page from the same Intent reloads the now-bought state and offers 开始咨询
        // instead.
        ExpertsDetailActivity bought = Robolectric.buildActivity(ExpertsDetailActivity.class, detail).setup().get();
        Button start = (Button) bought.findViewById(R.id.bt_consulting);
        AppTest.waitFor(() -> "开始咨询".equals(start.getText().toString()));
        AppTest.tap(start);
        Intent chatIntent = shadowOf(bought).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        TextView phone = (TextView) chat.findViewById(R.id.tv_phone_number);
        // The row count is taken only after the history has loaded, so the sent message adds
        // exactly one row.
        AppTest.waitFor(() -> phone.getText().length() > 0);   // the history's reply is in
        int before = rows(chat, R.id.Lrecycler_view);
        ((EditText) chat.findViewById(R.id.edit_text)).setText("请问报哪个专业好");
        AppTest.tap(chat.findViewById(R.id.tv_submit));
        AppTest.waitFor(() -> rows(chat, R.id.Lrecycler_view) == before + 1);
        // Sending also empties the input box.
        assertEquals("", ((EditText) chat.findViewById(R.id.edit_text)).getText().toString());
    }

    @Test
    public void chatAsksToEndAndAgreesToTheExpertsEnd() throws Exception {
        SQTUser user = AppTest.signIn("13900016002");
        // The consultation with expert 3 is filed and marked paid, so the replies list shows it
        // and the chat opens.
        apply(user.getGid(), "3");
        AppTest.server().markPaid("expert:" + user.getGid() + ":3");
        Map<String, JsonObject> applications = AppTest.server().state("experts.applications", null);
        for (JsonObject app : applications.values()) {
            if (app.get("gid").getAsString().equals(user.getGid())) { // the expert asks to end: a question to agree on
                // deepCopy keeps the first stored message unchanged while the copy becomes a
                // second message: an ask of apiType 40 with its own msg_id.
                JsonObject ask = app.getAsJsonArray("messages").get(0).getAsJsonObject().deepCopy();
                ask.addProperty("msg_id", "2");
                ask.addProperty("apiType", 40);
                ask.addProperty("ask", "是否同意结束本次咨询");
                app.getAsJsonArray("messages").add(ask);
            }
        }
        // The replies screen is built without an Intent, as if opened fresh, and loads the
        // signed-in user's threads.
        Activity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        AppTest.waitFor(() -> "张强".equals(cell(feedback, R.id.recycle_view, 1, R.id.tv_name)));
        AppTest.tap(ExpertsAppointmentTest.row((RecyclerView) feedback.findViewById(R.id.recycle_view), 1));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(feedback).getNextStartedActivity()).setup().get();
        // The ask lands at position 2, after the header and the first message.
        AppTest.waitFor(() -> "是否同意结束本次咨询".equals(cell(chat, R.id.Lrecycler_view, 2, R.id.tv_ask_content)));
        assertEquals(View.GONE, row(chat, 1).findViewById(R.id.ll_select).getVisibility());
        // Only the question row shows the ll_select answer controls.
        assertEquals(View.VISIBLE, row(chat, 2).findViewById(R.id.ll_select).getVisibility());

        AppTest.tap(chat.findViewById(R.id.rl_more));
        TextView end = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_home);
        assertEquals("结束咨询", end.getText().toString());
        AppTest.tap(end);
        // Choosing 结束咨询 from the more dialog and then confirming posts the user's own end request
        // as the next row.
        AppTest.tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        AppTest.waitFor(() -> "已申请结束本次咨询".equals(cell(chat, R.id.Lrecycler_view, 3, R.id.tv_ask_content)));

        AppTest.tap(row(chat, 2).findViewById(R.id.tv_yes));
        // Agreeing to the expert's ask ends the consultation: the chat input area is hidden and
        // the answer is recorded on the question row.
        AppTest.waitFor(() -> chat.findViewById(R.id.rl_chat).getVisibility() == View.GONE);
        assertEquals("同意", cell(chat, R.id.Lrecycler_view, 2, R.id.tv_answer_content));
    }

    private static View row(Activity activity, int position) {
        // Both of this class's chat and feedback lookups go through ExpertsAppointmentTest, so
        // off-screen rows are scrolled in first.
        return ExpertsAppointmentTest.row((RecyclerView) activity.findViewById(R.id.Lrecycler_view), position);
    }

    private static String cell(Activity activity, int list, int position, int id) {
        return ExpertsAppointmentTest.cell((RecyclerView) activity.findViewById(list), position, id);
    }

    /** Files a consultation for the user on the server, as step 3 of the form does. */
    public static void apply(String gid, String pid) throws Exception {
        // The JSON is built by concatenation: pid goes in unquoted, so it must be numeric text,
        // and gid must not contain quotes. The contact fields are fixed for every call.
        AppTest.post("Expert/ProfessorSave", "application/json",
                "{\"pid\":" + pid + ",\"gid\":\"" + gid + "\",\"data\":{\"contact\":\"张三\",\"contact_phone\":\"13900016001\"}}");
    }
}
