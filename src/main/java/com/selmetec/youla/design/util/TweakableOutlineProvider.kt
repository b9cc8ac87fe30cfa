package com.selmetec.youla.design.util

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider
import kotlin.math.roundToInt

/**
 * [ViewOutlineProvider] with an ability to shift it along Y axis and to scale it relative to the center
 */
data class TweakableOutlineProvider(
    val cornerRadius: Float = 0f,
    var scaleX: Float = 1f,
    var scaleY: Float = 1f,
    var yShift: Int = 0
) : ViewOutlineProvider() {
    /**
     * Reused between calls; with no view or background, the previous bounds (empty at first) are
     * kept.
     */
    private val outlineBounds = Rect()

    override fun getOutline(view: View?, outline: Outline?) {
        view?.background?.copyBounds(outlineBounds)
        // Scaling comes before the shift, so yShift is applied in unscaled pixels.
        scaleRectFromCenter(outlineBounds, scaleX, scaleY)
        outlineBounds.offset(0, yShift)
        outline?.setRoundRect(outlineBounds, cornerRadius)
    }

    /**
     * Scales the rect in place around its own centre: width by scaleX and height by scaleY, so the
     * centre stays where it was.
     */
    private fun scaleRectFromCenter(rect: Rect, scaleX: Float, scaleY: Float) {
        val centerX = rect.exactCenterX()
        val centerY = rect.exactCenterY()
        val halfWidth = rect.width() * scaleX / 2f
        val halfHeight = rect.height() * scaleY / 2f
        rect.set(
            (centerX - halfWidth).roundToInt(),
            (centerY - halfHeight).roundToInt(),
            (centerX + halfWidth).roundToInt(),
            (centerY + halfHeight).roundToInt()
        )
    }
}
