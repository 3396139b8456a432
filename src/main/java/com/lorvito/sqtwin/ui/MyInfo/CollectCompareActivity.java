/*
 * Shows comparison records in three tabs, each backed by its own fragment. initView builds the
 * fragment list and the titles and hands both to a BaseFragmentAdapter on the ViewPager, then
 * links the sliding tab strip to that pager. The back button simply finishes the activity.
 */
package com.lorvito.sqtwin.ui.MyInfo;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.base.BaseFragmentAdapter;
import com.lorvito.sqtwin.ui.MyInfo.fragment.MajorReCompareFragment;
import com.lorvito.sqtwin.ui.MyInfo.fragment.ProReportCompareFragment;
import com.lorvito.sqtwin.ui.MyInfo.fragment.PublicReportCompareFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CollectCompareActivity extends BaseActivity {
    @BindView(R.id.tool_title_left)
    TextView toolTitleLeft;
    @BindView(R.id.tool_title_right)
    TextView toolTitleRight;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_mypurchased)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_collcompare;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        toolTitleLeft.setText("对比记录");
        toolTitleRight.setVisibility(View.GONE);

        // The titles read personal report, public report and career report. Fragments must be
        // added to the list in this same order, so commonReportFragment goes second even though it
        // is declared third.
        String[] titles = new String[]{"个性报告", "公共报告", "职业报告"};
        MajorReCompareFragment myPurchasedStudyFragment = new MajorReCompareFragment();
        ProReportCompareFragment myPurchasedMoreFragment = new ProReportCompareFragment();
        PublicReportCompareFragment commonReportFragment = new PublicReportCompareFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(myPurchasedStudyFragment);
        fragments.add(commonReportFragment);
        fragments.add(myPurchasedMoreFragment);
        BaseFragmentAdapter viewPagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles));
        viewPager.setAdapter(viewPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager, titles);

    }

    @OnClick(R.id.rel_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_back:
                this.finish();

                break;
        }
    }
}
