package com.lorvito.sqtwin.majors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SQTUser;
import com.lorvito.sqtwin.ui.MyInfo.MyGoalActivity;
import com.lorvito.sqtwin.ui.homepage.CheckOtherActivity;
import com.lorvito.sqtwin.ui.homepage.DiagnoseActivity;
import com.lorvito.sqtwin.ui.homepage.DiagnoseFourActivity;
import com.lorvito.sqtwin.ui.homepage.DiagnoseThreeActivity;
import com.lorvito.sqtwin.ui.homepage.DiagnoseTwoActivity;
import com.lorvito.sqtwin.ui.homepage.ProfessionalbooksActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

/** M1-M7: the major library, similar-major schools, the four diagnosis steps and the major goal. */
@RunWith(RobolectricTestRunner.class)
public class MajorsTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Activity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static StandInServer post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(AppTest.server().baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        c.getInputStream().close();
        return AppTest.server();
    }

    @Test
    public void majorLibraryShowsDegreesAndSimilarSchools() {
        AppTest.signIn("13911000001");
        Activity main = home();
        click(main.findViewById(R.id.ll_professional));
        final Activity books = Robolectric.buildActivity(ProfessionalbooksActivity.class,
                next(main, ProfessionalbooksActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(root(books), "工学") != null);
        click(books.findViewById(R.id.tv_two));
        // The stand-in data has no 专科 majors, so the second degree's list is empty.
        AppTest.waitFor(() -> findText(root(books), "工学") == null);
        click(books.findViewById(R.id.tv_one));
        AppTest.waitFor(() -> findText(root(books), "工学") != null);

        Intent intent = new Intent(books, CheckOtherActivity.class).putExtra("title", "计算机科学与技术")
                .putExtra("schoolId", "0").putExtra("majorId", "1").putExtra("type", "1").putExtra("tag", "2");
        final Activity other = Robolectric.buildActivity(CheckOtherActivity.class, intent).setup().get();
        AppTest.waitFor(() -> findText(root(other), "南京大学") != null);
        assertTrue(findText(root(other), "上海财经大学") == null);
    }

    @Test
    public void diagnosisRunsFromHomeToMyGoal() throws Exception {
        SQTUser user = AppTest.signIn("13911000002");
        Activity main = home();
        click(main.findViewById(R.id.ll_professional_diagnostic));
        final DiagnoseActivity one = Robolectric.buildActivity(DiagnoseActivity.class,
                next(main, DiagnoseActivity.class)).setup().get();
        click(one.findViewById(R.id.tv_next));
        assertTrue(shadowOf(one).getNextStartedActivity() == null);

        one.findViewById(R.id.rl_search_tab).performClick();
        // Robolectric's getCurrentFocus() answers only what the shadow was told: the box being typed in.
        shadowOf(one).setCurrentFocus(one.findViewById(R.id.search_et));
        ((TextView) one.findViewById(R.id.search_et)).setText("软件");
        click(one.findViewById(R.id.rl_search_tab));
        one.findViewById(R.id.search_et).dispatchKeyEvent(
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, 66));
        AppTest.waitFor(() -> findText(root(one), "软件工程") != null);
        View row = (View) findText(root(one), "软件工程").getParent();
        click(row.findViewById(R.id.rl_action));
        AppTest.waitFor(() -> "1个感兴趣的专业".equals(((TextView) one.findViewById(R.id.major_num)).getText().toString()));
        click(one.findViewById(R.id.tv_next));
        AppTest.waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);

        // M4: optimise the major; its report is behind the big-data package fee
        final Activity two = Robolectric.buildActivity(DiagnoseTwoActivity.class, next(one, DiagnoseTwoActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(root(two), "加入优选") != null);
        click(findText(root(two), "加入优选"));
        AppTest.waitFor(() -> findText(root(two), "取消加入") != null);
        click(two.findViewById(R.id.tv_to_buy));
        AppTest.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        AppTest.server().markPaid("bigDataPackage:" + user.getGid());
        click(two.findViewById(R.id.tv_to_buy));
        AppTest.waitFor(() -> findText(root(two), "平均月薪9500元") != null);
        click(two.findViewById(R.id.tv_next));

        // M5: goal school-majors; the score table is behind score/IsShow
        final Activity three = Robolectric.buildActivity(DiagnoseThreeActivity.class, next(two, DiagnoseThreeActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(root(three), "北京大学") != null);
        click(three.findViewById(R.id.tv_add));
        AppTest.waitFor(() -> findText(root(three), "1个目标专业") != null);
        click(three.findViewById(R.id.tv_next));
        ShadowLooper.idleMainLooper();
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.yes));

        // M7: my goal shows the saved school-major
        final Activity goal = Robolectric.buildActivity(MyGoalActivity.class, next(three, MyGoalActivity.class)).setup().get();
        AppTest.waitFor(() -> findText(root(goal), "软件工程") != null);
    }

    @Test
    public void electiveSubjectsAreSavedForThreePlusThree() throws Exception {
        com.google.gson.JsonObject record = AppTest.server().addUser("13911000003", "123456");
        record.addProperty("subject", "2");
        SQTUser user = new com.google.gson.Gson().fromJson(record, SQTUser.class);
        com.lorvito.sqtwin.utils.helper.LoginCache.setUser(user);
        post("MajorDiagnost/submitIntrsedMajorList", "gid=" + user.getGid() + "&majorId=1");
        post("MajorDiagnost/ADObjectMajorList", "gid=" + user.getGid() + "&majorIdPublic=1&schoolId=2&type=2");
        final Activity four = Robolectric.buildActivity(DiagnoseFourActivity.class).setup().get();
        AppTest.waitFor(() -> findText(root(four), "南京大学") != null);
        assertNotNull(findText(root(four), "计算机科学与技术"));
    }
}
