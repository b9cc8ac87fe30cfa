package com.vk.core.ui.bottomsheet.internal

import com.vk.core.util.Screen
import kotlin.math.max

/**
 * A strategy that defines the minimum peek height of a bottom sheet based on a given ratio of the
 * available height, with an optional minimum height constraint.
 *
 * @param peekHeightRation The ratio of the available height to determine the peek height of the bottom sheet.
 * @param minSnapHeight The minimum height of the bottom sheet when it snaps to a specific position.
 *
 * @constructor Creates an instance of the `PeekHeightSnapStrategy`, defining the bottom sheet's
 * snap height based on a given ratio of the available height and a minimum height constraint.
 */
internal class PeekHeightSnapStrategy(
    private val peekHeightRation: Float = 0.5f,
    private val minSnapHeight: Int = 0
) : ContentSnapStrategy() {

    /**
     * Measures the content height of the bottom sheet.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet.
     * @param availableHeight The height available for the bottom sheet to occupy.
     * @param parentWidth The width of the parent.
     * @return Always -1, regardless of the given sizes.
     */
    override fun measureContentHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        // -1 is clamped to 0 by onViewSizeChanged, so the expanded sheet always reaches the top.
        return -1
    }

    /**
     * Measures the height of the bottom sheet when it snaps to a specific position (i.e., when it is
     * partially expanded). The snap height is calculated based on the available height and a defined
     * ratio, which is then adjusted to ensure the height does not fall below a minimum value.
     *
     * @param unusedHeight The part of the available height not taken by the bottom sheet.
     * @param availableHeight The height available for the bottom sheet to occupy.
     * @param parentWidth The width of the parent.
     * @return The calculated snap height based on the peek height ratio and available height.
     */
    override fun measureSnapHeight(
        unusedHeight: Int,
        availableHeight: Int,
        parentWidth: Int
    ): Int {
        // Calculate the snap height based on the screen height and the provided ratio.
        val peekHeight = (availableHeight * peekHeightRation).toInt()
        // The fixed 16dp is added on top of the ratio part, so the result always exceeds the ratio
        // alone.
        val paddingInternal = Screen.dp(16)
        // For example, a ratio of 0.5 with availableHeight 2000 gives 1000 plus 16dp in pixels.
        val computedPeekHeight = peekHeight + paddingInternal

        // Ensure the snap height is not lower than the specified minimum height.
        return max(computedPeekHeight, if (computedPeekHeight > minSnapHeight) computedPeekHeight else minSnapHeight)
    }
}
