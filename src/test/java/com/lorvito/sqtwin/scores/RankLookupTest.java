package com.lorvito.sqtwin.scores;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.lorvito.sqtwin.AppTest;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.bean.QueryScoreInfo;
import com.lorvito.sqtwin.ui.homepage.CandleActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SC5: 分数查位次 / 位次查分数, as QueryScoreFragment starts CandleActivity (tag "1" score, "2" rank). */
@RunWith(RobolectricTestRunner.class)
public class RankLookupTest {

    @BeforeClass
    public static void startServer() {
        AppTest.server();
    }

    private CombinedData lookUp(String tag, String score, String rank) {
        QueryScoreInfo info = new QueryScoreInfo();
        info.setAreaId("2");
        info.setAreaName("河北");
        info.setType("1");
        info.setTypeName("理科");
        info.setScore(score);
        info.setRank(rank);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CandleActivity.class)
                .putExtra("tag", tag).putExtra("title", "查询").putExtra("info", info);
        CandleActivity activity = Robolectric.buildActivity(CandleActivity.class, intent).setup().get();
        CombinedChart chart = activity.findViewById(R.id.CombinedChart);
        AppTest.waitFor(() -> chart.getData() != null && chart.getData().getCandleData() != null);
        return chart.getData();
    }

    @Test
    public void scoreGivesItsRankRange() {
        CombinedData data = lookUp("1", "620", null);
        // 620 lies in 600-649 of 2017: ranks 1501 to 9000, drawn around their middle
        Entry candle = data.getCandleData().getDataSets().get(0).getValues().get(0);
        assertEquals(2017f, candle.getX(), 0f);
        assertEquals((1501f + 9000f) / 2, candle.getY(), 0.01f);
    }
}
