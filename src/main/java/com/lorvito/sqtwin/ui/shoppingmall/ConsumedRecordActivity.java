/*
 * Shows the consumption record screen (title 消费记录) as two swipeable tabs, a goods balance page and
 * a consumption detail page, held in a ViewPager and driven by a sliding tab strip. getLayoutId
 * names the layout, and initView, which needs the @BindView fields already bound, builds the
 * pages. onViewClicked closes the screen from the back row.
 */
package com.lorvito.sqtwin.ui.shoppingmall;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.ui.shoppingmall.fragment.ConsumedDetaileFragment;
import com.lorvito.sqtwin.ui.shoppingmall.fragment.SurplusFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @describe ：消费记录
 **/

public class ConsumedRecordActivity extends BaseActivity {
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * These are the tab titles by position: index 0 must match the first fragment added in
     * initView, and index 1 the second.
     */
    private String[] tabTitles = {"商品余量", "消费详情"};
    private List<Fragment> fragments = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_consumed_record;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolTitleLeft.setText("消费记录");
        toolTitleRight.setVisibility(View.GONE);
        // The adapter receives the fragments list while it is still empty. The two pages are added
        // below, before setAdapter, in the same order as tabTitles.
        BasePageStateAdapter basePageStateAdapter = new BasePageStateAdapter(getSupportFragmentManager(), fragments, Arrays.asList(tabTitles));
        SurplusFragment surplusFragment = new SurplusFragment();
        ConsumedDetaileFragment consumedFragment = new ConsumedDetaileFragment();
        fragments.add(surplusFragment);
        fragments.add(consumedFragment);
        viewPager.setAdapter(basePageStateAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user swipes
        // away from it.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager, tabTitles);

    }



    @OnClick({R.id.rel_back, R.id.tool_title_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
            // The right title is set to GONE in initView, so this case does nothing.
            case R.id.tool_title_right:
                break;
        }
    }
}
