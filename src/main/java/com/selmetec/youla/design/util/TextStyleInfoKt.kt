/*
 * Maps each TextStyle to a fixed sp text size, a line-height dimension resource, a typeface and
 * optional letter spacing, building a new TextStyleInfo on every call. The three typefaces are
 * file-private lazy values, so each one is created on first use and then shared by every style
 * that names it.
 */
@file:JvmName("TextStyleInfoKt")

package com.selmetec.youla.design.util

import android.graphics.Typeface
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.design.util.TextStyle.*

/**
 * Create info with regular parameters (font-weight, size, line-height, etc) for [TextStyle]
 */
fun TextStyle.getInfo(): TextStyleInfo {
    // Passed as the line-height resource for BODY_1 and BODY_2, the same 24dp dimension the title
    // and header rows use.
    val textSizeTag = R.dimen.yds_dp24
    // The when has no else branch, so every TextStyle value needs a row here or the file stops
    // compiling.
    return when (this) {
        BODY_1 -> TextStyleInfo(15f, textSizeTag, regularTypeface)
        BODY_2 -> TextStyleInfo(15f, textSizeTag, mediumTypeface)
        BODY_3 -> TextStyleInfo(15f, R.dimen.yds_dp20, regularTypeface)
        BODY_4 -> TextStyleInfo(15f, R.dimen.yds_dp20, mediumTypeface)
        CAPTION_1 -> TextStyleInfo(13f, R.dimen.yds_dp20, regularTypeface)
        CAPTION_2 -> TextStyleInfo(13f, R.dimen.yds_dp20, mediumTypeface)
        CAPTION_3 -> TextStyleInfo(13f, R.dimen.yds_dp16, regularTypeface)
        CAPTION_4 -> TextStyleInfo(13f, R.dimen.yds_dp16, mediumTypeface)
        HEADER_1 -> TextStyleInfo(19f, R.dimen.yds_dp24, mediumTypeface)
        HEADLINE_1 -> TextStyleInfo(24f, R.dimen.yds_dp32, boldTypeface)
        TITLE_1 -> TextStyleInfo(17f, R.dimen.yds_dp24, regularTypeface)
        TITLE_2 -> TextStyleInfo(17f, R.dimen.yds_dp24, mediumTypeface)
        SMALL_COUNTER -> TextStyleInfo(12f, R.dimen.yds_dp14, regularTypeface)
        TINY_1 -> TextStyleInfo(10f, R.dimen.yds_dp12, regularTypeface)
        // Only this style sets letter spacing; every other row leaves it null.
        PROMOTION_BADGE -> TextStyleInfo(9f, R.dimen.yds_dp12, boldTypeface, 0.06f)
    }
}

/**
 * A lazy value is built once under its default synchronized mode and reused after that.
 */
private val regularTypeface: Typeface by lazy { createRegularTypeface() }

private val boldTypeface: Typeface by lazy { createBoldTypeface() }

private val mediumTypeface: Typeface by lazy { createMediumTypeface() }

private fun createRegularTypeface(): Typeface {
    return Typeface.create("sans-serif", Typeface.NORMAL)
}

private fun createBoldTypeface(): Typeface {
    return Typeface.create("sans-serif", Typeface.BOLD)
}

private fun createMediumTypeface(): Typeface {
    // Medium weight comes from the family name with NORMAL style, not from a style flag.
    return Typeface.create("sans-serif-medium", Typeface.NORMAL)
}
