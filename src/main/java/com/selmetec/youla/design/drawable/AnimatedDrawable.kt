/*
 * Draws a wrapped drawable with its own scale, alpha and rotation, which an animator inflated from
 * animatorRes drives with this drawable as its target. Every change to those values invalidates,
 * so draw applies them on the next frame around the centre of the wrapped bounds, shifted by
 * offsetY. stop cancels the animator and restores the initial values.
 */
package com.selmetec.youla.design.drawable

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.annotation.AnimatorRes
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/**
 * You can use this drawable to animate another drawable
 *
 * @param animatorRes - animator to animate wrapped [drawable]
 */
@SuppressLint("RestrictedApi")
open class AnimatedDrawable(
    context: Context,
    drawable: Drawable,
    @AnimatorRes private val animatorRes: Int,
    private val initialScale: Float = 1f,
    private val initialAlpha: Float = 1f,
    private val initialRotation: Float = 0f,
    private val offsetY: Float = 0f,
) : DrawableWrapperCompat(drawable), Animatable {

    val animator: Animator = AnimatorInflater.loadAnimator(context, animatorRes)

    private var scaleX: Float by invalidationProperty(initialScale)
    private var scaleY: Float by invalidationProperty(initialScale)
    private var alpha: Float by invalidationProperty(initialAlpha)
    private var rotation: Float by invalidationProperty(initialRotation)

    init {
        animator.setTarget(this)
    }

    /**
     * Invalidates only when the value really changes, so resetting values already at their initial
     * state triggers no redraw.
     */
    private fun <T : Any> invalidationProperty(
        initialValue: T
    ): ReadWriteProperty<Any?, T> =
        Delegates.observable(initialValue) { _, old, new ->
            if (old != new) {
                invalidateSelf()
            }
        }

    private fun reset() {
        scaleX = initialScale
        scaleY = initialScale
        alpha = initialAlpha
        rotation = initialRotation
    }

    override fun draw(canvas: Canvas) {
        val drawable = drawable ?: return

        val bounds: Rect = drawable.bounds
        // The pivot is the centre of the wrapped bounds: left 10 and width 40 give pX = 10 + 40 /
        // 2 = 30.
        val pX = bounds.left + bounds.width() / 2f
        val pY = bounds.top + bounds.height() / 2f

        // The 0..1 fraction is scaled to 0..255 and truncated, so 0.5 gives 127.
        drawable.alpha = (alpha * 255).toInt()

        val save = canvas.save()
        // The wrapped drawable is drawn shifted down by offsetY (up when negative).
        canvas.translate(0f, offsetY)
        canvas.rotate(rotation, pX, pY)
        // Together these calls scale the content first, then rotate it, then shift it, with
        // scaling and rotation around the same pivot.
        canvas.scale(scaleX, scaleY, pX, pY)
        super.draw(canvas)
        canvas.restoreToCount(save)
    }

    override fun isRunning(): Boolean = animator.isRunning

    override fun start() {
        animator.start()
    }

    override fun stop() {
        animator.cancel()
        reset()
    }
}
