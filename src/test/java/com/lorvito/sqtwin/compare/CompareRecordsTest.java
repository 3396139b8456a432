/*
 * Walks through the comparison-records screen opened from the main screen's fourth tab. The test
 * seeds two collected college-major reports and two comparison records built from them. It then
 * checks that the current record opens the major comparison, that the other record is refused with
 * a dialog, and that deleting the current record leaves the other one listed.
 */
package com.lorvito.sqtwin.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.ProCompareInfo;
import com.lorvito.sqtwin.ui.MyInfo.CollectCompareActivity;
import com.lorvito.sqtwin.ui.MyInfo.comparereport.MajorCompareActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Comparison records, from MyInfoFragment's rel_my_compare: open one, an expired one refused, delete one. */
@RunWith(RobolectricTestRunner.class)
public class CompareRecordsTest {
    /**
     * The record texts are expected to list the majors in the order of the posted ids: ids 1,2
     * give CURRENT and ids 2,1 give EXPIRED, which tells the two records apart.
     */
    private static final String CURRENT = "计算机科学与技术(北京大学)\n软件工程(南京大学)";
    private static final String EXPIRED = "软件工程(南京大学)\n计算机科学与技术(北京大学)";

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    @Test
    public void recordsAreOpenedRefusedWhenExpiredAndDeleted() throws Exception {
        String gid = AppTest.signIn("13800150031").getGid();
        MyCollectTest.post("voReport/CollectMajor", "gid=" + gid + "&major_id=1&school_id=1&year=2017&collect_type=1");
        MyCollectTest.post("voReport/CollectMajor", "gid=" + gid + "&major_id=2&school_id=2&year=2017&collect_type=1");
        // The 2,1 record is made for year 2016 and the 1,2 record for 2017, the year the reports
        // were collected in.
        MyCollectTest.post("user/goToCompareFromCollec", "gid=" + gid + "&type=major&ids=2,1&year=2016");
        MyCollectTest.post("user/goToCompareFromCollec", "gid=" + gid + "&type=major&ids=1,2&year=2017");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fourth tab holds rel_my_compare; the looper is idled so that the tab's view is in
        // place before the tap.
        AppTest.tap(((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3));
        shadowOf(Looper.getMainLooper()).idle();
        AppTest.tap(main.findViewById(R.id.rel_my_compare));
        CollectCompareActivity records = Robolectric.buildActivity(CollectCompareActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        View root = records.getWindow().getDecorView();
        // Waits on EXPIRED and then idles, so the list is settled before CURRENT's row is looked
        // up.
        AppTest.waitFor(() -> MyCollectTest.text(root, EXPIRED) != null);
        shadowOf(Looper.getMainLooper()).idle();
        View current = MyCollectTest.row(root, CURRENT);

        AppTest.tap(current.findViewById(R.id.tv_tolook));
        Intent look = shadowOf(records).getNextStartedActivity();
        assertEquals(MajorCompareActivity.class.getName(), look.getComponent().getClassName());
        // The comparison is keyed by the ids joined in record order, "1,2".
        assertEquals("1,2", look.<ProCompareInfo>getParcelableExtra("to_majorcompare").getTplId());
        shadowOf(Looper.getMainLooper()).idle();

        AppTest.tap(MyCollectTest.row(root, EXPIRED).findViewById(R.id.tv_tolook));
        // The refusal dialog must name both expired reports, and no activity may be started.
        assertNotNull(MyCollectTest.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "有2个报告已过期，暂时无法查看"));
        assertNull(shadowOf(records).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        AppTest.tap(current.findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming the delete must drop only the current record.
        AppTest.tap(confirm.findViewById(R.id.yes));
        AppTest.waitFor(() -> MyCollectTest.text(root, CURRENT) == null);
        assertNotNull(MyCollectTest.text(root, EXPIRED));
    }
}
