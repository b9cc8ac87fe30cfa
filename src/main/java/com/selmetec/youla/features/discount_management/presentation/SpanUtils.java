/*
 * Turns plain text into a SpannableString that is clickable along its whole length, from index 0
 * to its end, by attaching the given ClickableSpan once.
 */
package com.selmetec.youla.features.discount_management.presentation;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;

public class SpanUtils {

    public static SpannableString getSpannableString(String text, ClickableSpan clickableSpan) {
        SpannableString s = new SpannableString(text);
        s.setSpan(clickableSpan,
                0,
                s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
