/*
 * Shows one content view cropped to a circle, with an optional ring drawn around it. setView
 * installs the child and stores the ring style in borderPaint. drawChild then, right after that
 * child is drawn, wipes every pixel outside the circle inscribed in its bounds and strokes the
 * ring.
 */
package com.vk.auth.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import kotlin.math.min

internal class AuthCircleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var contentView: View? = null

    /**
     * The inverse fill makes the path cover everything outside the added circle, so filling it
     * erases the corners rather than the circle.
     */
    private val clipPath = Path().apply { fillType = Path.FillType.INVERSE_EVEN_ODD }
    private val clearPaint = Paint().apply {
        isAntiAlias = true
        // SRC with a fully transparent color replaces pixels instead of blending with them, which
        // turns the covered area transparent.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
        color = 0
    }
    private val borderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    init {
        // A software layer gives the view its own offscreen bitmap, so the transparent pixels
        // written by clearPaint stay inside that layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    fun setView(view: View, borderWidth: Float = 0f, @ColorInt borderColor: Int = 0) {
        if (contentView != null) {
            removeView(contentView)
        }

        contentView = view
        borderPaint.strokeWidth = borderWidth
        borderPaint.color = borderColor

        // Index 0 makes the content the first child drawn, so children added later are painted
        // after the clearing and are not cropped.
        addView(view, 0, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val result = super.drawChild(canvas, child, drawingTime)

        if (child == contentView) {
            val centerX = (child.left + child.right) / 2f
            val centerY = (child.top + child.bottom) / 2f
            // The radius follows the shorter side: a 100x80 child gets a radius of 40, centred in
            // its bounds.
            val rad = min(child.width, child.height) / 2f
            clipPath.reset()
            clipPath.addCircle(centerX, centerY, rad, Path.Direction.CW)
            canvas.drawPath(clipPath, clearPaint)
            // Shrinking the radius by half the stroke keeps the ring inside the cleared circle:
            // with a 2 px stroke the ring is drawn at radius 39 and spans 38 to 40.
            canvas.drawCircle(centerX, centerY, rad - borderPaint.strokeWidth / 2, borderPaint)
        }

        return result
    }

}
