/*
 * Mutable decoration settings for one item: paddings and margins for offsets, four corner radii,
 * and a fill color where transparent means no island. reset sets everything to zero and
 * transparent so the item can be refilled for each position. copy and value equality let the
 * cached state detect changes.
 */
package com.selmetec.youla.feed.island_decoration

import android.graphics.Color
import android.graphics.Rect
import androidx.annotation.ColorInt

class IslandDecorationItem(
    val paddings: Rect = Rect(),
    val margins: Rect = Rect(),
    val corners: IslandCorners = IslandCorners(),
    @ColorInt
    var color: Int = Color.TRANSPARENT,
) {

    // По умолчанию копия не разделяет изменяемые Rect и углы с исходным элементом
    fun copy(
        paddings: Rect = Rect(this.paddings),
        margins: Rect = Rect(this.margins),
        corners: IslandCorners = this.corners.copy(),
        color: Int = this.color,
    ): IslandDecorationItem {
        return IslandDecorationItem(paddings, margins, corners, color)
    }

    fun reset() {
        paddings.set(0, 0, 0, 0)
        margins.set(0, 0, 0, 0)
        corners.set(0f)
        color = Color.TRANSPARENT
    }

    /**
     * Value equality over all four fields. Identity alone would fail against the cached copy, so
     * the path would be rebuilt on every draw.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is IslandDecorationItem) return false
        if (this === other) return true
        if (paddings != other.paddings) return false
        if (margins != other.margins) return false
        if (corners != other.corners) return false
        return color == other.color
    }

    /**
     * Uses the same fields as equals, so equal items have equal hash codes.
     */
    override fun hashCode(): Int {
        var result = paddings.hashCode()
        result = 31 * result + margins.hashCode()
        result = 31 * result + corners.hashCode()
        result = 31 * result + color
        return result
    }
}
