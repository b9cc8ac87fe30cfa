/*
 * Draws a filled triangle in one corner of a square view, with a rotated text label on it, before
 * any child views are drawn. Attributes read in init set the corner, sizes and colors, and
 * setupPaints then configures both paints and measures the text. The triangle path, the text
 * rotation angle and pivot, and the text position all come from a DiscountBadgeDrawDelegateImpl,
 * which is created lazily on the first draw from cornerPosition. onMeasure makes the view square
 * using the smaller resolved side, and setting discountText re-measures the text and redraws.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorInt

import com.selmetec.youla.base.design.R
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.getColorCompat
import com.selmetec.youla.design.util.CornerPosition
import com.selmetec.youla.design.util.DiscountBadgeDrawDelegate
import com.selmetec.youla.design.util.DiscountBadgeDrawDelegateImpl
import com.selmetec.youla.design.util.ktx.toCornerPosition

import kotlin.math.min

/**
 * Бейдж со скидкой.
 * Рисует треугольник в углу с текстовой вставкой.
 */
class DiscountBadgeComponent @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyle: Int = 0) : FrameLayout(
        context, attrs, defStyle) {
    private var cornerPosition: CornerPosition = CornerPosition.TOP_START
    /**
     * Fill paint for the triangle. setupPaints gives it antialiasing and the background color.
     */
    private val paint: TextPaint by lazy { createPaint() }
    /**
     * Paint for the label. setupPaints sets its text color, size, bold sans-serif font and
     * centered alignment.
     */
    private val textPaint: Paint by lazy { createTextPaint() }
    /**
     * Reused rectangle that holds the label's measured bounds. It is passed to the delegate to
     * place the text.
     */
    private val textBounds: Rect by lazy { createTextBounds() }
    /**
     * Preferred side length in pixels, used by onMeasure. This field and the size and color fields
     * below hold -1 only until init reads the attributes.
     */
    private var maxSize: Int = -1
    private var cornerRadius: Int = -1
    private var textSize: Int = -1
    private var textColor: Int = -1
    private var backgroundColor: Int = -1
    /**
     * Advance width of discountText from measureText. It is passed to getXForText together with
     * textBounds.
     */
    private var textWidth: Float = -1F
    /**
     * Built on the first drawBadge call, after init has set cornerPosition from the attributes.
     * The delegate copies that corner when it is created.
     */
    private val drawDelegate: DiscountBadgeDrawDelegate by lazy { createDrawDelegate(this) }
    var discountText: String = ""
        set(value) {
            // Setting text equal to the current value is ignored, so nothing is re-measured or
            // redrawn. The call from init measures with textPaint before setupPaints has set its
            // size and font, so setupPaints measures again.
            if (field != value) {
                field = value
                textPaint.getTextBounds(value, 0, value.length, textBounds)
                textWidth = textPaint.measureText(value)
                invalidate()
            }
        }

    private fun createDrawDelegate(component: DiscountBadgeComponent) =
            DiscountBadgeDrawDelegateImpl(cornerPosition = component.cornerPosition)

    init {
        //Перед инициализацией дэлегата, т.к. зависит от него в ленивой инициализации
        val defaultCornerPosition = CornerPosition.TOP_START
        context.obtainStyledAttributes(
                attrs,
                R.styleable.DiscountBadgeComponent,
                defStyle, 0
        ).apply {
            discountText = getString(R.styleable.DiscountBadgeComponent_yds_text).orEmpty()
            // Falls back to TOP_START's id when the attribute is absent, and toCornerPosition maps
            // the stored int back to a CornerPosition.
            cornerPosition = getInt(
                    R.styleable.DiscountBadgeComponent_yds_position,
                    defaultCornerPosition.id
            ).toCornerPosition()
            textSize = getDimensionPixelSize(
                    R.styleable.DiscountBadgeComponent_yds_text_size,
                    12.dpToPx

            )
            maxSize = getDimensionPixelSize(
                    R.styleable.DiscountBadgeComponent_yds_max_size,
                    40.dpToPx

            )
            cornerRadius = getDimensionPixelSize(
                    R.styleable.DiscountBadgeComponent_yds_corner_radius,
                    4.dpToPx
            )
            textColor = getColor(
                    R.styleable.DiscountBadgeComponent_yds_text_color,
                    context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.text_contrast)
            )
            backgroundColor = getColor(
                    R.styleable.DiscountBadgeComponent_yds_background_color,
                    context.getColorCompat(com.selmetec.youla.base.design_resources.R.color.ui_accent)
            )
        }.recycle()

        // Runs after recycle and uses the values already copied into fields above.
        setupPaints(
                textColor = textColor,
                backgroundColor = backgroundColor,
                textSizePx = textSize
        )

    }

    private fun createPaint(): TextPaint {
        return TextPaint()
    }

    private fun createTextBounds(): Rect {
        return Rect()
    }

    private fun createTextPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG)
    }

    private fun drawBadge(canvas: Canvas) {
        val canvasHeight = canvas.height
        val canvasWidth = canvas.width

        canvas.drawPath(
                drawDelegate.getTrianglePath(
                        canvasWidth = canvasWidth.toFloat(),
                        canvasHeight = canvasHeight.toFloat(),
                        cornerRadius = cornerRadius.toFloat()
                ),
                paint
        )
        canvas.apply {
            // save and restore limit the rotation to the label, so it does not carry over to
            // anything drawn afterwards on this canvas.
            save()
            // Rotates by the delegate's angle around a point on the top edge: x comes from the
            // delegate and y is 0. The text coordinates below are in this rotated frame.
            rotate(drawDelegate.getTextRotationAngle(), drawDelegate.getRotationXPoint(canvasWidth), 0F)
            drawText(
                    discountText,
                    drawDelegate.getXForText(canvasWidth, textBounds, textWidth).toFloat(),
                    drawDelegate.getYForText(canvasHeight, textBounds).toFloat(),
                    textPaint
            )
            restore()
        }


    }

    override fun onDraw(canvas: Canvas) {
        // The badge is drawn before super.onDraw. A ViewGroup draws its children afterwards in
        // dispatchDraw, so children appear above the badge.
        drawBadge(canvas)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured against the incoming specs here. This view's own size is then
        // replaced by the square computed below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        var widthMeasured = measureDimension(
                measureSpecMode = widthMode,
                measureSpecSize = widthSize,
                desired = maxSize
        )

        val heightMeasured = measureDimension(
                measureSpecMode = heightMode,
                measureSpecSize = heightSize,
                desired = maxSize
        )

        // The side of the square is the smaller resolved dimension. Example: width EXACTLY 100 and
        // height AT_MOST 60 with maxSize 80 resolve to 100 and min(80, 60) = 60, so the view
        // measures 60 by 60.
        if (widthMeasured >= heightMeasured) {
            widthMeasured = heightMeasured
        }
        setMeasuredDimension(widthMeasured, widthMeasured)

    }

    /**
     * Resolves one side against the preferred size. For example, AT_MOST 50 with desired 80 gives
     * 50, while EXACTLY 50 gives 50 whatever desired is.
     */
    private fun measureDimension(measureSpecMode: Int, measureSpecSize: Int, desired: Int) =
            when (measureSpecMode) {
                MeasureSpec.UNSPECIFIED -> desired
                MeasureSpec.EXACTLY -> measureSpecSize
                MeasureSpec.AT_MOST -> min(desired, measureSpecSize)
                else -> desired
            }


    private fun setupPaints(
            @ColorInt textColor: Int,
            @ColorInt backgroundColor: Int,
            textSizePx: Int) {
        val font = Typeface.create("sans-serif", Typeface.BOLD)
        paint.apply {
            flags = Paint.ANTI_ALIAS_FLAG
            color = backgroundColor
        }
        // Draws this view through a software layer. The second setLayerType below replaces this
        // layer paint with textPaint.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint)


        // ViewGroup по умолчанию не вызывает onDraw
        setWillNotDraw(false)

        textPaint.apply {
            color = textColor
            textSize = textSizePx.toFloat()
        }
        setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint)
        textPaint.typeface = font
        textPaint.textAlign = Paint.Align.CENTER
        // Bounds and width are measured here with the final paint settings, and again when discountText changes.
        textPaint.getTextBounds(discountText, 0, discountText.length, textBounds)
        textWidth = textPaint.measureText(discountText)
    }


}
