/*
 * TextView that shows a card number in groups of four: setCardNumText shows every character,
 * setCardNumText2 masks all but the last four with '*', and getCardNumText strips the spaces from
 * whatever is displayed.
 */
package com.talvilor.app.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.dlit.tool.util.bossonz.TextUtils;

public class CardNumTextView extends AppCompatTextView
{
    public CardNumTextView(Context context)
    {
        super(context);
    }

    public CardNumTextView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CardNumTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * When TextUtils.isNotEmpty is false the current text stays. A space follows every fourth
     * character counted from the start, so "12345678" becomes "1234 5678 " with a trailing space.
     */
    public void setCardNumText(String num)
    {
        if(TextUtils.isNotEmpty(num))
        {
            StringBuffer buffer = new StringBuffer();
            for(int i=0; i<num.length(); i++)
            {
                buffer.append(num.charAt(i));
                if((i+1)%4==0)
                {
                    buffer.append(" ");
                }
            }

            setText(buffer.toString());
        }
    }

    /**
     *只显示号码后四位，其余用*代替
     */
    public void setCardNumText2(String num)
    {
        if(TextUtils.isNotEmpty(num))
        {
            StringBuffer buffer = new StringBuffer();
            for(int i=0; i<num.length(); i++)
            {
                // For "1234567890", indexes 0 to 5 become '*', giving "**** **78 90"; four or
                // fewer characters show unmasked.
                buffer.append(i<num.length()-4?"*":num.charAt(i));
                if((i+1)%4==0)
                {
                    buffer.append(" ");
                }
            }

            setText(buffer.toString());
        }
    }

    /**
     *获取卡号
     */
    public String getCardNumText()
    {
        // After setCardNumText2 the '*' characters remain, so only setCardNumText output gives
        // back the digits.
        return getText().toString().replace(" ", "");
    }
}
