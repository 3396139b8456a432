/*
 * Shows three report lists as tabs over a NoScrollViewPager. initView sets the toolbar title and
 * hides the right toolbar text. It then builds the three fragments, wraps them in a
 * BasePageStateAdapter with their titles, and links the SlidingTabLayout to the pager. The back
 * view finishes the activity.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.ui.MyInfo.fragment.MajorReFragment;
import com.lorvito.sqtwin.ui.MyInfo.fragment.MajorRePubFragment;
import com.lorvito.sqtwin.ui.MyInfo.fragment.ProReportFragment;
import com.lorvito.sqtwin.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的报告界面
 */
public class MyReportActivity extends BaseActivity {


    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_mypurchased)
    NoScrollViewPager viewPager;
    private MajorReFragment majorFragment;
    private ProReportFragment proFragment;
    private MajorRePubFragment majorPubFragment;
    private List<Fragment> fragments;
    private BasePageStateAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mypurchased;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolTitleLeft.setText("我的报告");
        toolTitleRight.setVisibility(View.GONE);
        // Titles and the fragments list pair up by index. The second title goes with
        // majorPubFragment, even though proFragment is created second.
        String[] titles = new String[]{"个性专业报告", "公共专业报告", "职业报告"};
        majorFragment = new MajorReFragment();
        proFragment = new ProReportFragment();
        majorPubFragment = new MajorRePubFragment();
        fragments = new ArrayList<>();
        fragments.add(majorFragment);
        fragments.add(majorPubFragment);
        fragments.add(proFragment);
        // The adapter uses the support fragment manager, so the pages are support fragments owned
        // by this activity.
        pagerAdapter = new BasePageStateAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every tab alive; a rebuilt page would lose its lists' report type.
        viewPager.setOffscreenPageLimit(3);
        // SlidingTabLayout needs the pager's adapter already set, and a titles array whose length
        // matches the page count.
        tabLayout.setViewPager(viewPager, titles);

    }

    @OnClick(R.id.rel_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                finish();
                break;
        }
    }
}
