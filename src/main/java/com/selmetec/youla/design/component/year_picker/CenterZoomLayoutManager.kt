package com.selmetec.youla.design.component.year_picker

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * Vertical linear layout that scales each row by its distance from the list centre, so the middle
 * row is drawn largest and the rest shrink toward 0.8.
 */
class CenterZoomLayoutManager(context: Context) : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // Scale depends on where the children currently sit, so it is recomputed after every
        // layout pass and after every scroll step.
        applyZoomToChildren()
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollVerticallyBy(dy, recycler, state)
        applyZoomToChildren()
        return scrolled
    }

    /**
     * Example: a row 100 px high gives maxDistance 50; a row 25 px off centre gets fraction 0.5
     * and scale 0.9, and one 50 px or more off stays at 0.8.
     */
    private fun applyZoomToChildren() {
        val parentCenterY = height / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenterY = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f
            // Расстояние от центра экрана
            val distFromCenter = abs(parentCenterY - childCenterY)
            // Расстояние в пикселях, на котором начинаем уменьшать элемент: половина высоты child.
            val maxDistance = getDecoratedMeasuredHeight(child) / 2f

            // Если dist > maxDistance, fraction был бы отрицательным. Ограничим нулём.
            val fraction = if (distFromCenter > maxDistance) {
                // Элемент далеко от центра — уменьшаем до минимального масштаба
                0f
            } else {
                // Элемент ближе к центру — вычисляем коэффициент
                // Например: если distFromCenter = 0, fraction=1f (максимальный масштаб),
                // если distFromCenter = maxDistance/2, fraction=0.5f
                (1 - (distFromCenter / maxDistance))
            }
            // Масштаб от 0.8 до 1.0
            val scale = 0.8f + (1f - 0.8f) * fraction

            // Устанавливаем scale
            child.pivotX = child.width / 2f
            child.pivotY = child.height / 2f
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
