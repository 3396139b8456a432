/*
 * Hosts two report lists, an unexpired one and an expired one, on a NoScrollViewPager that is
 * switched by tapping the two tab headers. updateTabs marks the selected header with its indicator
 * image and blue text. A "refresh" event of type 3 returns to the first tab and refreshes its list
 * at once. needReload delays refreshing the expired list until its tab is next chosen.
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

public class ProReportFragment extends BaseFragment{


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

    private UnexpiredReportFragment unexpiredFragment;
    private ExpiredReportFragment expiredFragment;
    /**
     * Set by a type 3 refresh and cleared once the expired list has been refreshed, so each such
     * event refreshes that list once, on the next visit to its tab.
     */
    private boolean needReload;



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_professioncollect;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Marks the first tab before the pager exists, matching the page the pager opens on.
        updateTabs(true);

        ArrayList<Fragment> list = new ArrayList<Fragment>();
        unexpiredFragment = new UnexpiredReportFragment();
        expiredFragment = new ExpiredReportFragment();
        unexpiredFragment.setReportType(1);
        expiredFragment.setReportType(1);
        list.add(unexpiredFragment);
        list.add(expiredFragment);
        BasePageStateAdapter pageAdapter = new BasePageStateAdapter(getChildFragmentManager(), list, null);
        view_pager.setAdapter(pageAdapter);
        mRxManager.on("refresh", new Action1<Integer>() {
            @Override
            public void call(Integer type) {
                handleRefresh(type);
            }

            public void handleRefresh(Integer type) {
                // Only type 3 is handled. The visible first list reloads now, and the hidden
                // second list waits on needReload.
                if (type == 3) {
                    needReload = true;
                    updateTabs(true);
                    view_pager.setCurrentItem(0);
                    unexpiredFragment.refresh();
                }
            }
        });
    }

    private void updateTabs(boolean unexpired) {
        // INVISIBLE keeps the hidden indicator's space, so the headers do not shift when the tab
        // changes.
        ivExpired.setVisibility(unexpired ? View.INVISIBLE : View.VISIBLE);
        ivUnexpired.setVisibility(unexpired ? View.VISIBLE : View.INVISIBLE);
        tvExpired.setTextColor(unexpired ? getResources().getColor(R.color.font_3) : getResources().getColor(R.color.main_blue));
        tvUnexpired.setTextColor(unexpired ? getResources().getColor(R.color.main_blue) : getResources().getColor(R.color.font_3));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same "refresh" key as the mRxManager.on call in initView.
        mRxManager.remove("refresh");
    }

    @OnClick({R.id.rl_unexpired, R.id.rl_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_unexpired:
                updateTabs(true);
                view_pager.setCurrentItem(0);
                break;
            case R.id.rl_expired:
                updateTabs(false);
                view_pager.setCurrentItem(1);
                if (needReload) {
                    expiredFragment.refresh();
                    needReload = false;
                }
                break;
        }
    }
}
