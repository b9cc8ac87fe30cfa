/*
 * Mutable holder for four corner radii, stored in the order top-left, top-right, bottom-right,
 * bottom-left. The set overloads overwrite the values in place so one instance can be reused.
 * Data-class equality lets the cached drawing state notice when any radius has changed.
 */
package com.selmetec.youla.feed.island_decoration

data class IslandCorners(
    var topLeft: Float = 0f,
    var topRight: Float = 0f,
    var bottomRight: Float = 0f,
    var bottomLeft: Float = 0f,
) {

    constructor(all: Float) : this(all, all, all, all)

    fun set(all: Float) {
        set(all, all, all, all)
    }

    /**
     * Any argument left out keeps its current value. For example, set(topLeftCornerRadius = 8f)
     * changes only that corner.
     */
    fun set(
        topLeftCornerRadius: Float = this.topLeft,
        topRightCornerRadius: Float = this.topRight,
        bottomRightCornerRadius: Float = this.bottomRight,
        bottomLeftCornerRadius: Float = this.bottomLeft,
    ) {
        this.topLeft = topLeftCornerRadius
        this.topRight = topRightCornerRadius
        this.bottomRight = bottomRightCornerRadius
        this.bottomLeft = bottomLeftCornerRadius
    }

    /**
     * JvmName avoids a JVM signature clash with the setter that Kotlin generates for the var
     * topLeft property, which has the same name and parameter type.
     */
    @JvmName("updateTopLeft")
    fun setTopLeft(radius: Float) {
        topLeft = radius
    }

    @JvmName("updateTopRight")
    fun setTopRight(radius: Float) {
        topRight = radius
    }

    fun set(other: IslandCorners) {
        this.topLeft = other.topLeft
        this.topRight = other.topRight
        this.bottomRight = other.bottomRight
        this.bottomLeft = other.bottomLeft
    }
}
