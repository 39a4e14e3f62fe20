/*
 * Reserves and paints a grey title strip above each item whose tag from IndexBar.getTag differs
 * from the tag of the item before it. With sticky set, it also keeps the top section's title
 * pinned. getItemOffsets and onDraw both ask startsSection, so the gap that is reserved and the
 * strip that is painted always fall on the same positions. onDrawOver paints last, over the items,
 * so the pinned title covers whatever scrolls under it. Layout positions index straight into
 * datas, so the list must hold the items in the order the adapter shows them.
 */
package com.talvilor.app.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * Draws a letter title above the first item of each letter (items sorted as IndexBar sorts
 * them). With sticky set, the title of the section at the top stays pinned there and is pushed
 * up by the next one.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    private final List<? extends IndexBean> datas;
    private final boolean sticky;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int textLeft;

    public TitleItemDecoration(Context context, List<? extends IndexBean> datas, boolean sticky) {
        this.datas = datas;
        this.sticky = sticky;
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are converted from dp once: at density 3, titleHeight is 84 px and textLeft is 45
        // px.
        titleHeight = (int) (28 * density);
        textLeft = (int) (15 * density);
        // The text size uses scaledDensity, so it follows the user's font scale, unlike the strip
        // height.
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private String tagAt(int position) {
        // Positions outside the list, such as -1 or one past the end, give null, so callers need
        // no bounds checks.
        return position >= 0 && position < datas.size() ? IndexBar.getTag(datas.get(position)) : null;
    }

    private boolean startsSection(int position) {
        String tag = tagAt(position);
        // With tags A, A, B, positions 0 and 2 start sections. An item without a tag never gets a
        // title.
        return tag != null && (position == 0 || !tag.equals(tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // Only the top inset is set. It pushes the item down by the height of the strip that
        // onDraw paints there.
        outRect.set(0, startsSection(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = lp.getViewLayoutPosition();
            if (startsSection(position)) {
                // The strip ends at the child's top minus its margin, filling exactly the gap that
                // getItemOffsets made.
                int bottom = child.getTop() - lp.topMargin;
                drawTitle(c, parent, bottom - titleHeight, tagAt(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!sticky || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = ((RecyclerView.LayoutParams) first.getLayoutParams()).getViewLayoutPosition();
        String tag = tagAt(position);
        if (tag == null) {
            return;
        }
        int top = parent.getPaddingTop();
        String next = tagAt(position + 1);
        // Once the first visible item is the last of its section, the pinned title rides up with
        // that item's bottom. With padding 0, titleHeight 84 and bottom 50, top becomes -34.
        if (next != null && !next.equals(tag) && first.getBottom() < top + titleHeight) {
            top = first.getBottom() - titleHeight;
        }
        drawTitle(c, parent, top, tag);
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        // One paint serves both the background and the text, so the colour is reset on each call.
        paint.setColor(Color.parseColor("#f2f2f2"));
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, paint);
        paint.setColor(Color.parseColor("#989898"));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The ascent is negative, so subtracting half of ascent plus descent centres the glyphs
        // vertically in the strip.
        c.drawText(tag, parent.getPaddingLeft() + textLeft, top + titleHeight / 2f - (fm.ascent + fm.descent) / 2, paint);
    }
}
