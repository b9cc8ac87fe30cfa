/*
 * Collects the fixed set of visual presets that CalendarMapper chooses from for day cells. Plain,
 * today and inactive days differ only in text colour. Days inside a range use the ripple accent,
 * either as a flat background colour or as a tinted drawable rounded on some sides. Selected
 * border days use contrast text on an accent shape.
 */
package com.selmetec.youla.wallet.calendar.adapter

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.wallet.R as WalletR

/**
 * Every preset is a constructor default, so a plain CalendarGridAdapterTheme() gives the full set,
 * and a caller can override any single style by name. The left and right border styles reuse the
 * left-corner and right-corner range drawables, tinted with ui_accent instead of ripple_accent.
 * The single border style has its own accent shape plus a selected-border colour.
 */
class CalendarGridAdapterTheme(
    val dayStyle: Style = Style(),
    val dayTodayStyle: Style = Style(
        textColorRes = R.color.text_link
    ),
    val dayInactiveStyle: Style = Style(
        textColorRes = R.color.text_hint
    ),
    val daySelectedInRangeStyle: Style = Style(
        backgroundColorRes = R.color.ripple_accent
    ),
    // Шейпы составного фона дня
    val daySelectedInRangeAllCornersStyle: Style = Style(
        backgroundDrawableRes = WalletR.drawable.wallet_ripple_r8_background_solid,
        backgroundDrawableTintColorRes = R.color.ripple_accent
    ),
    val daySelectedInRangeCornersLeftStyle: Style = Style(
        backgroundDrawableRes = WalletR.drawable.wallet_shape_left_corners_r8_background_solid,
        backgroundDrawableTintColorRes = R.color.ripple_accent
    ),
    val daySelectedInRangeCornersRightStyle: Style = Style(
        backgroundDrawableRes = WalletR.drawable.wallet_shape_right_corners_r8_background_solid,
        backgroundDrawableTintColorRes = R.color.ripple_accent
    ),
    val daySelectedInRangeCornersTopStyle: Style = Style(
        backgroundDrawableRes = WalletR.drawable.wallet_ripple_rt8_background_solid,
        backgroundDrawableTintColorRes = R.color.ripple_accent
    ),
    val daySelectedInRangeCornersBottomStyle: Style = Style(
        backgroundDrawableRes = WalletR.drawable.wallet_ripple_rb8_background_solid,
        backgroundDrawableTintColorRes = R.color.ripple_accent
    ),
    val daySelectedInRangeCornerLeftTopStyle: Style = Style(
        backgroundDrawableRes = WalletR.drawable.wallet_shape_left_top_r8_background_solid,
        backgroundDrawableTintColorRes = R.color.ripple_accent
    ),
    val daySelectedInRangeCornerLeftBottomStyle: Style = Style(
        backgroundDrawableRes = WalletR.drawable.wallet_shape_left_bottom_r8_background_solid,
        backgroundDrawableTintColorRes = R.color.ripple_accent
    ),
    val daySelectedInRangeCornerRightTopStyle: Style = Style(
        backgroundDrawableRes = WalletR.drawable.wallet_shape_right_top_r8_background_solid,
        backgroundDrawableTintColorRes = R.color.ripple_accent
    ),
    val daySelectedInRangeCornerRightBottomStyle: Style = Style(
        backgroundDrawableRes = WalletR.drawable.wallet_shape_right_bottom_r8_background_solid,
        backgroundDrawableTintColorRes = R.color.ripple_accent
    ),
    // Шейпы фона выбранной даты
    val daySelectedBordersStyle: Style = Style(
        textColorRes = R.color.text_contrast,
        backgroundDrawableRes = R.drawable.shape_r8_accent,
        backgroundSelectedBorderColorRes = R.color.ripple_accent
    ),
    val daySelectedBordersLeftStyle: Style = Style(
        textColorRes = R.color.text_contrast,
        backgroundDrawableRes = WalletR.drawable.wallet_shape_left_corners_r8_background_solid,
        backgroundDrawableTintColorRes = R.color.ui_accent
    ),
    val daySelectedBordersRightStyle: Style = Style(
        textColorRes = R.color.text_contrast,
        backgroundDrawableRes = WalletR.drawable.wallet_shape_right_corners_r8_background_solid,
        backgroundDrawableTintColorRes = R.color.ui_accent
    )
) {
    // Holds resource ids only. Any value a preset omits falls back to primary text on a
    // transparent background, and -1 is the value for a drawable, tint or border colour the style
    // does not set.
    class Style(
        @ColorRes val textColorRes: Int = R.color.text_primary,
        @ColorRes val backgroundColorRes: Int = R.color.transparent,
        @DrawableRes val backgroundDrawableRes: Int = -1,
        @ColorRes val backgroundDrawableTintColorRes: Int = -1,
        @ColorRes val backgroundSelectedBorderColorRes: Int = -1
    )
}
