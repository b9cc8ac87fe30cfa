// Stand-in for the maker's core UI card backgrounds (com.vk.core.ui.utils.CardsDrawable): filled shapes with rounded top corners.
package com.vk.core.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.vk.core.extensions.resolveColor
import com.vk.core.util.Screen

object CardsDrawable {

    /** The modal sheet background: [color] (the theme's modal background by default) with 12 dp top corners. */
    @JvmStatic
    @JvmOverloads
    fun getModalBottomSheetBackground(
        context: Context,
        color: Int = context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_modal)
    ): Drawable = topRounded(color, Screen.dpFloat(12))

    /** A content card with 16 dp top corners. */
    @JvmStatic
    fun getCard16TopDrawable(context: Context): Drawable =
        topRounded(context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_content), Screen.dpFloat(16))

    /** A content card with 16 dp corners. */
    @JvmStatic
    fun getCard16Drawable(context: Context): Drawable = rounded(context, Screen.dpFloat(16))

    /** A content card with 8 dp corners. */
    @JvmStatic
    fun getCard8Drawable(context: Context): Drawable = rounded(context, Screen.dpFloat(8))

    private fun rounded(context: Context, radius: Float): Drawable = GradientDrawable().apply {
        setColor(context.resolveColor(com.vk.core.ui.design.palette.R.attr.vk_ui_background_content))
        cornerRadius = radius
    }

    /** A card of theme colour [colorAttr] with 8 dp corners. */
    @JvmStatic
    fun getCard8CroppedDrawable(context: Context, colorAttr: Int): Drawable = GradientDrawable().apply {
        setColor(context.resolveColor(colorAttr))
        cornerRadius = Screen.dpFloat(8)
    }

    private fun topRounded(color: Int, radius: Float): Drawable = GradientDrawable().apply {
        setColor(color)
        cornerRadii = floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f)
    }
}
