/*
 * Pager adapter over a list of fragments held by reference; FragmentStatePagerAdapter calls
 * getItem again for a page whose fragment it dropped, and this returns the very instance from the
 * list.
 */
package com.lorvito.sqtwin.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of fragments that are destroyed and restored as they leave and enter the pager; titles may
 * be null.
 */
public class BasePageStateAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public BasePageStateAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A titles list shorter than fragments throws for the pages it lacks.
        return titles == null ? "" : titles.get(position);
    }
}
