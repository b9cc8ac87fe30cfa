package com.vk.core.view.components.radio

import android.content.Context
import androidx.annotation.DimenRes
import androidx.annotation.Px
import com.vk.core.ui.design.palette.R

/**
 * Параметры для элемента с [VkRadioButton]
 */
internal object RadioItemDefaults {

    /**
     * This returns pixels, while radioMiddleGap returns a dimension resource id that the caller
     * must resolve.
     */
    @Px
    fun middleVerticalPadding(context: Context): Int = context.resources.getDimensionPixelOffset(
        R.dimen.vk_ui_spacing_size2_xs
    )
    /**
     * Дополнительное пространство между [VkRadioButton] и текстом.
     */
    @DimenRes
    fun radioMiddleGap(): Int = R.dimen.vk_ui_spacing_size_xl
}
