/*
 * Maps a button's size class, size, mode and appearance to its visual parameters: theme color
 * attributes, an optional border color, content paddings, minimum height, icon and counter sizes,
 * indicator thickness, spacing and text style. colors sends Primary mode to fixed palettes. It
 * sends every other mode to a builder for the appearance, which receives a background chosen by
 * the mode. contentPaddings goes through sizePaddings to one helper per size. The object holds no
 * mutable state, and its results are attribute or style resource IDs or values computed with
 * getDp.
 */
package com.vk.core.view.components.button

import androidx.annotation.AttrRes
import com.vk.core.ui.design.palette.R
import com.vk.core.util.getDp
import com.vk.core.view.components.button.VkButton.Appearance
import com.vk.core.view.components.button.VkButton.Mode
import com.vk.core.view.components.button.VkButton.Size
import com.vk.core.view.components.button.VkButton.SizeClass
import com.vk.core.view.components.counter.VkCounter
import com.vk.core.view.utils.PaddingValues

internal object Button {

    /**
     * LinkPressReactDrawable sets its view's alpha to this value while the pressed state is
     * present.
     */
    internal val linkPressedAlpha = 0.7f

    /**
     * Small and Medium currently yield identical paddings, while Large uses 10 vertically and 16
     * horizontally instead of 6 and 12.
     */
    private fun sizePaddings(size: Size, mode: Mode): PaddingValues {
        return when (size) {
            Size.Small -> smallPaddings(mode)
            Size.Medium -> mediumPaddings(mode)
            Size.Large -> largePaddings(mode)
        }
    }

    /**
     * The background comes from colors, so Outline, Secondary, Tertiary and Link share this text,
     * icon and counter palette and differ only in background.
     */
    private fun positiveColors(
        @AttrRes backgroundColor: Int
    ): ButtonColors {
        return ButtonColors(
            backgroundColor = backgroundColor,
            contentColor = R.attr.vk_ui_text_positive,
            iconColor = R.attr.vk_ui_icon_positive,
            counterColor = R.attr.vk_ui_text_contrast,
            counterBackgroundColor = R.attr.vk_ui_accent_green
        )
    }

    private fun negativeColors(
        @AttrRes backgroundColor: Int
    ): ButtonColors {
        return ButtonColors(
            backgroundColor = backgroundColor,
            contentColor = R.attr.vk_ui_text_negative,
            iconColor = R.attr.vk_ui_icon_negative,
            counterColor = R.attr.vk_ui_text_contrast,
            counterBackgroundColor = R.attr.vk_ui_accent_red
        )
    }

    /**
     * getDp(6) returns Int and getDp(0.5f) returns Float, so each subtraction is a Float truncated
     * by toInt. If getDp(6) were 12 and the fractions 1.0 and 3.0, top would be 11 and bottom 9,
     * making bottom always 1 dp smaller than top.
     */
    private fun mediumPaddings(mode: Mode): PaddingValues {
        return when (mode) {
            // Link buttons keep only the vertical paddings; horizontal ones stay at their defaults
            Mode.Link -> PaddingValues(
                top = (getDp(6) - getDp(0.5f)).toInt(),
                bottom = (getDp(6) - getDp(1.5f)).toInt()
            )

            else -> PaddingValues(
                start = getDp(12),
                top = (getDp(6) - getDp(0.5f)).toInt(),
                end = getDp(12),
                bottom = (getDp(6) - getDp(1.5f)).toInt()
            )
        }
    }

    private fun overlayColors(
        @AttrRes backgroundColor: Int
    ): ButtonColors {
        return ButtonColors(
            backgroundColor = backgroundColor,
            contentColor = R.attr.vk_ui_text_contrast,
            iconColor = R.attr.vk_ui_icon_contrast,
            counterColor = R.attr.vk_ui_text_primary_invariably,
            counterBackgroundColor = R.attr.vk_ui_background_contrast
        )
    }

    /**
     * Only Outline mode gets a stroke attribute, chosen per appearance. Every other mode returns
     * null.
     */
    internal fun borderColor(
        buttonMode: Mode,
        buttonAppearance: Appearance
    ): Int? {
        return when (buttonMode) {
            Mode.Outline -> {
                when (buttonAppearance) {
                    Appearance.Accent -> R.attr.vk_ui_stroke_accent_themed
                    Appearance.Positive -> R.attr.vk_ui_stroke_positive
                    Appearance.Negative -> R.attr.vk_ui_stroke_negative
                    Appearance.Neutral -> R.attr.vk_ui_field_border_alpha
                    Appearance.Overlay -> R.attr.vk_ui_stroke_contrast
                }
            }

            else -> null
        }
    }

