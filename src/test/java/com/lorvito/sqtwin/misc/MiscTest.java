/*
 * Drives three screens end to end under Robolectric: the score query's province picker, the WeChat
 * entry activity's message callback and the city picker. Each test builds its activities directly
 * and taps views through AppTest.tap. It reads outcomes through Robolectric shadows, either the
 * result Intent an activity set or the latest toast, and never runs a second activity for real.
 * The province test borrows SettingsTest.next to follow the main screen into the query screen.
 */
package com.lorvito.sqtwin.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.SchoolAreaInfo;
import com.lorvito.sqtwin.ui.homepage.QueryScoreNewActivity;
import com.lorvito.sqtwin.ui.homepage.SearchViewActivity;
import com.lorvito.sqtwin.ui.main.activity.LocationActivity;
import com.lorvito.sqtwin.ui.main.activity.MainActivity;
import com.lorvito.sqtwin.wxapi.WXEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

/** Province picker, WeChat callback, city picker. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    /**
     * Runs AppTest.server() once before the first test, ahead of any activity here that loads its
     * list from the server.
     */
    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    @Test
    public void scoreQueryPicksAProvinceFromTheServer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTest.tap(main.findViewById(R.id.ll_rank_score));
        // next checks that the started intent names QueryScoreNewActivity and builds that activity
        // from the same intent.
        QueryScoreNewActivity query = SettingsTest.next(main, QueryScoreNewActivity.class);
        AppTest.tap(query.findViewById(R.id.rl_item1));
        // The province row starts the picker for a result. Its recorded intent is replayed into a
        // fresh SearchViewActivity so the picker receives the same extras.
        Intent pick = shadowOf(query).getNextStartedActivityForResult().intent;
        SearchViewActivity search = Robolectric.buildActivity(SearchViewActivity.class, pick).setup().get();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // The adapter fills after the server replies. The wait asks for more than one item because
        // position 1, not 0, is the row tapped.
        AppTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        AppTest.tap(list.getLayoutManager().findViewByPosition(1));
        // Choosing a row finishes the picker with a result holding a parcelled SchoolAreaInfo
        // under areaBean; for position 1 that is 河北 with id 2.
        assertTrue(search.isFinishing());
        SchoolAreaInfo area = shadowOf(search).getResultIntent().getParcelableExtra("areaBean");
        assertEquals("河北", area.getName());
        assertEquals(2, area.getId());
    }

    @Test
    public void weChatCallbackShowsExtInfo() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXMediaMessage message = new WXMediaMessage();
        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "来自微信的分享";
        message.mediaObject = extend;
        // Calls the callback directly with a message whose media object is a WXAppExtendObject.
        // The activity must toast its extInfo text unchanged.
        entry.onShowMessageFromWXReq(message);
        assertEquals("来自微信的分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cityPickerReturnsTheCity() {
        Activity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        ListView list = location.findViewById(R.id.lv_location);
        // Waits until at least three rows are laid out: row 0 is the 热门城市 header and row 2 is the
        // row tapped.
        AppTest.waitFor(() -> list.getChildCount() > 2);
        assertEquals("热门城市", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        AppTest.tap(list.getChildAt(2));
        // Tapping the row puts that row's city into the result intent's city extra.
        assertEquals("上海", shadowOf(location).getResultIntent().getStringExtra("city"));
    }
}
