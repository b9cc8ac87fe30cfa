/*
 * Maps spinner modes and sizes to theme attribute ids, dimension resource ids and pixel values
 * used to style spinners. Colors and elevation are returned as resource ids, not resolved values,
 * so callers must resolve them against a theme or resources. Sizes and stroke thicknesses are dp
 * values converted with getDp.
 */
package com.vk.core.view.components.spinner

import androidx.annotation.AttrRes
import androidx.annotation.DimenRes
import androidx.annotation.Px
import com.vk.core.ui.design.palette.R
import com.vk.core.util.getDp
import com.vk.core.view.components.spinner.VkSpinner.SpinnerSize

internal object Spinner {

    /**
     * Цвета спиннера, различаются в зависимости от фона.
     *
     * @param cardColor Цвет фона спиннера
     * @param contentColor Цвет контента спиннера
     * @param subtitleColor Цвет текста спиннера
     */
    internal data class SpinnerColor(
        @AttrRes val cardColor: Int,
        @AttrRes val contentColor: Int,
        @AttrRes val subtitleColor: Int,
    )

    /**
     * Подобрать [SpinnerColor] в зависимости от [mode].
     */
    internal fun color(mode: VkScreenSpinner.SpinnerMode): SpinnerColor = when (mode) {
        /**
         * Shadow uses a themed contrast card with medium icon color, while Overlay uses the avatar
         * overlay card with contrast icon and text colors.
         */
        VkScreenSpinner.SpinnerMode.Shadow -> SpinnerColor(
            cardColor = R.attr.vk_ui_background_contrast_themed,
            contentColor = R.attr.vk_ui_icon_medium,
            subtitleColor = R.attr.vk_ui_text_secondary,
        )
        VkScreenSpinner.SpinnerMode.Overlay -> SpinnerColor(
            cardColor = R.attr.vk_ui_avatar_overlay,
            contentColor = R.attr.vk_ui_icon_contrast,
            subtitleColor = R.attr.vk_ui_text_contrast,
        )
    }

    /**
     * Цвет Спиннера по умолчанию.
     */
    @AttrRes
    internal fun defaultContentColor(): Int {
        // Same attribute as the Shadow mode's contentColor.
        return R.attr.vk_ui_icon_medium
    }

    /**
     * Вычисляет elevation для [VkScreenSpinner]
     */
    @DimenRes
    internal fun elevation(mode: VkScreenSpinner.SpinnerMode): Int {
        // Only Shadow gets a raised elevation; Overlay uses the zero elevation dimension.
        return when (mode) {
            VkScreenSpinner.SpinnerMode.Shadow -> R.dimen.vk_ui_elevation_three
            VkScreenSpinner.SpinnerMode.Overlay -> R.dimen.vk_ui_elevation_zero
        }
    }

    /**
     * Diameter in pixels per size: Small 16dp, Regular 24dp, Medium 32dp, Large 44dp, each passed
     * through getDp.
     */
    @Px
    internal fun spinnerSizePx(size: VkSpinner.SpinnerSize): Int {
        return when (size) {
            SpinnerSize.Small -> 16.getDp()
            SpinnerSize.Regular -> 24.getDp()
            SpinnerSize.Medium -> 32.getDp()
            SpinnerSize.Large -> 44.getDp()
        }
    }

    /**
     * Stroke thickness grows with size (2, 2.5, 3 dp), but Medium and Large share 3dp.
     */
    @Px
    internal fun spinnerThickness(size: VkSpinner.SpinnerSize): Float {
        return when (size) {
            SpinnerSize.Small -> 2f.getDp()
            SpinnerSize.Regular -> 2.5f.getDp()
            SpinnerSize.Medium -> 3f.getDp()
            SpinnerSize.Large -> 3f.getDp()
        }
    }
}
