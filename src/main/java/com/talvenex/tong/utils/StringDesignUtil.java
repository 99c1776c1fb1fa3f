package com.talvenex.tong.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Joins text pieces into one styled text, each piece in its own colour.
 */
public class StringDesignUtil {

    /** texts[i] is drawn in colors[i]; the two arrays have the same length. */
    public static SpannableStringBuilder getSpannableStringBuilder(String[] texts, int[] colors) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < texts.length; i++) {
            int start = builder.length();
            builder.append(texts[i]);
            builder.setSpan(new ForegroundColorSpan(colors[i]), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
