package com.talvilor.app.view.adapter.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.talvilor.app.view.adapter.system.FYPagerAdapter;

import java.util.List;

/**
 * The seller and buyer order tabs, one page per fragment.
 */
public class TobeShipPagerAdapter extends FYPagerAdapter<Fragment> {

    public TobeShipPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
