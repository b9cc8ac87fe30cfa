/*
 * Wraps a Typeface in a new TypefaceSpan using the constructor that Android added in API level 28.
 */
package com.selmetec.youla.features.product.details.presentation;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public final class TypefaceSpanFactory {
    public static TypefaceSpan create(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
}
