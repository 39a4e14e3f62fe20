/*
 * Files each item under a letter from the first character of getIndexTarget: ASCII letters
 * directly, common Chinese characters by their GB2312 code against per-letter boundary codes,
 * other CJK ideographs by ICU collation on API 24 and up, and everything else under "#". The same
 * tag drives the sort, the list of letters drawn, and scrollTo, which finds the first item bearing
 * the touched letter. The bar splits its padded height into equal slots, one per letter, and maps
 * a touch to a slot the same way it draws.
 */
package com.talvilor.app.widget.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The A-Z side bar. setmSourceDatas sorts the list in place by letter ("#" last); touching a
 * letter shows it in the hint view and scrolls the list to the first item under it.
 */
public class IndexBar extends View {

    /**
     * Pairs by position with BOUNDARIES, so the two strings must keep the same length and order;
     * there are 23 letters here.
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /**
     * The first GB2312 level-one character (those are ordered by pinyin) of each letter in
     * LETTERS.
     */
    private static final String BOUNDARIES = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    /**
     * Codes above this limit skip the GB2312 scan and fall through to the collation path.
     */
    private static final int LEVEL_ONE_END = 0xD7F9;
    /**
     * Filled once by the static block, in the same order as BOUNDARIES.
     */
    private static final int[] BOUNDARY_CODES = new int[BOUNDARIES.length()];
    /**
     * Created on first need and then shared by all instances.
     */
    private static android.icu.text.Collator collator;
    private static final List<String> ALL_INDEXES = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Letters drawn and hit-tested, top to bottom.
     */
    private List<String> indexes = ALL_INDEXES;
    private TextView mPressedShowTextView;
    private boolean needRealIndex;
    private LinearLayoutManager mLayoutManager;
    /**
     * Empty by default, so a touch before setmSourceDatas scrolls nowhere.
     */
    private List<? extends IndexBean> mSourceDatas = new ArrayList<>();

    static {
        for (int i = 0; i < BOUNDARY_CODES.length; i++) {
            BOUNDARY_CODES[i] = gbCode(BOUNDARIES.charAt(i));
        }
    }

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setColor(Color.parseColor("#656565"));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView pressedShowTextView) {
        mPressedShowTextView = pressedShowTextView;
        return this;
    }

    /**
     * true shows only the letters present in the data, false all of A-Z and #.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        // Called with true before any data is set, this leaves the list empty, so nothing is drawn
        // and touches are ignored.
        updateIndexes();
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
        return this;
    }

    public IndexBar setmSourceDatas(List<? extends IndexBean> sourceDatas) {
        mSourceDatas = sourceDatas;
        // Sorts the caller's list in place, so anything else holding the same list sees the new
        // order.
        sortByTag(sourceDatas);
        updateIndexes();
        return this;
    }

    private static <T extends IndexBean> void sortByTag(List<T> datas) {
        Collections.sort(datas, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                String ta = getTag(a);
                String tb = getTag(b);
                if (ta.equals(tb)) {
                    return 0;
                }
                // "#" goes after every letter, and other tags compare as strings. Collections.sort
                // is stable, so items with the same tag keep their prior order.
                return "#".equals(ta) ? 1 : "#".equals(tb) ? -1 : ta.compareTo(tb);
            }
        });
    }

    private void updateIndexes() {
        if (!needRealIndex) {
            indexes = ALL_INDEXES;
        } else {
            // Tags in order of first appearance; after setmSourceDatas has sorted the data this is
            // alphabetical with "#" last.
            List<String> real = new ArrayList<>();
            for (IndexBean bean : mSourceDatas) {
                String tag = getTag(bean);
                if (!real.contains(tag)) {
                    real.add(tag);
                }
            }
            indexes = real;
        }
        invalidate();
    }

    /**
     * The letter an item is filed under: its first character's letter (pinyin initial for
     * Chinese), or "#".
     */
    public static String getTag(IndexBean bean) {
        String target = bean.getIndexTarget();
        if (target == null || target.trim().length() == 0) {
            return "#";
        }
        char c = target.trim().charAt(0);
        // ASCII case: 'b' becomes "B", while digits and punctuation such as '3' give "#".
        if (c < 128) {
            String s = String.valueOf(c).toUpperCase(Locale.US);
            return s.charAt(0) >= 'A' && s.charAt(0) <= 'Z' ? s : "#";
        }
        int code = gbCode(c);
        // Scans from the last boundary down and returns the first whose code is not above the
        // character's, that is the last letter whose first character comes at or before it.
        if (code >= BOUNDARY_CODES[0] && code <= LEVEL_ONE_END) {
            for (int i = LETTERS.length() - 1; i >= 0; i--) {
                if (code >= BOUNDARY_CODES[i]) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        }
        // Rarer characters are not in pinyin order in GB2312; the system's Chinese collation is.
        if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (collator == null) {
                collator = android.icu.text.Collator.getInstance(Locale.CHINA);
            }
            for (int i = LETTERS.length() - 1; i >= 0; i--) {
                // The same downward scan, ordered by Chinese collation instead of by code.
                if (collator.compare(String.valueOf(c), String.valueOf(BOUNDARIES.charAt(i))) >= 0) {
                    return String.valueOf(LETTERS.charAt(i));
                }
            }
        }
        return "#";
    }

    private static int gbCode(char c) {
        byte[] b = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // GB2312 writes a Chinese character as two bytes, combined big-endian into one int. Fewer
        // bytes, as for ASCII or a character it cannot map, give -1, which is below every
        // boundary.
        return b.length < 2 ? -1 : ((b[0] & 0xff) << 8) | (b[1] & 0xff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexes.isEmpty()) {
            return;
        }
        // Example: 540 px of usable height and 27 letters give slots of 20 px.
        float slot = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = getWidth() / 2f;
        for (int i = 0; i < indexes.size(); i++) {
            // Puts the text's vertical middle at the slot centre; ascent is negative, so
            // subtracting half of ascent plus descent moves the baseline down.
            float y = getPaddingTop() + slot * i + slot / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(indexes.get(i), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexes.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#33000000"));
                float slot = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexes.size();
                // Same slot arithmetic as onDraw: a touch 45 px below the top padding with 20 px
                // slots gives slot 2, "C" in the full list, and touches outside the bar clamp to
                // the first or last letter.
                int i = (int) ((event.getY() - getPaddingTop()) / slot);
                String letter = indexes.get(Math.max(0, Math.min(indexes.size() - 1, i)));
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.VISIBLE);
                    mPressedShowTextView.setText(letter);
                }
                scrollTo(letter);
                break;
            // UP, CANCEL and any other action clear the highlight and hide the hint.
            default:
                setBackgroundColor(Color.TRANSPARENT);
                if (mPressedShowTextView != null) {
                    mPressedShowTextView.setVisibility(View.GONE);
                }
                break;
        }
        return true;
    }

    private void scrollTo(String letter) {
        if (mLayoutManager == null) {
            return;
        }
        // Linear search for the first item with that tag, which after sorting is the top of its
        // group; a letter with no items leaves the list where it is.
        for (int i = 0; i < mSourceDatas.size(); i++) {
            if (letter.equals(getTag(mSourceDatas.get(i)))) {
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
