/*
 * Supplies the geometry a badge drawer needs for one fixed corner: the triangle outline, a
 * gradient, the rotation pivot and angle, and where to place the label in the rotated frame.
 * getTrianglePath starts from one of the four quarter-circle corner paths and finishes it with two
 * straight edges. The text and gradient angles are equal, so a caller that rotates both gets them
 * lying along the same line.
 */
package com.selmetec.youla.design.util

import android.graphics.LinearGradient
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import kotlin.math.sqrt

/**
 * Draws the badge as a right triangle filling the [cornerPosition] corner of the canvas, with that
 * corner rounded by cornerRadius. The label runs along the triangle's middle line, parallel to its
 * hypotenuse; the canvas is rotated around a point on its top edge (x from getRotationXPoint, y = 0).
 */
class DiscountBadgeDrawDelegateImpl(
    private val cornerPosition: CornerPosition
) : DiscountBadgeDrawDelegate {

    private val isStart: Boolean
        get() = cornerPosition == CornerPosition.TOP_START || cornerPosition == CornerPosition.BOTTOM_START

    /**
     * Runs horizontally from x 0 to sideSize and is clamped beyond it, so it only lines up with
     * the label once rotated.
     */
    override fun getGradient(sideSize: Int, startColor: Int, endColor: Int): LinearGradient =
        LinearGradient(0f, 0f, sideSize.toFloat(), 0f, startColor, endColor, Shader.TileMode.CLAMP)

    override fun getGradientRotationAngle(): Float = getTextRotationAngle()

    /**
     * With y pointing down, 315 (−45°) makes the label rise to the right, parallel to the
     * hypotenuse from (0, h) to (w, 0) shared by top-start and bottom-end. 45 makes it fall to the
     * right for the other two.
     */
    override fun getTextRotationAngle(): Float = when (cornerPosition) {
        CornerPosition.TOP_START, CornerPosition.BOTTOM_END -> 315f
        CornerPosition.TOP_END, CornerPosition.BOTTOM_START -> 45f
    }

    override fun getTopLeft(canvasWidth: Float, canvasHeight: Float, cornerRadius: Float): Path =
        Path().apply {
            moveTo(0f, cornerRadius)
            // Android angles grow clockwise. For radius 4 this traces the oval (0, 0, 8, 8) from
            // (0, 4) to (4, 0), and the triangle's lines continue from (4, 0).
            arcTo(RectF(0f, 0f, 2 * cornerRadius, 2 * cornerRadius), 180f, 90f, false)
        }

    override fun getTopRight(canvasWidth: Float, canvasHeight: Float, cornerRadius: Float): Path =
        Path().apply {
            moveTo(canvasWidth - cornerRadius, 0f)
            arcTo(RectF(canvasWidth - 2 * cornerRadius, 0f, canvasWidth, 2 * cornerRadius), 270f, 90f, false)
        }

    override fun getBottomRight(canvasWidth: Float, canvasHeight: Float, cornerRadius: Float): Path =
        Path().apply {
            moveTo(canvasWidth, canvasHeight - cornerRadius)
            arcTo(
                RectF(canvasWidth - 2 * cornerRadius, canvasHeight - 2 * cornerRadius, canvasWidth, canvasHeight),
                0f, 90f, false
            )
        }

    override fun getBottomLeft(canvasWidth: Float, canvasHeight: Float, cornerRadius: Float): Path =
        Path().apply {
            moveTo(cornerRadius, canvasHeight)
            arcTo(RectF(0f, canvasHeight - 2 * cornerRadius, 2 * cornerRadius, canvasHeight), 90f, 90f, false)
        }

    override fun getRotationXPoint(canvasWidth: Int): Float = if (isStart) 0f else canvasWidth.toFloat()

    override fun getXForText(canvasWidth: Int, textBounds: Rect, textWidth: Float): Int {
        // Centre of the middle line in the rotated frame: on the pivot for the top corners, one
        // half-diagonal along it for the bottom ones.
        val center = when (cornerPosition) {
            CornerPosition.TOP_START, CornerPosition.TOP_END -> 0f
            CornerPosition.BOTTOM_START -> canvasWidth / SQRT_2
            CornerPosition.BOTTOM_END -> -canvasWidth / SQRT_2
        }
        // For a square 100 px canvas at BOTTOM_START, the centre is 70.7. A 30 px label then
        // starts at 55.
        return (center - textWidth / 2).toInt()
    }

    /**
     * The middle line lies h/(2√2) from the pivot in the rotated frame. Half the text height
     * pushes the baseline below it to centre the glyphs, e.g. 35.4 + 10 gives 45.
     */
    override fun getYForText(canvasHeight: Int, textBounds: Rect): Int =
        (canvasHeight / (2 * SQRT_2) + textBounds.height() / 2f).toInt()

    /**
     * close() joins the last straight line back to the arc's start, which completes the rounded
     * corner edge.
     */
    override fun getTrianglePath(canvasWidth: Float, canvasHeight: Float, cornerRadius: Float): Path =
        when (cornerPosition) {
            CornerPosition.TOP_START -> Path(getTopLeft(canvasWidth, canvasHeight, cornerRadius)).apply {
                lineTo(canvasWidth, 0f)
                lineTo(0f, canvasHeight)
            }
            CornerPosition.TOP_END -> Path(getTopRight(canvasWidth, canvasHeight, cornerRadius)).apply {
                lineTo(canvasWidth, canvasHeight)
                lineTo(0f, 0f)
            }
            CornerPosition.BOTTOM_END -> Path(getBottomRight(canvasWidth, canvasHeight, cornerRadius)).apply {
                lineTo(0f, canvasHeight)
                lineTo(canvasWidth, 0f)
            }
            CornerPosition.BOTTOM_START -> Path(getBottomLeft(canvasWidth, canvasHeight, cornerRadius)).apply {
                lineTo(0f, 0f)
                lineTo(canvasWidth, canvasHeight)
            }
        }.apply { close() }

    private companion object {
        val SQRT_2 = sqrt(2f)
    }
}
