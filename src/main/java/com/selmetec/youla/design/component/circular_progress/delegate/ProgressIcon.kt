/*
 * Draws a white check icon, or an exclamation icon when isError is true, centred in the progress
 * drawable's area. Both icons share one bounds rectangle, computed once in init from the check
 * icon's minimum size. Changing isError only swaps which icon is current and assigns it those
 * bounds. draw applies the base class alpha and scales the canvas about the centre before drawing
 * the icon.
 */
package com.selmetec.youla.design.component.circular_progress.delegate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.selmetec.youla.base.design_resources.R as resR
import com.selmetec.youla.base.utils.ktx.getDrawableCompat

internal class ProgressIcon(
    context: Context,
    settings: CircularProgressDrawableSettings
) : BaseCircularProgressDrawable(settings) {

    private val checkDrawable = context.getDrawableCompat(resR.drawable.ic_check_white) as Drawable
    private val errorDrawable = context.getDrawableCompat(resR.drawable.ic_exclamation_white) as Drawable

    /**
     * The check icon's size is used for both icons, so the exclamation icon is drawn into the
     * check icon's box.
     */
    private val drawableWidth = checkDrawable.minimumWidth
    private val drawableHeight = checkDrawable.minimumHeight
    private val drawableBounds = Rect()

    private var currentDrawable: Drawable = checkDrawable

    var isError: Boolean = false
        set(value) {
            field = value
            applyDrawable(
                if (value) errorDrawable
                else checkDrawable
            )
        }

    init {
        drawableBounds.apply {
            // Centres the box, for example a width of 48 and an icon width of 24 give left 12 and
            // right 36.
            left = settings.size.width / 2 - drawableWidth / 2
            top = settings.size.height / 2 - drawableHeight / 2
            right = left + drawableWidth
            bottom = top + drawableHeight
        }

        currentDrawable.bounds = drawableBounds
    }

    private fun applyDrawable(value: Drawable) {
        currentDrawable = value
        value.bounds = drawableBounds
    }

    override fun draw(canvas: Canvas) {
        // A fully transparent state draws nothing, which skips the canvas save and restore.
        if (alpha == 0) return

        currentDrawable.alpha = alpha
        canvas.save()
        canvas.scale(scale, scale, centerX, centerY)
        currentDrawable.draw(canvas)
        canvas.restore()
    }
}
