/*
 * Two report tabs, unexpired and expired, whose list fragments are both set to report type 2,
 * paged by a pager and switched by two header buttons. onViewClicked changes the page, and
 * setTabSelected restyles the tab images and text to match. A "refresh" event carrying 2 returns
 * to the first tab, reloads that list, and marks the expired list to reload when it is next
 * opened. The subscription ends in onDestroy.
 */
package com.lorvito.sqtwin.ui.MyInfo.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseFragment;
import com.lorvito.sqtwin.base.BasePageStateAdapter;
import com.lorvito.sqtwin.widget.NoScrollViewPager;

import java.util.ArrayList;

import rx.functions.Action1;

public class MajorRePubFragment extends BaseFragment {

    @BindView(R.id.tv_unexpired)
    TextView tvUnexpired;
    @BindView(R.id.tv_expired)
    TextView tvExpired;
    @BindView(R.id.iv_unexpired)
    ImageView ivUnexpired;
    @BindView(R.id.iv_expired)
    ImageView ivExpired;
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;
    /**
     * Raised by a matching refresh event and lowered after the expired list reloads on the next
     * visit to its tab.
     */
    private boolean expiredSelected;
    private UnexpiredReportFragment unexpiredFragment;
    private ExpiredReportFragment expiredFragment;

    /**
     * true shows the unexpired indicator and colours its text main_blue, with the expired tab in
     * font_3; false swaps the two.
     */
    private void setTabSelected(boolean open) {
        ivExpired.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
        ivUnexpired.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        tvExpired.setTextColor(open? getResources().getColor(R.color.font_3) : getResources().getColor(R.color.main_blue));
        tvUnexpired.setTextColor(open? getResources().getColor(R.color.main_blue) : getResources().getColor(R.color.font_3));
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_professioncollect;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        setTabSelected(true);
        ArrayList<Fragment> fragments = new ArrayList<>();
        unexpiredFragment = new UnexpiredReportFragment();
        expiredFragment = new ExpiredReportFragment();
        // Both tabs use report type 2, the same value the refresh listener below waits for.
        unexpiredFragment.setReportType(2);
        expiredFragment.setReportType(2);
        fragments.add(unexpiredFragment);
        fragments.add(expiredFragment);
        // The child fragment manager owns the pages, since they are nested inside this fragment.
        BasePageStateAdapter adapter = new BasePageStateAdapter(getChildFragmentManager(), fragments, null);
        view_pager.setAdapter(adapter);

        // On a refresh event, go back to the first tab and reload the expired tab on its next visit
        mRxManager.on("refresh", new Action1<Integer>() {
            @Override
            public void call(Integer reportType) {
                // Events with any value other than 2 leave this fragment untouched.
                if (reportType == 2){
                    expiredSelected = true;
                    setTabSelected(true);
                    view_pager.setCurrentItem(0);
                    unexpiredFragment.refresh();
                }
            }
        });
    }

    @OnClick({R.id.rl_unexpired, R.id.rl_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_unexpired:
                setTabSelected(true);
                view_pager.setCurrentItem(0);
                break;
            case R.id.rl_expired:
                setTabSelected(false);
                view_pager.setCurrentItem(1);
                // The expired list reloads at most once per refresh event, and only when its tab
                // is opened.
                if (expiredSelected){
                    expiredFragment.refresh();
                    expiredSelected = false;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the "refresh" subscription so events after destruction do not reach these views.
        mRxManager.remove("refresh");
    }
}
