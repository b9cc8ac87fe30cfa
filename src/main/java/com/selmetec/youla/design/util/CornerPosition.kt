package com.selmetec.youla.design.util

/**
 * The corner of a view a badge sits in; [id] is the value of the yds_position attribute.
 */
enum class CornerPosition(val id: Int) {
    TOP_START(0),
    TOP_END(1),
    BOTTOM_START(2),
    BOTTOM_END(3)
}
