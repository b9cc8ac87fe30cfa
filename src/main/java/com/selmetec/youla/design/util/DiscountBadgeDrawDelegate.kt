package com.selmetec.youla.design.util

import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.Rect

/**
 * Supplies the fill, outline and label placement for a discount badge drawn on a canvas. The
 * gradient is built unrotated, at 0 degrees, over a square of side sideSize.
 * getGradientRotationAngle then gives the turn to apply to it. The label has its own angle, so
 * text and fill can be rotated by different amounts. Both angles are degrees in 0 to 360. The path
 * methods take Float sizes, while the rotation and text methods take Int, so callers convert
 * before calling. The four corner paths and the triangle path each take canvas width, height and
 * cornerRadius. Pass the same three values to every call so all shapes describe one canvas.
 * getXForText returns Int although textWidth is Float.
 */
interface DiscountBadgeDrawDelegate {

    /**
     * Gradient of the final form in which it will be used during acceleration
     * @param sideSize size of one side of the square for the gradient
     * @param startColor start color
     * @param endColor end color
     * @return gradient, with an angle of 0 degrees
     */
    fun getGradient(sideSize: Int, startColor: Int, endColor: Int): LinearGradient

    /**
     * Angle at which the gradient should be rotated
     * @return angle in degrees, value in the range [0-360]
     */
    fun getGradientRotationAngle(): Float

    /**
     * Angle at which the label text must be rotated
     * @return angle in degrees, value in the range [0-360]
     */
    fun getTextRotationAngle(): Float

    /**
     * Get path for top left corner
     *
     * @param canvasWidth width in px of the canvas on which the shape is drawn
     * @param canvasHeight height in px of the canvas on which the shape is drawn
     * @param cornerRadius radius of the circle that will be used to calculate the shape point
     * @return path repeating the shape of the top left corner of the canvas
     */
    fun getTopLeft(
        canvasWidth: Float,
        canvasHeight: Float,
        cornerRadius: Float
    ): Path

    /**
     * Get path for top right corner
     *
     * @param canvasWidth width in px of the canvas on which the shape is drawn
     * @param canvasHeight height in px of the canvas on which the shape is drawn
     * @param cornerRadius radius of the circle that will be used to calculate the shape point
     * @return path repeating the shape of the top right corner of the canvas
     */
    fun getTopRight(
        canvasWidth: Float,
        canvasHeight: Float,
        cornerRadius: Float
    ): Path

    /**
     * Get path for bottom right corner
     *
     * @param canvasWidth width in px of the canvas on which the shape is drawn
     * @param canvasHeight height in px of the canvas on which the shape is drawn
     * @param cornerRadius radius of the circle that will be used to calculate the shape point
     * @return path repeating the shape of the bottom right corner of the canvas
     */
    fun getBottomRight(
        canvasWidth: Float,
        canvasHeight: Float,
        cornerRadius: Float
    ): Path

    /**
     * Get path for bottom left corner
     *
     * @param canvasWidth width in px of the canvas on which the shape is drawn
     * @param canvasHeight height in px of the canvas on which the shape is drawn
     * @param cornerRadius radius of the circle that will be used to calculate the shape point
     * @return path repeating the shape of the bottom left corner of the canvas
     */
    fun getBottomLeft(
        canvasWidth: Float,
        canvasHeight: Float,
        cornerRadius: Float
    ): Path

    /**
     * Get the X of the point where the canvas will be rotated
     * @param canvasWidth width of the canvas on which the shape is drawn
     * @return point to rotate
     */
    fun getRotationXPoint(canvasWidth: Int): Float

    /**
     * Get the X point for the text
     *
     * @param canvasWidth width of the canvas on which the shape is drawn
     * @param textBounds text bounds
     * @param textWidth width of the text
     * @return point for text X
     */
    fun getXForText(canvasWidth: Int, textBounds: Rect, textWidth: Float): Int

    /**
     * Get the Y point for the text
     * @param canvasHeight height of the canvas on which the shape is drawn
     * @param textBounds text bounds
     * @return point for text Y
     */
    fun getYForText(canvasHeight: Int, textBounds: Rect): Int

    /**
     * Get path to draw contour
     *
     * @param canvasWidth width in px of the canvas on which the shape is drawn
     * @param canvasHeight height in px of the canvas on which the shape is drawn
     * @param cornerRadius radius of the circle that will be used to calculate the shape point
     * @return triangle shape path
     */
    fun getTrianglePath(
        canvasWidth: Float,
        canvasHeight: Float,
        cornerRadius: Float
    ): Path
}
