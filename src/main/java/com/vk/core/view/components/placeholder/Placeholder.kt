/*
 * Maps a placeholder mode to the button appearance and to the theme attribute ids for the title,
 * subtitle and top icon colours. Overlay mode uses the contrast variants throughout.
 */
package com.vk.core.view.components.placeholder

import com.vk.core.ui.design.palette.R
import com.vk.core.view.components.button.VkButton
import com.vk.core.view.components.placeholder.main.VkPlaceholder

internal object Placeholder {
    fun buttonAppearance(mode: VkPlaceholder.Mode): VkButton.Appearance {
        return when (mode) {
            VkPlaceholder.Mode.Primary -> VkButton.Appearance.Accent
            VkPlaceholder.Mode.Overlay -> VkButton.Appearance.Overlay
        }
    }

    /**
     * Returns an attribute id that must be resolved against the theme, not a colour value. In
     * Overlay mode it shares vk_ui_text_contrast with the title.
     */
    fun subtitleTextColor(mode: VkPlaceholder.Mode): Int {
        return when (mode) {
            VkPlaceholder.Mode.Primary -> R.attr.vk_ui_text_secondary
            VkPlaceholder.Mode.Overlay -> R.attr.vk_ui_text_contrast
        }
    }

    fun titleTextColor(mode: VkPlaceholder.Mode): Int {
        return when (mode) {
            VkPlaceholder.Mode.Primary -> R.attr.vk_ui_text_primary
            VkPlaceholder.Mode.Overlay -> R.attr.vk_ui_text_contrast
        }
    }

    fun topIconColor(mode: VkPlaceholder.Mode): Int {
        return when (mode) {
            VkPlaceholder.Mode.Primary -> R.attr.vk_ui_icon_accent
            VkPlaceholder.Mode.Overlay -> R.attr.vk_ui_icon_contrast
        }
    }
}
