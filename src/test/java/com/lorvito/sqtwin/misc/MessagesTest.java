/*
 * Robolectric tests of the message hub reached from the 我的 tab: association requests, where
 * accepting one answers the other, and teacher messages with a reply. Each test signs in, opens
 * the hub through SettingsTest's helpers and follows the started screen, then builds that screen
 * afresh to check the server kept the answer. The reply test points the static
 * AppConstants.baseUrl at a port where nothing listens and restores it in a finally block, since
 * later tests read the same field.
 */
package com.lorvito.sqtwin.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.net.ServerSocket;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.api.Api;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.ui.MyInfo.AssociateActivity;
import com.lorvito.sqtwin.ui.MyInfo.ChatMessageActivity;
import com.lorvito.sqtwin.ui.MyInfo.MyMessageActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My messages, association requests, teacher messages and replies. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * Calls AppTest.server() once before the class's tests.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    private static View row(RecyclerView list, int position) {
        // A wait whose condition is already true, run for what waitFor does before it checks;
        // findViewByPosition then returns null for a row that is not laid out.
        AppTest.waitFor(() -> true);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The second row is the message, once laid out, with its reply shown. */
    private static boolean replyShown(RecyclerView list) {
        // Looks the row up twice, so a null first lookup yields null instead of a
        // NullPointerException.
        View reply = row(list, 1) == null ? null : row(list, 1).findViewById(R.id.ll_reply);
        return reply != null && reply.getVisibility() == View.VISIBLE;
    }

    @Test
    public void acceptingOneRequestRefusesTheOther() {
        AppTest.signIn("13800180011");
        // 我的 marks unanswered messages once the balance is in; the hub marks their rows
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Child 3 of the main tab strip is the 我的 tab holding the message row.
        AppTest.tap(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3));
        AppTest.waitFor(() -> main.findViewById(R.id.iv_red_point) != null && main.findViewById(R.id.iv_red_point).isShown());
        AppTest.tap(main.findViewById(R.id.rl_my_message));
        // next consumes the intent MainActivity started and builds the hub from it.
        MyMessageActivity hub = SettingsTest.next(main, MyMessageActivity.class);
        RecyclerView rows = hub.findViewById(R.id.recycle_view);
        // The hub lists four kinds of message; row 0 is the association messages.
        assertEquals(4, rows.getAdapter().getItemCount());
        assertEquals("关联消息", ((TextView) row(rows, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.iv_red_point).getVisibility());
        AppTest.tap(row(rows, 0));
        // Tapping a row clears its own red dot before the screen it starts is built.
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.iv_red_point).getVisibility());
        AssociateActivity associate = SettingsTest.next(hub, AssociateActivity.class);
        RecyclerView requests = associate.findViewById(R.id.recycle_view);
        AppTest.waitFor(() -> requests.getAdapter().getItemCount() == 2);
        assertEquals("王老师请求关联你的账号", ((TextView) row(requests, 0).findViewById(R.id.tv_content)).getText().toString());
        // Accepting the first request makes the list answer both rows: 已同意 on it and 已拒绝 on the
        // other.
        AppTest.tap(row(requests, 0).findViewById(R.id.tv_request));
        AppTest.waitFor(() -> row(requests, 0).findViewById(R.id.tv_show_yes).getVisibility() == View.VISIBLE);
        assertEquals("已同意", ((TextView) row(requests, 0).findViewById(R.id.tv_show_yes)).getText().toString());
        assertFalse(row(requests, 0).findViewById(R.id.tv_refuse).isShown());
        assertEquals("已拒绝", ((TextView) row(requests, 1).findViewById(R.id.tv_show_no)).getText().toString());
        assertEquals(View.VISIBLE, row(requests, 1).findViewById(R.id.tv_show_no).getVisibility());

        // read back from the server: both are answered
        AssociateActivity again = Robolectric.buildActivity(AssociateActivity.class).setup().get();
        RecyclerView reread = again.findViewById(R.id.recycle_view);
        AppTest.waitFor(() -> reread.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, row(reread, 0).findViewById(R.id.tv_show_yes).getVisibility());
        assertEquals(View.GONE, row(reread, 1).findViewById(R.id.ll_select).getVisibility());
    }

    @Test
    public void replyToATeacherIsShownAndKept() throws Exception {
        AppTest.signIn("13800180012");
        // myInfoRow builds a MainActivity and taps the row; next follows what it started.
        MyMessageActivity hub = SettingsTest.next(SettingsTest.myInfoRow(R.id.rl_my_message), MyMessageActivity.class);
        RecyclerView rows = hub.findViewById(R.id.recycle_view);
        // Row 2 of the hub opens the teacher's messages in the chat screen.
        AppTest.tap(row(rows, 2));
        ChatMessageActivity chat = SettingsTest.next(hub, ChatMessageActivity.class);
        assertEquals("我的专业目标", ((TextView) chat.findViewById(R.id.tool_title_left)).getText().toString());
        RecyclerView list = chat.findViewById(R.id.Lrecycler_view);
        // Row 0 is not the message; the wait holds until row 1 is laid out with its question.
        AppTest.waitFor(() -> row(list, 1) != null && row(list, 1).findViewById(R.id.tv_ask_content) != null);
        View message = row(list, 1);
        assertEquals("计算机科学与技术的录取分数较高，请确认目标。", ((TextView) message.findViewById(R.id.tv_ask_content)).getText().toString());
        AppTest.tap(message.findViewById(R.id.tv_reply));
        ((EditText) chat.findViewById(R.id.edit_text)).setText("好的，我再想想");
        AppTest.waitFor(() -> true);
        // a reply that can't reach the server is reported
        String before = AppConstants.baseUrl;
        // Port 0 picks a free port; closing the socket at the end of the block leaves nothing
        // listening there, so the submit fails to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            AppConstants.baseUrl = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        Api.cache.clear();
        try {
            AppTest.tap(chat.findViewById(R.id.tv_submit));
            AppTest.waitFor(() -> "网络不可用，请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(replyShown(list));
        } finally {
            AppConstants.baseUrl = before;
            Api.cache.clear();
        }
        // The same typed text is sent again, now to the real server, and the reply row appears.
        AppTest.tap(chat.findViewById(R.id.tv_submit));
        AppTest.waitFor(() -> replyShown(list));
        assertEquals("好的，我再想想", ((TextView) row(list, 1).findViewById(R.id.tv_answer_content)).getText().toString());

        // Rebuilt from the same intent, so the reply shown comes from a fresh fetch.
        ChatMessageActivity again = Robolectric.buildActivity(ChatMessageActivity.class, chat.getIntent()).setup().get();
        RecyclerView reread = again.findViewById(R.id.Lrecycler_view);
        AppTest.waitFor(() -> replyShown(reread));
    }
}
