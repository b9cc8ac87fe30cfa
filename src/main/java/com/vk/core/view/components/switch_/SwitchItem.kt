/*
 * Gives pixel sizes for a switch list item. Three spacings are read from palette dimension
 * resources with getDimensionPixelOffset, which truncates to whole pixels, while the item height
 * is a fixed 44 dp converted to pixels.
 */
package com.vk.core.view.components.switch_

import android.content.Context

import androidx.annotation.Px

import com.vk.core.ui.design.palette.R
import com.vk.core.util.dp

object SwitchItem {

    @Px
    fun verticalPadding(context: Context): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.vk_ui_spacing_size2_xs)
    }

    @Px
    fun switchMiddleGap(context: Context): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.vk_ui_spacing_size_xl)
    }

    @Px
    fun middleVerticalPadding(context: Context): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.vk_ui_spacing_size_m)
    }

    @Px
    fun itemHeight(): Int {
        return 44.dp
    }
}
