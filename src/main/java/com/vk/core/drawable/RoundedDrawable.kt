/*
 * Clips the wrapped drawable to a rounded rectangle over its bounds, with one radius on all four
 * corners. The path is rebuilt whenever the bounds change; a radius of zero or less leaves it
 * empty, and draw then skips clipping.
 */
package com.vk.core.drawable

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.FloatRange

class RoundedDrawable(
    drawable: Drawable,
    @FloatRange(from = 0.0) cornerRadius: Float
) : DrawableWrapper(drawable) {

    private var hasRadius = false
    /**
     * Eight values, an x and a y radius per corner, all set to the same radius.
     */
    private val radii by lazy { FloatArray(8) }
    private val path by lazy { Path() }
    private val roundRect by lazy { RectF() }

    init {
        setCornerRadius(cornerRadius)
        if (drawable is BitmapDrawable) {
            // smooth the clipped bitmap edges
            drawable.paint.isAntiAlias = true
        }
    }

    private fun setCornerRadius(@FloatRange(from = 0.0) cornerRadius: Float) {
        hasRadius = cornerRadius > 0
        if (hasRadius) {
            radii.fill(cornerRadius)
        }
        // Builds the path for the bounds held now; onBoundsChange rebuilds it for later sizes.
        updatePath(bounds)
    }

    private fun updatePath(bounds: Rect) {
        path.reset()
        if (hasRadius) {
            roundRect.left = bounds.left.toFloat()
            roundRect.top = bounds.top.toFloat()
            roundRect.right = bounds.right.toFloat()
            roundRect.bottom = bounds.bottom.toFloat()
            path.addRoundRect(roundRect, radii, Path.Direction.CW)
        }
    }

    override fun draw(canvas: Canvas) {
        // An empty path means no rounding, so drawing goes straight through without save or clip.
        if (!path.isEmpty) {
            // Saved before clipPath so the finally block can restore it even if drawing throws.
            val saveCount = canvas.save()
            canvas.clipPath(path)

            try {
                super.draw(canvas)
            }
            finally {
                canvas.restoreToCount(saveCount)
            }
        }
        else {
            super.draw(canvas)
        }
    }

    override fun onBoundsChange(bounds: Rect) {
        // Forwards the bounds to the wrapped drawable first, then rebuilds the path in the same
        // coordinates.
        super.onBoundsChange(bounds)
        updatePath(bounds)
    }
}