    /**
     * Primary palettes take no parameter because their background also depends on the appearance,
     * unlike the shared builders that receive it from colors.
     */
    private fun primaryOverlayColors(): ButtonColors {
        return ButtonColors(
            backgroundColor = R.attr.vk_ui_background_contrast,
            contentColor = R.attr.vk_ui_text_primary_invariably,
            iconColor = R.attr.vk_ui_icon_primary_invariably,
            counterColor = R.attr.vk_ui_text_contrast,
            counterBackgroundColor = R.attr.vk_ui_background_contrast_inverse
        )
    }

    private fun primaryNegativeColors(): ButtonColors {
        return ButtonColors(
            backgroundColor = R.attr.vk_ui_background_negative,
            contentColor = R.attr.vk_ui_icon_contrast,
            iconColor = R.attr.vk_ui_icon_contrast,
            counterColor = R.attr.vk_ui_accent_red,
            counterBackgroundColor = R.attr.vk_ui_background_contrast
        )
    }

    private fun primaryNeutralColors(): ButtonColors {
        return ButtonColors(
            backgroundColor = R.attr.vk_ui_background_content_inverse,
            contentColor = R.attr.vk_ui_text_contrast_themed,
            iconColor = R.attr.vk_ui_icon_contrast_themed,
            counterColor = R.attr.vk_ui_text_primary,
            counterBackgroundColor = R.attr.vk_ui_background_content
        )
    }

    private fun primaryAccentColors(): ButtonColors {
        return ButtonColors(
            backgroundColor = R.attr.vk_ui_background_accent_themed,
            contentColor = R.attr.vk_ui_text_contrast_themed,
            iconColor = R.attr.vk_ui_icon_contrast_themed,
            counterColor = R.attr.vk_ui_text_accent_themed,
            counterBackgroundColor = R.attr.vk_ui_background_content
        )
    }

    private fun primaryPositiveColors(): ButtonColors {
        return ButtonColors(
            backgroundColor = R.attr.vk_ui_background_positive,
            contentColor = R.attr.vk_ui_text_contrast,
            iconColor = R.attr.vk_ui_icon_contrast,
            counterColor = R.attr.vk_ui_accent_green,
            counterBackgroundColor = R.attr.vk_ui_background_contrast
        )
    }

    /**
     * For example, Secondary with Overlay gives overlayColors on vk_ui_overlay_primary. Tertiary
     * with Accent gives accentColors on a transparent background. Both when expressions are
     * exhaustive, so a new Mode or Appearance value fails to compile until it is handled here.
     */
    internal fun colors(
        buttonMode: Mode,
        buttonAppearance: Appearance
    ): ButtonColors {
        return when (buttonMode) {
            Mode.Primary -> {
                when (buttonAppearance) {
                    Appearance.Accent -> primaryAccentColors()
                    Appearance.Positive -> primaryPositiveColors()
                    Appearance.Negative -> primaryNegativeColors()
                    Appearance.Neutral -> primaryNeutralColors()
                    Appearance.Overlay -> primaryOverlayColors()
                }
            }

            Mode.Outline, Mode.Secondary, Mode.Tertiary, Mode.Link -> {
                // Only Secondary gets a filled background. Outline, Tertiary and Link fall to
                // transparent, and Outline relies on borderColor for its visible edge.
                val backgroundColor = when (buttonMode) {
                    Mode.Secondary -> {
                        when (buttonAppearance) {
                            Appearance.Overlay -> R.attr.vk_ui_overlay_primary
                            else -> R.attr.vk_ui_background_secondary_alpha
                        }
                    }

                    else -> R.attr.vk_ui_transparent
                }
                when (buttonAppearance) {
                    Appearance.Accent -> accentColors(backgroundColor)
                    Appearance.Positive -> positiveColors(backgroundColor)
                    Appearance.Negative -> negativeColors(backgroundColor)
                    Appearance.Neutral -> neutralColors(backgroundColor)
                    Appearance.Overlay -> overlayColors(backgroundColor)
                }
            }
        }
    }

    /**
     * As a when expression this must cover every SizeClass value, so adding one also requires a
     * branch here and in minHeight.
     */
    internal fun contentPaddings(
        buttonSizeClass: SizeClass,
        buttonSize: Size,
        buttonMode: Mode
    ): PaddingValues {
        return when (buttonSizeClass) {
            SizeClass.Regular -> sizePaddings(
                size = buttonSize,
                mode = buttonMode
            )
        }
    }

    private fun neutralColors(
        @AttrRes backgroundColor: Int
    ): ButtonColors {
        return ButtonColors(
            backgroundColor = backgroundColor,
            contentColor = R.attr.vk_ui_text_primary,
            iconColor = R.attr.vk_ui_icon_primary,
            counterColor = R.attr.vk_ui_text_contrast,
            counterBackgroundColor = R.attr.vk_ui_icon_secondary
        )
    }

