/*
 * Maps the cell button's appearance, icon size and icon background style enums to theme attribute
 * ids, typography style ids and pixel sizes. It holds no state, so its methods can be called in
 * any order. The color methods return attribute references that the caller must resolve against
 * the current theme. The sizes are already in pixels, converted through the dp helpers or taken
 * from VkPxDimens. The background methods combine icon size and background style, and
 * iconBackgroundSize reuses iconSize for the style with no background.
 */
package com.vk.core.view.components.cell.button

import com.vk.core.ui.design.VkPxDimens
import com.vk.core.ui.design.palette.R
import com.vk.core.util.Screen
import com.vk.core.util.dp

@Suppress("MemberVisibilityCanBePrivate")
object CellButton {
    /**
     * Returns an attribute id, not a color value, so the color follows the active theme's text
     * palette.
     */
    fun titleColor(appearance: VkCellButton.Appearance): Int {
        return when (appearance) {
            VkCellButton.Appearance.Neutral -> R.attr.vk_ui_text_primary
            VkCellButton.Appearance.Negative -> R.attr.vk_ui_text_negative
            VkCellButton.Appearance.Accent -> R.attr.vk_ui_text_accent
        }
    }

    fun titleStyle(): Int = R.style.VkUiTypography_TextNormal

    fun subtitleStyle(): Int = R.style.VkUiTypography_FootnoteNormal

    fun iconColor(appearance: VkCellButton.Appearance): Int {
        return when (appearance) {
            VkCellButton.Appearance.Neutral -> R.attr.vk_ui_icon_primary
            VkCellButton.Appearance.Negative -> R.attr.vk_ui_icon_negative
            VkCellButton.Appearance.Accent -> R.attr.vk_ui_icon_accent
        }
    }

    /**
     * Measured in pixels via dp, so 48 dp gives 96 px on a density of 2.
     */
    fun minHeight(): Int {
        return 48.dp
    }

    fun verticalPadding(): Int {
        return 0
    }

    fun middleVerticalPadding(): Int {
        return Screen.dp(5)
    }

    /**
     * A background shrinks the glyph inside it: Small is 28 dp without a background and 24 dp with
     * one, and Medium is 32 dp or 28 dp. Large stays 36 dp in every style.
     */
    fun iconSize(iconSize: VkCellButton.IconSize, iconBackgroundStyle: VkCellButton.IconBackgroundStyle): Int {
        return when (iconSize) {
            VkCellButton.IconSize.Small -> if (iconBackgroundStyle == VkCellButton.IconBackgroundStyle.None) 28.dp else 24.dp
            VkCellButton.IconSize.Medium -> if (iconBackgroundStyle == VkCellButton.IconBackgroundStyle.None) 32.dp else 28.dp
            VkCellButton.IconSize.Large -> 36.dp
        }
    }

    /**
     * Every style except None resolves to the same secondary background attribute, so the Squire
     * variants differ only in corner radius.
     */
    fun iconBackgroundColor(iconBackgroundStyle: VkCellButton.IconBackgroundStyle): Int {
        return when (iconBackgroundStyle) {
            VkCellButton.IconBackgroundStyle.None -> R.attr.vk_ui_transparent
            VkCellButton.IconBackgroundStyle.Circle -> R.attr.vk_ui_background_secondary
            VkCellButton.IconBackgroundStyle.SquireSmallRadius -> R.attr.vk_ui_background_secondary
            VkCellButton.IconBackgroundStyle.SquireMediumRadius -> R.attr.vk_ui_background_secondary
            VkCellButton.IconBackgroundStyle.SquireLargeRadius -> R.attr.vk_ui_background_secondary
        }
    }

    /**
     * Styles with a background use the smaller S spacing, and None uses L.
     */
    fun iconBackgroundVerticalPadding(iconBackgroundStyle: VkCellButton.IconBackgroundStyle): Float {
        return when (iconBackgroundStyle) {
            VkCellButton.IconBackgroundStyle.Circle,
            VkCellButton.IconBackgroundStyle.SquireSmallRadius,
            VkCellButton.IconBackgroundStyle.SquireMediumRadius,
            VkCellButton.IconBackgroundStyle.SquireLargeRadius -> VkPxDimens.spacingSizeS
            VkCellButton.IconBackgroundStyle.None -> VkPxDimens.spacingSizeL
        }
    }

    /**
     * Small and Medium share one radius per style. For example, SquireMediumRadius gives 4 dp for
     * Medium and 6 dp for Large.
     */
    fun iconBackgroundRadius(iconSize: VkCellButton.IconSize, iconBackgroundStyle: VkCellButton.IconBackgroundStyle): Float {
        return when (iconBackgroundStyle) {
            VkCellButton.IconBackgroundStyle.None -> 50f.dp
            VkCellButton.IconBackgroundStyle.Circle -> 50f.dp
            VkCellButton.IconBackgroundStyle.SquireSmallRadius -> when (iconSize) {
                VkCellButton.IconSize.Small, VkCellButton.IconSize.Medium -> 3f.dp
                VkCellButton.IconSize.Large -> 4f.dp
            }
            VkCellButton.IconBackgroundStyle.SquireMediumRadius -> when (iconSize) {
                VkCellButton.IconSize.Small, VkCellButton.IconSize.Medium -> 4f.dp
                VkCellButton.IconSize.Large -> 6f.dp
            }
            VkCellButton.IconBackgroundStyle.SquireLargeRadius -> when (iconSize) {
                VkCellButton.IconSize.Small, VkCellButton.IconSize.Medium -> 8f.dp
                VkCellButton.IconSize.Large -> 16f.dp
            }
        }
    }

    /**
     * With None, the background matches the glyph size, so Medium gives 32 dp. Otherwise the box
     * is fixed: Medium with Circle gives a 48 dp box around a 28 dp icon, leaving 10 dp on each
     * side.
     */
    fun iconBackgroundSize(iconSize: VkCellButton.IconSize, iconBackgroundStyle: VkCellButton.IconBackgroundStyle): Int {
        return when (iconBackgroundStyle) {
            VkCellButton.IconBackgroundStyle.None -> iconSize(iconSize, iconBackgroundStyle)
            VkCellButton.IconBackgroundStyle.Circle,
            VkCellButton.IconBackgroundStyle.SquireSmallRadius,
            VkCellButton.IconBackgroundStyle.SquireMediumRadius,
            VkCellButton.IconBackgroundStyle.SquireLargeRadius -> when (iconSize) {
                VkCellButton.IconSize.Small -> 40.dp
                VkCellButton.IconSize.Medium -> 48.dp
                // A 72 dp box around the 36 dp Large icon leaves 18 dp on each side.
                VkCellButton.IconSize.Large -> 72.dp
            }
        }
    }
}
