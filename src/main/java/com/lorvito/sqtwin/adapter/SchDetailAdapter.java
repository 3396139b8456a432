/*
 * Feeds fragments to a ViewPager through FragmentStatePagerAdapter: the page count is the size of
 * the private fragments list and getItem returns the fragment at that index.
 */
package com.lorvito.sqtwin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 功能：学校详情ViewPager Adapter
 */

public class SchDetailAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();

    protected SchDetailAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
