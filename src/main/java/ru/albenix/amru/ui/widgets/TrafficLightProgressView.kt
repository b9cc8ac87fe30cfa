/*
 * Draws three round bulbs (red, yellow and green) in a column or a row, and fades them in and out
 * in turn as a looping busy indicator. Measuring picks a bulb size, and from it the radius, the
 * gap and the total line length that drawing uses to center the bulbs. The fade animator starts
 * from the constructor, on attach and on becoming visible. It is cancelled on detach and on
 * leaving the visible state.
 */
package ru.albenix.amru.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ru.am.design.VisibleView
import ru.albenix.amru.R
import ru.albenix.amru.utils.AndroidUtils
import ru.albenix.amru.utils.DecelerateAccelerateInterpolator

class TrafficLightProgressView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), VisibleView {

    /**
     * Each paint keeps its color from construction; only its alpha changes, and it is reset on
     * every animation frame.
     */
    private val redPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val yellowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val greenPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Radius, spacing and line length are derived from this by recomputeBulbs; all stay zero until
     * the first measure pass.
     */
    private var bulbSize: Float = 0F
    private var bulbRadius: Float = 0F
    private var bulbSpacing: Float = 0F
    /**
     * Length along the line axis covering all three bulbs: for bulbSize 24 it is 72 + 24 = 96.
     */
    private var minTrafficLineSize: Float = 0F

    /**
     * Measure and draw handle only VERTICAL and HORIZONTAL.
     */
    private var orientation = LinearLayout.VERTICAL
    private var progressAnim: ValueAnimator? = null

    /**
     * When true, the bulb size follows the exact size given by the parent instead of the default
     * dimension.
     */
    private var isRelative = false

    init {
        fillColor(redPaint, R.color.red)
        fillColor(yellowPaint, R.color.yellow)
        fillColor(greenPaint, R.color.green)
        init(attrs)

        // A view that starts out visible begins its fade loop right away, without waiting for a
        // visibility change.
        if (visibility == View.VISIBLE) {
            startAnimation()
        }
    }

