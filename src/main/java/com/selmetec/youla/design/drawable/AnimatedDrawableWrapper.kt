/*
 * Starts, stops and queries every Animatable found inside a wrapped drawable tree.
 * forEachAnimatable walks the tree depth-first and hands each Animatable to a consumer. The three
 * Animatable overrides differ only in what that consumer does.
 */
package com.selmetec.youla.design.drawable

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This Drawable can be used to start/stop [Animatable], that's wrapped by [drawable]
 */
@SuppressLint("RestrictedApi")
class AnimatedDrawableWrapper(
    private val drawable: Drawable
) : DrawableWrapperCompat(drawable), Animatable {

    private fun forEachAnimatable(drawable: Drawable?, consumer: (Animatable) -> Unit) {
        drawable ?: return

        // An Animatable is handed over and not searched further, so any Animatables nested inside
        // it are left to it.
        if (drawable is Animatable) {
            consumer(drawable)
            return
        }

        // A drawable whose current child is a different object is also searched through that
        // child.
        if (drawable !== drawable.current) {
            forEachAnimatable(drawable.current, consumer)
        }
        when (drawable) {
            is DrawableWrapperCompat -> forEachAnimatable(drawable.drawable, consumer)
            is LayerDrawable -> {
                repeat(drawable.numberOfLayers) { index ->
                    forEachAnimatable(drawable.getDrawable(index), consumer)
                }
            }
        }
    }

    private fun checkRunning(ab: AtomicBoolean, animatable: Animatable) {
        // Once one Animatable reports running, the flag stays true. isRunning is therefore true if
        // any one is running, and false when none is running or none is found.
        ab.compareAndSet(false, animatable.isRunning)
    }

    private fun startAnimatable(animatable: Animatable) {
        animatable.start()
    }

    private fun stopAnimatable(animatable: Animatable) {
        animatable.stop()
    }

    override fun isRunning(): Boolean {
        val ab = AtomicBoolean(false)
        forEachAnimatable(drawable) { checkRunning(ab, it) }
        return ab.get()
    }

    override fun start() {
        forEachAnimatable(drawable) { startAnimatable(it) }
    }

    override fun stop() {
        forEachAnimatable(drawable) { stopAnimatable(it) }
    }
}
