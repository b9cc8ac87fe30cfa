/*
 * Builds ColorStateLists that map a view's checked and enabled states to colours resolved from
 * theme attributes through the view's context. Each builder pairs a states array with a colours
 * array of the same order, so index i of one always belongs to index i of the other. Disabled
 * colours are derived from the enabled ones by passing them through modifyAlpha with 0.64f. The
 * switch thumb and track also composite that faded colour over vk_ui_background_content. The track
 * decoration keeps the checked colour unchanged when disabled.
 */
package com.vk.core.view.ext

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import com.vk.core.ui.design.palette.R
import com.vk.core.util.ColorUtils

/**
 * The three attributes other than checkedEnabled default to vk_ui_icon_tertiary, and
 * checkedEnabled defaults to vk_ui_icon_accent; every attribute is resolved afresh on each call.
 */
fun View.checkedColorStateList(
    @AttrRes uncheckedDisabled: Int = R.attr.vk_ui_icon_tertiary,
    @AttrRes checkedDisabled: Int = R.attr.vk_ui_icon_tertiary,
    @AttrRes uncheckedEnabled: Int = R.attr.vk_ui_icon_tertiary,
    @AttrRes checkedEnabled: Int = R.attr.vk_ui_icon_accent,
): ColorStateList {
    // Order here must match the states array below: uncheckedDisabled, checkedDisabled,
    // uncheckedEnabled, checkedEnabled.
    val colors = intArrayOf(
        ColorUtils.modifyAlpha(resolveThemedColor(uncheckedDisabled), 0.64f),
        ColorUtils.modifyAlpha(resolveThemedColor(checkedDisabled), 0.64f),
        resolveThemedColor(uncheckedEnabled),
        resolveThemedColor(checkedEnabled),
    )

    // A negated attribute id means the state must be absent. ColorStateList returns the first
    // entry whose state set matches, so the disabled entries must come first; otherwise
    // {-state_checked} alone would also match an unchecked disabled view.
    val uncheckedDisabledState = intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled)
    val checkedDisabledState = intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
    // The enabled entries do not mention state_enabled at all; they are reached only after both
    // disabled entries fail to match.
    val uncheckedEnabledState = intArrayOf(-android.R.attr.state_checked)
    val checkedEnabledState = intArrayOf(android.R.attr.state_checked)
    val states = arrayOf(
        uncheckedDisabledState,
        checkedDisabledState,
        uncheckedEnabledState,
        checkedEnabledState,
    )

    // Every view is either checked or unchecked, so one of the last two entries always matches and
    // the default colour is never used.
    return ColorStateList(states, colors)
}

/**
 * An enabled view gets the colour as given, and any other view gets it passed through modifyAlpha
 * with 0.64f.
 */
fun enabledDisabledStateListFromColor(@ColorInt color: Int): ColorStateList {
    // The empty state set matches every state, so it must stay last as the fallback; placed first
    // it would shadow the enabled entry.
    val states = arrayOf(
        intArrayOf(android.R.attr.state_enabled),
        intArrayOf()
    )
    val colors = intArrayOf(
        color,
        ColorUtils.modifyAlpha(color, 0.64f)
    )
    return ColorStateList(states, colors)
}

/**
 * The disabled colours are not left translucent: each faded enabled colour is blended over
 * vk_ui_background_content with compositeColors, so the result does not depend on what is drawn
 * behind the thumb.
 */
fun View.switchThumbColorStateList(
    @AttrRes checkedEnabled: Int = com.vk.core.ui.design.palette.R.attr.vk_ui_icon_contrast,
    @AttrRes uncheckedEnabled: Int = com.vk.core.ui.design.palette.R.attr.vk_ui_icon_medium,
): ColorStateList {
    val checkedEnabledColor = resolveThemedColor(checkedEnabled)
    val uncheckedEnabledColor = resolveThemedColor(uncheckedEnabled)

    // Index order is the same as in checkedColorStateList; the content background attribute is
    // resolved separately for each disabled entry.
    val colors = intArrayOf(
        // uncheckedDisabled
        androidx.core.graphics.ColorUtils.compositeColors(
            ColorUtils.modifyAlpha(uncheckedEnabledColor, 0.64f),
            resolveThemedColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_content)
        ),

        // checkedDisabled
        androidx.core.graphics.ColorUtils.compositeColors(
            ColorUtils.modifyAlpha(checkedEnabledColor, 0.64f),
            resolveThemedColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_content)
        ),

        // uncheckedEnabled
        uncheckedEnabledColor,

        // checkedEnabled
        checkedEnabledColor,
    )

    // The state sets and their order match checkedColorStateList, so the same first-match
    // reasoning applies.
    val uncheckedDisabledState = intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled)
    val checkedDisabledState = intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
    val uncheckedEnabledState = intArrayOf(-android.R.attr.state_checked)
    val checkedEnabledState = intArrayOf(android.R.attr.state_checked)

    val states = arrayOf(
        uncheckedDisabledState,
        checkedDisabledState,
        uncheckedEnabledState,
        checkedEnabledState,
    )

    return ColorStateList(states, colors)
}

