package com.selmetec.youla.design.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.selmetec.youla.base.utils.ktx.dpToPxF

/**
 * Outlines for cards: the default one is the view's bounds with 8dp rounded corners, so the
 * elevation shadow follows the card's shape.
 */
object OutlineProviderFactory {

    private const val DEFAULT_CORNER_RADIUS_DP = 8

    val outlineProviderDefault: ViewOutlineProvider = roundedRect(DEFAULT_CORNER_RADIUS_DP.dpToPxF)

    @JvmName("outlineProviderDefaultOf")
    fun getOutlineProviderDefault(): ViewOutlineProvider = outlineProviderDefault

    fun roundedRect(radius: Float): ViewOutlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}
