package com.lorvito.sqtwin.experts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsAppointmentActivity;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsAppointmentThreeActivity;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsAppointmentTwoActivity;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsDetailActivity;
import com.lorvito.sqtwin.ui.experts.activity.ExpertsOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** E4: the consultation form from the expert detail's 申请咨询, its field checks and its steps. */
@RunWith(RobolectricTestRunner.class)
public class ExpertsAppointmentTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void formChecksFieldsAndGoesStepByStepToTheOrder() {
        AppTest.signIn("13900016101");
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), ExpertsDetailActivity.class).putExtra("PID", "2");
        Activity page = Robolectric.buildActivity(ExpertsDetailActivity.class, detail).setup().get();
        TextView button = (TextView) page.findViewById(R.id.bt_consulting);
        AppTest.waitFor(() -> "申请咨询".equals(button.getText().toString()));
        button.performClick();

        Activity one = next(page, ExpertsAppointmentActivity.class);
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) one.findViewById(R.id.mLrecyclerview);
        AppTest.waitFor(() -> list.getAdapter().getItemCount() >= 3); // header and the two service rows
        one.findViewById(R.id.bt_consulting).performClick();

        Activity two = next(one, ExpertsAppointmentTwoActivity.class);
        ShadowLooper.idleMainLooper();
        ((EditText) two.findViewById(R.id.et_IdCard)).setText("3201");
        two.findViewById(R.id.bt_consulting).performClick();
        assertEquals("身份证号位数不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(two).getNextStartedActivity());
        ((EditText) two.findViewById(R.id.et_IdCard)).setText("");
        ShadowLooper.idleMainLooper();
        two.findViewById(R.id.bt_consulting).performClick();

        Activity three = next(two, ExpertsAppointmentThreeActivity.class);
        EditText contact = (EditText) three.findViewById(R.id.et_contact);
        contact.setText("");
        three.findViewById(R.id.bt_consulting).performClick();
        assertEquals("联系人一栏不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(three).getNextStartedActivity());
        contact.setText("张三");
        ShadowLooper.idleMainLooper();
        three.findViewById(R.id.rel_checkbox).performClick(); // terms start agreed: this un-agrees them
        ShadowLooper.idleMainLooper();
        three.findViewById(R.id.bt_consulting).performClick();
        assertEquals("请先阅读并同意服务条款", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        three.findViewById(R.id.rel_checkbox).performClick();
        ShadowLooper.idleMainLooper();
        three.findViewById(R.id.bt_consulting).performClick();
        AppTest.waitFor(() -> shadowOf(three).peekNextStartedActivity() != null);
        Intent order = shadowOf(three).getNextStartedActivity();
        assertEquals(ExpertsOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2", order.getExtras().getString("PID"));
    }
}
