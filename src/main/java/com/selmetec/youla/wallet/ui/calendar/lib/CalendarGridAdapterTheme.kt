/*
 * Holds the display styles for the calendar grid: plain, today and inactive days, the
 * range-selection backgrounds for each corner combination, selected end days, weekday headers and
 * month titles. Each state is a separate `Style`. Every `Style` field has a default, so a caller
 * overrides only the states it needs to change. Styles carry Android resource ids for colors and
 * drawables rather than resolved colors.
 */
package com.selmetec.youla.wallet.ui.calendar.lib

import android.graphics.Rect
import android.view.Gravity
import com.selmetec.youla.design.util.TextStyle
import com.selmetec.youla.wallet.R

/**
 * Every `daySelectedInRange*` style except the first uses the same `yds_accent_16` tint and
 * differs only in `backgroundDrawableRes`. The plain in-range style uses a flat background color
 * instead of a drawable. The left and right border styles tint with full `yds_accent`.
 * `daySelectedBordersStyle` sets `backgroundSelectedBorderColorRes` and no tint. The two weekday
 * header styles differ only in `textStyle`.
 */
class CalendarGridAdapterTheme(
    val dayStyle: Style = Style(),
    val dayTodayStyle: Style = Style(textColorRes = R.color.text_link),
    val dayInactiveStyle: Style = Style(textColorRes = R.color.text_hint),
    val daySelectedInRangeStyle: Style = Style(backgroundColorRes = R.color.yds_accent_16),
    val daySelectedInRangeAllCornersStyle: Style = Style(
        backgroundDrawableRes = R.drawable.rounded_8_white,
        backgroundDrawableTintColorRes = R.color.yds_accent_16,
    ),
    val daySelectedInRangeCornersLeftStyle: Style = Style(
        backgroundDrawableRes = R.drawable.left_corners_8_white,
        backgroundDrawableTintColorRes = R.color.yds_accent_16,
    ),
    val daySelectedInRangeCornersRightStyle: Style = Style(
        backgroundDrawableRes = R.drawable.right_corners_8_white,
        backgroundDrawableTintColorRes = R.color.yds_accent_16,
    ),
    val daySelectedInRangeCornersTopStyle: Style = Style(
        backgroundDrawableRes = R.drawable.top_corners_8_white,
        backgroundDrawableTintColorRes = R.color.yds_accent_16,
    ),
    val daySelectedInRangeCornersBottomStyle: Style = Style(
        backgroundDrawableRes = R.drawable.bottom_corners_8_white,
        backgroundDrawableTintColorRes = R.color.yds_accent_16,
    ),
    val daySelectedInRangeCornerLeftTopStyle: Style = Style(
        backgroundDrawableRes = R.drawable.left_top_corner_8_white,
        backgroundDrawableTintColorRes = R.color.yds_accent_16,
    ),
    val daySelectedInRangeCornerLeftBottomStyle: Style = Style(
        backgroundDrawableRes = R.drawable.left_bottom_corner_8_white,
        backgroundDrawableTintColorRes = R.color.yds_accent_16,
    ),
    val daySelectedInRangeCornerRightTopStyle: Style = Style(
        backgroundDrawableRes = R.drawable.right_top_corner_8_white,
        backgroundDrawableTintColorRes = R.color.yds_accent_16,
    ),
    val daySelectedInRangeCornerRightBottomStyle: Style = Style(
        backgroundDrawableRes = R.drawable.right_bottom_corner_8_white,
        backgroundDrawableTintColorRes = R.color.yds_accent_16,
    ),
    val daySelectedBordersStyle: Style = Style(
        textColorRes = R.color.text_contrast,
        backgroundDrawableRes = R.drawable.rounded_8_accent,
        backgroundSelectedBorderColorRes = R.color.yds_accent_25,
    ),
    val daySelectedBordersLeftStyle: Style = Style(
        textColorRes = R.color.text_contrast,
        backgroundDrawableRes = R.drawable.left_corners_8_white,
        backgroundDrawableTintColorRes = R.color.yds_accent,
    ),
    val daySelectedBordersRightStyle: Style = Style(
        textColorRes = R.color.text_contrast,
        backgroundDrawableRes = R.drawable.right_corners_8_white,
        backgroundDrawableTintColorRes = R.color.yds_accent,
    ),
    val dayOfWeekStyle: Style = Style(
        textColorRes = R.color.text_secondary,
        textSize = 13,
        textStyle = TextStyle.CAPTION_1,
    ),
    val dayOfWeekWeekendStyle: Style = Style(
        textColorRes = R.color.text_secondary,
        textSize = 13,
        textStyle = TextStyle.CAPTION_2,
    ),
    val monthStyle: Style = Style(
        textGravity = Gravity.START or Gravity.CENTER_VERTICAL,
        textStyle = TextStyle.TITLE_2,
    ),
) {
    // Color and drawable fields hold resource ids. The three background fields default to -1
    // rather than a resource id, so any code reading them has to check for -1 before resolving.
    // `padding` is a mutable `Rect` in left, top, right, bottom order. Each `Style` built with the
    // default gets its own `Rect` instance.
    class Style(
        val textColorRes: Int = R.color.text_primary,
        val textSize: Int = 15,
        val textGravity: Int = Gravity.CENTER,
        val textStyle: TextStyle = TextStyle.BODY_1,
        val backgroundColorRes: Int = R.color.transparent,
        val backgroundDrawableRes: Int = -1,
        val backgroundDrawableTintColorRes: Int = -1,
        val backgroundSelectedBorderColorRes: Int = -1,
        val padding: Rect = Rect(8, 8, 8, 8),
    )
}
