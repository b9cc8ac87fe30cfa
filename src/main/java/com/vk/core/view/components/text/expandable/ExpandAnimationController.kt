package com.vk.core.view.components.text.expandable

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.vk.core.ui.themes.Themable
import com.vk.core.view.components.text.links.VkClickableLinksDelegate
import com.vk.palette.VkThemeHelperBase

/**
 * Управляет состоянием анимации раскрытия текста.
 */
internal class ExpandAnimationController : Themable {

    private val paint = Paint().also { paint ->
        paint.color = resolveBackgroundColor()
    }
    /** Область, которая будет закрашиваться заданным цветом при анимации */
    private val bounds = RectF()

    /** Признак того, что текст обрезан */
    private var clipped: Boolean = false

    /** Текущее значение прогресса анимации */
    private var animationProgress: Float = 0f

    /** Флаг, указывающий, что в текущий момент идёт анимация */
    private var animating: Boolean = false

    private var clickableLinksDelegate: VkClickableLinksDelegate? = null

    private fun resolveBackgroundColor(): Int {
        return VkThemeHelperBase.resolveColor(ExpandableText.backgroundColor)
    }

    /**
     * Возвращает значение, соответствующее переданому [progress] при линейной интерполяции
     * в диапазоне от [start] до [end].
     */
    private fun lerp(start: Float, end: Float, progress: Float): Float {
        return start + (end - start) * progress
    }

    override fun changeTheme() {
        paint.color = resolveBackgroundColor()
    }

    /** Отрисовывает фон над тем текстом, который будет скрываться при анимации */
    fun draw(canvas: Canvas) {
        // Nothing is drawn unless text is clipped or an animation runs, and never for empty
        // bounds.
        if ((clipped || animating) && !bounds.isEmpty) {
            // The colour is resolved again on every draw, so a theme change takes effect even if
            // changeTheme was not called.
            paint.color = resolveBackgroundColor()
            val top = if (animating) {
                // Top slides from bounds.top to bounds.bottom as progress goes from 0 to 1; top
                // 100, bottom 300 and progress 0.25 give 150, so the covering strip shrinks.
                lerp(bounds.top, bounds.bottom, animationProgress)
            } else {
                bounds.top
            }
            canvas.drawRect(bounds.left, top, bounds.right, bounds.bottom, paint)
        }
    }

    fun layout(
        bottom: Int,
    ) {
        // While animating, only the bottom edge follows the new layout; the top keeps the old cut
        // line.
        if (animating) {
            bounds.bottom = bottom.toFloat()
        }
        clipped = false
        // Int.MAX_VALUE removes the visible-line limit for links.
        clickableLinksDelegate?.setVisibleLines(Int.MAX_VALUE)
    }

    fun layoutCutOnNewLine(
        lastVisibleLine: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        bounds.set(
            left.toFloat(),
            top.toFloat(),
            right.toFloat(),
            bottom.toFloat(),
        )

        // The line index becomes a line count: index 2 means three visible lines.
        clickableLinksDelegate?.setVisibleLines(lastVisibleLine + 1)

        clipped = true
    }

    /** Снимает флаг анимации [animating]. */
    fun setAnimationEndState() {
        animating = false
    }

    /** Устанавливает [animationProgress]. */
    fun setAnimationProgressState(progress: Float) {
        animationProgress = progress
    }

    /** Включает анимацию, если текст обрезан. */
    fun setAnimationStartState() {
        // An animation only starts from a clipped state, so unclipped text never draws a cover.
        animating = clipped
    }

    /** Задаёт делегат кликабельных ссылок. */
    fun setClickableLinksDelegate(clickableLinksDelegate: VkClickableLinksDelegate) {
        this.clickableLinksDelegate = clickableLinksDelegate
    }

    /** Переводит контроллер в раскрытое состояние. */
    fun setExpandedState(
        measuredHeight: Float,
    ) {
        if (animating) {
            bounds.bottom = measuredHeight
        }
        clipped = false
        clickableLinksDelegate?.setVisibleLines(Int.MAX_VALUE)
    }

    /** Устанавливает анимационный контроллер в начальное состояние. */
    fun setInitialState() {
        animationProgress = 0f
        animating = false
    }
}