/**
 * Uses the same compositing scheme as switchThumbColorStateList, with background attributes as
 * defaults instead of icon ones.
 */
fun View.switchTrackColorStateList(
    @AttrRes checkedEnabled: Int = com.vk.core.ui.design.palette.R.attr.vk_ui_background_accent,
    @AttrRes uncheckedEnabled: Int = com.vk.core.ui.design.palette.R.attr.vk_ui_background_secondary,
): ColorStateList {
    val checkedEnabledColor = resolveThemedColor(checkedEnabled)
    val uncheckedEnabledColor = resolveThemedColor(uncheckedEnabled)
    val colors = intArrayOf(
        // uncheckedDisabled
        androidx.core.graphics.ColorUtils.compositeColors(
            ColorUtils.modifyAlpha(uncheckedEnabledColor, 0.64f),
            resolveThemedColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_content)
        ),

        // checkedDisabled
        androidx.core.graphics.ColorUtils.compositeColors(
            ColorUtils.modifyAlpha(checkedEnabledColor, 0.64f),
            resolveThemedColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_content)
        ),

        // uncheckedEnabled
        uncheckedEnabledColor,

        // checkedEnabled
        checkedEnabledColor,
    )

    val uncheckedDisabledState = intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled)
    val checkedDisabledState = intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
    val uncheckedEnabledState = intArrayOf(-android.R.attr.state_checked)
    val checkedEnabledState = intArrayOf(android.R.attr.state_checked)

    val states = arrayOf(
        uncheckedDisabledState,
        checkedDisabledState,
        uncheckedEnabledState,
        checkedEnabledState,
    )

    return ColorStateList(states, colors)
}

/**
 * Only the unchecked colour fades when disabled; the checked colour is reused for both
 * checkedDisabled and checkedEnabled.
 */
fun View.switchTrackDecorationColorStateList(
    @AttrRes checkedEnabled: Int = com.vk.core.ui.design.palette.R.attr.vk_ui_transparent,
    @AttrRes uncheckedEnabled: Int = com.vk.core.ui.design.palette.R.attr.vk_ui_field_border_alpha,
): ColorStateList {
    val checkedEnabledColor = resolveThemedColor(checkedEnabled)
    val uncheckedEnabledColor = resolveThemedColor(uncheckedEnabled)
    // The fade is scaled by the colour's own alpha rather than replacing it. For example, alpha
    // 128 gives 128/255 ≈ 0.502, and 0.502 × 0.64 ≈ 0.321 is passed to modifyAlpha. A fully opaque
    // colour gives exactly 0.64.
    val alpha = Color.alpha(uncheckedEnabledColor) / 255f
    val colors = intArrayOf(
        // uncheckedDisabled
        ColorUtils.modifyAlpha(uncheckedEnabledColor, alpha * 0.64f),

        // checkedDisabled
        checkedEnabledColor,

        // uncheckedEnabled
        uncheckedEnabledColor,

        // checkedEnabled
        checkedEnabledColor,
    )

    val uncheckedDisabledState = intArrayOf(-android.R.attr.state_checked, -android.R.attr.state_enabled)
    val checkedDisabledState = intArrayOf(android.R.attr.state_checked, -android.R.attr.state_enabled)
    val uncheckedEnabledState = intArrayOf(-android.R.attr.state_checked)
    val checkedEnabledState = intArrayOf(android.R.attr.state_checked)

    val states = arrayOf(
        uncheckedDisabledState,
        checkedDisabledState,
        uncheckedEnabledState,
        checkedEnabledState,
    )

    return ColorStateList(states, colors)
}
