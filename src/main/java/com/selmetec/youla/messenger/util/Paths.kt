/*
 * Extension functions that reset an android Path and fill it with one clockwise rectangle or
 * rounded rectangle taken from Int coordinates. The width and height overload anchors the shape at
 * 0,0 and delegates to the four-edge overload, which converts to floats and hands off to
 * setRoundRect. Because reset runs first each time, calling again replaces the shape instead of
 * adding another contour.
 */
package com.selmetec.youla.messenger.util

import android.graphics.Path
import android.graphics.RectF

fun Path.initRoundRect(
    width: Int,
    height: Int,
    leftBottomRadius: Int,
    leftTopRadius: Int,
    rightBottomRadius: Int,
    rightTopRadius: Int,
) {
    // For example width 100 and height 40 give the rectangle from 0,0 to 100,40.
    initRoundRect(
        0, 0, width, height,
        leftBottomRadius, leftTopRadius, rightBottomRadius, rightTopRadius
    )
}

fun Path.initRoundRect(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    leftBottomRadius: Int,
    leftTopRadius: Int,
    rightBottomRadius: Int,
    rightTopRadius: Int,
) {
    setRoundRect(
        left = left.toFloat(),
        top = top.toFloat(),
        right = right.toFloat(),
        bottom = bottom.toFloat(),
        leftBottomRadius = leftBottomRadius.toFloat(),
        leftTopRadius = leftTopRadius.toFloat(),
        rightBottomRadius = rightBottomRadius.toFloat(),
        rightTopRadius = rightTopRadius.toFloat()
    )
}

fun Path.initRect(left: Int, top: Int, right: Int, bottom: Int) {
    reset()
    addRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), Path.Direction.CW)
}

private fun Path.setRoundRect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
    leftBottomRadius: Float,
    leftTopRadius: Float,
    rightBottomRadius: Float,
    rightTopRadius: Float
) {
    reset()
    // The radii array runs top-left, top-right, bottom-right, bottom-left with x and y per corner,
    // so the parameter order has to be rearranged here.
    addRoundRect(
        RectF(left, top, right, bottom),
        floatArrayOf(
            leftTopRadius, leftTopRadius,
            rightTopRadius, rightTopRadius,
            rightBottomRadius, rightBottomRadius,
            leftBottomRadius, leftBottomRadius
        ),
        Path.Direction.CW
    )
}
