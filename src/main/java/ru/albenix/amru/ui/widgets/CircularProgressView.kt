/*
 * Draws a full ring in a configurable background colour behind the base class's circular progress
 * indicator. The colour is read from the bgCircleColor attribute, transparent by default, and the
 * ring uses the base class's thickness as its stroke width. Its bounds are worked out again on
 * each size change, using the smaller side of the view.
 */
package ru.albenix.amru.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import ru.albenix.amru.R

class CircularProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.github.rahatarmanahmed.cpv.CircularProgressView(context, attrs, defStyleAttr) {

    private var bgPaint: Paint? = null
    private var bgBounds: RectF? = null
    private var bgSize: Int = 0
    private var bgColor: Int = 0

    override fun init(attrs: AttributeSet?, defStyle: Int) {
        // The base setup runs first, so thickness is already set when initBgPaint uses it.
        super.init(attrs, defStyle)

        initAttributes(attrs, defStyle)

        bgPaint = initBgPaint()
        bgBounds = RectF()
    }

    private fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView,
            defStyle, 0)

        try {
            bgColor = array.getColor(R.styleable.CircularProgressView_bgCircleColor,
                ContextCompat.getColor(context, android.R.color.transparent))
        } finally {
            // The recycle call sits in finally so the typed array is released even if reading the
            // colour throws.
            array.recycle()
        }
    }

    private fun initBgPaint(): Paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = bgColor
            style = Paint.Style.STROKE
            strokeWidth = thickness.toFloat()
            strokeCap = Paint.Cap.BUTT
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Using the smaller side keeps the ring circular in a view that is not square.
        bgSize = if (w >= h) h else w
        updateBounds()
    }

    private fun updateBounds() {
        val left = paddingLeft + thickness
        val top = paddingTop + thickness
        // Example: bgSize 100, padding 4 and thickness 8 give a rect from 12 to 88 on both axes,
        // and the stroke is centred on that edge.
        bgBounds!!.set(left.toFloat(), top.toFloat(), (bgSize - left).toFloat(), (bgSize - top).toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        // The ring is drawn before calling super, so the progress arc is painted on top of it.
        canvas.drawArc(bgBounds!!, 0f, 360f, false, bgPaint!!)
        super.onDraw(canvas)
    }
}
