/*
 * Feeds a ViewPager from a caller-built list of fragments, with page i showing element i.
 */
package com.talvilor.app.view.adapter.system;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list, in list order.
 */
public class FYPagerAdapter<T extends Fragment> extends FragmentPagerAdapter {

    /**
     * The given list itself is kept, so adding to it changes getCount, but the pager only learns
     * of the change after notifyDataSetChanged.
     */
    private List<T> fragments;

    public FYPagerAdapter(FragmentManager fm, List<T> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is attached yet for the position;
        // a position past the end of the list throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