    /**
     * Large buttons reuse the Medium counter, so only two counter sizes appear on buttons.
     */
    internal fun counterSize(size: Size): VkCounter.Size {
        return when (size) {
            Size.Small -> VkCounter.Size.Small
            Size.Medium -> VkCounter.Size.Medium
            Size.Large -> VkCounter.Size.Medium
        }
    }

    /**
     * Medium and Large share a 24 icon, while Small uses 16.
     */
    internal fun iconSize(buttonSize: Size): Int {
        return when (buttonSize) {
            Size.Small -> getDp(16)
            Size.Medium -> getDp(24)
            Size.Large -> getDp(24)
        }
    }

    /**
     * Returns a Float, unlike the Int sizes nearby, and is 1 for Small and 2 for Medium and Large.
     */
    internal fun indicatorTrackThickness(size: Size): Float {
        return when (size) {
            Size.Small -> getDp(1f)
            Size.Medium -> getDp(2f)
            Size.Large -> getDp(2f)
        }
    }

    /**
     * All three sizes currently give 6, so changing spacing for one size means editing only its
     * branch.
     */
    internal fun innerItemSpacing(buttonSize: Size): Int {
        return when (buttonSize) {
            Size.Small -> getDp(6)
            Size.Medium -> getDp(6)
            Size.Large -> getDp(6)
        }
    }

    private fun accentColors(
        @AttrRes backgroundColor: Int
    ): ButtonColors {
        return ButtonColors(
            backgroundColor = backgroundColor,
            contentColor = R.attr.vk_ui_text_accent_themed,
            iconColor = R.attr.vk_ui_icon_accent_themed,
            counterColor = R.attr.vk_ui_text_contrast_themed,
            counterBackgroundColor = R.attr.vk_ui_background_accent_themed
        )
    }

    /**
     * Uses the same truncation as the other padding helpers: top is 10 minus 0.5 and bottom is 10
     * minus 1.5, with a horizontal inset of 16.
     */
    private fun largePaddings(mode: Mode): PaddingValues {
        return when (mode) {
            // Link buttons keep only the vertical paddings; horizontal ones stay at their defaults
            Mode.Link -> PaddingValues(
                top = (getDp(10) - getDp(0.5f)).toInt(),
                bottom = (getDp(10) - getDp(1.5f)).toInt()
            )

            else -> PaddingValues(
                start = getDp(16),
                top = (getDp(10) - getDp(0.5f)).toInt(),
                end = getDp(16),
                bottom = (getDp(10) - getDp(1.5f)).toInt()
            )
        }
    }

    /**
     * When only the size class is passed, buttonSize defaults to Small, giving 30. Medium gives 36
     * and Large gives 44.
     */
    internal fun minHeight(
        buttonSizeClass: SizeClass,
        buttonSize: Size = Size.Small
    ): Int {
        return when (buttonSizeClass) {
            SizeClass.Regular -> {
                when (buttonSize) {
                    Size.Small -> getDp(30)
                    Size.Medium -> getDp(36)
                    Size.Large -> getDp(44)
                }
            }
        }
    }

    /**
     * Produces the same values as mediumPaddings, so the two must be edited together to keep Small
     * and Medium aligned.
     */
    private fun smallPaddings(mode: Mode): PaddingValues {
        return when (mode) {
            // Link buttons keep only the vertical paddings; horizontal ones stay at their defaults
            Mode.Link -> PaddingValues(
                top = (getDp(6) - getDp(0.5f)).toInt(),
                bottom = (getDp(6) - getDp(1.5f)).toInt()
            )

            else -> PaddingValues(
                start = getDp(12),
                top = (getDp(6) - getDp(0.5f)).toInt(),
                end = getDp(12),
                bottom = (getDp(6) - getDp(1.5f)).toInt()
            )
        }
    }

    /**
     * Returns a style resource ID, not an attribute ID like the color helpers.
     */
    internal fun textStyle(buttonSize: Size): Int {
        return when (buttonSize) {
            Size.Small -> R.style.VkUiTypography_SubheadMedium
            Size.Medium -> R.style.VkUiTypography_Headline2Medium
            Size.Large -> R.style.VkUiTypography_Headline1Medium
        }
    }

    /**
     * Every field holds a theme attribute ID, not a resolved color, so callers must resolve each
     * one against a theme.
     */
    internal data class ButtonColors(
        @AttrRes val backgroundColor: Int,
        @AttrRes val contentColor: Int,
        @AttrRes val iconColor: Int,
        @AttrRes val counterColor: Int,
        @AttrRes val counterBackgroundColor: Int
    )
}
