// Stand-in for the VK core library's squircle path builders in com.vk.core.shape (the maker's own SDK): superellipse outlines |x|^n + |y|^n = r^n of curvature n in a 2r square.
@file:JvmName("SquirclePaths")

package com.vk.core.shape

import android.graphics.Path
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin

private const val SQUIRCLE_STEPS = 96

/** A curvature below 2 (a diamond or thinner) is no squircle; 2 gives a circle, higher values squarer shapes. */
fun validateSquircleCurvature(curvature: Double) {
    require(curvature >= 2.0) { "Squircle curvature must be at least 2, got $curvature" }
}

/** A new path of the squircle of [radius] in the square (0, 0)-(2r, 2r). */
fun createFullSquirclePath(radius: Int, curvature: Double): Path =
    Path().also { buildFullSquirclePath(it, radius, curvature) }

/** Replaces [path] with the squircle of [radius] in the square (0, 0)-(2r, 2r). */
fun buildFullSquirclePath(path: Path, radius: Int, curvature: Double) {
    path.reset()
    if (radius <= 0) return
    val r = radius.toDouble()
    val exponent = 2.0 / curvature
    for (i in 0 until SQUIRCLE_STEPS) {
        val angle = 2.0 * PI * i / SQUIRCLE_STEPS
        val c = cos(angle)
        val s = sin(angle)
        val x = (r + r * sign(c) * abs(c).pow(exponent)).toFloat()
        val y = (r + r * sign(s) * abs(s).pow(exponent)).toFloat()
        if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    path.close()
}
