/*
 * Draws page dots for a pager. attach2ViewPage reads the page count and current page once, then
 * registers a scroll listener that stores the left page and the scroll fraction and redraws.
 * onDraw turns those two into head and tail circles joined by a bezier neck. Attach after the
 * adapter is set, because count is not read again.
 */
package com.talvilor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots for a BezierViewPager: one ring per page, and a filled dot that stretches along a
 * bezier neck from the current page to the next while the pager scrolls.
 */
public class BezierRoundView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int bezRoundColor = 0xffffffff;
    private int strokeColor = 0xff007cdc;
    /**
     * In pixels; it also sets the stroke width and the dot spacing, which is why setRadius asks
     * for a new layout rather than only a redraw.
     */
    private int radius = 15;
    private int count;
    private int position;
    private float offset;

    public BezierRoundView(Context context) {
        super(context);
    }

    public BezierRoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBezRoundColor(int color) {
        bezRoundColor = color;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    public void attach2ViewPage(BezierViewPager viewPager) {
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        position = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
                // pos is the left one of the two visible pages, and posOffset goes from 0 to 1
                // towards the next page.
                position = pos;
                offset = posOffset;
                invalidate();
            }
        });
        requestLayout();
    }

    private int stroke() {
        return Math.max(1, radius / 5);
    }

    /**
     * Centre of page i: dots are 2 radii apart from each other.
     */
    private float centerX(int i) {
        // For example, radius 15, stroke 3 and no padding give centres at 18, 78 and 138.
        return getPaddingLeft() + stroke() + radius + i * radius * 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Four radii per dot, minus the gap after the last dot, plus one stroke on each side:
        // three dots of radius 15 give 180 - 30 + 6 = 156.
        int w = count == 0 ? 0 : count * radius * 4 - radius * 2 + stroke() * 2;
        int h = radius * 2 + stroke() * 2;
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count == 0) {
            return;
        }
        float cy = getPaddingTop() + stroke() + radius;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke());
        paint.setColor(strokeColor);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(centerX(i), cy, radius, paint);
        }

        float from = centerX(position);
        // Clamped because the last page has no next dot; there to equals from and nothing
        // stretches.
        float to = centerX(Math.min(position + 1, count - 1));
        // The head leads during the first half of the scroll, the tail catches up in the second.
        float head = from + (to - from) * Math.min(1f, offset * 2);
        // With dots 60px apart, offset 0.25 puts the head 30px past from with the tail still at
        // from; offset 0.75 puts the head at 60 and the tail at 30.
        float tail = from + (to - from) * Math.max(0f, offset * 2 - 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bezRoundColor);
        canvas.drawCircle(head, cy, radius, paint);
        canvas.drawCircle(tail, cy, radius, paint);
        // Skipped when the two circles nearly coincide, which also keeps to - from from being 0 in
        // the division below.
        if (head - tail > 1) {
            // The neck thins as the dot stretches.
            float neck = radius * (1 - 0.6f * (head - tail) / (to - from));
            float mid = (head + tail) / 2;
            path.reset();
            // The outline runs along the top from tail to head, down the head side and back along
            // the bottom, with both curves bending towards the centre line.
            path.moveTo(tail, cy - radius);
            path.quadTo(mid, cy - neck, head, cy - radius);
            path.lineTo(head, cy + radius);
            path.quadTo(mid, cy + neck, tail, cy + radius);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
