/*
 * A View that fills its whole area with a linear gradient. The colours and direction come from XML
 * attributes at construction, or later from setGradient. The shader's end points depend on the
 * view's width and height, so it is rebuilt on every size change and every setGradient call.
 * onDraw paints the whole canvas with that shader.
 */
package com.selmetec.youla.design.component.gradient

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.selmetec.youla.base.design.R

class GradientComponent : View {

    private lateinit var gradient: Gradient

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var shader: Shader? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // Missing colour attributes default to transparent.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.GradientComponent, 0, 0)

        val startColor = typedArray.getColor(R.styleable.GradientComponent_android_startColor, Color.TRANSPARENT)
        val endColor = typedArray.getColor(R.styleable.GradientComponent_android_endColor, Color.TRANSPARENT)
        // An absent attribute gives -1, which, like any id that matches no enum entry, falls back
        // to BOTTOM_START_TOP_END.
        val directionId = typedArray.getInt(R.styleable.GradientComponent_yds_gradient_direction, -1)
        val direction = GradientDirection
            .values()
            .firstOrNull { it.id == directionId }
            ?: GradientDirection.BOTTOM_START_TOP_END

        typedArray.recycle()

        gradient = Gradient(startColor, endColor, direction)
        setLayerType(LAYER_TYPE_HARDWARE, paint)
        // A plain View skips onDraw unless this flag is cleared.
        setWillNotDraw(false)
    }

    private fun updateShader() {
        // The FloatArray destructures into the start point (x1, y1) and the end point (x2, y2) in
        // view pixels.
        val (x1, y1, x2, y2) = gradient.direction.getDirection(width.toFloat(), height.toFloat())
        shader = LinearGradient(
            x1,
            y1,
            x2,
            y2,
            gradient.startColor,
            gradient.endColor,
            Shader.TileMode.CLAMP
        ).also(paint::setShader)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPaint(paint)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    fun setGradient(g: Gradient) {
        gradient = g
        // Before layout, width and height are 0 and the shader collapses to a point. The next
        // onSizeChanged rebuilds it at the real size.
        updateShader()
        invalidate()
    }
}
