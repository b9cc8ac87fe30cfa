/*
 * Maps each tool button mode and appearance pair to theme attribute ids for the fill, text, icon
 * and counter colors, and for the border stroke. Every palette returned by getButtonColors is a
 * ThemedButtonColors built by one of the four private helpers below. For the Secondary, Tertiary
 * and Outline modes, the helper is picked by appearance, and the background is picked by mode.
 * getRippleColor differs from the other getters: it returns a literal color, not an attribute id.
 * The class is open, so a subclass can override any of these choices.
 */
package com.vk.core.view.components.button.tool

import android.graphics.Color
import com.vk.core.ui.design.palette.R
import com.vk.palette.VkThemeHelperBase

open class DefaultToolButtonStyle : ToolButtonStyle {

    /**
     * Only Outline mode gets a stroke, and the value is an attribute id: Outline with Accent gives
     * vk_ui_stroke_accent_themed. Every other mode returns null, which means no border color from
     * this style.
     */
    override fun getBorderColor(buttonMode: VkToolButton.Mode, buttonAppearance: VkToolButton.Appearance): Int? = when (buttonMode) {
        VkToolButton.Mode.Outline -> when (buttonAppearance) {
            VkToolButton.Appearance.Accent -> R.attr.vk_ui_stroke_accent_themed
            VkToolButton.Appearance.Neutral -> R.attr.vk_ui_separator_primary_alpha
        }
        else -> null
    }

    override fun getButtonColors(buttonMode: VkToolButton.Mode, buttonAppearance: VkToolButton.Appearance): ToolButtonStyle.ButtonColors = when (buttonMode) {
        VkToolButton.Mode.Primary -> when (buttonAppearance) {
            VkToolButton.Appearance.Accent -> primaryAccentColors()
            VkToolButton.Appearance.Neutral -> primaryNeutralColors()
        }
        // These three modes share text, icon and counter colors for a given appearance and differ
        // only in background. Secondary uses vk_ui_background_secondary, while Tertiary and
        // Outline are both transparent, so Outline differs from Tertiary here only through
        // getBorderColor.
        VkToolButton.Mode.Secondary, VkToolButton.Mode.Tertiary, VkToolButton.Mode.Outline -> {
            val background = if (buttonMode == VkToolButton.Mode.Secondary) {
                R.attr.vk_ui_background_secondary
            } else {
                R.attr.vk_ui_transparent
            }
            when (buttonAppearance) {
                VkToolButton.Appearance.Accent -> themedAccentColors(background)
                VkToolButton.Appearance.Neutral -> themedNeutralColors(background)
            }
        }
    }

    /**
     * Returns an ARGB value, not an attribute id. Only Primary with Neutral gets one: white while
     * the default app theme is active, black otherwise. Every other pair gets null.
     */
    override fun getRippleColor(buttonMode: VkToolButton.Mode, buttonAppearance: VkToolButton.Appearance): Int? {
        val defaultTheme = VkThemeHelperBase.isDefaultAppThemeActive()
        return if (buttonMode == VkToolButton.Mode.Primary && buttonAppearance == VkToolButton.Appearance.Neutral) {
            if (defaultTheme) {
                Color.WHITE
            } else {
                Color.BLACK
            }
        } else {
            null
        }
    }

    private fun themedNeutralColors(
        backgroundColor: Int
    ): ToolButtonStyle.ThemedButtonColors = ToolButtonStyle.ThemedButtonColors(
        backgroundColor = backgroundColor,
        contentColor = R.attr.vk_ui_text_primary,
        iconColor = R.attr.vk_ui_icon_primary,
        counterColor = R.attr.vk_ui_icon_contrast_themed
    )

    private fun themedAccentColors(
        backgroundColor: Int
    ): ToolButtonStyle.ThemedButtonColors = ToolButtonStyle.ThemedButtonColors(
        backgroundColor = backgroundColor,
        contentColor = R.attr.vk_ui_text_accent_themed,
        iconColor = R.attr.vk_ui_icon_accent_themed,
        counterColor = R.attr.vk_ui_icon_contrast_themed
    )

    /**
     * The primary accent palette fills with the accent color and draws contrast text and icons on
     * it. The counter takes the accent icon color instead.
     */
    private fun primaryAccentColors(): ToolButtonStyle.ThemedButtonColors = ToolButtonStyle.ThemedButtonColors(
        backgroundColor = R.attr.vk_ui_background_accent_themed,
        contentColor = R.attr.vk_ui_text_contrast_themed,
        iconColor = R.attr.vk_ui_icon_contrast_themed,
        counterColor = R.attr.vk_ui_icon_accent_themed
    )

    /**
     * The counter here uses vk_ui_text_contrast, the only non-themed attribute in these palettes.
     */
    private fun primaryNeutralColors(): ToolButtonStyle.ThemedButtonColors = ToolButtonStyle.ThemedButtonColors(
        backgroundColor = R.attr.vk_ui_background_modal_inverse,
        contentColor = R.attr.vk_ui_text_contrast_themed,
        iconColor = R.attr.vk_ui_icon_contrast_themed,
        counterColor = R.attr.vk_ui_text_contrast
    )
}
