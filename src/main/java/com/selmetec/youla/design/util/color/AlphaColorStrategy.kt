/*
 * Recolors back cards by giving every input color one fixed alpha while keeping its RGB.
 */
package com.selmetec.youla.design.util.color

import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

internal class AlphaColorStrategy(alphaPercent: Double) : PopupColorStrategy {

    private val alphaFraction: Double
    private val alphaComponent: Int

    init {
        alphaFraction = alphaPercent

        require(alphaPercent >= 0.0)
        require(alphaPercent <= 1.0)

        // The 0..1 fraction maps to 0..255, so 0.16 * 255 = 40.8 rounds to 41.
        alphaComponent = (alphaPercent * 255).roundToInt()
    }

    override fun get(colors: List<Int>): List<Int> {
        return colors.map { color ->
            ColorUtils.setAlphaComponent(color, alphaComponent)
        }
    }
}
