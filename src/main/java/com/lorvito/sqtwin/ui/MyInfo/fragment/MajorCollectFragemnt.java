/*
 * Hosts two child pages, unexpired and expired collections, in a view pager driven by two tab
 * headers. Tab clicks update the indicator images and text colours, move the pager and tell the
 * optional CollectTabListener which tab is active. A global "refresh" event with value 1 returns
 * to the unexpired tab and reloads its first page. It also sets needRefresh, so the expired page
 * is refreshed the next time its tab is chosen. Callbacks from the unexpired page are forwarded to
 * the listener.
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
import java.util.List;

import rx.functions.Action1;

/**
 * Description: 院校专业收藏和报告的collect界面
 */

public class MajorCollectFragemnt extends BaseFragment implements UnexpiredCollectFragment.CollectCallback {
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

    private UnexpiredCollectFragment unexpiredFragment;

    private ExpiredCollectFragment expiredFragment;

    /**
     * Tracks the chosen tab for isUnexpiredSelected; it starts true to match updateTabs(true) in
     * initView.
     */
    private boolean unexpiredSelected = true;
    /**
     * Set by a refresh event and cleared once the expired page has been refreshed, so that page
     * reloads at most once per event, and only when the user opens it.
     */
    private boolean needRefresh;
    private CollectTabListener listener;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_professioncollect;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // updateTabs touches the bound views, so it must run after binding; the unexpired page is
        // added first so the pager's first page matches.
        updateTabs(true);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        unexpiredFragment = new UnexpiredCollectFragment();//未过期收藏
        expiredFragment = new ExpiredCollectFragment();//过期收藏
        // Both children get type 3. Only the unexpired one gets this fragment as its callback, so
        // only its results reach the listener.
        unexpiredFragment.setTabType(3);
        expiredFragment.setCollectType(3);
        unexpiredFragment.setCallback(this);
        fragmentList.add(unexpiredFragment);
        fragmentList.add(expiredFragment);
        BasePageStateAdapter basePageStateAdapter = new BasePageStateAdapter(getChildFragmentManager(), fragmentList, null);
        view_pager.setAdapter(basePageStateAdapter);

        //接收全局刷新
        mRxManager.on("refresh", new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Any other value is ignored.
                if (integer == 1) {
                    needRefresh = true;
                    unexpiredSelected = true;
                    updateTabs(true);
                    view_pager.setCurrentItem(0);
                    if (listener != null) {
                        listener.onTabSelected(true);
                    }
                    // Only the unexpired page reloads now; the expired page waits for needRefresh.
                    unexpiredFragment.reloadFirstPage();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the "refresh" registration made in initView.
        mRxManager.remove("refresh");
    }

    @OnClick({R.id.rl_unexpired, R.id.rl_expired})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_unexpired:
                unexpiredSelected = true;
                updateTabs(true);
                view_pager.setCurrentItem(0);
                if (listener != null) {
                    listener.onTabSelected(true);
                }
                break;
            case R.id.rl_expired:
                unexpiredSelected = false;
                updateTabs(false);
                view_pager.setCurrentItem(1);
                if (listener != null) {
                    listener.onTabSelected(false);
                }
                // Refreshes the expired page once per pending event; later visits to the tab keep
                // the rows already shown.
                if (needRefresh) {
                    expiredFragment.refresh();
                    needRefresh = false;
                }
                break;
        }
    }

    /**
     * Exactly one indicator is visible and one label is main_blue. INVISIBLE keeps the hidden
     * indicator's space, so the header does not shift.
     */
    private void updateTabs(boolean unexpired) {
        ivUnexpired.setVisibility(unexpired ? View.VISIBLE : View.INVISIBLE);
        ivExpired.setVisibility(unexpired ? View.INVISIBLE : View.VISIBLE);
        tvUnexpired.setTextColor(unexpired ? getResources().getColor(R.color.main_blue) : getResources().getColor(R.color.font_3));
        tvExpired.setTextColor(unexpired ? getResources().getColor(R.color.font_3) : getResources().getColor(R.color.main_blue));
    }

    /**
     * Each forwarder does nothing while no listener is set.
     */
    @Override//未过期Fragment回调结果
    public void onEmpty(int count) {
        if (listener != null)
            listener.onCountUpdated(count);
    }

    @Override//未过期Fragment回调结果
    public void onError(int loadState) {
        if (listener != null)
            listener.onStateChanged(loadState);
    }

    @Override//未过期Fragment回调结果
    public void onLoaded(int pageIndex) {
        if (listener != null)
            listener.onPageSelected(pageIndex);
    }

    public void setListener(CollectTabListener listener) {
        this.listener = listener;
    }

    @Override//未过期Fragment回调结果
    public void onSelectionChanged(List<String> selected) {
        if (listener != null)
            listener.onFilterChanged(selected);
    }

    public interface CollectTabListener {
        void onTabSelected(boolean unexpired);

        void onPageSelected(int pageIndex);

        void onCountUpdated(int count);

        void onStateChanged(int loadState);

        void onFilterChanged(List<String> selected);
    }

    /**
     * Turns edit mode on or off in the unexpired page; turning it off also clears the selection,
     * passing type 3.
     */
    public void selectTab(boolean selectMode) {
        unexpiredFragment.setMajorEditMode(selectMode);
        if (!selectMode) {
            unexpiredFragment.clearSelected(3);
        }

    }

    public boolean isUnexpiredSelected() {
        return unexpiredSelected;
    }
}
