package com.lorvito.sqtwin.aspiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.app.AppConstants;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.ui.MyInfo.MyrecommendLogActivity;
import com.lorvito.sqtwin.ui.homepage.NoteActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AspirationTablesTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() {
        server = AppTest.server();
    }

    @Test
    public void noteOnADraftIsSavedOnTheServerAndReadBack() {
        SQTUser user = AppTest.signIn("13900013001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class)
                .putExtra(AppConstants.NOTE_CONTENT, "").putExtra(AppConstants.NOTE_MAX_LENGTH, 200).putExtra("fid", "7");
        ActivityController<NoteActivity> c = Robolectric.buildActivity(NoteActivity.class, intent).setup();
        ((EditText) c.get().findViewById(R.id.ed_beizhu)).setText("  冲一冲北大  ");
        c.get().findViewById(R.id.tool_title_right).performClick();
        Map<String, String> notes = server.state("aspiration.notes", null);
        AppTest.waitFor(() -> notes.containsKey(user.getGid() + ":7"));
        assertEquals("冲一冲北大", notes.get(user.getGid() + ":7"));
    }

    @Test
    public void recommendSearchStaysUnpaidUntilMarkedAndThenShowsInMyRecommendations() throws Exception {
        SQTUser user = AppTest.signIn("13900013002");
        String query = "gid=" + user.getGid() + "&subject=1&score=600";
        assertTrue(post("recommend/search", query).contains("-1003"));
        server.markPaid("recommend:" + user.getGid());
        assertTrue(post("recommend/search", query).contains("\"status\":1"));

        ActivityController<MyrecommendLogActivity> c = Robolectric.buildActivity(MyrecommendLogActivity.class).setup();
        AppTest.waitFor(() -> c.get().findViewById(R.id.tv_condition) != null);
        assertTrue(((TextView) c.get().findViewById(R.id.tv_condition)).getText().toString().contains("600分"));
    }

    private static String post(String path, String form) throws Exception {
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("sqtwin.baseUrl") + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.getOutputStream().write(form.getBytes("UTF-8"));
        try (java.util.Scanner s = new java.util.Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
