/*
 * Pager adapter over a fixed list of fragments held by reference; FragmentPagerAdapter keeps each
 * fragment in the FragmentManager once added and calls getItem only for positions it lacks.
 */
package com.lorvito.sqtwin.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments that stay in memory once made; titles may be left out.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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
        // Null titles give every page an empty title; a titles list shorter than fragments throws
        // IndexOutOfBoundsException for the pages it lacks.
        return titles == null ? "" : titles.get(position);
    }
}
