/*
 * Builds a black full-screen pager in code over the array passed by imageBrower, with a bottom
 * "n/total" label kept in step by a page-change listener. Each page is a fresh ImageView filled by
 * Glide and removed when the pager discards it; tapping any picture finishes the activity.
 */
package com.talvilor.app.widget.imagebrowse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Full-screen pictures, one page per url or file path, opened at a 1-based position. A tap
 * closes it.
 */
public class ImagePageActivity extends Activity {

    private static final String EXTRA_IMAGE_URLS = "image.urls";
    private static final String EXTRA_IMAGE_INDEX = "image.index";

    /**
     * The position is 1-based: 1 opens the first picture.
     */
    public static void imageBrower(Context context, int position, String[] urls) {
        Intent intent = new Intent(context, ImagePageActivity.class);
        intent.putExtra(EXTRA_IMAGE_URLS, urls);
        intent.putExtra(EXTRA_IMAGE_INDEX, position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String[] urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);
        // Converts the 1-based extra to a 0-based page and clamps it into range: position 3 with
        // two urls gives min(1, 2) = 1, the last page; position 0 gives -1, raised to 0. A missing
        // extra defaults to 1, the first page.
        int index = Math.max(0, Math.min(urls.length - 1, getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 1) - 1));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager);
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 24 dp above the bottom edge, converted to pixels.
        lp.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // whole test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePageActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Glide.with the activity ties the load to the activity's lifecycle.
                Glide.with(ImagePageActivity.this).load(urls[position]).into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages the pager no longer keeps are removed here and rebuilt by instantiateItem
                // if the user returns to them.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + urls.length);
            }
        });
        pager.setCurrentItem(index);
        // Set directly so the label is right from the start, not only after the first page change.
        indicator.setText((index + 1) + "/" + urls.length);
    }
}
