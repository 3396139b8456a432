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

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** E1, E2, E3, E8 and E9 from the experts tab against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ExpertsTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    private static Activity expertsTab() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        AppTest.waitFor(() -> main.findViewById(R.id.mRecyclerView) != null);
        return main;
    }

    private static int rows(Activity activity, int id) {
        RecyclerView list = (RecyclerView) activity.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void browseFilterAndOpenExpert() {
        Activity main = expertsTab();
        // the LRecyclerView adapter counts its refresh header and load-more footer beside the rows
        AppTest.waitFor(() -> rows(main, R.id.mRecyclerView) >= 3);
        int all = rows(main, R.id.mRecyclerView);
        ViewGroup menu = (ViewGroup) main.findViewById(R.id.dropmenu);
        android.widget.ListView regions = findList(menu);
        AppTest.waitFor(() -> regions.getAdapter().getCount() == 4);
        regions.performItemClick(null, 3, 3); // 江苏
        AppTest.waitFor(() -> rows(main, R.id.mRecyclerView) == all - 2);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.mRecyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ExpertsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getExtras().getString("PID"));
    }

    private static android.widget.ListView findList(ViewGroup group) {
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
        main.findViewById(R.id.rel_search).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("expert", next.getExtras().getString("SEARCHTYPE"));
        assertNotNull(Robolectric.buildActivity(SearchActivity.class, next).setup().get());
    }

    @Test
    public void detailAsksToApplyUntilBoughtThenChatsAndRepliesShowUnread() throws Exception {
        SQTUser user = AppTest.signIn("13900016001");
        Intent detail = new Intent().putExtra("PID", "1");
        detail.setClass(org.robolectric.RuntimeEnvironment.getApplication(), ExpertsDetailActivity.class);
        ExpertsDetailActivity page = Robolectric.buildActivity(ExpertsDetailActivity.class, detail).setup().get();
        Button button = (Button) page.findViewById(R.id.bt_consulting);
        AppTest.waitFor(() -> "申请咨询".equals(button.getText().toString()));

        apply(user.getGid(), "1");
        AppTest.server().markPaid("expert:" + user.getGid() + ":1");

        Activity main = expertsTab();
        ImageView dot = (ImageView) main.findViewById(R.id.remindMessage);
        AppTest.waitFor(() -> dot.getColorFilter() != null);
        dot.performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(dot.getColorFilter());

        ExpertsDetailActivity bought = Robolectric.buildActivity(ExpertsDetailActivity.class, detail).setup().get();
        Button start = (Button) bought.findViewById(R.id.bt_consulting);
        AppTest.waitFor(() -> "开始咨询".equals(start.getText().toString()));
        start.performClick();
        Intent chatIntent = shadowOf(bought).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, chatIntent).setup().get();
        TextView phone = (TextView) chat.findViewById(R.id.tv_phone_number);
        AppTest.waitFor(() -> phone.getText().length() > 0);   // the history's reply is in
        int before = rows(chat, R.id.Lrecycler_view);
        ((EditText) chat.findViewById(R.id.edit_text)).setText("请问报哪个专业好");
        chat.findViewById(R.id.tv_submit).performClick();
        AppTest.waitFor(() -> rows(chat, R.id.Lrecycler_view) == before + 1);
        assertEquals("", ((EditText) chat.findViewById(R.id.edit_text)).getText().toString());
    }

    /** Files a consultation for the user on the server, as step 3 of the form does. */
    private static void apply(String gid, String pid) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTest.server().baseUrl() + "Expert/ProfessorSave").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"pid\":" + pid + ",\"gid\":\"" + gid + "\",\"data\":{\"contact\":\"张三\",\"contact_phone\":\"13900016001\"}}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
