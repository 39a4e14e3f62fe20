/*
 * Tracks a finger across nine child dots laid out in a square grid, collecting each dot it passes
 * over in order and drawing connecting lines in the parent's onDraw. On lift, finishGesture
 * compares the collected ids with the answer strings, marks a miss in error colour, reports to the
 * listener and schedules reset after 600 ms, which clears the dots and the path. A new touch
 * cancels that pending reset and starts fresh. The retry counter only moves when an answer is set,
 * and once it reaches zero onTouchEvent refuses all events.
 */
package com.talvilor.app.widget.gesturelock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 pattern lock. The dots are child views numbered 1 to 9, row by row. Each dot the finger
 * reaches is reported through onBlockSelected; lifting the finger reports whether the pattern
 * equals the answer. With an answer set, every miss costs one of five tries; when none is left
 * onUnmatchedExceedBoundary follows and the lock takes no more input.
 */
public class GestureLockViewGroup extends ViewGroup {

    private static final int COLOR_NORMAL = Color.parseColor("#a8a8a8");
    private static final int COLOR_SELECTED = Color.parseColor("#007cdc");
    private static final int COLOR_ERROR = Color.parseColor("#ff3b30");

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index i holds the dot with id i+1; layout places index i at column i%3, row i/3.
     */
    private final LockDot[] dots = new LockDot[9];
    /**
     * Selection order, which is both the line path and the sequence compared with the answer.
     */
    private final List<LockDot> selected = new ArrayList<>();
    private String[] answer;
    /**
     * Remaining tries, decremented on each miss while an answer is set; reset() does not touch it.
     */
    private int tryTimes = 5;
    private float fingerX;
    private float fingerY;
    private boolean touching;
    private OnGestureLockViewListener listener;

    /**
     * Held in a field so ACTION_DOWN can remove this same instance with removeCallbacks.
     */
    private final Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    public interface OnGestureLockViewListener {
        void onBlockSelected(int cId);

        void onGestureEvent(boolean matched, int tryTimes);

        void onUnmatchedExceedBoundary();
    }

    public GestureLockViewGroup(Context context) {
        this(context, null);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; this flag lets the connecting lines be drawn.
        setWillNotDraw(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 9; i++) {
            dots[i] = new LockDot(context, i + 1);
            addView(dots[i]);
        }
    }

    public void setOnGestureLockViewListener(OnGestureLockViewListener listener) {
        this.listener = listener;
    }

    public void setAnswer(String[] answer) {
        this.answer = answer;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        // Square side: the width alone when the height is unconstrained, as inside a scrolling
        // parent, otherwise the smaller of the two.
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? w : Math.min(w, h);
        // Each dot takes three fifths of a cell, evaluated left to right: side 900 gives 300*3 =
        // 900, /5 = 180; side 1000 gives 333*3 = 999, /5 = 199.
        int dot = MeasureSpec.makeMeasureSpec(side / 3 * 3 / 5, MeasureSpec.EXACTLY);
        for (LockDot d : dots) {
            d.measure(dot, dot);
        }
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / 3;
        for (int i = 0; i < 9; i++) {
            int size = dots[i].getMeasuredWidth();
            // Centres the dot in its cell: cell 300 and dot 180 put index 4 at left 1*300+60 =
            // 360, top 360.
            int left = (i % 3) * cell + (cell - size) / 2;
            int top = (i / 3) * cell + (cell - size) / 2;
            dots[i].layout(left, top, left + size, top + size);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (selected.isEmpty()) {
            return;
        }
        // The whole path takes one colour, read from the first dot, which is ERROR for every
        // selected dot after a miss.
        linePaint.setColor(selected.get(0).state == LockDot.ERROR ? COLOR_ERROR : COLOR_SELECTED);
        for (int i = 1; i < selected.size(); i++) {
            LockDot a = selected.get(i - 1);
            LockDot b = selected.get(i);
            canvas.drawLine(a.centerX(), a.centerY(), b.centerX(), b.centerY(), linePaint);
        }
        // The segment out to the finger exists only while the finger is down.
        if (touching) {
            LockDot last = selected.get(selected.size() - 1);
            canvas.drawLine(last.centerX(), last.centerY(), fingerX, fingerY, linePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a set answer with no tries left blocks input; with no answer the lock never closes.
        if (answer != null && tryTimes <= 0) {
            return false;
        }
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Drops a still-pending reset from the last gesture so it cannot wipe the path
                // just started.
                removeCallbacks(resetRunnable);
                reset();
                touching = true;
                pick();
                break;
            case MotionEvent.ACTION_MOVE:
                pick();
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                finishGesture();
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        // Redraws after every event so the line to the finger follows each move.
        invalidate();
        return true;
    }

    private void pick() {
        for (LockDot d : dots) {
            // A dot counts when the finger is within its radius of its centre. Only NORMAL dots
            // qualify, so a dot joins the path at most once per gesture.
            if (d.state == LockDot.NORMAL && Math.hypot(fingerX - d.centerX(), fingerY - d.centerY()) <= d.getWidth() / 2f) {
                d.setState(LockDot.SELECTED);
                selected.add(d);
                if (listener != null) {
                    listener.onBlockSelected(d.id);
                }
            }
        }
    }

    private void finishGesture() {
        if (selected.isEmpty()) {
            return;
        }
        // The length must match first; then each answer entry, trimmed, must equal the decimal id
        // of the dot at the same position, so answer {"1", "5", "9"} matches the diagonal from the
        // top-left.
        boolean matched = answer != null && answer.length == selected.size();
        for (int i = 0; matched && i < answer.length; i++) {
            matched = answer[i].trim().equals(String.valueOf(selected.get(i).id));
        }
        // Without an answer, matched is always false, yet nothing is counted or marked red.
        if (answer != null && !matched) {
            tryTimes--;
            for (LockDot d : selected) {
                d.setState(LockDot.ERROR);
            }
        }
        if (listener != null) {
            listener.onGestureEvent(matched, tryTimes);
            // Sent after onGestureEvent, for each missed gesture that leaves the count at zero or
            // below.
            if (answer != null && !matched && tryTimes <= 0) {
                listener.onUnmatchedExceedBoundary();
            }
        }
        // Keeps the result visible for 600 ms before clearing.
        postDelayed(resetRunnable, 600);
    }

    private void reset() {
        touching = false;
        for (LockDot d : selected) {
            d.setState(LockDot.NORMAL);
        }
        selected.clear();
        invalidate();
    }

    /**
     * One dot: a ring, filled in the middle once selected, drawn red after a miss.
     */
    private static class LockDot extends View {
        static final int NORMAL = 0;
        static final int SELECTED = 1;
        static final int ERROR = 2;

        final int id;
        int state = NORMAL;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LockDot(Context context, int id) {
            super(context);
            this.id = id;
        }

        void setState(int state) {
            this.state = state;
            invalidate();
        }

        float centerX() {
            return (getLeft() + getRight()) / 2f;
        }

        float centerY() {
            return (getTop() + getBottom()) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = getWidth() / 2f;
            int color = state == NORMAL ? COLOR_NORMAL : state == SELECTED ? COLOR_SELECTED : COLOR_ERROR;
            paint.setColor(color);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke grows with size: r 90 gives 90/15+1 = 7, and the ring radius is pulled in
            // by that width to 83 so the stroke stays inside the view.
            paint.setStrokeWidth(r / 15 + 1);
            canvas.drawCircle(r, r, r - paint.getStrokeWidth(), paint);
            // Selected and error dots add a solid centre of a third of the radius, 30 at r 90.
            if (state != NORMAL) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(r, r, r / 3, paint);
            }
        }
    }
}
