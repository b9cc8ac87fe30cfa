/*
 * Outlines a view from its background bounds, scaled about their center, shifted by yShift and
 * rounded, with a settable alpha.
 */
package com.selmetec.youla.design.util.ktx

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

data class TweakableOutlineProvider(
    val cornerRadius: Float = 0f,
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var alpha: Float = 0.4f,
    var yShift: Int = 0
) : ViewOutlineProvider() {

    /**
     * Reused across calls; a null view or background leaves the last bounds in place.
     */
    private val bounds = Rect()

    override fun getOutline(view: View?, outline: Outline?) {
        view?.background?.copyBounds(bounds)
        bounds.scaleRect(scaleX, scaleY)
        bounds.offset(0, yShift)
        outline?.alpha = alpha
        outline?.setRoundRect(bounds, cornerRadius)
    }
}
