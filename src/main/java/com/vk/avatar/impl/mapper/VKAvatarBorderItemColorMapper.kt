/*
 * Turns a border decoration into the concrete paint color for one border item: a solid decoration
 * keeps its color int, and each gradient kind becomes an Android shader placed in a square of side
 * size whose center is at size / 2. Gradient colors are hex strings without a leading '#'. They
 * are prefixed and parsed with Color.parseColor, which throws IllegalArgumentException for a
 * string it cannot read. Positions are handed to the shaders as given. Android's gradient
 * constructors expect them either to be null or to match the colors array in length.
 */
package com.vk.avatar.impl.mapper

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import com.vk.avatar.api.border.VKAvatarBorderDecoration
import com.vk.avatar.api.border.item.AvatarBorderItemColor
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sign
import kotlin.math.sin

/**
 * Holds no state. The radius and size passed to map only shape the gradient geometry and never
 * affect a solid color.
 */
internal class VKAvatarBorderItemColorMapper {

    fun map(
        decoration: VKAvatarBorderDecoration,
        radius: Float,
        size: Float
    ): AvatarBorderItemColor {
        return when (decoration) {
            is VKAvatarBorderDecoration.Solid -> solid(decoration)
            is VKAvatarBorderDecoration.LinearGradient -> linearGradient(decoration, radius, size)
            is VKAvatarBorderDecoration.RadialGradient -> radialGradient(decoration, radius, size)
            is VKAvatarBorderDecoration.SweepGradient -> sweepGradient(decoration, size)
        }
    }

    private fun solid(solidFill: VKAvatarBorderDecoration.Solid): AvatarBorderItemColor.Solid {
        return AvatarBorderItemColor.Solid(solidFill.color)
    }

    private fun linearGradient(
        linearGradientFill: VKAvatarBorderDecoration.LinearGradient,
        radius: Float,
        size: Float
    ): AvatarBorderItemColor.Gradient {
        // Angle is normalized into [0, 360) before the gradient line is stretched to the item's bounding square
        val angle = (90 - linearGradientFill.angle.toDouble()) % 360
        // Kotlin's % keeps the sign of the dividend, so a negative remainder is shifted up by 360.
        // For example, a decoration angle of 135 gives 90 - 135 = -45, which becomes 315. A
        // decoration angle of 90 gives 0, which is kept as is.
        val angleNormalized = if (angle == 0.0 || angle.sign == 360.0.sign) {
            angle
        } else {
            angle + 360
        }
        val angleRadians = Math.toRadians(angleNormalized)
        val angleCos = cos(angleRadians)
        val angleSin = sin(angleRadians)
        // Divides by the larger of |cos| and |sin|, giving the distance from the center to the
        // edge of a square of half-side radius along the gradient direction. At 315 degrees, cos =
        // 0.707 and sin = -0.707, so dimension = 1.414 * radius and the line runs corner to
        // corner.
        val dimension = if (abs(angleCos) > abs(angleSin)) radius / abs(angleCos) else radius / abs(angleSin)
        val xMax = dimension * angleCos
        val yMax = dimension * angleSin
        val centerShift = (size / 2).toDouble()
        val x0 = (centerShift - xMax).toFloat()
        // Y is added for the start point and subtracted for the end because screen y grows
        // downward. With decoration angle 0 (normalized 90), xMax ≈ 0 and yMax = radius, so the
        // gradient runs from bottom center to top center.
        val y0 = (centerShift + yMax).toFloat()
        val x1 = (centerShift + xMax).toFloat()
        val y1 = (centerShift - yMax).toFloat()
        // MIRROR tiling reflects the colors past either endpoint instead of repeating them
        // abruptly.
        val shader = LinearGradient(
            /* x0 = */ x0,
            /* y0 = */ y0,
            /* x1 = */ x1,
            /* y1 = */ y1,
            /* colors = */ linearGradientFill.colors.parseColors(),
            /* positions = */ linearGradientFill.positions,
            /* tile = */ Shader.TileMode.MIRROR
        )
        return AvatarBorderItemColor.Gradient(shader)
    }

    private fun radialGradient(
        radialGradientFill: VKAvatarBorderDecoration.RadialGradient,
        radius: Float,
        size: Float
    ): AvatarBorderItemColor.Gradient {
        // CLAMP extends the outermost color beyond radius, so pixels outside the circle take the
        // last stop.
        val halfSize = size / 2f
        return AvatarBorderItemColor.Gradient(
            RadialGradient(
                /* centerX = */ halfSize,
                /* centerY = */ halfSize,
                /* radius = */ radius,
                /* colors = */ radialGradientFill.colors.parseColors(),
                /* stops = */ radialGradientFill.positions,
                /* tileMode = */ Shader.TileMode.CLAMP
            )
        )
    }

    /**
     * A sweep gradient depends only on the angle around the center, so the radius is not needed.
     */
    private fun sweepGradient(
        sweepGradientFill: VKAvatarBorderDecoration.SweepGradient,
        size: Float
    ): AvatarBorderItemColor.Gradient {
        val halfSize = size / 2f
        val shader = SweepGradient(
            /* cx = */ halfSize,
            /* cy = */ halfSize,
            /* colors = */ sweepGradientFill.colors.parseColors(),
            /* positions = */ sweepGradientFill.positions
        )
        val matrix = Matrix()
        // SweepGradient starts at the 3 o'clock direction. Rotating by -90 moves the start to 12
        // o'clock for angle 0, and the decoration angle then turns it clockwise on screen.
        matrix.setRotate(-90f + sweepGradientFill.angle, halfSize, halfSize)
        shader.setLocalMatrix(matrix)
        return AvatarBorderItemColor.Gradient(shader)
    }

    private fun Array<String>.parseColors(): IntArray {
        return map { color ->
            Color.parseColor("#$color")
        }.toIntArray()
    }

    companion object
}
