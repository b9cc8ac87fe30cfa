package com.vk.avatar.api.border

import com.vk.core.design.annotation.LegoThemeApi
import android.graphics.Canvas
import android.graphics.ComposePathEffect
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PathMeasure
import android.graphics.RectF

import com.vk.avatar.api.border.item.AvatarBorderItemStroke
import com.vk.core.design.LegoThemeFlags
import com.vk.core.util.lazyUnsafe

/**
 * Модель элемента границы аватара.
 *
 * @property path Путь границы.
 * @property pathEffect Необязательный эффект пути.
 * @property stroke Параметры штриха.
 * @property borderType Тип границы аватара.
 */
data class VKAvatarBorderItem(
    val path: Path,
    private val pathEffect: PathEffect? = null,
    val stroke: AvatarBorderItemStroke,
    private val borderType: AvatarBorderType
) {

    /**
     * The length is measured once on first use, with the path left open.
     */
    private val pathLength: Lazy<Float> = lazy(LazyThreadSafetyMode.NONE) {
        PathMeasure(path, false).length
    }
    private val paint: Lazy<Paint> = lazyUnsafe {
        Paint().apply {
            isAntiAlias = true
            stroke.applyTo(this)
        }
    }

    private val bounds: Lazy<RectF> = lazyUnsafe {
        RectF().also { path.computeBounds(it, true) }
    }

    /**
     * Прогресс границы от 0 до 1.
     */
    var progress = 1f
        set(value) {
            // Values outside 0 to 1 are clamped, not rejected.
            field = value.coerceIn(0f, 1f)
        }

    /**
     * Масштаб элемента границы от 0 до 10.
     */
    var scale = 1f
        set(value) {
            field = value.coerceIn(0f, 10f)
        }

    /**
     * Вспомогательный объект для состояния прогресса кругового вращения.
     *
     * @property rotationDegrees Угол поворота в градусах.
     * @property progress Прогресс кругового вращения.
     */
    data class CircularRotatingProgress(
        var rotationDegrees: Float = 0f,
        var progress: Float = 0f
    )

    private val dashIntervals: Lazy<FloatArray> = lazyUnsafe {
        floatArrayOf(0f, 0f, 0f, 0.5f)
    }

    private fun buildPathEffect(progress: Float): PathEffect? {
        // At full progress no dash is built, and only the optional base effect applies.
        if (progress >= 1f) return pathEffect

        // Only the gap and the visible dash follow progress. Example: length 200 and progress 0.25
        // give intervals 0, 150, 50, 0.5, so 50 px of the path is drawn.
        dashIntervals.value[1] = pathLength.value * (1f - progress)
        dashIntervals.value[2] = pathLength.value * progress

        // Only the square border animates by moving the dash phase. The other shapes rotate the
        // canvas instead.
        val dashPhase = if (isSquare) {
            this.dashPhase
        } else {
            0f
        }

        val dashPathEffect = DashPathEffect(
            dashIntervals.value,
            dashPhase
        )

        return if (pathEffect == null) {
            dashPathEffect
        } else {
            // The base effect is applied to the path first, then the dash.
            ComposePathEffect(dashPathEffect, pathEffect)
        }
    }

    @OptIn(LegoThemeApi::class)
    private val isSquare: Boolean
        get() = when (borderType) {
            AvatarBorderType.SQUARE -> true
            AvatarBorderType.CIRCLE -> {
                // Флаги темы читаются, но для круга всегда используется поворот.
                LegoThemeFlags
                false
            }
            AvatarBorderType.HEXAGON -> false
        }

    private var dashPhase = 0f
    private fun advanceDashPhase() {
        // Сдвиг фазы пунктира на 2 пикселя за кадр, по кругу вдоль длины пути.
        dashPhase = (dashPhase + 2f) % pathLength.value
    }

    /**
     * Отрисовывает элемент границы в переданном [canvas].
     *
     * @param canvas Canvas для отрисовки.
     */
    fun draw(canvas: Canvas) {
        // The scaled branch draws with the cached paint, so progress is not applied here.
        if (scale != 1f) {
            drawScaled(canvas, scale)
            return
        }

        val paint = Paint().apply {
            isAntiAlias = true
            stroke.applyTo(this)
            pathEffect = buildPathEffect(progress)
        }

        canvas.drawPath(path, paint)
    }

    /**
     * Отрисовывает элемент границы с круговым вращающимся прогрессом в переданном [canvas].
     *
     * @param canvas Canvas для отрисовки.
     * @param progress Состояние прогресса кругового вращения.
     */
    fun drawCircularRotatingProgress(canvas: Canvas, progress: CircularRotatingProgress) {
        if (isSquare) {
            advanceDashPhase()
        }

        paint.value.pathEffect = buildPathEffect(progress.progress)

        // The rotation is limited to this path by the save and restore pair.
        canvas.save()
        if (!isSquare) {
            canvas.rotate(
                progress.rotationDegrees,
                canvas.width / 2f,
                canvas.height / 2f
            )
            // The round cap stays set on the cached paint for every later draw.
            paint.value.strokeCap = Paint.Cap.ROUND
        }
        canvas.drawPath(path, paint.value)
        canvas.restore()
    }

    private fun drawScaled(canvas: Canvas, scale: Float) {
        if (scale != 1f) {
            canvas.save()
            val scaleMatrix = Matrix().apply {
                setScale(scale, scale, bounds.value.centerX(), bounds.value.centerY())
            }
            // setMatrix replaces the canvas matrix instead of adding to it. The restore below
            // brings the previous one back.
            canvas.setMatrix(scaleMatrix)
        }

        canvas.drawPath(path, paint.value)

        if (scale != 1f) {
            canvas.restore()
        }
    }
}
