// Stand-in for the maker's core UI outline provider (com.vk.core.ui.view.VkViewRoundRectOutlineProvider): a rounded-rectangle outline
// whose top and bottom corners can be left square.
package com.vk.core.ui.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class VkViewRoundRectOutlineProvider @JvmOverloads constructor(
    private val cornerRadius: Float,
    private val hasBottomCorners: Boolean = true,
    private val hasTopCorners: Boolean = true
) : ViewOutlineProvider() {

    constructor(cornerRadius: Int) : this(cornerRadius.toFloat())

    override fun getOutline(view: View, outline: Outline) {
        val radius = cornerRadius.toInt()
        // A square side is made by stretching the rounded rectangle past that edge.
        val top = if (hasTopCorners) 0 else -radius
        val bottom = if (hasBottomCorners) view.height else view.height + radius
        outline.setRoundRect(0, top, view.width, bottom, cornerRadius)
    }
}
