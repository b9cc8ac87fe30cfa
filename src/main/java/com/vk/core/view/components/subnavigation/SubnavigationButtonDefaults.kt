/*
 * Maps a subnavigation button's state (active flag, Mode and the bar's appearance) to its
 * elevation, label colour, icon tints, background drawable and counter style. Every function is
 * stateless and reads its result from theme attributes or resources at call time, so the caller
 * must call them again whenever the active flag, mode or parent appearance changes. In the Accent
 * appearance, the Primary, Secondary and Outline modes share one contrast treatment when active,
 * while Tertiary mostly looks as it does in Neutral. Inactive buttons mostly ignore appearance,
 * except for the right icon tint.
 */
package com.vk.core.view.components.subnavigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.vk.core.extensions.resolveColor
import com.vk.core.view.components.R
import com.vk.core.view.components.counter.VkCounter
import com.vk.core.view.components.subnavigation.SubnavigationButton.Mode
import com.vk.palette.VkThemeHelperBase
import com.vk.core.ui.design.palette.R as PaletteR

/**
 * Default styling utilities for SubnavigationButton.
 *
 * This object contains the default resources (colors, drawables, dimensions)
 * used by the button.
 */
object SubnavigationButtonDefaults {
    /**
     * Gets the elevation for a button.
     */
    fun getElevation(
        context: Context,
        isActive: Boolean,
        mode: Mode
    ): Float {
        // Active buttons are always flat, and only an inactive Primary button is raised; for
        // example, inactive Secondary returns 0f and inactive Primary returns the dimension
        // resource in pixels.
        return if (isActive) {
            0f
        } else {
            when (mode) {
                Mode.Primary -> {
                    context.resources.getDimension(R.dimen.ds_subnavigation_button_primary_elevation)
                }

                else -> {
                    0f
                }
            }
        }
    }

    /**
     * Gets the label color for a button.
     */
    fun labelColor(
        context: Context,
        isActive: Boolean,
        mode: Mode,
        appearance: SubnavigationBarAppearance
    ): ColorStateList {
        // Only an active button in the Accent appearance with a mode other than Tertiary switches
        // to the themed contrast text colour; every other combination, including every inactive
        // button, uses primary text.
        val colorAttr = if (isActive) {
            when (appearance) {
                SubnavigationBarAppearance.Neutral -> PaletteR.attr.vk_ui_text_primary
                SubnavigationBarAppearance.Accent -> when (mode) {
                    Mode.Primary, Mode.Secondary, Mode.Outline -> PaletteR.attr.vk_ui_text_contrast_themed
                    Mode.Tertiary -> PaletteR.attr.vk_ui_text_primary
                }
            }
        } else {
            PaletteR.attr.vk_ui_text_primary
        }
        // ColorStateList.valueOf holds a single colour for every view state, so pressed or
        // disabled states do not change the label colour through this list.
        return ColorStateList.valueOf(context.resolveColor(colorAttr))
    }

    /**
     * Gets the left icon tint for a button.
     */
    fun leftIconTint(
        context: Context,
        isActive: Boolean,
        mode: Mode,
        appearance: SubnavigationBarAppearance
    ): ColorStateList {
        // Follows the same rule as the label colour: the contrast icon colour applies only to
        // active non-Tertiary buttons in Accent, and the accent icon colour applies everywhere
        // else.
        val colorAttr = if (isActive) {
            when (appearance) {
                SubnavigationBarAppearance.Neutral -> PaletteR.attr.vk_ui_icon_accent
                SubnavigationBarAppearance.Accent -> when (mode) {
                    Mode.Primary, Mode.Secondary, Mode.Outline -> PaletteR.attr.vk_ui_icon_contrast_themed
                    Mode.Tertiary -> PaletteR.attr.vk_ui_icon_accent
                }
            }
        } else {
            PaletteR.attr.vk_ui_icon_accent
        }
        return ColorStateList.valueOf(context.resolveColor(colorAttr))
    }

