/*
 * Draws one centered border path onto a canvas, either fully or only partly according to progress.
 * The path is built lazily, once, from the fixed size. sizeData turns the width, height, padding
 * and stroke into a center and radius, the path implementation builds the Path, and PathData
 * measures its length on demand. draw recomputes the paint's path effect on every call, so
 * progress can change between draws without rebuilding anything.
 */
package com.vk.avatar.api.border.item

import android.graphics.Canvas
import android.graphics.ComposePathEffect
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PathMeasure
import com.vk.core.util.lazyUnsafe
import kotlin.LazyThreadSafetyMode

class AvatarBorderItem internal constructor(
    val size: AvatarBorderItemSize,
    private val pathImpl: AvatarBorderItemPath,
    stroke: AvatarBorderItemStroke,
) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        stroke.applyTo(this)
        pathEffect = pathImpl.pathEffect
    }
    /**
     * Dash intervals alternate on and off lengths: entry 0 (on) and entry 3 (off) stay fixed, and
     * draw overwrites entries 1 and 2 each time it draws partly.
     */
    private val dashArray by lazyUnsafe {
        FloatArray(4) { i ->
            when (i) {
                0 -> 0.0f
                1 -> 0.0f
                2 -> 0.0f
                3 -> 0.5f
                else -> 0.0f
            }
        }
    }

    /**
     * Null when less than one pixel remains inside the padding, in which case draw returns without
     * drawing; it is never rebuilt, even if the returned path is later mutated.
     */
    val pathData: PathData? by lazyUnsafe {
        buildPathData(size)
    }

    var progress: Float = 1.0f
        set(value) {
            // Clamped, so for example 1.3 becomes 1.0 and draws the whole path, and -0.2 becomes
            // 0.0.
            field = value.coerceIn(0.0f, 1.0f)
        }

    fun draw(canvas: Canvas) {
        val pathData = pathData ?: return
        // At progress 1 the paint uses the item's own path effect.
        if (progress < 1.0f) {
            // For length 100 and progress 0.25 this gives a 75 off interval followed by a 25 on
            // interval, so only the last quarter of the path is visible.
            dashArray[1] = (1.0f - progress) * pathData.length
            dashArray[2] = progress * pathData.length
            val dashPathEffect = DashPathEffect(dashArray, 0.0f)
            if (pathImpl.pathEffect == null) {
                paint.pathEffect = dashPathEffect
            } else {
                // ComposePathEffect applies the item's own effect first and then dashes its
                // result.
                paint.pathEffect = ComposePathEffect(dashPathEffect, pathImpl.pathEffect)
            }
        } else {
            paint.pathEffect = pathImpl.pathEffect
        }
        canvas.drawPath(pathData.path, paint)
    }

    private fun buildPathData(size: AvatarBorderItemSize): PathData? {
        val sizeData = sizeData(size) ?: return null
        val path = pathImpl.build(sizeData)
        return PathData(path)
    }

    // Returns null when the area left inside the padding is smaller than one pixel.
    private fun sizeData(size: AvatarBorderItemSize): AvatarBorderItemSizeData? {
        val doublePadding = size.padding * 2.0f
        val paddedWidth = size.width - doublePadding
        val paddedHeight = size.height - doublePadding
        if (paddedWidth < 1.0f || paddedHeight < 1.0f) return null
        val cX = size.width / 2.0f
        val cY = size.height / 2.0f
        // Subtracting half the stroke keeps the stroke inside the padded box. For example, width
        // 100, height 80, padding 4 and stroke 6 give min(92, 72) / 2 - 3 = 33, centered at (50,
        // 40).
        val radius = paddedWidth.coerceAtMost(paddedHeight) / 2.0f - size.strokeWidth / 2.0f
        return AvatarBorderItemSizeData(cX, cY, radius)
    }

    class PathData(val path: Path) {
        /**
         * Measured once with forceClosed false, so a closing segment is counted only if the path
         * itself contains one.
         */
        val length: Float by lazy(LazyThreadSafetyMode.NONE) {
            PathMeasure(path, false).length
        }
    }

    internal class AvatarBorderItemSizeData(
        val centerX: Float,
        val centerY: Float,
        val radius: Float
    )

    internal interface AvatarBorderItemPath {
        val pathEffect: PathEffect?
        fun build(sizeData: AvatarBorderItemSizeData): Path
    }
}
