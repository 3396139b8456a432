package com.lorvito.sqtwin.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.ui.MyInfo.MyCollectActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** L2 my collections and L3 removing one, from MyInfoFragment's rel_my_collect. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /** Collects a major report for the user on the server, as the report's more menu does. */
    private static void collect(String gid, String majorId, String schoolId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTest.server().baseUrl() + "voReport/CollectMajor").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("gid=" + gid + "&major_id=" + majorId + "&school_id=" + schoolId + "&year=2017&collect_type=1")
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void collectedMajorIsListedAndRemoved() throws Exception {
        SQTUser user = AppTest.signIn("13800150001");
        collect(user.getGid(), "1", "1");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.findViewById(R.id.rel_my_collect).performClick();
        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View root = collect.getWindow().getDecorView();
        AppTest.waitFor(() -> text(root, "计算机科学与技术") != null);
        View row = (View) text(root, "计算机科学与技术").getParent();
        while (row.findViewById(R.id.ll_collect) == null) {
            row = (View) row.getParent();
        }
        assertNotNull(text(row, "北京大学"));
        row.findViewById(R.id.ll_collect).performClick();
        AppTest.waitFor(() -> text(root, "计算机科学与技术") == null);
        assertNull(text(root, "北京大学"));
    }
}
