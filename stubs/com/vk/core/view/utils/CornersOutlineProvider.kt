// Stand-in for the maker's UI kit outline (com.vk.core.view.utils.CornersOutlineProvider): clips a view to a rounded rectangle of the given corner radius in pixels.
package com.vk.core.view.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

open class CornersOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
