package com.lorvito.sqtwin.colleges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.ToCollegesDetailInfo1;
import com.lorvito.sqtwin.ui.homepage.CollegesAllActivity;
import com.lorvito.sqtwin.ui.homepage.SchoolDetailActivity;
import com.lorvito.sqtwin.ui.main.activity.SearchActivity;
import com.lorvito.sqtwin.utils.helper.LoginCache;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** C2: school keyword search from the college list; a name matching nothing lists nothing. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    @Test
    public void typedNameListsMatchingCollegesAndOpensOne() {
        LoginCache.setUser(null);
        CollegesAllActivity colleges = CollegesTest.openColleges();
        colleges.findViewById(R.id.rel_search).performClick();
        SearchActivity search = CollegesTest.follow(colleges, SearchActivity.class);
        final View panel = search.findViewById(R.id.ll_associate);
        final RecyclerView list = search.findViewById(R.id.recycle_view_associate);
        EditText field = search.findViewById(R.id.search_et);

        field.setText("北京");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        AppTest.waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            return panel.getVisibility() == View.VISIBLE && CollegesTest.shows(list, "北京交通大学");
        });
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(CollegesTest.shows(list, "河北大学"));

        // A name that matches nothing empties the suggestion list.
        field.setText("没有这所大学");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 0);

        field.setText("北京大学");
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        AppTest.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        SchoolDetailActivity detail = CollegesTest.follow(search, SchoolDetailActivity.class);
        ToCollegesDetailInfo1 info = detail.getIntent().getParcelableExtra("CollegesDetail");
        assertEquals("1", info.getSchoolId());
        final View page = detail.getWindow().getDecorView();
        AppTest.waitFor(() -> CollegesTest.shows(page, "北京市海淀区颐和园路5号"));
    }
}
