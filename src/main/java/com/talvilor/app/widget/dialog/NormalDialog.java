/*
 * Builds an alert view in code from fields set by chained setters: an optional title with an
 * optional line under it, a message, a one-pixel divider and a row of equal-width buttons.
 * BaseDialog's onCreate calls onCreateView and then showDialogSize, so the fields are read when
 * the dialog is first created. The listener array alone is read at click time. The root draws its
 * own rounded background, which shows because BaseDialog makes the window background transparent.
 */
package com.talvilor.app.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An alert with an optional title, a message and a row of buttons, set up through chained
 * setters before show(). Button i runs the i-th listener given to setOnBtnClickL; a button
 * without a listener just closes the dialog. Sizes are in sp, radius and line height in dp.
 */
public class NormalDialog extends BaseDialog {

    private boolean titleShow = true;
    private int style;
    /**
     * Caps the button count; 0 or less means one button per entry in btnTexts.
     */
    private int btnNum;
    private int bgColor = Color.WHITE;
    private float cornerRadius = 5;
    private String title = "";
    private float titleTextSize = 16;
    private int titleTextColor = Color.BLACK;
    /**
     * Left at 0 by default, so no line is drawn under the title until a positive height is given.
     */
    private float titleLineHeight;
    private String content = "";
    private int contentGravity = Gravity.CENTER;
    private int contentTextColor = Color.DKGRAY;
    private float contentTextSize = 15;
    /**
     * Button labels. Their count decides how many buttons there are unless btnNum is smaller.
     */
    private String[] btnTexts = {"取消", "确定"};
    /**
     * Sizes and colours are picked per button, and a button past the end of the array reuses its
     * last entry, so these one-entry defaults apply to every button.
     */
    private float[] btnTextSizes = {15};
    private int[] btnTextColors = {Color.BLACK};
    private int btnPressColor = Color.LTGRAY;
    private int dividerColor = Color.LTGRAY;
    private float widthScale = 0.85f;
    /**
     * Empty by default, so every button simply dismisses until setOnBtnClickL is called.
     */
    private OnBtnClickL[] listeners = new OnBtnClickL[0];

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    /**
     * 1 centres the title, any other value puts it on the left.
     */
    public NormalDialog style(int style) {
        this.style = style;
        return this;
    }

    /**
     * The most buttons shown; 0 shows one per text.
     */
    public NormalDialog btnNum(int btnNum) {
        this.btnNum = btnNum;
        return this;
    }

    public NormalDialog bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public NormalDialog cornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public NormalDialog title(String title) {
        this.title = title;
        return this;
    }

    public NormalDialog titleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
        return this;
    }

    public NormalDialog titleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    public NormalDialog titleLineHeight(float titleLineHeight) {
        this.titleLineHeight = titleLineHeight;
        return this;
    }

    public NormalDialog content(String content) {
        this.content = content;
        return this;
    }

    public NormalDialog contentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        return this;
    }

    public NormalDialog contentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    public NormalDialog contentTextSize(float contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public NormalDialog btnText(String... btnTexts) {
        this.btnTexts = btnTexts;
        return this;
    }

    public NormalDialog btnTextSize(float... btnTextSizes) {
        this.btnTextSizes = btnTextSizes;
        return this;
    }

    public NormalDialog btnTextColor(int... btnTextColors) {
        this.btnTextColors = btnTextColors;
        return this;
    }

    public NormalDialog btnPressColor(int btnPressColor) {
        this.btnPressColor = btnPressColor;
        return this;
    }

    public NormalDialog dividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public NormalDialog widthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    /**
     * Replaces the whole listener array; the i-th listener serves the i-th button, and null or
     * missing entries fall back to dismissing. Because onClick reads this field when tapped,
     * calling it after show still takes effect.
     */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    /**
     * Converts dp to pixels, rounding to nearest: 5 dp at density 2 gives 5*2+0.5 = 10.5,
     * truncated to 10; at density 1.5 it gives 8.
     */
    private int dp(float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(bgColor);
        bg.setCornerRadius(dp(cornerRadius));
        // The same scaled radius rounds this background and the pressed highlight of the end
        // buttons below, so the highlight follows the dialog's corners.
        root.setBackgroundDrawable(bg);

        if (titleShow) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(titleTextSize);
            tvTitle.setTextColor(titleTextColor);
            // Only style 1 centres; every other value, including the default 0, left-aligns and
            // centres vertically.
            tvTitle.setGravity(style == 1 ? Gravity.CENTER : Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tvTitle.setPadding(dp(15), dp(15), dp(15), 0);
            root.addView(tvTitle);
            if (titleLineHeight > 0) {
                View line = new View(context);
                line.setBackgroundColor(dividerColor);
                // The height goes through dp, so the value is in dp; the 10 dp top margin
                // separates the line from the title text.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(titleLineHeight));
                lp.topMargin = dp(10);
                root.addView(line, lp);
            }
        }

        TextView tvContent = new TextView(context);
        tvContent.setText(content);
        tvContent.setTextSize(contentTextSize);
        tvContent.setTextColor(contentTextColor);
        tvContent.setGravity(contentGravity);
        // The 60 dp minimum keeps a short or empty message from collapsing the box.
        tvContent.setMinHeight(dp(60));
        tvContent.setPadding(dp(15), dp(10), dp(15), dp(10));
        root.addView(tvContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        // A height of 1 here is one raw pixel, not one dp.
        root.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(45)));
        // Example: three texts with btnNum 2 give two buttons; btnNum 5 still gives three, since
        // the count never exceeds the texts.
        int count = btnNum > 0 ? Math.min(btnNum, btnTexts.length) : btnTexts.length;
        float r = dp(cornerRadius);
        for (int i = 0; i < count; i++) {
            // A vertical one-pixel line goes before every button but the first, so n buttons get
            // n-1 separators.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(dividerColor);
                buttons.addView(line, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            // Copied to a final local so the click listener captures this button's position rather
            // than the loop variable.
            final int index = i;
            TextView btn = new TextView(context);
            btn.setText(btnTexts[i]);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(btnTextSizes[Math.min(i, btnTextSizes.length - 1)]);
            btn.setTextColor(btnTextColors[Math.min(i, btnTextColors.length - 1)]);
            GradientDrawable pressed = new GradientDrawable();
            pressed.setColor(btnPressColor);
            float left = i == 0 ? r : 0;
            float right = i == count - 1 ? r : 0;
            // GradientDrawable takes radii as x/y pairs for top-left, top-right, bottom-right,
            // bottom-left. Only the bottom corners are rounded: the left one on the first button
            // and the right one on the last. A single button is both first and last, so both of
            // its bottom corners round.
            pressed.setCornerRadii(new float[]{0, 0, 0, 0, right, right, left, left});
            StateListDrawable state = new StateListDrawable();
            // The pressed state is added first because StateListDrawable uses the first matching
            // entry, and the empty state set matches everything.
            state.addState(new int[]{android.R.attr.state_pressed}, pressed);
            state.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
            btn.setBackgroundDrawable(state);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A button with a listener does not close the dialog itself; only the fallback
                    // path calls dismiss.
                    if (index < listeners.length && listeners[index] != null) {
                        listeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            // Zero width with weight 1 splits the row equally among the buttons, while the
            // separators keep their one pixel.
            buttons.addView(btn, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        return root;
    }

    @Override
    public void setUiBeforShow(View view) {

    }

    @Override
    public void showDialogSize() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is a fraction of the screen's pixel width: 1080 px at the default 0.85 gives 918
        // px. Height is left as the window already has it.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
        getWindow().setAttributes(lp);
    }
}
