/*
 * A plain ViewPager that adds nothing. BezierRoundView.attach2ViewPage accepts only this type, so
 * a pager that drives the dots has to be declared as it.
 */
package com.talvilor.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The guide pager that a BezierRoundView follows.
 */
public class BezierViewPager extends ViewPager {

    public BezierViewPager(Context context) {
        super(context);
    }

    public BezierViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
