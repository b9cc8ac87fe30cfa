/*
 * Wraps a drawable and paints a rounded counter badge near its top-right corner, showing and
 * hiding the badge with animated background scale and text alpha. setCount turns the count into
 * badge text and invalidates only when that text changes. setBadgeVisible ends any running
 * animation and plays a sequential AnimatorSet; its update listeners write scale and textAlpha,
 * and their setters invalidate on change. draw() paints the wrapped drawable first, then the badge
 * while badgeVisible is true. badgeVisible lags behind targetVisible so the badge stays drawn
 * through a hide animation and turns on as a show animation begins.
 */
package com.vk.core.drawable

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.MainThread
import androidx.annotation.Px
import com.vk.core.util.Screen
import kotlin.math.max

class BadgeCounterDrawableWrapper(
    drawable: Drawable,
    initialCount: Int = 0,
    isInitialCountVisible: Boolean = false,
    @ColorInt
    backgroundColor: Int = Color.RED,
    @ColorInt
    textColor: Int = Color.WHITE,
    @Px
    textSize: Float = DEFAULT_TEXT_SIZE,
    textLetterSpacing: Float = DEFAULT_LETTER_SPACING,
    textTypeface: Typeface = Typeface.SANS_SERIF,
    @Px
    private val marginTop: Float = 0f,
    @Px
    private val marginRight: Float = 0f,
) : DrawableWrapper(drawable) {

    private val backgroundPaint = Paint().also { paint ->
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        paint.color = backgroundColor
    }
    private val textPaint = TextPaint().also { paint ->
        paint.isAntiAlias = true
        paint.color = textColor
        paint.textSize = textSize
        paint.letterSpacing = textLetterSpacing
        paint.typeface = textTypeface
        // Center alignment makes drawText's x the middle of the text, matching the background's
        // center xCenter.
        paint.textAlign = Paint.Align.CENTER
    }

    /**
     * badgeVisible decides drawing; targetVisible is the last requested state, used to skip repeat
     * requests and copied into badgeVisible by the animation listeners.
     */
    private var badgeVisible = isInitialCountVisible
    private var targetVisible = isInitialCountVisible

    private var badgeAnimator: Animator? = null

    private val textAlphaListener = ValueAnimator.AnimatorUpdateListener { animation ->
        updateTextAlpha(animation)
    }
    /**
     * Both run from 0 to 1, though scale briefly passes 1 under the overshoot and anticipate
     * interpolators; each setter invalidates only on a real change.
     */
    private var textAlpha = if (badgeVisible) 1f else 0f
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    private val scaleListener = ValueAnimator.AnimatorUpdateListener { animation ->
        updateScale(animation)
    }
    private var scale = if (badgeVisible) 1f else 0f
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    private var text = ""
    private val textBounds = Rect()

    /**
     * Must stay below the declaration of text, because Kotlin runs initializers in order and
     * setCount compares against text.
     */
    init {
        setCount(initialCount)
    }

    private fun updateScale(animation: ValueAnimator) {
        scale = animation.animatedValue as Float
    }

    private fun updateTextAlpha(animation: ValueAnimator) {
        textAlpha = animation.animatedValue as Float
    }

    /**
     * Badge width is the larger of text width and text height, so short counts give a round badge.
     * Only the background is scaled, around a translated origin; the text is drawn unscaled with
     * just its alpha animated.
     */
    private fun drawBadge(canvas: Canvas) {
        // Example: textAlpha 0.5 gives paint alpha 127.
        textPaint.alpha = (TEXT_ALPHA_FULL * textAlpha).toInt()
        textPaint.getTextBounds(text, 0, text.length, textBounds)

        val textWidth = textPaint.measureText(text)
        val textHeight = textBounds.height().toFloat()
        val textDescent = textPaint.descent()

        // Measured from the canvas width, not bounds. Example: canvas width 100, text width 20,
        // padding 10, no margin gives 100 - 20 - 20 = 60.
        val xCenter = canvas.width - max(textWidth, textHeight) - (2 * TEXT_PADDING) - marginRight
        val yCenter = marginTop + TEXT_PADDING

        // Half-extents around the translated origin: half the badge width plus padding
        // horizontally, and textHeight / 2 plus padding vertically.
        val rectLeft = -(max(textWidth, textHeight) / 2f + TEXT_PADDING)
        val rectTop = textHeight / 2f + TEXT_PADDING
        val rectRight = max(textWidth, textHeight) / 2f + TEXT_PADDING
        val rectBottom = -rectTop

        // The corner radius equals the scaled half height, so the ends stay fully rounded at every
        // scale.
        val rex = rectTop * scale

        canvas.save()
        // Moves the origin up from baseline yCenter by (textHeight - descent / 2) / 2, so the
        // background centers on the glyphs rather than on the baseline.
        canvas.translate(xCenter, yCenter - (textHeight - textDescent / 2f) / 2f)
        canvas.drawRoundRect(
            rectLeft * scale,
            rectTop * scale,
            rectRight * scale,
            rectBottom * scale,
            rex,
            rex,
            backgroundPaint
        )
        // Restored before drawing text so the text uses the untranslated canvas at baseline
        // (xCenter, yCenter).
        canvas.restore()
        canvas.drawText(text, xCenter, yCenter, textPaint)
    }

    /**
     * Showing overshoots past full size, and hiding pulls back slightly before collapsing; both
     * feed scaleListener.
     */
    private fun createScaleAnimator(animateIn: Boolean): Animator {
        return if (animateIn) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = OvershootInterpolator()
            }
        } else {
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = AnticipateInterpolator()
            }
        }.apply {
            duration = BADGE_ANIMATION_DURATION_MS
            addUpdateListener(scaleListener)
        }
    }

    /**
     * The text fades over the much shorter TEXT_ANIMATION_DURATION_MS, decelerating on the way in
     * and accelerating on the way out.
     */
    private fun createTextAlphaAnimator(animateIn: Boolean): Animator {
        return if (animateIn) {
            ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = DecelerateInterpolator()
            }
        } else {
            ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = AccelerateInterpolator()
            }
        }.apply {
            duration = TEXT_ANIMATION_DURATION_MS
            addUpdateListener(textAlphaListener)
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (badgeVisible) {
            drawBadge(canvas)
        }
    }

    /**
     * A repeat request for the current target returns early. Otherwise targetVisible is updated
     * before the running set is ended. end() jumps that set to its final values and runs its end
     * listeners, so they copy the new target into badgeVisible. Showing grows the background, then
     * fades in the text; hiding fades out the text, then shrinks the background.
     */
    @MainThread
    fun setBadgeVisible(isVisible: Boolean) {
        if (isVisible == targetVisible) return

        if (isVisible != targetVisible) {
            targetVisible = isVisible
            badgeAnimator?.end()
        }

        val set: AnimatorSet
        // On show, badgeVisible flips as the set starts so the growing background is drawn. On
        // hide it flips only at the end, keeping the badge drawn while it shrinks.
        if (isVisible) {
            set = AnimatorSet().apply {
                playSequentially(
                    createScaleAnimator(animateIn = true),
                    createTextAlphaAnimator(animateIn = true)
                )
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {}

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        badgeVisible = targetVisible
                    }
                })
            }
        } else {
            set = AnimatorSet().apply {
                playSequentially(
                    createTextAlphaAnimator(animateIn = false),
                    createScaleAnimator(animateIn = false)
                )
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        badgeVisible = targetVisible
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
            }
        }
        // Clears the handle once the set ends, whether it finishes naturally or through end() on
        // the next request.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                badgeAnimator = null
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        set.start()
        badgeAnimator = set
    }

    /**
     * Counts above 99 show as "99+"; any other value, including zero and negatives, shows as its
     * decimal string. Redraws only when the text differs.
     */
    @MainThread
    fun setCount(count: Int) {
        val newText = if (count > 99) {
            "99+"
        } else {
            count.toString()
        }
        if (newText != text) {
            text = newText
            invalidateSelf()
        }
    }

    private companion object {
        const val BADGE_ANIMATION_DURATION_MS = 200L

        const val TEXT_ANIMATION_DURATION_MS = 50L

        const val TEXT_ALPHA_FULL = 255

        const val DEFAULT_LETTER_SPACING = 0.02f

        private val DEFAULT_TEXT_SIZE = Screen.spFloat(12f)

        private val TEXT_PADDING = Screen.dpFloat(5f)
    }
}
