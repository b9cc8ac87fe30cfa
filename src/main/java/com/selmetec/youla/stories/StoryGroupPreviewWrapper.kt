package com.selmetec.youla.stories

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation

import androidx.core.content.ContextCompat

import com.selmetec.youla.utils.dpToPxF

class StoryGroupPreviewWrapper : View {

    /**
     * 30 dashes, each owning a 12-degree slot of the ring.
     */
    private val DASHES_COUNT = 360 / 12
    private val DASH_ANGLE = 360 / DASHES_COUNT
    /**
     * Milliseconds between the start times of neighbouring dashes; dash 29 starts 957 ms after
     * dash 0.
     */
    private val DELAY = 33
    private val MAX_STROKE_WIDTH = 2.dpToPxF
    /**
     * The circle radius and the arc rect are both pulled in by half the stroke, so the full-width
     * stroke stays inside the bounds.
     */
    private val STROKE_HALF = MAX_STROKE_WIDTH / 2f
    private val DASHES_ANIM_DURATION = 1000L
    private val ROTATION_ANIM_DURATION = 8 * 1000L

    private val paint = Paint()
            .apply {
                color = ContextCompat.getColor(context, R.color.gray_c9)
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeWidth = MAX_STROKE_WIDTH
                isAntiAlias = true
            }
    private val errorColorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.red_primary), PorterDuff.Mode.SRC_IN)
    private val path = Path()
    private val arcRect = RectF()
    private var startTime = -1L
    private var gradientShader: LinearGradient? = null
    private var ticks = -1L
    private var isUnread = false
    private var isInProgress = false
    private var isInFakeProgress = false
    private var isInError = false
    private var centerX = 0f
    private var centerY = 0f

    private val accelerateInterpolator = AccelerateInterpolator()
    private val decelerateInterpolator = DecelerateInterpolator(2f)
    /**
     * The AlphaAnimation only serves as a 0..1 clock that repeats every 8 s; with the linear
     * interpolator the ring turns at a constant speed.
     */
    private var transformation: Transformation? = Transformation()
    private var rotationAnimation: AlphaAnimation? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        rotationAnimation = AlphaAnimation(0f, 1f).apply {
            repeatMode = AlphaAnimation.RESTART
            repeatCount = AlphaAnimation.INFINITE
            duration = ROTATION_ANIM_DURATION
            // A start time of -1 makes the animation start at the first getTransformation call.
            startTime = -1
            interpolator = LinearInterpolator()
        }
    }

    fun setUnreadStatus(isUnread: Boolean) {
        this.isUnread = isUnread
        paint.shader = if (isUnread) gradientShader else null
        invalidate()
    }

    fun showProgress() {
        if (!isInProgress) {
            isInProgress = true
            isInFakeProgress = false
            resetAnimation()
            postInvalidate()
        }
    }

    fun hideProgress() {
        isInProgress = false
        isInFakeProgress = false
        paint.strokeWidth = MAX_STROKE_WIDTH
    }

    fun showError() {
        if (!isInError) {
            isInError = true
            invalidateColor()
            invalidate()
        }
    }

    fun hideError() {
        if (isInError) {
            isInError = false
            invalidateColor()
            invalidate()
        }
    }

    /**
     * Ignored while real or fake progress is already running.
     */
    fun playProgressTicks(ticks: Int) {
        if (!isInProgress && !isInFakeProgress) {
            isInFakeProgress = true
            resetAnimation()
            this.ticks = ticks.toLong()
            postInvalidate()
        }
    }

    /**
     * Becoming visible restarts the stagger and rotation from the next drawn frame.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            resetAnimation()
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val previewW = (measuredWidth - paddingStart - paddingEnd).toFloat()
        val previewH = (measuredHeight - paddingTop - paddingBottom).toFloat()
        centerX = previewW / 2
        centerY = previewH / 2

        path.reset()
        path.addCircle(
                centerX,
                centerY,
                centerX - STROKE_HALF,
                Path.Direction.CW
        )

        arcRect.set(paddingStart.toFloat(), paddingTop.toFloat(), previewW, previewH)
        arcRect.inset(STROKE_HALF, STROKE_HALF)
        // The shader depends on the measured size, so it is built here and reapplied if the ring
        // is already unread. It runs diagonally from bottom-left to top-right.
        gradientShader = LinearGradient(paddingStart.toFloat(), previewH, previewW, paddingTop.toFloat(),
                ContextCompat.getColor(context, R.color.gradient_start),
                ContextCompat.getColor(context, R.color.gradient_end),
                Shader.TileMode.CLAMP)

        if (isUnread) {
            paint.shader = gradientShader
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // An error overrides both progress modes and draws the plain ring.
        if (isInProgress && !isInError) {
            drawProgress(canvas)
        } else if (isInFakeProgress && !isInError) {
            drawFakeProgress(canvas)
        } else {
            canvas.drawPath(path, paint)
        }
    }

    private fun invalidateColor() {
        if (isInError) {
            paint.shader = null
            // SRC_IN keeps the stroke's alpha but replaces its colour with red.
            paint.colorFilter = errorColorFilter
        } else {
            if (isUnread) {
                paint.shader = gradientShader
                paint.colorFilter = null
            } else {
                paint.shader = null
                paint.colorFilter = null
            }
        }
    }

    private fun drawProgress(c: Canvas) {
        drawDashes(c, drawingTime, true)
        // Requests the next frame for as long as this mode stays on.
        postInvalidateOnAnimation()
    }

    private fun drawFakeProgress(c: Canvas) {
        drawDashes(c, drawingTime, false)
        postInvalidateOnAnimation()
    }

    private fun drawDashes(c: Canvas, time: Long, rotate: Boolean) {
        rotationAnimation?.getTransformation(time, transformation)
        var start = if (rotate) {
            (transformation?.alpha ?: 0f) * 360
        } else 0f

        if (startTime == -1L) {
            startTime = time
        }

        for (i in 0 until DASHES_COUNT) {
            val alpha = getDashAlpha(i, time)
            // The sweep never drops below 0.01 degrees.
            val ang = Math.max(DASH_ANGLE * alpha, 0.01f)
            start += DASH_ANGLE
            paint.strokeWidth = MAX_STROKE_WIDTH * alpha
            // Centres the dash in its slot, e.g. alpha 0.5 gives a 6-degree sweep offset by 3
            // degrees.
            c.drawArc(arcRect, start + (DASH_ANGLE - ang) / 2.0f, ang, false, paint)
        }
    }

    /**
     * Time since the dash's start is cut into 1000 ms periods: even periods shrink the dash from 1
     * to 0, odd ones grow it back. Before its start a dash is full.
     */
    private fun getDashAlpha(dashIndex: Int, time: Long): Float {
        val dashStartTime = startTime + DELAY * dashIndex
        var alpha = 1f
        if (isInFakeProgress) {
            if (dashStartTime <= time) {
                val fakeTicks = (time - dashStartTime) / DASHES_ANIM_DURATION
                if (fakeTicks % 2L == 0L) {
                    // The dash stays full from even period `ticks` onward. For example, ticks = 2
                    // gives one shrink-and-grow cycle. When the last dash reaches that point, fake
                    // progress ends and the next frame draws the plain ring.
                    if (fakeTicks < ticks) {
                        alpha = accelerateInterpolator.getInterpolation(1f - ((time - dashStartTime) % DASHES_ANIM_DURATION).toFloat() / DASHES_ANIM_DURATION)
                    } else if (dashIndex == DASHES_COUNT - 1) {
                        isInFakeProgress = false
                    }
                } else {
                    alpha = decelerateInterpolator.getInterpolation(((time - dashStartTime) % DASHES_ANIM_DURATION).toFloat() / DASHES_ANIM_DURATION)
                }
            }
        } else {
            if (dashStartTime <= time) {
                val fakeTicks = (time - dashStartTime) / DASHES_ANIM_DURATION
                if (fakeTicks % 2L == 0L) {
                    alpha = accelerateInterpolator.getInterpolation(1f - ((time - dashStartTime) % DASHES_ANIM_DURATION).toFloat() / DASHES_ANIM_DURATION)
                } else {
                    alpha = decelerateInterpolator.getInterpolation(((time - dashStartTime) % DASHES_ANIM_DURATION).toFloat() / DASHES_ANIM_DURATION)
                }
            }
        }
        return alpha
    }

    private fun resetAnimation() {
        rotationAnimation?.reset()
        // -1 makes the next drawDashes take its drawing time as the stagger origin.
        startTime = -1
        rotationAnimation?.startTime = -1
    }
}
