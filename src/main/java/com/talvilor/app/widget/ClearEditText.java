/*
 * Keeps a clear mark in the right compound-drawable slot in step with focus and text. Text changes
 * and focus changes both call updateClearIcon, which adds or removes the mark. onTouchEvent
 * empties the text when a tap ends on the mark, and the resulting text change hides the mark
 * again. The mark is drawn in code, so no image resource is needed.
 */
package com.talvilor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An input that shows a clear mark at its right end while it has focus and text; tapping the
 * mark empties it.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearIcon;

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearIcon == null) {
            // Made the first time it is needed, 18dp square. The same instance is kept so the slot
            // can be checked by identity.
            clearIcon = new ClearIcon((int) (18 * getResources().getDisplayMetrics().density));
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // The setter is called only when the shown state has to change, and the left, top and
        // bottom drawables are kept as they are.
        if ((drawables[2] == clearIcon) != show) {
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], show ? clearIcon : null, drawables[3]);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The tap must end between the left edge of the right compound area and the inner edge of
        // the padding. For example, width 300, padding 10, a 36px icon and no drawable padding
        // give x from 254 to 290.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearIcon && clearIcon != null
                && event.getX() >= getWidth() - getTotalPaddingRight() && event.getX() <= getWidth() - getPaddingRight()) {
            // Emptied through setText, so onTextChanged runs and hides the mark.
            setText("");
        }
        // The event still goes to the superclass, so focus and cursor handling carry on as usual.
        return super.onTouchEvent(event);
    }

    /**
     * A grey disc with a white cross.
     */
    private static class ClearIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        ClearIcon(int size) {
            this.size = size;
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The disc radius is half the bound width, the strokes are a fifth of it and the arms
            // reach 0.4 of it. At 36px that gives radius 18, stroke 3.6 and arms of 7.2 each way.
            float r = b.width() / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#c8c8c8"));
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(r / 5);
            float d = r * 0.4f;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the disc are left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
