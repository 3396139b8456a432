package com.lorvito.sqtwin.compare;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.MajSchReToProReBean;
import com.lorvito.sqtwin.ui.homepage.CompareActivity;
import com.lorvito.sqtwin.ui.homepage.report.ProfessionReportActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** K1 comparison groups from a career report's more menu: add a group, the -1201/-1202 refusals. */
@RunWith(RobolectricTestRunner.class)
public class CompareGroupsTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /** Adds a career to a comparison group on the server, as another report's compare screen does. */
    private static String addToGroup(String gid, String contrastId, String tplId, String operation) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTest.server().baseUrl() + "user/addAndDelCompare").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("gid=" + gid + "&type=profess&contrastId=" + contrastId + "&id=" + tplId + "&operation=" + operation + "&year=2017")
                    .getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        return answer.getAsJsonObject("data").get("contrastId").getAsString();
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void groupsAreAddedAndFullOrRepeatedAddsRefused() throws Exception {
        String gid = AppTest.signIn("13800150011").getGid();
        AppTest.server().markPaid("report:tpl:" + gid + ":101");
        String full = addToGroup(gid, "0", "102", "newone");
        for (String tplId : new String[]{"103", "104", "105", "106"}) {
            addToGroup(gid, full, tplId, "add");
        }
        MajSchReToProReBean params = new MajSchReToProReBean();
        params.setGid(gid);
        params.setYear(2017);
        params.setTplid(101);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfessionReportActivity.class);
        intent.putExtra("majschre_to_prore", params);
        intent.putExtra("flags", "0");
        ProfessionReportActivity report = Robolectric.buildActivity(ProfessionReportActivity.class, intent).setup().get();
        AppTest.waitFor(() -> report.findViewById(R.id.ll_more).getVisibility() == View.VISIBLE);
        report.findViewById(R.id.ll_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_compare).performClick();
        CompareActivity compare = Robolectric.buildActivity(CompareActivity.class,
                shadowOf(report).getNextStartedActivity()).setup().get();
        RecyclerView groups = compare.findViewById(R.id.creat_record_re);
        AppTest.waitFor(() -> groups.getAdapter().getItemCount() == 1);

        row(groups, 0).findViewById(R.id.tv_add).performClick();
        AppTest.waitFor(() -> "最多为5个".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(Looper.getMainLooper()).idle();
        compare.findViewById(R.id.ll_add).performClick();
        AppTest.waitFor(() -> groups.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        row(groups, 0).findViewById(R.id.tv_add).performClick();
        AppTest.waitFor(() -> "重复加入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, groups.getAdapter().getItemCount());
    }
}
