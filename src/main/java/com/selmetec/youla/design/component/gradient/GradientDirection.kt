/*
 * Each direction turns the view size into gradient start and end points as x1, y1, x2, y2. The id
 * matches the XML attribute value.
 */
package com.selmetec.youla.design.component.gradient

enum class GradientDirection(val id: Int) {
    BOTTOM_START_TOP_END(0) {
        override fun getDirection(width: Float, height: Float): FloatArray = floatArrayOf(
            0f, height, width, 0f
        )
    },
    /**
     * For example, a 100×40 view gives the points (50, 40) to (50, 0), running from bottom to top.
     */
    BOTTOM_TOP(1) {
        override fun getDirection(width: Float, height: Float): FloatArray = floatArrayOf(
            width / 2, height, width / 2, 0f
        )
    };

    abstract fun getDirection(width: Float, height: Float): FloatArray
}