    /**
     * Gets the right icon tint for a button.
     */
    fun rightIconTint(
        context: Context,
        isActive: Boolean,
        mode: Mode,
        appearance: SubnavigationBarAppearance
    ): ColorStateList {
        // Unlike the label and left icon, this checks appearance before the active flag, so the
        // inactive result also depends on appearance: an inactive Outline button is icon_primary
        // in Neutral but icon_secondary in Accent, and Tertiary in Accent is icon_secondary even
        // when active.
        val colorAttr = when (appearance) {
            SubnavigationBarAppearance.Neutral -> PaletteR.attr.vk_ui_icon_primary
            SubnavigationBarAppearance.Accent -> when (mode) {
                Mode.Primary, Mode.Secondary, Mode.Outline -> {
                    if (isActive) {
                        PaletteR.attr.vk_ui_icon_contrast_themed
                    } else {
                        PaletteR.attr.vk_ui_icon_secondary
                    }
                }

                Mode.Tertiary -> PaletteR.attr.vk_ui_icon_secondary
            }
        }
        return ColorStateList.valueOf(context.resolveColor(colorAttr))
    }

    /**
     * Gets the background drawable for a button.
     */
    fun background(
        context: Context,
        isActive: Boolean,
        mode: Mode,
        appearance: SubnavigationBarAppearance
    ): Drawable? {
        // For active buttons, Neutral has separate drawables for Primary and Secondary but shares
        // one for Tertiary and Outline. In Accent, only Tertiary falls back to that shared neutral
        // drawable.
        val drawableResId = if (isActive) {
            when (appearance) {
                SubnavigationBarAppearance.Neutral -> {
                    when (mode) {
                        Mode.Primary -> R.drawable.ds_internal_subnavigation_button_primary_neutral_active_background
                        Mode.Secondary -> R.drawable.ds_internal_subnavigation_button_secondary_neutral_active_background
                        Mode.Tertiary, Mode.Outline -> R.drawable.ds_internal_subnavigation_button_neutral_active_background
                    }
                }

                SubnavigationBarAppearance.Accent -> {
                    // Accent appearance uses accent background for all modes except Tertiary
                    when (mode) {
                        Mode.Primary, Mode.Secondary, Mode.Outline -> R.drawable.ds_internal_subnavigation_button_accent_active_background
                        Mode.Tertiary -> R.drawable.ds_internal_subnavigation_button_neutral_active_background
                    }
                }
            }
        } else {
            // Inactive backgrounds depend only on mode, with one drawable per mode, whatever the
            // appearance.
            when (mode) {
                Mode.Primary -> R.drawable.ds_internal_subnavigation_button_primary_inactive_background
                Mode.Secondary -> R.drawable.ds_internal_subnavigation_button_secondary_inactive_background
                Mode.Tertiary -> R.drawable.ds_internal_subnavigation_button_tertiary_inactive_background
                Mode.Outline -> R.drawable.ds_internal_subnavigation_button_outline_inactive_background
            }
        }
        return ContextCompat.getDrawable(context, drawableResId)
    }

    /**
     * Updates the counter view appearance based on button state.
     */
    fun updateCounterView(
        counterView: VkCounter,
        isActive: Boolean,
        mode: Mode,
        appearance: SubnavigationBarAppearance
    ) {
        // Sets both mode and appearance on every branch, so the counter's earlier style never
        // carries over from a previous state.
        when {
            isActive -> when (appearance) {
                SubnavigationBarAppearance.Neutral -> {
                    // Neutral appearance: use default primary/accent counter
                    counterView.mode = VkCounter.Mode.Primary
                    counterView.appearance = VkCounter.Appearance.Accent
                }

                SubnavigationBarAppearance.Accent -> {
                    // Accent appearance: select appearance based on mode
                    when (mode) {
                        Mode.Primary, Mode.Secondary, Mode.Outline -> {
                            // Check if dark theme is active
                            val darkThemeActive =
                                VkThemeHelperBase.isDarkThemeActive(counterView.context) == true
                            // In a dark theme the counter uses Primary mode with Custom
                            // appearance; in a light theme it uses Contrast mode with Accent
                            // appearance. Both apply only to active non-Tertiary buttons under
                            // Accent.
                            if (darkThemeActive) {
                                counterView.mode = VkCounter.Mode.Primary
                                counterView.appearance = VkCounter.Appearance.Custom
                            } else {
                                counterView.mode = VkCounter.Mode.Contrast
                                counterView.appearance = VkCounter.Appearance.Accent
                            }
                        }

                        Mode.Tertiary -> {
                            // An active Tertiary button under Accent gets the same Primary/Accent
                            // counter as the Neutral and inactive cases.
                            counterView.mode = VkCounter.Mode.Primary
                            counterView.appearance = VkCounter.Appearance.Accent
                        }
                    }
                }
            }

            else -> {
                // Inactive state: always use primary/accent counter
                counterView.mode = VkCounter.Mode.Primary
                counterView.appearance = VkCounter.Appearance.Accent
            }
        }
    }

}
