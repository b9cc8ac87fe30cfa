/*
 * Maps each VkGroupHeader.Size to the typography style and text-color attribute for the header
 * title and subtitle, and supplies the default counter appearance and button size. Each mapping is
 * an exhaustive when, so adding a Size value fails to compile until every function handles it.
 */
package com.vk.core.view.components.group.header

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import com.vk.core.ui.design.palette.R
import com.vk.core.view.components.button.VkButton
import com.vk.core.view.components.counter.VkCounter

object GroupHeader {

    @StyleRes
    internal fun titleFont(size: VkGroupHeader.Size): Int = when (size) {
        VkGroupHeader.Size.ExtraLarge -> R.style.VkUiTypography_DisplayTitle2
        VkGroupHeader.Size.Large -> R.style.VkUiTypography_DisplayTitle3
        VkGroupHeader.Size.Medium -> R.style.VkUiTypography_Headline1
        VkGroupHeader.Size.Small -> R.style.VkUiTypography_FootnoteCaps
    }

    @StyleRes
    internal fun subtitleFont(size: VkGroupHeader.Size): Int = when (size) {
        VkGroupHeader.Size.ExtraLarge, VkGroupHeader.Size.Large -> R.style.VkUiTypography_Subhead
        VkGroupHeader.Size.Medium, VkGroupHeader.Size.Small -> R.style.VkUiTypography_Caption1
    }

    @AttrRes
    internal fun titleColor(size: VkGroupHeader.Size): Int = when (size) {
        VkGroupHeader.Size.ExtraLarge -> R.attr.vk_ui_text_primary
        VkGroupHeader.Size.Large -> R.attr.vk_ui_text_primary
        VkGroupHeader.Size.Medium -> R.attr.vk_ui_text_primary
        VkGroupHeader.Size.Small -> R.attr.vk_ui_text_secondary
    }

    internal fun defaultCounterAppearance(): VkCounter.Appearance =
        VkCounter.Appearance.AccentRed

    internal fun defaultButtonSize(): VkButton.Size =
        VkButton.Size.Medium
}
