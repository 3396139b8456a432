/*
 * Builds the bottom tab bar from the parallel titles and icons arrays and keeps one fragment per
 * tab, created once. switchTo is the only path for changing tabs: tab taps, the "SwitchToFragment"
 * event and the initial call all go through it. It hides the current fragment and shows or adds
 * the chosen one. Reselecting the first tab posts "LISTTOTOP" with true.
 */
package com.lorvito.sqtwin.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lorvito.sqtwin.R;
import com.lorvito.sqtwin.base.BaseActivity;
import com.lorvito.sqtwin.ui.main.fragment.ExpertsFragment;
import com.lorvito.sqtwin.ui.main.fragment.HomePageFragment;
import com.lorvito.sqtwin.ui.main.fragment.MyInfoFragment;
import com.lorvito.sqtwin.ui.main.fragment.ShopFragment;

import java.util.ArrayList;

import butterknife.BindView;
import rx.functions.Action1;

/**
 * The tab shell: home, shop, experts and me, shown one at a time in fl_body. "SwitchToFragment"
 * selects a tab by its index (1 is the shop).
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.fl_body)
    FrameLayout flBody;
    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;

    /**
     * titles, icons and fragments are parallel: index i of each belongs to tab i, and the titles
     * also serve as fragment tags.
     */
    private String[] titles = {"首页", "商城", "专家", "我的"};
    private int[] icons = {android.R.drawable.ic_menu_compass, android.R.drawable.ic_menu_agenda,
            android.R.drawable.ic_menu_myplaces, android.R.drawable.ic_menu_info_details};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private Fragment[] fragments;
    /**
     * -1 means no tab is shown yet, so the first switchTo hides nothing.
     */
    private int currentTab = -1;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TOP brings an existing MainActivity forward by closing the activities above it in
        // the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void startAction(Activity activity) {
        start(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        for (int i = 0; i < titles.length; i++) {
            // The same icon serves for both the selected and the unselected state.
            tabEntities.add(new TabEntity(titles[i], icons[i], icons[i]));
        }
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switchTo(position);
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 0) {
                    mRxManager.post("LISTTOTOP", true);
                }
            }
        });
        fragments = new Fragment[]{new HomePageFragment(), new ShopFragment(), new ExpertsFragment(), new MyInfoFragment()};
        switchTo(0);
        // Registered after the fragments exist and the first switch is done, so an early event
        // finds the fragments ready.
        mRxManager.on("SwitchToFragment", new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                switchTo(position);
            }
        });
    }

    private void switchTo(int position) {
        // Ignores bad indices and the tab already shown, for example a SwitchToFragment of 4 or of
        // the current tab.
        if (position < 0 || position >= fragments.length || position == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
        }
        Fragment fragment = fragments[position];
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_body, fragment, titles[position]);
        }
        // commitAllowingStateLoss lets a switch happen even after the state has been saved,
        // without throwing.
        transaction.commitAllowingStateLoss();
        // currentTab is updated before setCurrentTab, so any re-entrant select for the same
        // position returns at the guard.
        currentTab = position;
        tabLayout.setCurrentTab(position);
    }

    private static class TabEntity implements CustomTabEntity {
        private String title;
        private int selectedIcon;
        private int unSelectedIcon;

        TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }
}