    /**
     * With no attributes nothing is read and sizing stays non-relative; the typed array is
     * recycled even if reading throws.
     */
    private fun init(attrs: AttributeSet?) = attrs?.let {
        val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.TrafficLightProgressView, 0, 0
        )
        try {
            setRelative(typedArray.getBoolean(
                    R.styleable.TrafficLightProgressView_relative_size, false
            ))
        } finally {
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (orientation) {
            LinearLayout.VERTICAL -> onMeasureVertical(widthMeasureSpec, heightMeasureSpec)
            LinearLayout.HORIZONTAL -> onMeasureHorizontal(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun onMeasureVertical(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val horizontalPadding = paddingStart + paddingEnd
        val verticalPadding = paddingTop + paddingBottom
        // In vertical mode height is the line axis, so width goes in as the first (cross)
        // dimension.
        onMeasureDimension(widthMeasureSpec, horizontalPadding,
                heightMeasureSpec, verticalPadding)
    }

    private fun onMeasureHorizontal(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val horizontalPadding = paddingStart + paddingEnd
        val verticalPadding = paddingTop + paddingBottom
        // The arguments are swapped: width becomes the line axis and height the cross axis.
        onMeasureDimension(heightMeasureSpec, verticalPadding,
                widthMeasureSpec, horizontalPadding)
    }

    /**
     * The second dimension is the axis the bulbs line up along, and the first is the cross axis.
     * The line axis is measured first because it may change bulbSize, which the cross size then
     * depends on.
     */
    private fun onMeasureDimension(firstDimenSpec: Int, firstDimenPadding: Int,
                                   secondDimenSpec: Int, secondDimenPadding: Int) {
        val secondDimenSize = when (MeasureSpec.getMode(secondDimenSpec)) {
            // Without an exact size, the view asks for default bulbs plus padding.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                recomputeBulbs(defaultBulbSize())
                secondDimenPadding + minTrafficLineSize.toInt()
            }
            else -> {
                if (isRelative) {
                    // Four bulb sizes fit the line length, using integer division: 202 px with 2
                    // px padding gives a bulb size of 50.
                    val newBulbSize = ((MeasureSpec.getSize(secondDimenSpec) - secondDimenPadding) / 4).toFloat()
                    recomputeBulbs(newBulbSize)
                } else {
                    recomputeBulbs(defaultBulbSize())
                }
                MeasureSpec.getSize(secondDimenSpec)
            }
        }

        val firstDimenSize = when (MeasureSpec.getMode(firstDimenSpec)) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> firstDimenPadding + bulbSize.toInt()
            else -> {
                val specSize = MeasureSpec.getSize(firstDimenSpec)
                // An exact cross size smaller than the bulb shrinks the bulbs to that size so they
                // fit across.
                if (isRelative && specSize < bulbSize) {
                    recomputeBulbs(specSize.toFloat())
                }
                specSize
            }
        }

        // The measured pair is mapped back from line and cross axes to width and height.
        if (orientation == LinearLayout.HORIZONTAL) {
            setMeasuredDimension(secondDimenSize, firstDimenSize)
        } else {
            setMeasuredDimension(firstDimenSize, secondDimenSize)
        }
    }

    private fun defaultBulbSize(): Float = resources.getDimension(R.dimen.bulb_size_default)

    private fun recomputeBulbs(newBulbSize: Float) {
        // Measure calls this on every pass, so the derived values are recomputed only when the
        // size actually changes.
        if (bulbSize != newBulbSize) {
            bulbSize = newBulbSize
            bulbRadius = bulbSize / 2
            bulbSpacing = bulbSize / 2
            val verticalSpace = 2 * bulbSize + 2 * bulbSpacing
            // Two bulbs and two gaps, plus the third bulb's diameter, each truncated to whole
            // pixels.
            minTrafficLineSize = verticalSpace.toInt() + (bulbRadius * 2).toInt().toFloat()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        when (orientation) {
            LinearLayout.VERTICAL -> onDrawVertical(canvas)
            LinearLayout.HORIZONTAL -> onDrawHorizontal(canvas)
        }
    }

    private fun onDrawVertical(canvas: Canvas) {
        val frameCenterX = (measuredWidth / 2).toFloat()
        val frameCenterY = (measuredHeight / 2).toFloat()

        val firstBulbCenterX = frameCenterX
        // The line is centered in the view: with size 24 and a line length of 96, the centers sit
        // at center-36, center and center+36.
        val firstBulbCenterY = frameCenterY - (minTrafficLineSize / 2) + bulbRadius

        //draw bulbs
        canvas.drawCircle(firstBulbCenterX, firstBulbCenterY, bulbRadius, redPaint)

        val secondBulbCenterX = firstBulbCenterX
        // Each next center lies one diameter plus one gap further along.
        val secondBulbCenterY = firstBulbCenterY + bulbSize + bulbSpacing

        canvas.drawCircle(secondBulbCenterX, secondBulbCenterY, bulbRadius, yellowPaint)

        val thirdBulbCenterX = firstBulbCenterX
        val thirdBulbCenterY = secondBulbCenterY + bulbSize + bulbSpacing

        canvas.drawCircle(thirdBulbCenterX, thirdBulbCenterY, bulbRadius, greenPaint)
    }

    private fun onDrawHorizontal(canvas: Canvas) {
        val frameCenterX = (measuredWidth / 2).toFloat()
        val frameCenterY = (measuredHeight / 2).toFloat()

        // Same spacing as the vertical layout, laid out along x.
        val firstBulbCenterX = frameCenterX - (minTrafficLineSize / 2) + bulbRadius
        val firstBulbCenterY = frameCenterY

        //draw bulbs
        canvas.drawCircle(firstBulbCenterX, firstBulbCenterY, bulbRadius, redPaint)

        val secondBulbCenterX = firstBulbCenterX + bulbSize + bulbSpacing
        val secondBulbCenterY = firstBulbCenterY

        canvas.drawCircle(secondBulbCenterX, secondBulbCenterY, bulbRadius, yellowPaint)

        val thirdBulbCenterX = secondBulbCenterX + bulbSize + bulbSpacing
        val thirdBulbCenterY = firstBulbCenterY

        canvas.drawCircle(thirdBulbCenterX, thirdBulbCenterY, bulbRadius, greenPaint)
    }

    private fun fillColor(paint: Paint, bulbColorRes: Int) {
        paint.color = AndroidUtils.color(context, bulbColorRes)
        paint.style = Paint.Style.FILL
    }

    /**
     * A relayout is needed because the width and height roles swap.
     */
    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        this.requestLayout()
        this.invalidate()
    }

    fun setRelative(relative: Boolean) {
        isRelative = relative
        this.invalidate()
        this.requestLayout()
    }

    /**
     * The old value is read before super changes it, so the animator starts or stops only on a
     * real change into or out of VISIBLE.
     */
    override fun setVisibility(visibility: Int) {
        val previousValue = this.visibility
        super.setVisibility(visibility)
        if (visibility == VISIBLE && previousValue != VISIBLE) {
            startAnimation()
        } else if (visibility != VISIBLE && previousValue == VISIBLE) {
            stopAnimation()
        }
    }

    override fun show() = setVisibility(View.VISIBLE)

    /**
     * Hiding uses GONE, so the view also gives up its layout space.
     */
    override fun hide() = setVisibility(View.GONE)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == View.VISIBLE) {
            startAnimation()
        }
    }

    private fun startAnimation() {
        // Cancelling first keeps a single animator running when starting is triggered from several
        // places.
        stopAnimation()
        // Values 0 to 6 give six phases, each 200 ms of the 1200 ms cycle before the interpolator
        // reshapes the timing.
        val animator = ValueAnimator.ofFloat(0F, 6F)
        animator.addUpdateListener {
            val v = it.animatedValue as Float

            redPaint.alpha = alpha(redAlpha(v))
            yellowPaint.alpha = alpha(yellowAlpha(v))
            greenPaint.alpha = alpha(greenAlpha(v))
            invalidate()
        }
        animator.interpolator = DecelerateAccelerateInterpolator()
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 1200
        animator.start()
        progressAnim = animator
    }

    private fun stopAnimation() = progressAnim?.cancel()

    private fun redAlpha(value: Float) = bulbAlpha(value, 0)

    private fun yellowAlpha(value: Float) = bulbAlpha(value, 1)

    private fun greenAlpha(value: Float) = bulbAlpha(value, 2)

    /**
     * Maps a 0..1 factor to 0..255; for example, 0.5 gives 127.
     */
    private fun alpha(factor: Float) = (255 * factor).toInt()

    /**
     * A bulb ramps up over [index, index+1), stays full for two units, ramps down over [index+3,
     * index+4) and is off otherwise. At value 3.5, red (index 0) is at 0.5 while yellow and green
     * are at 1, so the bulbs light in sequence and fade in the same order.
     */
    private fun bulbAlpha(value: Float, index: Int) = when {
        value >= index && value < index + 1 -> value - index
        value >= index + 1 && value < index + 3 -> 1F
        value >= index + 3 && value < index + 4 -> index + 4 - value
        else -> 0F
    }
}
