package com.selmetec.youla.feed.island_decoration

/**
 * As a data class it compares all four radii by value, and IslandDecorationItem equality relies on
 * this.
 */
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
     * Any argument left out keeps its current value. For example, set(topLeft = 8f) changes only
     * that corner.
     */
    fun set(
        topLeft: Float = this.topLeft,
        topRight: Float = this.topRight,
        bottomRight: Float = this.bottomRight,
        bottomLeft: Float = this.bottomLeft,
    ) {
        this.topLeft = topLeft
        this.topRight = topRight
        this.bottomRight = bottomRight
        this.bottomLeft = bottomLeft
    }

    fun set(other: IslandCorners) {
        this.topLeft = other.topLeft
        this.topRight = other.topRight
        this.bottomRight = other.bottomRight
        this.bottomLeft = other.bottomLeft
    }
}
