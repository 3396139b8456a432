/*
 * Exercises the public major report screen. It covers the degree line, the pay gate with and
 * without a package, charging and renewing an older year's report, the free case when data is
 * missing, sharing from the more menu, and the read-more screens. open builds
 * MajorReportPubZyActivity from a MajorCollectInfo and waits until the list's header has bound a
 * non-empty major name, so every test starts from a filled header. Helpers read the screen's
 * parts: text looks inside listview, shade takes the root's last child, tabView finds a tab
 * fragment that has a view, and captions records where a label row draws its year text. Payment is
 * switched on the server with markPaid before the activity is built.
 */
package com.lorvito.sqtwin.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.github.mikephil.charting.charts.LineChart;
import com.lorvito.sqtwin.bean.MajorCollectInfo;
import com.lorvito.sqtwin.ui.homepage.NormalRecyclerViewActivity;
import com.lorvito.sqtwin.ui.homepage.ReportIntroduceActivity;
import com.lorvito.sqtwin.ui.homepage.fragment.MajorDisFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.MajorPayFragment;
import com.lorvito.sqtwin.ui.homepage.fragment.SuitedRateFragment;
import com.lorvito.sqtwin.ui.homepage.report.MajorReportPubZyActivity;
import com.lorvito.sqtwin.ui.shoppingmall.ConfirmAnOrderActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Public major report, its read-more screens, sharing it. */
@RunWith(RobolectricTestRunner.class)
public class PublicMajorReportTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    /** Opens the report as the major library's row does. */
    static MajorReportPubZyActivity open(int majorIdBase) {
        // Defaults the year to 2017.
        return open(majorIdBase, 2017);
    }

    /** Opens the report of a year, as a bought report's row of that year does. */
    static MajorReportPubZyActivity open(int majorIdBase, int year) {
        // The request travels as flags "0" plus the MajorCollectInfo under to_majrepub. The wait
        // covers the header row being bound with a non-empty tv_major_name, which only happens
        // after the server's reply.
        MajorCollectInfo info = new MajorCollectInfo();
        info.setMajor_id(majorIdBase);
        info.setYear(year);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MajorReportPubZyActivity.class);
        intent.putExtra("flags", "0");
        intent.putExtra("to_majrepub", info);
        final MajorReportPubZyActivity activity = Robolectric.buildActivity(MajorReportPubZyActivity.class, intent).setup().get();
        AppTest.waitFor(() -> activity.findViewById(R.id.listview).findViewById(R.id.tv_major_name) != null
                && !text(activity, R.id.tv_major_name).isEmpty());
        return activity;
    }

    static String text(MajorReportPubZyActivity activity, int id) {
        // Starting the lookup at listview limits it to the list's rows, so a view with the same id
        // elsewhere on the screen is not picked up.
        return ((TextView) activity.findViewById(R.id.listview).findViewById(id)).getText().toString();
    }

    static void click(View view) {
        AppTest.tap(view);
        // Idling the main looper after the tap runs everything already posted to it before the
        // caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The screen's shade under the report (the list's rows hold shades of their own). */
    static View shade(MajorReportPubZyActivity activity) {
        // Relies on the shade being the last child of listview's parent. A plain findViewById
        // would reach a row's own shade first.
        android.view.ViewGroup root = (android.view.ViewGroup) activity.findViewById(R.id.listview).getParent();
        return root.getChildAt(root.getChildCount() - 1);
    }

    /** A view of the report's tab of the given type, once the tab has its view. */
    static View tabView(MajorReportPubZyActivity activity, Class<?> type, int id) {
        // Returns the id's view from the first fragment of the given type whose view exists, or
        // null while none has one yet. Callers therefore poll it inside waitFor.
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** The years a caption row draws, each marked where it does not stand whole inside the row. */
    public static java.util.List<String> captions(final View lable) {
        // A row with no size yet is measured 1080 wide at its natural height and laid out there,
        // so the bitmap below has a size.
        if (lable.getWidth() == 0 || lable.getHeight() == 0) {
            lable.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            lable.layout(0, 0, 1080, lable.getMeasuredHeight());
        }
        final java.util.List<String> years = new java.util.ArrayList<>();
        // Draws the row onto a Canvas subclass whose drawText(String, float, float, Paint) records
        // the text instead of painting it. Text is treated as centred on x: with width 1080, a
        // caption 100 wide at x 30 spans -20 to 80, so it is recorded with " cut".
        lable.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(lable.getWidth(), lable.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                float half = paint.measureText(text) / 2;
                years.add(x - half >= 0 && x + half <= lable.getWidth() ? text : text + " cut");
            }
        });
        return years;
    }

    @Test
    public void degreeFollowsTheMajorsLevel() {
        AppTest.signIn("13900014009");
        assertEquals("工学学士", text(open(1), R.id.tv_major_degree));
        assertEquals("无", text(open(7), R.id.tv_major_degree));   // 电子商务, a 专科 major, gives no 学士
    }

    @Test
    public void unpaidReportIsLockedBehindThePackage() {
        AppTest.signIn("13900014001");
        // Unpaid with no package: rel_search stays hidden and tv_pay shows shop_hint.
        MajorReportPubZyActivity activity = open(1);
        assertEquals("计算机科学与技术", text(activity, R.id.tv_major_name));
        assertEquals(View.GONE, activity.findViewById(R.id.rel_search).getVisibility());
        assertEquals(activity.getString(R.string.shop_hint), text(activity, R.id.tv_pay));
    }

    @Test
    public void paidReportShowsItsTabsAndShares() {
        String gid = AppTest.signIn("13900014002").getGid();
        // Public reports are keyed report:public:gid:majorId.
        AppTest.server().markPaid("report:public:" + gid + ":1");
        final MajorReportPubZyActivity activity = open(1);
        // rel_search turning visible marks the report as unlocked.
        AppTest.waitFor(() -> activity.findViewById(R.id.rel_search).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.listview).findViewById(R.id.view_pager).getVisibility());
        // Waits for all three tab fragments to have views: the distribution list with two items
        // and both charts with data. Each is fetched again inside the condition because any of
        // them may still be null.
        AppTest.waitFor(() -> tabView(activity, MajorDisFragment.class, R.id.recy) != null
                && ((android.support.v7.widget.RecyclerView) tabView(activity, MajorDisFragment.class, R.id.recy)).getAdapter().getItemCount() == 2
                && tabView(activity, MajorPayFragment.class, R.id.linchart1) != null
                && ((LineChart) tabView(activity, MajorPayFragment.class, R.id.linchart1)).getData() != null
                && tabView(activity, SuitedRateFragment.class, R.id.linchart2) != null
                && ((LineChart) tabView(activity, SuitedRateFragment.class, R.id.linchart2)).getData() != null);
        assertEquals(5, ((LineChart) tabView(activity, MajorPayFragment.class, R.id.linchart1)).getData().getDataSets().get(0).getValues().size());
        assertEquals(5, ((LineChart) tabView(activity, SuitedRateFragment.class, R.id.linchart2)).getData().getDataSets().get(0).getValues().size());

        // The bar must be laid out, and its second child is the 更多 label. Tapping the bar opens
        // the menu whose rows CompareGroupsTest.menuRow finds.
        assertTrue(activity.findViewById(R.id.rel_search).getWidth() > 0);
        assertEquals("更多", ((TextView) ((android.view.ViewGroup) activity.findViewById(R.id.rel_search)).getChildAt(1)).getText().toString());
        click(activity.findViewById(R.id.rel_search));
        click(com.lorvito.sqtwin.compare.CompareGroupsTest.menuRow(R.id.tv_share));
        // Share adds a fragment tagged "2", and choosing the WeChat row removes it again.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("2"));
        click(com.lorvito.sqtwin.compare.CompareGroupsTest.menuRow(R.id.ll_wx));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("2"));
    }

    @Test
    public void aReportOfThePackageIsChargedOnce() {
        String gid = AppTest.signIn("13900014003").getGid();
        // Package and no single purchase: tv_pay counts three left, and bt_pay charges one.
        AppTest.server().markPaid("reportPackage:" + gid);
        final MajorReportPubZyActivity activity = open(2);
        assertEquals("您还可以查看3份报告", text(activity, R.id.tv_pay));
        click(activity.findViewById(R.id.listview).findViewById(R.id.bt_pay));
        AppTest.waitFor(() -> "扣费成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rel_search).getVisibility());
        // the unlocked report shows its 就业分布 page under the tabs, with no tab tapped
        AppTest.waitFor(() -> tabView(activity, MajorDisFragment.class, R.id.recy) != null
                && ((android.support.v7.widget.RecyclerView) tabView(activity, MajorDisFragment.class, R.id.recy)).getChildCount() > 0);
        View row = ((android.support.v7.widget.RecyclerView) tabView(activity, MajorDisFragment.class, R.id.recy)).getChildAt(0);
        // getGlobalVisibleRect returning true shows the first row is really on screen, not only
        // laid out inside a hidden pager.
        assertTrue(row.isShown() && row.getHeight() > 0 && row.getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aReportBoughtForAnOlderYearIsRenewed() {
        String gid = AppTest.signIn("13900014007").getGid();
        AppTest.server().markPaid("reportPackage:" + gid);
        final MajorReportPubZyActivity older = open(3, 2016);   // 金融学, alone in its category
        click(older.findViewById(R.id.listview).findViewById(R.id.bt_pay));
        AppTest.waitFor(() -> "扣费成功".equals(ShadowToast.getTextOfLatestToast()));
        // the report of 2016 shows 2016's distribution
        AppTest.waitFor(() -> tabView(older, MajorDisFragment.class, R.id.tv_year_tag) != null
                && "年份:2016".equals(((TextView) tabView(older, MajorDisFragment.class, R.id.tv_year_tag)).getText().toString()));
        assertTrue(tabView(older, MajorDisFragment.class, R.id.tv_year_tag).isShown());
        // its salary lines, each the legend names, run to 2016 and join their projection of 2018, captioned whole
        final LineChart salary = (LineChart) tabView(older, MajorPayFragment.class, R.id.linchart1);
        // Six data sets: even indices are the solid lines, each with four points, and each odd
        // index is the projection that follows, whose second point lies at x 6.
        AppTest.waitFor(() -> salary.getData() != null && salary.getData().getDataSetCount() == 6);
        for (int i = 0; i < 6; i += 2) {
            assertEquals(4, salary.getData().getDataSets().get(i).getValues().size());
            assertEquals(6f, salary.getData().getDataSets().get(i + 1).getValues().get(1).getX(), 0f);
        }
        // The last projection, set 5, runs from 7.0 down to 6.375; the 0.01 tolerance absorbs
        // float rounding.
        assertEquals(7.0f, salary.getData().getDataSets().get(5).getValues().get(0).getY(), 0.01f);
        assertEquals(6.375f, salary.getData().getDataSets().get(5).getValues().get(1).getY(), 0.01f);
        // All seven year captions from 2012 to 2018 must be drawn whole, none marked cut.
        assertEquals(java.util.Arrays.asList("2012", "2013", "2014", "2015", "2016", "2017", "2018"),
                captions(tabView(older, MajorPayFragment.class, R.id.lable1)));
        // Clears the recorded toasts so the next wait for 扣费成功 cannot match the earlier charge.
        ShadowToast.reset();

        // Reopening the same major for the current year shows the shade, with the bought year in
        // tv_peroid_year and a pay button inside the shade.
        final MajorReportPubZyActivity activity = open(3);
        AppTest.waitFor(() -> shade(activity).isShown());
        assertEquals("(2016)", text(activity, R.id.tv_peroid_year));
        click(shade(activity).findViewById(R.id.bt_pay));   // 查看最新报告
        AppTest.waitFor(() -> "扣费成功".equals(ShadowToast.getTextOfLatestToast()) && !shade(activity).isShown());
        assertEquals("您还可以查看1份报告", text(open(2), R.id.tv_pay));   // the renewal took one of the package's reports
    }

    @Test
    public void chargeWithoutPackageOffersTheShop() {
        AppTest.signIn("13900014004");
        final MajorReportPubZyActivity activity = open(1);
        click(activity.findViewById(R.id.listview).findViewById(R.id.bt_pay));   // 去购买: the report's order
        AppTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek only waits for the intent without taking it; get then reads the order screen's
        // intent.
        assertEquals(ConfirmAnOrderActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reportWithoutDataIsFree() {
        AppTest.signIn("13900014005");
        // Major 6 lacks data, so the report unlocks without payment and toasts 数据不全，免费查看.
        final MajorReportPubZyActivity activity = open(6);
        AppTest.waitFor(() -> activity.findViewById(R.id.rel_search).getVisibility() == View.VISIBLE);
        assertEquals("数据不全，免费查看", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readMoreOpensTheIntroductionAndTheNotes() {
        AppTest.signIn("13900014006");
        final MajorReportPubZyActivity activity = open(1);
        // 查看更多 shows past six lines of introduction
        AppTest.waitFor(() -> activity.findViewById(R.id.listview).findViewById(R.id.tv_detail).isShown());
        click(activity.findViewById(R.id.listview).findViewById(R.id.tv_detail));
        Intent intro = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportIntroduceActivity.class.getName(), intro.getComponent().getClassName());
        // The introduction screen is built from the recorded intent and must show the major name
        // and the full text.
        ReportIntroduceActivity introduce = Robolectric.buildActivity(ReportIntroduceActivity.class, intro).setup().get();
        assertEquals("计算机科学与技术", ((TextView) introduce.findViewById(R.id.tv_major_name)).getText().toString());
        assertTrue(((TextView) introduce.findViewById(R.id.tv_introduce)).getText().toString().contains("\n继续深造："));   // its seventh line

        // rl_part opens NormalRecyclerViewActivity, whose list of notes holds two entries.
        click(activity.findViewById(R.id.listview).findViewById(R.id.rl_part));
        Intent notes = shadowOf(activity).getNextStartedActivity();
        assertEquals(NormalRecyclerViewActivity.class.getName(), notes.getComponent().getClassName());
        NormalRecyclerViewActivity list = Robolectric.buildActivity(NormalRecyclerViewActivity.class, notes).setup().get();
        assertEquals(2, ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.recycle_view)).getAdapter().getItemCount());
    }
}
