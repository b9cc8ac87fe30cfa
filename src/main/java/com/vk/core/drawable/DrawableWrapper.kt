/*
 * Forwards drawing, alpha, color filter, opacity, state, level, bounds, sizes, padding, tint,
 * mirroring and hotspot calls to the wrapped drawable, so subclasses override only the calls they
 * change, as ResizedDrawable does for the intrinsic size. Getters and setters reach the same
 * object, so the wrapper reports exactly what the wrapped drawable holds. Because the property is
 * open, a subclass can return a different drawable over time, and every forwarded call follows it.
 */
package com.vk.core.drawable

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Упрощенная обертка над дравабл, все вызовы делегируются исходному дравабл
 * Метод [getConstantState] не переопределяется
 *
 * @param [drawable] - исходный дравабл для которого реализуется обертка
 */
@Suppress("MemberVisibilityCanBePrivate")
open class DrawableWrapper(
    open val drawable: Drawable
) : Drawable() {

    override fun draw(canvas: Canvas) {
        drawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(cf: ColorFilter?) {
        drawable.setColorFilter(cf)
    }

    override fun getOpacity(): Int {
        return drawable.opacity
    }

    override fun getTransparentRegion(): Region? {
        return drawable.transparentRegion
    }

    override fun getChangingConfigurations(): Int {
        return drawable.changingConfigurations
    }

    override fun getPadding(padding: Rect): Boolean {
        return drawable.getPadding(padding)
    }

    override fun setChangingConfigurations(configs: Int) {
        drawable.changingConfigurations = configs
    }

    override fun setDither(dither: Boolean) {
        drawable.setDither(dither)
    }

    override fun setFilterBitmap(filter: Boolean) {
        drawable.isFilterBitmap = filter
    }

    override fun isStateful(): Boolean {
        return drawable.isStateful
    }

    /**
     * Replaces the base setState, so the wrapper's own onStateChange is not called; the result
     * tells whether the wrapped drawable changed and needs redrawing.
     */
    override fun setState(stateSet: IntArray): Boolean {
        return drawable.setState(stateSet)
    }

    /**
     * Matches setState: the state lives only in the wrapped drawable.
     */
    override fun getState(): IntArray {
        return drawable.state
    }

    override fun jumpToCurrentState() {
        drawable.jumpToCurrentState()
    }

    /**
     * Returns the wrapped drawable's current frame, not the wrapper, so callers that ask for it
     * get the inner drawable.
     */
    override fun getCurrent(): Drawable {
        return drawable.current
    }

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        if (super.setVisible(visible, restart)) return true
        return drawable.setVisible(visible, restart)
    }

    override fun getIntrinsicWidth(): Int {
        return drawable.intrinsicWidth
    }

    override fun getIntrinsicHeight(): Int {
        return drawable.intrinsicHeight
    }

    override fun getMinimumWidth(): Int {
        return drawable.minimumWidth
    }

    override fun getMinimumHeight(): Int {
        return drawable.minimumHeight
    }

    /**
     * Runs after the wrapper's own bounds are set; copying them keeps both drawables on the same
     * rectangle.
     */
    override fun onBoundsChange(bounds: Rect) {
        drawable.bounds = bounds
    }

    /**
     * Drawable.setLevel calls this only when the level changes; the result tells whether the
     * wrapped drawable needs redrawing.
     */
    override fun onLevelChange(level: Int): Boolean {
        return drawable.setLevel(level)
    }

    override fun setAutoMirrored(mirrored: Boolean) {
        DrawableCompat.setAutoMirrored(drawable, mirrored)
    }

    override fun isAutoMirrored(): Boolean {
        return DrawableCompat.isAutoMirrored(drawable)
    }

    override fun setTint(tint: Int) {
        DrawableCompat.setTint(drawable, tint)
    }

    override fun setTintList(tint: ColorStateList?) {
        DrawableCompat.setTintList(drawable, tint)
    }

    /**
     * A null mode is dropped, so the previously set mode stays in effect.
     */
    override fun setTintMode(tintMode: PorterDuff.Mode?) {
        if (tintMode != null) {
            DrawableCompat.setTintMode(drawable, tintMode)
        }
    }

    override fun setHotspot(x: Float, y: Float) {
        DrawableCompat.setHotspot(drawable, x, y)
    }

    override fun setHotspotBounds(left: Int, top: Int, right: Int, bottom: Int) {
        DrawableCompat.setHotspotBounds(drawable, left, top, right, bottom)
    }
}
