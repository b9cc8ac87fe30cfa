/*
 * Wraps text in a SpannableString with one clickable span over the whole text, exclusive at both
 * ends, so text later inserted at either edge is not clickable.
 */
package com.selmetec.youla.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;

public class SpanUtils {
    public static SpannableString getSpannableString(String text, ClickableSpan span) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(span,
                0,
                spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
